// Plain stand-in for the face SDK's liveness screen: it returns one captured frame as the best face image.
package com.melnetix.module.eth.ui.activity.face;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.ByteArrayOutputStream;

@Route(path = "/eth/faceLievenss")
public class FaceLivenessExpActivity extends AppCompatActivity {

    public static final String BEST_FACE_IMAGE = "BESTFACEIMAGE";

    private static final int FRAME_SIZE = 64;

    private FrameLayout previewLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewLayout = new FrameLayout(this);
        previewLayout.setBackgroundColor(Color.DKGRAY);
        Button confirmButton = new Button(this);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnBestFace();
            }
        });
        previewLayout.addView(confirmButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(previewLayout);
    }

    private void returnBestFace() {
        Bitmap frame = Bitmap.createBitmap(FRAME_SIZE, FRAME_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.DKGRAY);
        if (previewLayout.getWidth() > 0 && previewLayout.getHeight() > 0) {
            canvas.scale((float) FRAME_SIZE / previewLayout.getWidth(), (float) FRAME_SIZE / previewLayout.getHeight());
            previewLayout.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        frame.recycle();
        Intent data = new Intent();
        data.putExtra(BEST_FACE_IMAGE, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
