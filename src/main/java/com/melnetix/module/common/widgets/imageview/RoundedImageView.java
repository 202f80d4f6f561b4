package com.melnetix.module.common.widgets.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose corners are cut round; the radius (attribute riv_corner_radius, in dp,
 * default 8dp) applies to all four corners.
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        cornerRadius = 8 * density;
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            int res = attrs.getAttributeResourceValue(ns, "riv_corner_radius", 0);
            if (res != 0) {
                cornerRadius = context.getResources().getDimension(res);
            } else {
                String value = attrs.getAttributeValue(ns, "riv_corner_radius");
                if (value != null) {
                    try {
                        cornerRadius = Float.parseFloat(value.replaceAll("[a-z]+$", "")) * density;
                    } catch (NumberFormatException ignored) {
                        cornerRadius = 8 * density;
                    }
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
