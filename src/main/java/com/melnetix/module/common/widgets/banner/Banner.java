package com.melnetix.module.common.widgets.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnetix.module.common.widgets.banner.listener.OnBannerListener;
import com.melnetix.module.common.widgets.banner.loader.ImageLoader;
import com.melnetix.module.common.widgets.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of images that turns to the next one every few seconds, with a page indicator drawn
 * over its bottom edge. Set it up with the chained setters, then call {@link #start()}.
 */
public class Banner extends FrameLayout {

    private static final int DEFAULT_DELAY = 3000;

    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private BannerStyle style = BannerStyle.DEFAULT;
    private int startPosition = 1;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, DEFAULT_DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        setWillNotDraw(false);
        indicatorPaint.setTextSize(12 * density);
        indicatorPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    /**
     * The banner shown first, counted from 1.
     */
    public Banner setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public Banner setBannerStyle(BannerStyle style) {
        this.style = style == null ? BannerStyle.DEFAULT : style;
        return this;
    }



    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the images set so far and starts turning the pages.
     */
    public Banner start() {
        handler.removeCallbacks(turnPage);
        viewPager.setAdapter(new BannerAdapter());
        if (!images.isEmpty()) {
            int first = Math.max(0, Math.min(images.size() - 1, startPosition - 1));
            viewPager.setCurrentItem(first, false);
        }
        viewPager.setScrollable(images.size() > 1);
        if (images.size() > 1) {
            handler.postDelayed(turnPage, DEFAULT_DELAY);
        }
        invalidate();
        return this;
    }



    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = images.size();
        if (count == 0 || style == BannerStyle.IMAGE) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float bottom = getHeight() - 10 * density;
        switch (style) {
            case NUM_INDICATOR:
            case NUM_INDICATOR_TITLE: {
                String text = (current + 1) + "/" + count;
                if (style == BannerStyle.NUM_INDICATOR_TITLE) {
                    indicatorPaint.setColor(0x44000000);
                    canvas.drawRect(0, getHeight() - 30 * density, getWidth(), getHeight(), indicatorPaint);
                }
                indicatorPaint.setColor(Color.WHITE);
                float x = style == BannerStyle.NUM_INDICATOR_TITLE ? getWidth() - 24 * density : getWidth() / 2f;
                canvas.drawText(text, x, bottom, indicatorPaint);
                break;
            }
            default: {
                if (count < 2) {
                    return;
                }
                float radius = 3 * density;
                float gap = 10 * density;
                float start = getWidth() / 2f - gap * (count - 1) / 2f;
                for (int i = 0; i < count; i++) {
                    indicatorPaint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
                    canvas.drawCircle(start + gap * i, bottom, radius, indicatorPaint);
                }
                break;
            }
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = null;
            if (imageLoader != null) {
                view = imageLoader.createImageView(getContext());
            }
            if (view == null) {
                view = new android.widget.ImageView(getContext());
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), view);
            }
            final int index = position;
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(index);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
