/*
 * Connects the ten @BindView fields of NewsletterShareActivity to their views and later clears
 * them. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up each id under the given root with Utils.findRequiredViewAsType, which
 * throws instead of leaving a field null when a view is missing or has the wrong type. unbind
 * nulls the same fields and the stored target, so calling it twice throws IllegalStateException.
 */
package com.melnetix.module.newsletter.ui.activity.newslettershare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.newsletter.R;

public class NewsletterShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that marks the binding as
   * cleared.
   */
  private NewsletterShareActivity target;

  @UiThread
  public NewsletterShareActivity_ViewBinding(NewsletterShareActivity target) {
    // Using the decor view as the root means the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsletterShareActivity_ViewBinding(NewsletterShareActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message, so a layout without the id
    // fails with a pointer to the field involved.
    target.mNewsletterShareTimeTv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_time_tv, "field 'mNewsletterShareTimeTv'", AppCompatTextView.class);
    target.mNewsletterShareTitleTv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_title_tv, "field 'mNewsletterShareTitleTv'", AppCompatTextView.class);
    target.mNewsletterShareContentTv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_content_tv, "field 'mNewsletterShareContentTv'", AppCompatTextView.class);
    target.mNewsletterShareIv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_iv, "field 'mNewsletterShareIv'", AppCompatImageView.class);
    target.mNewsletterShareContentLl = Utils.findRequiredViewAsType(source, R.id.newsletter_share_content_ll, "field 'mNewsletterShareContentLl'", LinearLayout.class);
    target.mNewsletterShareContentSrv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_content_srv, "field 'mNewsletterShareContentSrv'", ScrollView.class);
    target.mNewslsetterShareBottomTv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_bottom_tv, "field 'mNewslsetterShareBottomTv'", AppCompatTextView.class);
    target.mNewsletterShareWalletdownloadIv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_walletdownload_iv, "field 'mNewsletterShareWalletdownloadIv'", AppCompatImageView.class);
    target.mNewsletterShareBgIv = Utils.findRequiredViewAsType(source, R.id.newsletter_share_bg_iv, "field 'mNewsletterShareBgIv'", AppCompatImageView.class);
    target.mNewslettershareLl = Utils.findRequiredViewAsType(source, R.id.newslettershare_ll, "field 'mNewslettershareLl'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so the activity fields are
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local, then the field is cleared before any view field is nulled.
    // The binding therefore counts as cleared from that point on.
    NewsletterShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor set, so the activity holds no view references
    // after unbinding.
    target.mNewsletterShareTimeTv = null;
    target.mNewsletterShareTitleTv = null;
    target.mNewsletterShareContentTv = null;
    target.mNewsletterShareIv = null;
    target.mNewsletterShareContentLl = null;
    target.mNewsletterShareContentSrv = null;
    target.mNewslsetterShareBottomTv = null;
    target.mNewsletterShareWalletdownloadIv = null;
    target.mNewsletterShareBgIv = null;
    target.mNewslettershareLl = null;
  }
}
