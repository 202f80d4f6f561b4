// Stand-in for the Tencent captcha SDK dialog (SDK not served by any registry): answers not verified unless verify() is called.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {

    private static final int RET_OK = 0;
    private static final int RET_CLOSED = 2;

    private final String appId;
    private final TCaptchaVerifyListener listener;
    private boolean answered;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        TextView content = new TextView(context);
        content.setText("captcha " + appId);
        setContentView(content);
        setOnDismissListener(dialog -> answer(result(RET_CLOSED, null, null)));
    }

    public void verify(String ticket, String randstr) {
        answer(result(RET_OK, ticket, randstr));
        dismiss();
    }

    private JSONObject result(int ret, String ticket, String randstr) {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", ret);
            json.put("appid", appId);
            if (ticket != null) {
                json.put("ticket", ticket);
                json.put("randstr", randstr);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private void answer(JSONObject json) {
        if (answered) {
            return;
        }
        answered = true;
        if (listener != null) {
            listener.onVerifyCallback(json);
        }
    }
}
