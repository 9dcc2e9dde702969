/*
 * Generic base for presenters: attachView stores the view a presenter reports to, and subclasses
 * reach it through the protected view field.
 */
package com.telrenix.rxw.base;

/**
 * 面向接口编程功能的抽象
 * <p>
 * 定义绑定接口
 */
public abstract class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

}
