// Stand-in for the Tencent captcha SDK listener (SDK not served by any registry).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
