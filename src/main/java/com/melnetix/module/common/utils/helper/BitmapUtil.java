package com.melnetix.module.common.utils.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.io.ByteArrayOutputStream;

/**
 * Pictures of views, and bitmaps to and from Base64 text.
 */
public class BitmapUtil {

    /**
     * Draws a view that is already laid out, at its current size.
     */
    public static Bitmap captureView(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws a view that is not on screen: it is measured at the screen width and its natural
     * height, laid out, then drawn.
     */
    public static Bitmap captureMeasuredView(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return captureView(view);
    }

    /**
     * Draws the whole content of a scroll view, including the part scrolled out of sight, on a
     * white background.
     */
    public static Bitmap captureScrollView(ScrollView scrollView) {
        return captureScrollViewWithColor(scrollView, "#FFFFFF");
    }

    /**
     * As {@link #captureScrollView} on a background of the given color ("#RRGGBB").
     */
    public static Bitmap captureScrollViewWithColor(ScrollView scrollView, String color) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor(color));
        ViewGroup content = scrollView;
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).draw(canvas);
        }
        return bitmap;
    }

    /**
     * PNG-encodes the bitmap (quality applies to lossy formats only) as Base64 without line
     * breaks.
     */
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * @return the decoded bitmap, or null for empty or unreadable text
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
