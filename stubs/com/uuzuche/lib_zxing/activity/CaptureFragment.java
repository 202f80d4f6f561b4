// Stand-in for lib_zxing CaptureFragment (library not served by any registry): camera preview whose frames are decoded through ZXing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.decoding.DecodeFormatManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack callBack;
    private Camera camera;
    private SurfaceView surfaceView;
    private boolean hasSurface;
    private boolean decoding;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();

    public CaptureFragment() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Vector<Object> formats = new Vector<>();
        formats.addAll(DecodeFormatManager.ONE_D_FORMATS);
        formats.addAll(DecodeFormatManager.QR_CODE_FORMATS);
        formats.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.callBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        surfaceView = new SurfaceView(inflater.getContext());
        root.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("qr-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        SurfaceHolder holder = surfaceView.getHolder();
        if (hasSurface) {
            openCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        closeCamera();
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera == null) {
                throw new IllegalStateException("no camera");
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
            decoding = false;
            camera.setOneShotPreviewCallback(this);
            if (callBack != null) {
                callBack.callBack(null);
            }
        } catch (Exception e) {
            closeCamera();
            if (callBack != null) {
                callBack.callBack(e);
            }
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (data == null || decoding || decodeHandler == null || camera == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoding = true;
        decodeHandler.post(() -> decode(data, width, height));
    }

    private void decode(byte[] data, int width, int height) {
        // The preview is landscape while the screen is portrait: turn the frame before decoding.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
        } finally {
            reader.reset();
        }
        final Result found = result;
        mainHandler.post(() -> {
            decoding = false;
            if (found != null) {
                if (analyzeCallback != null) {
                    int[] pixels = source.renderThumbnail();
                    int w = source.getThumbnailWidth();
                    int h = source.getThumbnailHeight();
                    Bitmap bitmap = Bitmap.createBitmap(pixels, 0, w, w, h, Bitmap.Config.ARGB_8888);
                    analyzeCallback.onAnalyzeSuccess(bitmap, found.getText());
                }
            } else if (camera != null) {
                camera.setOneShotPreviewCallback(this);
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
