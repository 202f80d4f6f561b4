package com.melnetix.module.common.bean.socket;

import android.net.Uri;

public interface UrlHandler {
    String handle(Uri uri);
}
