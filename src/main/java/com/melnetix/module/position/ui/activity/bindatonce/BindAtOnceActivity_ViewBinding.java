/*
 * Finds each view of BindAtOnceActivity by id, assigns it to the matching activity field, and
 * routes clicks on five views to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the whole window's decor view, so the activity's content view must already
 * be set. Each clickable view is also kept here, so that unbind can remove its listener. unbind
 * nulls every field it filled and works only once.
 */
package com.melnetix.module.position.ui.activity.bindatonce;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.module.position.R;

public class BindAtOnceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also what marks the binding as already cleared.
   */
  private BindAtOnceActivity target;

  /**
   * Kept only so that unbind can detach this view's click listener; the same holds for the other
   * four view fields.
   */
  private View viewApiKeyEtLl;

  private View viewSecretKeyEtLl;

  private View viewAlgorithmLl;

  private View viewBindBtn;

  private View viewTutorialTv;

  @UiThread
  public BindAtOnceActivity_ViewBinding(BindAtOnceActivity target) {
    // Binds against the decor view, so ids are searched across the whole window and not just the
    // content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAtOnceActivity_ViewBinding(final BindAtOnceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception that is thrown when the id is missing
    // or the view has the wrong type.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    target.mToolbarAddIv = Utils.findRequiredViewAsType(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBindatonceApiKeyEt = Utils.findRequiredViewAsType(source, R.id.bindatonce_api_key_et, "field 'mBindatonceApiKeyEt'", AppCompatEditText.class);
    target.mBindatonceSecretKeyEt = Utils.findRequiredViewAsType(source, R.id.bindatonce_secret_key_et, "field 'mBindatonceSecretKeyEt'", AppCompatEditText.class);
    // Clickable views are first found as plain views, then cast for the field and stored for
    // unbind, and only then given a listener.
    view = Utils.findRequiredView(source, R.id.bindatonce_api_key_et_ll, "field 'mBindatonceApiKeyEtLl' and method 'onViewClicked'");
    target.mBindatonceApiKeyEtLl = Utils.castView(view, R.id.bindatonce_api_key_et_ll, "field 'mBindatonceApiKeyEtLl'", LinearLayout.class);
    viewApiKeyEtLl = view;
    // The debouncing listener ignores a second click that arrives before its posted re-enable
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindatonce_secret_key_et_ll, "field 'mBindatonceSecretKeyEtLl' and method 'onViewClicked'");
    target.mBindatonceSecretKeyEtLl = Utils.castView(view, R.id.bindatonce_secret_key_et_ll, "field 'mBindatonceSecretKeyEtLl'", LinearLayout.class);
    viewSecretKeyEtLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no cast, so these use findRequiredView directly.
    target.mBindatoncePassphraseViewTop = Utils.findRequiredView(source, R.id.bindatonce_passphrase_viewtop, "field 'mBindatoncePassphraseViewTop'");
    target.mBindatoncePassphraseLl = Utils.findRequiredViewAsType(source, R.id.bindatonce_passphrase_ll, "field 'mBindatoncePassphraseLl'", LinearLayout.class);
    target.mBindatoncePassphraseKeyEt = Utils.findRequiredViewAsType(source, R.id.bindatonce_passphrase_key_et, "field 'mBindatoncePassphraseKeyEt'", AppCompatEditText.class);
    target.mBindatonceMemoViewTop = Utils.findRequiredView(source, R.id.bindatonce_memo_viewtop, "field 'mBindatonceMemoViewTop'");
    target.mBindatonceMemoLl = Utils.findRequiredViewAsType(source, R.id.bindatonce_memo_ll, "field 'mBindatonceMemoLl'", LinearLayout.class);
    target.mBindatonceMemoEt = Utils.findRequiredViewAsType(source, R.id.bindatonce_memo_et, "field 'mBindatonceMemoEt'", AppCompatEditText.class);
    target.mBindatonceAlgorithmViewTop = Utils.findRequiredView(source, R.id.bindatonce_algorithm_viewtop, "field 'mBindatonceAlgorithmViewTop'");
    view = Utils.findRequiredView(source, R.id.bindatonce_algorithm_ll, "field 'mBindatonceAlgorithmLl' and method 'onViewClicked'");
    target.mBindatonceAlgorithmLl = Utils.castView(view, R.id.bindatonce_algorithm_ll, "field 'mBindatonceAlgorithmLl'", LinearLayout.class);
    viewAlgorithmLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBindatonceAlgorithmTv = Utils.findRequiredViewAsType(source, R.id.bindatonce_algorithm_tv, "field 'mBindatonceAlgorithmTv'", AppCompatTextView.class);
    // The bind button gets the same debounced handler, which keeps a quick double tap from sending
    // two bind requests.
    view = Utils.findRequiredView(source, R.id.bindatonce_btn, "field 'mBindatonceBtn' and method 'onViewClicked'");
    target.mBindatonceBtn = Utils.castView(view, R.id.bindatonce_btn, "field 'mBindatonceBtn'", AppCompatButton.class);
    viewBindBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tutorial_tv, "field 'mViewTutorialTv' and method 'onViewClicked'");
    target.mViewTutorialTv = Utils.castView(view, R.id.view_tutorial_tv, "field 'mViewTutorialTv'", AppCompatTextView.class);
    viewTutorialTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAtOnceActivity target = this.target;
    // A second unbind call throws instead of nulling an already cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the binding no longer holds the activity even while the
    // remaining fields are reset.
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbarAddIv = null;
    target.mToolbar = null;
    target.mBindatonceApiKeyEt = null;
    target.mBindatonceSecretKeyEt = null;
    target.mBindatonceApiKeyEtLl = null;
    target.mBindatonceSecretKeyEtLl = null;
    target.mBindatoncePassphraseViewTop = null;
    target.mBindatoncePassphraseLl = null;
    target.mBindatoncePassphraseKeyEt = null;
    target.mBindatonceMemoViewTop = null;
    target.mBindatonceMemoLl = null;
    target.mBindatonceMemoEt = null;
    target.mBindatonceAlgorithmViewTop = null;
    target.mBindatonceAlgorithmLl = null;
    target.mBindatonceAlgorithmTv = null;
    target.mBindatonceBtn = null;
    target.mViewTutorialTv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    viewApiKeyEtLl.setOnClickListener(null);
    viewApiKeyEtLl = null;
    viewSecretKeyEtLl.setOnClickListener(null);
    viewSecretKeyEtLl = null;
    viewAlgorithmLl.setOnClickListener(null);
    viewAlgorithmLl = null;
    viewBindBtn.setOnClickListener(null);
    viewBindBtn = null;
    viewTutorialTv.setOnClickListener(null);
    viewTutorialTv = null;
  }
}
