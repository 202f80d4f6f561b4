/*
 * After a permission request with code 10000 succeeds, loads the image described by the page's
 * parameters through Glide and saves the bitmap as a JPEG through MediaUtils. The image comes from
 * an inline base64 payload or from the image URL. A success toast is shown on the host's activity
 * once the bitmap is saved.
 */
package com.melnetix.module.main.ui.activity.d2.image;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melnetix.module.common.bean.PostMessage;
import com.melnetix.module.common.utils.MediaUtils;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import wallet.kit.core.ui.R;

class ImageSavePermissionListener implements PermissionListener {
    final DappBridgePresenter host;
    final PostMessage.ParamsBean params;

    ImageSavePermissionListener(DappBridgePresenter host, PostMessage.ParamsBean params) {
        this.host = host;
        this.params = params;
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        // Other request codes are ignored, so this listener only acts for the request started with
        // code 10000.
        if (requestCode == 10000) {
            byte[] bytess = null;
            final String base64Str = this.params.getImageBase64();
            if ("4".equals(this.params.getType())) {
                // Only type "4" carries inline data. Everything up to and including the first
                // comma is dropped, so "data:image/png;base64,AAAA" decodes just "AAAA". With no
                // comma, indexOf gives -1 and the whole string is decoded.
                bytess = Base64.decode(base64Str.substring(base64Str.indexOf(',') + 1), Base64.DEFAULT);
            }
            // Decoded bytes win when present; otherwise the URL is loaded. Memory and disk caches
            // are both skipped, so the bitmap is always loaded anew.
            Glide.with(this.host.activity).asBitmap().load(bytess == null ? this.params.getImageURL() : bytess).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The file name is the current epoch milliseconds followed by .jpg. Two saves
                    // in the same millisecond would get the same name.
                    MediaUtils.saveImage(ImageSavePermissionListener.this.host.activity, resource, System.currentTimeMillis() + ".jpg",
                            "image/jpeg",
                            Bitmap.CompressFormat.JPEG);
                    Toast.makeText(ImageSavePermissionListener.this.host.activity, R.string.success, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * A denied permission does nothing, and the page gets no reply.
     */
    @Override
    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

    }
}
