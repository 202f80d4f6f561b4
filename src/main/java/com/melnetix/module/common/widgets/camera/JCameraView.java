package com.melnetix.module.common.widgets.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetix.module.common.widgets.camera.listener.JCameraListener;

import java.io.IOException;

/**
 * A full-screen preview of the back camera with a frame to line a document up in and a shutter
 * button. A tap on the shutter takes a picture and hands it to the listener. The activity must
 * forward its onResume and onPause.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private final View shutter;
    private final FrameOverlay overlay;
    private Camera camera;
    private boolean surfaceReady;
    private boolean resumed;
    private boolean capturing;
    private String cardType;
    private JCameraListener listener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new FrameOverlay(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);
        shutter = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setColor(Color.WHITE);
        ring.setStroke((int) (4 * density), Color.LTGRAY);
        shutter.setBackground(ring);
        LayoutParams lp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (32 * density);
        addView(shutter, lp);
        shutter.setOnClickListener(v -> capture());
    }

    /**
     * Which document is photographed; passed through from the caller and shown above the frame.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
        overlay.invalidate();
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
        startPreview();
    }

    public void onPause() {
        resumed = false;
        releaseCamera();
    }

    private void startPreview() {
        if (!resumed || !surfaceReady || camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // the preview was not running
            }
            camera.release();
            camera = null;
        }
        capturing = false;
    }

    private void capture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        try {
            camera.takePicture(null, null, (data, cam) -> {
                capturing = false;
                try {
                    cam.startPreview();
                } catch (RuntimeException ignored) {
                    // the camera was released meanwhile
                }
                Bitmap raw = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (raw == null) {
                    return;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap picture = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                if (listener != null) {
                    listener.onCapture(picture);
                }
            });
        } catch (RuntimeException e) {
            capturing = false;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    private class FrameOverlay extends View {

        private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF frame = new RectF();

        FrameOverlay(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(2 * density);
            framePaint.setColor(Color.WHITE);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() * 0.85f;
            float h = w / 1.58f;
            float left = (getWidth() - w) / 2f;
            float top = (getHeight() - h) / 2.5f;
            frame.set(left, top, left + w, top + h);
            canvas.drawRoundRect(frame, 12, 12, framePaint);
            if (cardType != null) {
                canvas.drawText(cardType, getWidth() / 2f, top - textPaint.getTextSize(), textPaint);
            }
        }
    }
}
