/*
 * Collects the text, chooser title, Uri and share kind through chainable setters; build passes the
 * builder to ShareIntent, which reads these values once.
 */
package com.melnetix.module.common.share.utils;

import android.net.Uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareBuilder {

    /**
     * Kind codes read by ShareIntent: 1 shares plain text, 2 a single image, 3 a single file;
     * leaving the default 0 makes ShareIntent build no intent.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_FILE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {
    }

    private String text;
    private String title;
    private Uri uri;
    private int type;

    public ShareBuilder() {
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public ShareBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ShareBuilder setType(@ShareType int type) {
        this.type = type;
        return this;
    }

    public Uri getUri() {
        return uri;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ShareIntent build() {
        return new ShareIntent(this);
    }


}
