/*
 * Fills a share card from an about bean, waits one second, captures the card as a bitmap and
 * passes it to the system share chooser. onCreatePopupView binds every view once and records the
 * layout's top margins for the two description views, so fillShareContent must run after the popup
 * view exists. Each value is written twice, to a view and its copy twin, and the share type
 * chooses between rounded and circular logos and between a split or whole description. The pending
 * timer and the captured bitmap are shared state that a new fill and dismiss() both reset.
 */
package com.melnetix.module.main.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.common.utils.helper.BitmapUtil;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.melnetix.module.common.http.rx.RxSchedulers;
import app.kit.core.main.R;
import rx.Observable;
import rx.Subscription;

/**
 *
 *  分享套壳
 */

public class DappAboutSharePop extends BasePopupWindow {

    /**
     * Root of the inflated layout; initAnimaView returns it as the view to animate, so the whole
     * card moves on show and exit.
     */
    private FrameLayout rootLayout;
    /**
     * Both backgrounds receive the same blurred icon in fillShareContent, and tapping contentBg
     * dismisses the popup.
     */
    private AppCompatImageView contentBg, contentBg1;
    /**
     * Rounded logos, shown for the dapp share type and for an empty or null type, and hidden for
     * guild.
     */
    private RoundedImageView logo, logo1;
    /**
     * In each of these pairs both views hold the same text after a fill, because no member is
     * filled without its twin.
     */
    private AppCompatTextView title, titleCopy;
    private AppCompatTextView tag, tagCopy;
    private AppCompatTextView desc, descCopy;
    /**
     * way and wayCopy show the first line of a multi-line guild description; the dapp branch and a
     * one-line guild description hide them.
     */
    private AppCompatTextView way, wayCopy;

    /**
     * The bottom strip is filled only when the bean carries an extra block; without one it keeps
     * whatever the previous fill put there.
     */
    private AppCompatTextView bottomTitle, bottomDesc;
    private AppCompatImageView bottomQr;
    private RoundedImageView bottomIcon;

    /**
     * Circular logos, shown only for the guild share type.
     */
    private CircleImageView logoCircle, logoCircle1;

    /**
     * The view that is captured into shareBitmap one second after a fill.
     */
    private FrameLayout contentLayout;

    /**
     * This holds the image captured from contentLayout. It is captured again for each fill
     * and cleared in dismiss().
     */
    private Bitmap shareBitmap;

    /**
     * The pending one-second timer that leads to the share; a new fill and dismiss() both
     * unsubscribe it, so only the latest fill shares.
     */
    private Subscription shareSubscription;

    /**
     * Top margins of desc and descCopy as defined in the layout, used to restore them in the
     * multi-line guild case.
     */
    private int descTopMargin, descCopyTopMargin;

    public DappAboutSharePop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_dappabout_share, null);

        rootLayout = (FrameLayout) view.findViewById(R.id.pop_share_root_fl);

        contentBg = (AppCompatImageView) view.findViewById(R.id.dapp_share_content_bg_iv);

        contentLayout = view.findViewById(R.id.dapp_share_content_fl);

        contentBg1 = (AppCompatImageView) view.findViewById(R.id.dapp_share_content_bg1_iv);
        logo = (RoundedImageView) view.findViewById(R.id.dapp_share_logo_tv);
        logo1 = (RoundedImageView) view.findViewById(R.id.dapp_share_logo1_tv);

        logoCircle = (CircleImageView) view.findViewById(R.id.dapp_share_logo_circle_iv);
        logoCircle1 = (CircleImageView) view.findViewById(R.id.dapp_share_logo_circle1_iv);

        title = (AppCompatTextView) view.findViewById(R.id.dapp_share_title_tv);
        titleCopy = (AppCompatTextView) view.findViewById(R.id.dapp_share_title1_tv);

        tag = (AppCompatTextView) view.findViewById(R.id.dapp_share_tag_tv);
        tagCopy = (AppCompatTextView) view.findViewById(R.id.dapp_share_tag1_tv);

        desc = (AppCompatTextView) view.findViewById(R.id.dapp_share_dec_tv);
        descCopy = (AppCompatTextView) view.findViewById(R.id.dapp_share_dec1_tv);
        // These are read here because fillShareContent later changes the same margins to 32dp,
        // after which the layout values could not be recovered.
        descTopMargin = ((ViewGroup.MarginLayoutParams) desc.getLayoutParams()).topMargin;
        descCopyTopMargin = ((ViewGroup.MarginLayoutParams) descCopy.getLayoutParams()).topMargin;

        way = (AppCompatTextView) view.findViewById(R.id.dapp_share_way_tv);
        wayCopy = (AppCompatTextView) view.findViewById(R.id.dapp_share_way1_tv);


        bottomIcon = (RoundedImageView) view.findViewById(R.id.dapp_share_bottom_icon_iv);
        bottomTitle = (AppCompatTextView) view.findViewById(R.id.dapp_share_bottom_title_tv);
        bottomDesc = (AppCompatTextView) view.findViewById(R.id.dapp_share_bottom_dec_tv);
        bottomQr = (AppCompatImageView) view.findViewById(R.id.dapp_share_bottom_qr_iv);


        // Tapping the blurred background closes the popup, which also cancels a share whose timer
        // has not fired yet.
        contentBg.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    public View initAnimaView() {
        return rootLayout;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public void dismiss() {
        // Because the timer is cancelled here, a popup closed within one second of a fill never
        // opens the share chooser.
        super.dismiss();
        if (shareSubscription != null) {
            shareSubscription.unsubscribe();
            shareSubscription = null;
        }
        if (shareBitmap != null) {
            shareBitmap = null;
        }
    }

    /**
     * Fills both copies of the card from bean and schedules the capture and share. A null bean
     * does nothing. A share type other than empty, dapp or guild skips the logo and description
     * setup and leaves those views as the previous fill left them.
     */
    public void fillShareContent(PostMessage.ParamsBean.AboutBean bean) {
        if (bean != null) {
            shareBitmap = null;
            // TextUtils.isEmpty treats null and "" alike, so a missing share type is handled as
            // dapp.
            if (TextUtils.isEmpty(bean.getShareType()) || "dapp".equals(bean.getShareType())) {
                logoCircle.setVisibility(View.GONE);
                logoCircle1.setVisibility(View.GONE);
                logo.setVisibility(View.VISIBLE);
                logo1.setVisibility(View.VISIBLE);

                Glide.with(getContext()).load(bean.getIcon()).dontAnimate().into(logo);
                Glide.with(getContext()).load(bean.getIcon()).dontAnimate().into(logo1);


                desc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_colors_white));
                descCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.text_colors_white));

                way.setVisibility(View.GONE);
                wayCopy.setVisibility(View.GONE);
                // The cast requires desc to sit in a LinearLayout. With way hidden, the
                // description gets a fixed 32dp top margin in place of the layout's own.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) desc.getLayoutParams();
                layoutParams.topMargin = DensityUtils.dp2px(getContext(), 32.0f);
                desc.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) descCopy.getLayoutParams();
                layoutParams1.topMargin = DensityUtils.dp2px(getContext(), 32.0f);
                descCopy.setLayoutParams(layoutParams1);


                desc.setText(bean.getDescribe());
                descCopy.setText(bean.getDescribe());

            } else if ("guild".equals(bean.getShareType())) {
                logoCircle.setVisibility(View.VISIBLE);
                logoCircle1.setVisibility(View.VISIBLE);
                logo.setVisibility(View.GONE);
                logo1.setVisibility(View.GONE);

                Glide.with(getContext()).load(bean.getIcon()).dontAnimate().into(logoCircle);
                Glide.with(getContext()).load(bean.getIcon()).dontAnimate().into(logoCircle1);


                desc.setTextColor(ContextCompat.getColor(getContext(), R.color.text_colors_white_80));
                descCopy.setTextColor(ContextCompat.getColor(getContext(), R.color.text_colors_white_80));

                // A multi-line description shows its first line separately, the rest below it
                String describe = bean.getDescribe();
                // For "Join us\nDaily\nMore", split gives three parts: way shows "Join us" and
                // desc shows "Daily\nMore". split drops trailing empty parts, so "Join us\n"
                // yields one part and falls to the else branch with the whole text.
                String[] split = describe.split("\n");
                if (split.length > 1) {
                    way.setVisibility(View.VISIBLE);
                    wayCopy.setVisibility(View.VISIBLE);
                    way.setText(split[0]);
                    wayCopy.setText(split[0]);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) desc.getLayoutParams();
                    // The layout margins are restored because an earlier dapp or one-line fill may
                    // have left 32dp here.
                    layoutParams.topMargin = descTopMargin;
                    desc.setLayoutParams(layoutParams);
                    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) descCopy.getLayoutParams();
                    layoutParams1.topMargin = descCopyTopMargin;
                    descCopy.setLayoutParams(layoutParams1);
                    // Adding 1 skips the first line and its newline: for "ab\ncd" this is
                    // substring(3), which gives "cd".
                    String content = describe.substring(split[0].length() + 1);
                    desc.setText(content);
                    descCopy.setText(content);
                } else {
                    way.setVisibility(View.GONE);
                    wayCopy.setVisibility(View.GONE);
                    way.setText(split[0]);
                    wayCopy.setText(split[0]);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) desc.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2px(getContext(), 32.0f);
                    desc.setLayoutParams(layoutParams);
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) descCopy.getLayoutParams();
                    layoutParams1.topMargin = DensityUtils.dp2px(getContext(), 32.0f);
                    descCopy.setLayoutParams(layoutParams1);

                    desc.setText(describe);
                    descCopy.setText(describe);
                }

            }

            // Both backgrounds get the icon blurred with radius 25, whatever the share type.
            Glide.with(getContext()).load(bean.getIcon()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransformation(25))).into(contentBg);
            Glide.with(getContext()).load(bean.getIcon()).apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new BlurTransformation(25))).into(contentBg1);


            title.setText(bean.getTitle());
            titleCopy.setText(bean.getTitle());

            tag.setText(bean.getTags());
            tagCopy.setText(bean.getTags());

            PostMessage.ParamsBean.AboutBean.ExtraBean extra = bean.getExtra();
            if (extra != null) {
                Glide.with(getContext()).load(extra.getIcon()).dontAnimate().into(bottomIcon);
                bottomTitle.setText(extra.getTitle());
                bottomDesc.setText(extra.getSlogan());
                // Renders extra's qrcode string as a 400 by 400 pixel code bitmap for the bottom
                // image.
                Bitmap bitmap = CodeUtils.createImage(extra.getQrcode(), 400, 400, null);
                bottomQr.setImageBitmap(bitmap);
            }

            // Give the content a second to lay out and load, then capture it once and share the image
            if (shareSubscription != null) {
                // Cancelling the earlier timer means rapid repeated fills produce a single share,
                // of the last content.
                shareSubscription.unsubscribe();
            }
            shareSubscription = Observable.timer(1, TimeUnit.SECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(aLong -> {
                        // Each fill clears the previous capture, so the shared image shows the
                        // latest content.
                        if (shareBitmap == null) {
                            // The capture runs only after the delay, so the shared image is
                            // whatever contentLayout shows at that moment.
                            shareBitmap = BitmapUtil.captureView((View) contentLayout);
                        }
                        // Saving the image yields a Uri, and ShareUriCallback hands that Uri to
                        // the share chooser.
                        MediaUtils.saveImage(getContext(), shareBitmap, new ShareUriCallback(this));
                    });
        }
    }
}
