package com.melnetix.module.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnetix.module.common.utils.LocaleUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import app.prefs.SharedPrefsAppPreferences;
import app.wallet.core.common.http.exception.ApiException;

/**
 * Activity base: inflates getLayoutId(), binds the views, builds the screen's component, injects,
 * sets up the toolbar and then calls initViews(). It is the view of its presenters.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initActivityComponent();

    public void initInjector() {

    }

    /**
     * Screens with a toolbar return it; it becomes the action bar with a back arrow that finishes
     * the screen.
     */
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.applyLanguage(newBase, (String) SharedPrefsUtils.getPreference(newBase, SharedPrefsAppPreferences.PREF_KEY_LOCALLANGUAGE, "")));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initActivityComponent();
        initInjector();
        setupToolbar();
        initViews();
    }

    private void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * Asset detail screens pass the stored setting for their transaction record list: the list is
     * shown when it is on and hidden when it is off.
     */
    public void setAssetsDetailRecord(boolean showRecord, RecyclerView recordView) {
        if (recordView != null) {
            recordView.setVisibility(showRecord ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        dismissLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onToast(@StringRes int resId) {
        onToast(getString(resId));
    }

    @Override
    public void onToast(String msg) {
        showToast(msg);
    }

    @Override
    public void onCompleted(String msg) {
        showToast(msg);
    }

    @Override
    public void onCompleted(@StringRes int resId) {
        onCompleted(getString(resId));
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    @Override
    public void onError(@StringRes int resId) {
        onError(getString(resId));
    }

    @Override
    public void onError(ApiException apiException) {
        // Told as the presenters tell it: a wrong password (a MAC mismatch, which has no message of its own)
        // as password_error, a network failure as the network text, anything else by its message.
        BasePresenter<BaseView> errors = new BasePresenter<>(this, null, null);
        errors.attachView(this);
        errors.handleErrorWithToast(apiException);
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && !isFinishing()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
