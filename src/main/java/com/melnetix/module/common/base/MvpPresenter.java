package com.melnetix.module.common.base;

/**
 * isViewAttached is true only between attachView and detachView.
 */
public interface MvpPresenter<V extends BaseView> {

    void attachView(V view);

    boolean isViewAttached();

    V getView();

    void detachView();

}
