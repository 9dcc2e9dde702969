/*
 * Serves a TypeBean list to a wheel picker by index, count and position. It keeps the caller's
 * list reference, so later changes to that list show in the wheel.
 */
package com.telrenix.rxw.adapter;

import com.telrenix.rxw.beans.TypeBean;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class FirstWheelAdapter implements WheelAdapter<TypeBean> {


    private List<TypeBean> list;

    public FirstWheelAdapter(List<TypeBean> list) {
        this.list = list;
    }

    @Override
    public TypeBean getItem(int index) {
        return list.get(index);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public int indexOf(TypeBean type) {
        return list.indexOf(type);
    }
}
