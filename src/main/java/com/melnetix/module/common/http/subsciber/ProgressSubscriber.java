package com.melnetix.module.common.http.subsciber;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import app.wallet.core.common.http.exception.ApiException;

/**
 * BaseSubscriber that shows a progress dialog over the given activity while the request runs and
 * takes it down when the request completes or fails.
 */
public abstract class ProgressSubscriber<T> extends BaseSubscriber<T> {

    private ProgressDialog progressDialog;

    public ProgressSubscriber() {
    }

    public ProgressSubscriber(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
        super.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        super.onError(e);
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
        super.onError(e);
    }

    private void showProgress() {
        Context context = context();
        if (context instanceof Activity && !((Activity) context).isFinishing() && progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
}
