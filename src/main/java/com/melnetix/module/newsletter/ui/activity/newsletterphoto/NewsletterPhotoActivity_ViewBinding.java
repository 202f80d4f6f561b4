/*
 * Connects NewsletterPhotoActivity's two view fields to views in its layout and wires taps on the
 * photo to onViewClicked; unbind undoes all of this. The one-argument constructor searches the
 * activity window's decor view. Both views are required, so binding fails if either id is absent.
 */
package com.melnetix.module.newsletter.ui.activity.newsletterphoto;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

import app.wallet.core.newsletter.R;

public class NewsletterPhotoActivity_ViewBinding implements Unbinder {
  private NewsletterPhotoActivity target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View photoImgView;

  @UiThread
  public NewsletterPhotoActivity_ViewBinding(NewsletterPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsletterPhotoActivity_ViewBinding(final NewsletterPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mLottieView = Utils.findRequiredViewAsType(source, R.id.lottieView, "field 'mLottieView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.newsletter_photo_img, "field 'mNewsletterPhotoImg' and method 'onViewClicked'");
    target.mNewsletterPhotoImg = Utils.castView(view, R.id.newsletter_photo_img, "field 'mNewsletterPhotoImg'", PhotoView.class);
    photoImgView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a double tap calls onViewClicked,
    // and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsletterPhotoActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieView = null;
    target.mNewsletterPhotoImg = null;

    // The listener is detached so that the view no longer calls back into an activity whose
    // bindings were cleared.
    photoImgView.setOnClickListener(null);
    photoImgView = null;
  }
}
