/*
 * Turns a ShareBuilder's values into one ACTION_SEND intent when constructed and launches it
 * inside a system chooser. The kind code picks text, image or file sharing; image and file sharing
 * need a Uri, and without one, or with an unknown code, the stored intent is null. Changes made to
 * the builder afterwards do not reach an instance already built.
 */
package com.melnetix.module.common.share.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class ShareIntent {

    private String text;
    private String title;
    private Uri uri;
    private int type;
    private Intent intent = null;

    public ShareIntent(ShareBuilder builder) {
        text = builder.getText();
        title = builder.getTitle();
        type = builder.getType();
        uri = builder.getUri();
        intent = buildIntent();
    }

    private Intent buildIntent() {
        Intent intent = null;
        // These cases match ShareBuilder's TYPE_TEXT, TYPE_IMAGE and TYPE_FILE values.
        switch (type) {
            case 1:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("text/plain");
                break;

            case 2:// 单用单张
                if (uri != null) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                }
                break;

            case 3:// 分享文件,暂时只用单个
                if (uri != null) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    String type = null;
                    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getPath());
                    if (!"".equals(extension)) {
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    }
                    if (type == null) {
                        type = "*/*";
                    }
                    intent.setType(type);
                    intent.setAction(Intent.ACTION_SEND);
                }
                break;
        }
        return intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public void startChooser(Activity act) {
        // With no intent built, nothing is launched and no error is raised.
        if (intent == null) {
            return;
        }
        act.startActivity(Intent.createChooser(intent, title));
    }

    public void startChooserForResult(Activity act, int requestCode) {
        // Opens the same chooser but requests a result under requestCode, delivered to the
        // activity's onActivityResult.
        act.startActivityForResult(Intent.createChooser(intent, title), requestCode);
    }
}
