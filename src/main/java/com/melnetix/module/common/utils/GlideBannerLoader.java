/*
 * Adapts Glide to the banner widget's loader: each banner item is cast to GetBanner.BannersBean,
 * and Glide loads its getImg value into a center-cropped ImageView made by createImageView.
 */
package com.melnetix.module.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.widgets.banner.loader.BaseImageLoader;

/**
 * 描述：Glide轮播图加载器
 */

public class GlideBannerLoader extends BaseImageLoader {

    @Override
    public void displayImage(Context context, Object imageInfo, ImageView iV) {
        // Any other item type throws ClassCastException.
        Glide.with(context).load(((GetBanner.BannersBean) imageInfo).getImg()).into(iV);

    }


    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView =new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
