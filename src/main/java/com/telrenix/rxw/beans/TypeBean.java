/*
 * Serializable id and name pair whose toString returns name, so anything that prints it shows the
 * name.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class TypeBean implements Serializable {


    public int id;
    public String name;

    //滚轮选择器显示的文字
    @Override
    public String toString() {
        return name;
    }
}
