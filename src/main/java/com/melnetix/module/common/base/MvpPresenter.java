/*
 * Contract for presenters that attach, query and detach a BaseView and expose a Context.
 */
package com.melnetix.module.common.base;

import android.content.Context;

public interface MvpPresenter<V extends BaseView> {

    void attachView(V view);

    boolean isViewAttached();

    V getView();

    void detachView();

    Context getContext();

}
