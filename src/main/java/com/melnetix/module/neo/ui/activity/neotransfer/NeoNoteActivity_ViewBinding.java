/*
 * Finds the four views of NeoNoteActivity under a root view and assigns them to its
 * package-visible fields. It also routes clicks on the toolbar action view to onViewClicked
 * through a debouncing listener. The one-argument constructor uses the window's decor view as the
 * root. unbind clears the fields and the listener and can succeed only once.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.common.res.R;

public class NeoNoteActivity_ViewBinding implements Unbinder {
  private NeoNoteActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been nulled.
   */
  private View toolbarActionView;

  @UiThread
  public NeoNoteActivity_ViewBinding(NeoNoteActivity target) {
    // The decor view covers the whole window, so the required views are found only once the
    // activity's content layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeoNoteActivity_ViewBinding(final NeoNoteActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'mToolbarTitleTv'", AppCompatTextView.class);
    // findRequiredView throws if the id is absent. The message names both the field and the click
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv' and method 'onViewClicked'");
    target.mToolbarActionTv = Utils.castView(view, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatTextView.class);
    toolbarActionView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap does not deliver the note result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditNoteTv = Utils.findRequiredViewAsType(source, R.id.edit_note_tv, "field 'mEditNoteTv'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeoNoteActivity target = this.target;
    // A null target marks bindings that were already cleared. A second unbind therefore fails
    // loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitleTv = null;
    target.mToolbarActionTv = null;
    target.mToolbar = null;
    target.mEditNoteTv = null;

    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
  }
}
