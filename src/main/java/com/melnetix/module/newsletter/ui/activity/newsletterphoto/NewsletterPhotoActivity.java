/*
 * Full-screen photo viewer reached by the "/newsletter/newsletterPhoto" route. initViews sets up a
 * looping Lottie animation, shows it, and then calls loadPhoto, which reads the "IMGURL" extra and
 * loads it into a PhotoView with Glide. The animation is hidden when the load succeeds or fails,
 * when there is no URL, and again on destroy. Tapping the photo finishes the screen with a
 * slide-out exit animation.
 */
package com.melnetix.module.newsletter.ui.activity.newsletterphoto;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.melnetix.module.newsletter.base.BaseNewsletterActivity;

import app.wallet.core.newsletter.R;
import app.wallet.core.newsletter.R2;

@Route(path = "/newsletter/newsletterPhoto")
public class NewsletterPhotoActivity extends BaseNewsletterActivity {


    @BindView(R2.id.lottieView)
    LottieAnimationView mLottieView;
    @BindView(R2.id.newsletter_photo_img)
    PhotoView mNewsletterPhotoImg;
    /**
     * Only assigned in loadPhoto; it keeps the last URL read from the intent.
     */
    private String imageUrl;

    private void loadPhoto() {
        // A missing extra comes back as null, which TextUtils.isEmpty treats as empty, so the
        // animation is hidden at once.
        imageUrl = getIntent().getStringExtra("IMGURL");
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this)
                    .load(imageUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            hideLoadingView();
                            // Returning false in both callbacks lets Glide carry on with its
                            // normal handling of the target, so the image or the failure still
                            // reaches the PhotoView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            hideLoadingView();
                            return false;
                        }
                    })
                    .into(mNewsletterPhotoImg);
        } else {
            hideLoadingView();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so that the closing uses no enter animation and slides
        // this screen out from the top.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsletterphoto;
    }

    public void hideLoadingView() {
        // Guarded because hideLoadingView can run from Glide callbacks and onDestroy, where the
        // animation view may already be unbound.
        if (mLottieView != null) {
            mLottieView.setVisibility(View.GONE);
            mLottieView.cancelAnimation();
        }
    }

    @Override
    public void initViews() {
        // The animation view is fetched directly here before it is configured and shown.
        mLottieView = findViewById(R.id.lottieView);
        mLottieView.setAnimation("loading.json");
        mLottieView.loop(true);
        // Showing comes before loadPhoto so that an immediate hide for an empty URL wins; the
        // reverse order would leave the animation running.
        showLoadingView();
        loadPhoto();
    }

    @Override
    protected void onDestroy() {
        // hideLoadingView also runs here, before the base class tears the activity
        // down.
        hideLoadingView();
        super.onDestroy();
    }

    public void showLoadingView() {
        if (mLottieView != null) {
            mLottieView.setVisibility(View.VISIBLE);
            mLottieView.playAnimation();
        }
    }

    /**
     * A tap anywhere on the photo closes the viewer through the overridden finish, which applies
     * the slide-out.
     */
    @OnClick(R2.id.newsletter_photo_img)
    public void onViewClicked() {
        finish();
    }
}
