package com.melnetix.module.common.widgets.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image center-cropped inside a circle, with an optional ring
 * around it (attributes civ_border_width and civ_border_color).
 */
public class CircleImageView extends AppCompatImageView {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private final RectF drawableRect = new RectF();
    private final RectF borderRect = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor = Color.BLACK;
    private int borderWidth;
    private Bitmap bitmap;
    private float drawableRadius;
    private float borderRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            String width = attrs.getAttributeValue(NS, "civ_border_width");
            if (width != null) {
                borderWidth = parseDimension(context, attrs, width);
            }
            int colorRes = attrs.getAttributeResourceValue(NS, "civ_border_color", 0);
            if (colorRes != 0) {
                borderColor = context.getResources().getColor(colorRes);
            } else {
                String color = attrs.getAttributeValue(NS, "civ_border_color");
                if (color != null && color.startsWith("#")) {
                    borderColor = Color.parseColor(color);
                }
            }
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        initBitmap();
    }

    private static int parseDimension(Context context, AttributeSet attrs, String value) {
        int res = attrs.getAttributeResourceValue(NS, "civ_border_width", 0);
        if (res != 0) {
            return context.getResources().getDimensionPixelSize(res);
        }
        float density = context.getResources().getDisplayMetrics().density;
        try {
            if (value.endsWith("dip")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 3)) * density);
            }
            if (value.endsWith("dp")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)) * density);
            }
            if (value.endsWith("px")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
            }
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, Float.parseFloat(value),
                    context.getResources().getDisplayMetrics()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        setup();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        initBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initBitmap();
    }

    @Override
    public void setImageURI(android.net.Uri uri) {
        super.setImageURI(uri);
        initBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    private void initBitmap() {
        bitmap = toBitmap(getDrawable());
        setup();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            int w = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicWidth(), 1);
            int h = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return out;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    private void setup() {
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }
        int available = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - available) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - available) / 2f;
        borderRect.set(left, top, left + available, top + available);
        borderRadius = Math.min((borderRect.height() - borderWidth) / 2f, (borderRect.width() - borderWidth) / 2f);
        drawableRect.set(borderRect);
        drawableRect.inset(borderWidth, borderWidth);
        drawableRadius = Math.min(drawableRect.height() / 2f, drawableRect.width() / 2f);

        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            float scale;
            float dx = 0;
            float dy = 0;
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            if (bw * drawableRect.height() > drawableRect.width() * bh) {
                scale = drawableRect.height() / bh;
                dx = (drawableRect.width() - bw * scale) * 0.5f;
            } else {
                scale = drawableRect.width() / bw;
                dy = (drawableRect.height() - bh * scale) * 0.5f;
            }
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f) + drawableRect.top);
            shader.setLocalMatrix(shaderMatrix);
            bitmapPaint.setShader(shader);
        } else {
            bitmapPaint.setShader(null);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, bitmapPaint);
        if (borderWidth > 0) {
            canvas.drawCircle(borderRect.centerX(), borderRect.centerY(), borderRadius, borderPaint);
        }
    }
}
