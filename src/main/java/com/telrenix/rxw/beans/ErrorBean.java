/*
 * Serializable base carrying a server message; ArrayBean extends it, so every ArrayBean also has
 * message.
 */
package com.telrenix.rxw.beans;

import java.io.Serializable;

public class ErrorBean implements Serializable {

    public String message;

}
