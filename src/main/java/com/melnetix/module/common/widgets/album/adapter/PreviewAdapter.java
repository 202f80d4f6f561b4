/*
 * Supplies a ViewPager with one full-size ImageView per album image for preview. Each page gets an
 * ImageViewAttacher, and the image is loaded asynchronously. When the bitmap arrives it is set on
 * the view, the attacher is updated, and a scale type is chosen from the bitmap's height-to-width
 * ratio. Pages are added to and removed from the container directly, and the ImageView itself
 * serves as the page key.
 */
package com.melnetix.module.common.widgets.album.adapter;

import android.graphics.Bitmap;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnetix.module.common.widgets.album.loader.ImageLoader;
import com.melnetix.module.common.widgets.album.util.AlbumConfig;
import com.melnetix.module.common.widgets.album.entity.AlbumImage;
import com.melnetix.module.common.widgets.album.widget.ImageViewAttacher;

import java.util.List;

/**
 *
 * <p>类说明：相册的ViewPager的Adapter</p>
 */
public class PreviewAdapter extends PagerAdapter {

    private List<AlbumImage> images;
    private int screenWidth;

    public PreviewAdapter(List<AlbumImage> images, int screenWidth) {
        this.images = images;
        this.screenWidth = screenWidth;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(imageView);
        // Created before the load starts so the callback can update it and set its scale type once
        // the bitmap is in place.
        final ImageViewAttacher attacher = new ImageViewAttacher(imageView);
        //按指定宽高加载图片
        ImageLoader.getInstance().load(imageView, images.get(position).getPath(), AlbumConfig.displayWidth, screenWidth, new ImageLoader.LoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap, ImageView view, String url) {
                //在这里判断宽高，启用不同的ScaleType
                view.setImageBitmap(bitmap);
                attacher.update();
                int bh = bitmap.getHeight();
                int bw = bitmap.getWidth();
                // Both divisions are integer. Example: a 500x1600 bitmap gives size 3, and
                // screenWidth 2400 with displayWidth 1080 gives i 2, so the image gets
                // CENTER_CROP; a 1000x1500 bitmap gives size 1 and gets FIT_CENTER. A zero-width
                // bitmap throws ArithmeticException.
                int size = bh / bw;
                int i = screenWidth / AlbumConfig.displayWidth;
                if (bh > bw && size >= i) {
                    //如果图片高度很高，就用CenterCrop
                    attacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    //如果图片高度不够大，就用FitCenter
                    attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        });
        // The returned view is the key that isViewFromObject compares and destroyItem removes.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
