/*
 * Bridges OkHttp's cookie handling to the Android WebView cookie store, so HTTP calls and WebView
 * pages share one set of cookies. Responses write each cookie into the CookieManager under the
 * request URL. Requests read that URL's cookies back, leaving out session-id entries while no
 * stored user has an access token.
 */
package com.melnetix.module.common.bean.socket

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import com.google.gson.Gson
import com.melnetix.module.common.bean.account.User
import com.melnetix.module.common.utils.SharedPrefsUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebViewCookieJar(private val mContext: Context) : CookieJar {
    /**
     * Resolved on first use, so building the jar does not touch the WebView cookie store.
     */
    private val webViewCookieManager: CookieManager by lazy { CookieManager.getInstance() }

    override fun loadForRequest(pUrl: HttpUrl): List<Cookie> {
        val url = pUrl.toString()
        val webViewCookies =
            webViewCookieManager.getCookie(url)
        // getCookie yields one "a=1; b=2" string or null; it is split on semicolons and each piece
        // is parsed against the request URL, with mapNotNull dropping pieces Cookie.parse rejects.
        if (webViewCookies != null && webViewCookies.isNotEmpty()) {
            val webViewCookieHeaders =
                webViewCookies.split(";".toRegex())
            val cookies = ArrayList<String>()
            val copyCookies = ArrayList<Cookie>()
            try {
                // Gson turns an empty preference into a null user, leaving tk empty; a failed cast
                // or parse goes to the catch, which returns copyCookies still empty.
                val token = SharedPrefsUtils.getPreference(
                    mContext,
                    "PREF_KEY_USER_MDS",
                    ""
                ) as String
                val user = Gson().fromJson(token, User().javaClass)
                var tk = ""
                if (user != null) {
                    tk = user.accessToken
                }
                // Without a logged-in user the PHP session cookie is not forwarded
                if (TextUtils.isEmpty(tk)) {
                    for (cookie in webViewCookieHeaders) {
                        if (!cookie.contains("PHPSESSID")) {
                            cookies.add(cookie)
                        }
                    }
                    copyCookies.addAll(cookies.mapNotNull { Cookie.parse(pUrl, it) })
                } else {
                    copyCookies.addAll(webViewCookieHeaders.mapNotNull { Cookie.parse(pUrl, it) })
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return copyCookies
        }
        return emptyList()
    }

    /**
     * Stores each cookie in Set-Cookie form under the request URL, which is where loadForRequest
     * reads it back.
     */
    override fun saveFromResponse(pUrl: HttpUrl, cookies: List<Cookie>) {
        val url = pUrl.toString()
        for (cookie in cookies) {
            webViewCookieManager.setCookie(url, cookie.toString())
        }
    }

}
