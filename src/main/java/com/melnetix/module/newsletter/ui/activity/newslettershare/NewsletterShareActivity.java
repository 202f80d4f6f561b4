/*
 * Renders one newsletter item taken from the intent into a scrollable card, captures that card as
 * a bitmap and hands the saved image to a share chooser. initViews picks the QR code and
 * background images from the stored language preference, then calls showNewsletterAndShare. That
 * method fills the text views and takes one of two capture paths. With an image URL, a 2-second
 * Timer gives Glide time to load the picture. Without one, the first global layout pass triggers
 * the capture. Both paths feed shareBitmap, which saves the bitmap through MediaUtils and opens
 * the chooser from the returned Uri. Tapping the content closes the screen.
 */
package com.melnetix.module.newsletter.ui.activity.newslettershare;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import app.wallet.core.newsletter.R;
import app.wallet.core.newsletter.R2;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.common.base.BaseActivity;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.share.utils.ShareBuilder;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.common.utils.SharedPrefsUtils;
import com.melnetix.module.common.utils.helper.BitmapUtil;

import rx.Observable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * NewsletterSingleActivity opens this route and passes the item under the "Newsletter" extra,
 * which showNewsletterAndShare reads.
 */
@Route(path = "/newsletter/newsletterShare")
public class NewsletterShareActivity extends BaseActivity {

    @BindView(R2.id.newsletter_share_time_tv)
    AppCompatTextView mNewsletterShareTimeTv;
    @BindView(R2.id.newsletter_share_title_tv)
    AppCompatTextView mNewsletterShareTitleTv;
    @BindView(R2.id.newsletter_share_content_tv)
    AppCompatTextView mNewsletterShareContentTv;
    @BindView(R2.id.newsletter_share_iv)
    AppCompatImageView mNewsletterShareIv;
    @BindView(R2.id.newsletter_share_content_ll)
    LinearLayout mNewsletterShareContentLl;
    @BindView(R2.id.newsletter_share_content_srv)
    ScrollView mNewsletterShareContentSrv;
    @BindView(R2.id.newsletter_share_bottom_tv)
    AppCompatTextView mNewslsetterShareBottomTv;
    @BindView(R2.id.newsletter_share_walletdownload_iv)
    AppCompatImageView mNewsletterShareWalletdownloadIv;
    @BindView(R2.id.newsletter_share_bg_iv)
    AppCompatImageView mNewsletterShareBgIv;
    @BindView(R2.id.newslettershare_ll)
    LinearLayout mNewslettershareLl;


    /**
     * Set once from the "Newsletter" extra in showNewsletterAndShare and read only there.
     */
    private Newsletter newsletter;
    /**
     * Lets the capture-and-share run on the first global layout callback only. Every later
     * callback reaches just the assignment to false.
     */
    private boolean firstLayout = true;
    /**
     * Created only on the image path. It stays null when the item has no image, which is why
     * onDestroy checks it.
     */
    private Timer timer;

    /**
     * Has no body: this screen gets its data from the intent and holds no presenter.
     */
    @Override
    public void initActivityComponent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newslettershare;
    }

    @Override
    public void initViews() {

        // The preference falls back to "cn" when unset. Only the exact value "cn" selects the
        // Chinese images; any other stored value selects the English ones.
        String language = (String) SharedPrefsUtils.getPreference(this, "PREF_KEY_LOCALLANGUAGE", "cn");
        if (language.equals("cn")) {
            mNewsletterShareWalletdownloadIv.setImageResource(R.mipmap.ic_walletdownloadqrcode);
            mNewsletterShareBgIv.setImageResource(R.mipmap.newsletterbg_cn);
        } else {
            mNewsletterShareWalletdownloadIv.setImageResource(R.mipmap.ic_walletdownloadqrcode_en);
            mNewsletterShareBgIv.setImageResource(R.mipmap.newsletterbg_en);
        }
        showNewsletterAndShare();

    }


    private void showNewsletterAndShare() {

        // Precondition: the caller must put a Newsletter under the "Newsletter" key.
        // getSerializableExtra returns null when the key is absent.
        newsletter = (Newsletter) getIntent().getSerializableExtra("Newsletter");

        // An empty title hides the view entirely (GONE), so it takes no space in the captured
        // image. getTitle() must be non-null for the toString call.
        if (TextUtils.isEmpty(newsletter.getTitle().toString())) {
            mNewsletterShareTitleTv.setVisibility(View.GONE);
        } else {
            mNewsletterShareTitleTv.setVisibility(View.VISIBLE);
            mNewsletterShareTitleTv.setText(newsletter.getTitle());
        }


        // Each pair of newlines becomes one. For example, "a\n\nb" becomes "a\nb", while
        // "a\n\n\nb" becomes "a\n\nb" because matches do not overlap.
        mNewsletterShareContentTv.setText(newsletter.getText().replaceAll("\n\n", "\n"));
        // The header joins channel and publish date with a middle dot. Channel "X" and date "Y"
        // give "X · Y".
        mNewsletterShareTimeTv.setText(newsletter.getChannel() + " · " + newsletter.getPublishDate());
        // A non-empty image URL selects the timed capture path; an empty or null one selects the
        // layout-listener path.
        if (!TextUtils.isEmpty(newsletter.getImg())) {
            mNewsletterShareIv.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asBitmap()
                    .load(newsletter.getImg())
                    .into(mNewsletterShareIv);
            //安装插入图片需要时间，所以延迟一段时间后截屏来解决生成的图片图片没有加载完
            showLoading();
            // TimerTask.run executes on the Timer's own thread, not the main thread.
            // Observable.just evaluates the capture while building the Observable, before
            // subscribe, so applySchedulers only governs where the finished bitmap is delivered.
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    hideLoading();
                    Observable.just(BitmapUtil.captureScrollViewWithColor(NewsletterShareActivity.this.mNewsletterShareContentSrv, "#eaeaea")).compose(RxSchedulers.applySchedulers())
                            .subscribe(new BaseSubscriber<Bitmap>() {
                                @Override
                                public void onNext(Bitmap bitmap) {
                                    shareBitmap(bitmap);
                                }

                                // API errors are swallowed here: no share happens and no message
                                // is shown.
                                @Override
                                public void onApiError(ApiException e) {

                                }
                            });
                }
            };

            timer = new Timer();
            // Fires once, 2000 ms after scheduling. onDestroy cancels it if the screen closes
            // first.
            timer.schedule(timerTask, 2000);
        } else {
            // With no picture, the text area is given a minimum height of 230 dp, converted to
            // pixels for this display, so the captured card keeps some height.
            mNewsletterShareContentTv.setMinHeight(DensityUtils.dp2px(this, 230.0F));

            // Global layout fires after measurement, so the scroll view has real sizes when it is
            // captured.
            mNewsletterShareIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (firstLayout) {
                        Observable.just(BitmapUtil.captureScrollViewWithColor(NewsletterShareActivity.this.mNewsletterShareContentSrv, "#eaeaea")).compose(RxSchedulers.applySchedulers())
                                .subscribe(new BaseSubscriber<Bitmap>() {
                                    @Override
                                    public void onNext(Bitmap bitmap) {
                                        shareBitmap(bitmap);

                                    }

                                    @Override
                                    public void onApiError(ApiException e) {

                                    }
                                });
                    }
                    firstLayout = false;
                }
            });

        }

        // A tap anywhere on the content card closes the share screen.
        mNewsletterShareContentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsletterShareActivity.this.finish();
            }
        });


    }

    /**
     * overridePendingTransition must follow finish() for the exit animation to apply. The 0 means
     * no enter animation for the screen underneath, and the closing screen slides out.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    protected void onDestroy() {
        // Cancelling a pending timer stops the capture from running against a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    //分享复制得到bitmap
    private void shareBitmap(Bitmap bitmap) {
        // The chooser opens only from onSaved, with the Uri of the saved image. If saving never
        // calls back, nothing is shared.
        MediaUtils.saveImage(NewsletterShareActivity.this, bitmap, new MediaUtils.SaveCallback() {
            @Override
            public void onSaved(Uri uri) {
                new ShareBuilder()
                        .setTitle("Share")
                        .setType(2)
                        .setUri(uri)
                        .build()
                        .startChooser(NewsletterShareActivity.this);
            }
        });
    }
}
