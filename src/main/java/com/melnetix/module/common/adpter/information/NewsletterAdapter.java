/*
 * Renders news flash rows: a title and body coloured by the highlight flag, a channel and relative
 * time line, and an optional picture. The body starts collapsed to four lines and a tap toggles
 * it, with the expanded state kept on the Newsletter item and reset on every bind. The picture is
 * placed in one of two image views by its shape, and tapping it opens a photo page through a
 * router path.
 */
package com.melnetix.module.common.adpter.information;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetix.module.common.bean.information.Newsletter;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.autosize.AutoSizeUtils;

import java.util.List;

import app.common.resources.R;

public class NewsletterAdapter extends BaseQuickAdapter<Newsletter, BaseViewHolder> {

    public NewsletterAdapter(int layoutResId, @Nullable List<Newsletter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final Newsletter newsletter) {
        // An empty or null title removes the title view; otherwise it is shown again, since a
        // recycled holder may have hidden it.
        if (TextUtils.isEmpty(newsletter.getTitle())) {
            baseViewHolder.setGone(R.id.item_newsletter_title, false);
        } else {
            baseViewHolder.setVisible(R.id.item_newsletter_title, true);
            baseViewHolder.setText(R.id.item_newsletter_title, newsletter.getTitle())
                    .setTextColor(R.id.item_newsletter_title, newsletter.getHighLight().equals("1") ? mContext.getResources().getColor(R.color.text_color_warning) : mContext.getResources().getColor(R.color.text_colors_black));
        }
        final AppCompatTextView contentView = (AppCompatTextView) baseViewHolder.getView(R.id.item_newsletter_content);
        contentView.setMaxLines(4);
        // Collapsed form: each CR or LF character becomes a tab, so "a\r\nb" turns into "a\t\tb"
        // and the text flows within the four-line limit.
        contentView.setText(newsletter.getText().toString().replaceAll("\r|\n", "\t"));
        contentView.setTextColor(newsletter.getHighLight().equals("1") ? mContext.getResources().getColor(R.color.text_color_warning) : mContext.getResources().getColor(R.color.text_colors_black));
        // Each bind starts the item collapsed, matching the four-line text set above, so a
        // recycled row never pairs an expanded flag with collapsed text.
        newsletter.setExtend(false);
        // Highlight value "1" gives the warning colour and red dot; any other value gives black
        // text and the plain dot.
        baseViewHolder.setBackgroundRes(R.id.item_newsletter_dot, newsletter.getHighLight().equals("1") ? R.drawable.red_dot : R.drawable.dot);
        baseViewHolder.addOnClickListener(R.id.item_newsletter_share);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read before it is flipped below: collapsed expands to unlimited
                // lines with the original line breaks, expanded returns to the flattened four-line
                // form.
                if (!newsletter.isExtend()) {//展开
                    contentView.setMaxLines(Integer.MAX_VALUE);
                    contentView.setText(newsletter.getText());
                } else {//收起
                    contentView.setMaxLines(4);
                    contentView.setText(newsletter.getText().toString().replaceAll("\r|\n", "\t"));
                }
                newsletter.setExtend(!newsletter.isExtend());
            }
        });
        // The publish date is parsed to milliseconds and divided by 1000, so 90,000 ms is passed
        // on as the string "90" seconds.
        baseViewHolder.setText(R.id.item_newsletter_from_time, newsletter.getChannel() + " · " + TimeUtils.getRelativeTimeDetailed(mContext, String.valueOf(TimeUtils.parseToMillis(newsletter.getPublishDate()) / 1000)));
        if (!TextUtils.isEmpty(newsletter.getImg())) {
            baseViewHolder.setVisible(R.id.item_newsletter_ll, true);
            final AppCompatImageView imageView = (AppCompatImageView) baseViewHolder.getView(R.id.item_newsletter_img);
            final AppCompatImageView longImageView = (AppCompatImageView) baseViewHolder.getView(R.id.item_newsletter_long_img);
            // The row's previous load is cancelled first, so that a picture still on its way for
            // the item this holder showed before cannot land in this row.
            Glide.with(mContext).clear((com.bumptech.glide.request.target.Target<?>) imageView.getTag(R.id.item_newsletter_img));
            // The target returned by into is kept as a tag on the image view so the next bind of
            // this holder can clear it.
            imageView.setTag(R.id.item_newsletter_img, Glide.with(mContext)
                    .asBitmap()
                    .load(newsletter.getImg())
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Strictly wider pictures go to the main view with adjusted bounds,
                            // others to the long view: 800x600 uses the main view, 600x600 the
                            // long one.
                            if (resource.getWidth() > resource.getHeight()) {
                                imageView.setVisibility(View.VISIBLE);
                                longImageView.setVisibility(View.GONE);
                                imageView.setAdjustViewBounds(true);//调整边界
                                imageView.setImageBitmap(resource);
                            } else {
                                longImageView.setVisibility(View.VISIBLE);
                                imageView.setVisibility(View.GONE);
                                longImageView.setImageBitmap(resource);
                            }
                        }
                    }));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the photo page with the image URL as the IMGURL extra, sliding it in
                    // from the bottom while the current screen fades.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterPhoto")
                            .withString("IMGURL", newsletter.getImg())
                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                            .navigation();
                }
            });

            longImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/newsletter/newsletterPhoto")
                            .withString("IMGURL", newsletter.getImg())
                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                            .navigation();
                }
            });
        } else {
            // Without a picture the container and both image views are removed from layout, so no
            // space is kept for them.
            baseViewHolder.setGone(R.id.item_newsletter_ll, false);
            baseViewHolder.setGone(R.id.item_newsletter_img, false);
            baseViewHolder.setGone(R.id.item_newsletter_long_img, false);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Runs before the base binding, which calls convert, so the conversion applies before this
        // row's views are filled.
        AutoSizeUtils.autoConvertDensity(mContext.getResources());
        super.onBindViewHolder(holder, positions);
    }
}
