/*
 * View contract for a screen that shows one data object.
 */
package com.telrenix.rxw.view;

import com.telrenix.rxw.base.BaseView;

/**
 * 单个实体数据的界面：presenter取到数据后交给model
 */
public interface EntityView<T> extends BaseView {
    void model(T data);
}
