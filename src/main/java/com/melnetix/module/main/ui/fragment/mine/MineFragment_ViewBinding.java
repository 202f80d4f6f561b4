/*
 * ButterKnife binding for MineFragment: the constructor finds the toolbar views and the seven menu
 * rows in the inflated layout, stores them in the fragment's fields, and sends each row's click to
 * onViewClicked through a debouncing listener. It keeps its own references to the rows, so unbind
 * can remove the listeners and clear all references, and unbind may run only once.
 */
package com.melnetix.module.main.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.wallet.core.main.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private MineFragment target;

  /**
   * Row references are kept apart from the fragment's fields so that unbind can still detach the
   * listeners after those fields are cleared.
   */
  private View mineAuthenticationView;

  private View mineContactsView;

  private View mineRecommendView;

  private View mineFeedbackView;

  private View mineAboutView;

  private View mineSettingView;

  private View minePositionView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout that lacks these views fails at bind time rather than at first use.
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each row is looked up once and used for both the field and the listener; the description
    // names both, so the error for a missing view mentions each use.
    view = Utils.findRequiredView(source, R.id.mine_authentication_ll, "field 'mMineAuthenticationLl' and method 'onViewClicked'");
    target.mMineAuthenticationLl = Utils.castView(view, R.id.mine_authentication_ll, "field 'mMineAuthenticationLl'", LinearLayout.class);
    mineAuthenticationView = view;
    // DebouncingOnClickListener ignores a further click until its re-enable has run on the main
    // thread, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven rows share this handler, and onViewClicked tells them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_contacts_ll, "field 'mMineContactsLl' and method 'onViewClicked'");
    target.mMineContactsLl = Utils.castView(view, R.id.mine_contacts_ll, "field 'mMineContactsLl'", LinearLayout.class);
    mineContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recommend_ll, "field 'mMineRecommendLl' and method 'onViewClicked'");
    target.mMineRecommendLl = Utils.castView(view, R.id.mine_recommend_ll, "field 'mMineRecommendLl'", LinearLayout.class);
    mineRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_ll, "field 'mMineFeedbackLl' and method 'onViewClicked'");
    target.mMineFeedbackLl = Utils.castView(view, R.id.mine_feedback_ll, "field 'mMineFeedbackLl'", LinearLayout.class);
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_ll, "field 'mMineAboutLl' and method 'onViewClicked'");
    target.mMineAboutLl = Utils.castView(view, R.id.mine_about_ll, "field 'mMineAboutLl'", LinearLayout.class);
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_ll, "field 'mMineSettingLl' and method 'onViewClicked'");
    target.mMineSettingLl = Utils.castView(view, R.id.mine_setting_ll, "field 'mMineSettingLl'", LinearLayout.class);
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the seven rows; each goes through the same steps: find, cast into the field,
    // remember, and attach the listener.
    view = Utils.findRequiredView(source, R.id.mine_position_ll, "field 'mMinePositionLl' and method 'onViewClicked'");
    target.mMinePositionLl = Utils.castView(view, R.id.mine_position_ll, "field 'mMinePositionLl'", LinearLayout.class);
    minePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of passing silently, because the references it would clear
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // Nulling the fragment's fields leaves it holding no references to the views of the destroyed
    // layout.
    target.mToolbarTitleTv = null;
    target.mToolbar = null;
    target.mMineAuthenticationLl = null;
    target.mMineContactsLl = null;
    target.mMineRecommendLl = null;
    target.mMineFeedbackLl = null;
    target.mMineAboutLl = null;
    target.mMineSettingLl = null;
    target.mMinePositionLl = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the fragment.
    mineAuthenticationView.setOnClickListener(null);
    mineAuthenticationView = null;
    mineContactsView.setOnClickListener(null);
    mineContactsView = null;
    mineRecommendView.setOnClickListener(null);
    mineRecommendView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    minePositionView.setOnClickListener(null);
    minePositionView = null;
  }
}
