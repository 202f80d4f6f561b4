/*
 * Builds chain-specific JavaScript provider bundles from raw resources and delivers them in two
 * ways: as inline script tags spliced into HTML fetched by its own OkHttp client, or evaluated in
 * a live WebView through Base64-encoded javascript: URLs. configure stores the chain, address, RPC
 * URL and EVM settings, then buildInjection picks one loader by chain name. Each loader records
 * the bare library in injectedScript, and the Web3 and Tron loaders fill configScript from a
 * template. injectScripts sends whatever the last loader left in those fields. fetch performs a
 * GET, and parseResponse injects into the body and wraps it in a ProxyResponse.
 */
package com.melnetix.module.common.widgets.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.melnetix.module.common.bean.socket.WebViewCookieJar;
import com.melnetix.module.common.utils.AppConfigUtils;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wallet.app.res.R;
import app.remote.api.chain.evm.NetworkConstants;
import meldavel.MovrConfig;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;
import matic.config.MaticConfig;
import app.token.heco.HecoChainConfig;

public class JsInjectorClient {

    /**
     * Used by extractMimeType when the Content-Type has no semicolon-terminated type.
     */
    private static final String DEFAULT_MIME_TYPE = "text/html";
    /**
     * Returned by extractCharset when no charset parameter is matched.
     */
    private static final String DEFAULT_CHARSET = "utf-8";

    private final Context context;
    private final OkHttpClient httpClient;

    /**
     * Cached output of buildInjection. configure replaces it, and getInjection rebuilds it
     * whenever it is empty.
     */
    private String injection = "";
    /**
     * Starts as a single space, which TextUtils.isEmpty treats as non-empty. Only the Web3 and
     * Tron loaders overwrite it, so after a switch to another chain it keeps the earlier value.
     */
    private String configScript = " ";
    /**
     * Bare library text from the most recent loader, without script tags. injectScripts sends it
     * first.
     */
    private String injectedScript = " ";
    /**
     * Selects the loader in buildInjection, the chain id in loadWeb3Script and the insertion rule
     * in findHeadInsertIndex.
     */
    private String chain = "";
    private String address = "";
    /**
     * JSON text read only when chain is "evm". Its chainId key supplies the chain id.
     */
    private String evmSettings = "";
    /**
     * RPC URL formatted into the Web3 config. configure replaces it only with a non-empty value.
     */
    private String rpcUrl = "https://jsonrpc.node.example";

    public JsInjectorClient(Context context) {
        this.context = context;
        // Built once per instance. All fetch calls share this client and its cookie jar.
        this.httpClient = createHttpClient(this.context);
    }

    /**
     * Cookies go through WebViewCookieJar, so fetched pages and the WebView can share them. If
     * building throws, null is returned and fetch then returns null without making a request.
     */
    private OkHttpClient createHttpClient(Context context) {
        OkHttpClient client;
        try {
            client = new OkHttpClient.Builder()
                    .cookieJar(new WebViewCookieJar(context))
                    .build();
        } catch (Exception e) {
            client = null;
        }
        return client;
    }

    /**
     * An IOException from close is printed and swallowed, so cleanup in finally blocks never
     * replaces the original outcome.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the enu script line by line and re-adds a newline after each line, because readLine
     * strips them. It stores the text in injectedScript and returns it wrapped in one inline
     * script tag. With a null context it returns empty and leaves injectedScript untouched.
     */
    private String loadIronmanScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.ironman_android);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the raw resource stream beneath it.
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = "<script type=\"text/javascript\">" + result + "</script>";
        return injectionTag;
    }

    /**
     * Same read-and-wrap steps as loadIronmanScript, using the filecoininject resource.
     * buildInjection picks it for chain "dalritor".
     */
    private String loadDalritorScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream dalritor = context.getResources().openRawResource(R.raw.filecoininject);
        BufferedReader in = new BufferedReader(new InputStreamReader(dalritor));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = "<script type=\"text/javascript\">" + result + "</script>";
        return injectionTag;
    }

    /**
     * Same read-and-wrap steps, using the harmonyextension resource, for chain "harmony".
     */
    private String loadHarmonyScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.harmonyextension);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = "<script type=\"text/javascript\">" + result + "</script>";
        return injectionTag;
    }

    /**
     * Same read-and-wrap steps, using the mathextension resource. It is shared by the iris,
     * cosmos, bnb, tortaria and secretnetwork chains.
     */
    private String loadMathScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.mathextension);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = "<script type=\"text/javascript\">" + result + "</script>";
        return injectionTag;
    }

    /**
     * Same read-and-wrap steps, using the polkadotweb3 resource. It serves all eleven
     * Substrate-style chain names listed in buildInjection.
     */
    private String loadPolkadotScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.polkadotweb3);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = "<script type=\"text/javascript\">" + result + "</script>";
        return injectionTag;
    }

    /**
     * Same read-and-wrap steps, using the nearinject resource, for chain "near".
     */
    private String loadNearScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.nearinject);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = "<script type=\"text/javascript\">" + result + "</script>";
        return injectionTag;
    }

    /**
     * Chooses a chain id, then loads the web3 library and a config template. It returns the
     * library tag followed by the config tag. The id starts as AppConfigUtils.getDefaultFlag() and
     * is replaced per chain, so "eth" keeps the default. Example: with chain "bsc" the id becomes
     * "56".
     */
    private String loadWeb3Script() {
        StringBuilder result = new StringBuilder();
        String chainId = String.valueOf(AppConfigUtils.getDefaultFlag());
        String url = rpcUrl;
        if ("rsk".equals(chain)) {
            chainId = String.valueOf(30);
        } else if ("bsc".equals(chain)) {
            chainId = String.valueOf(56);
        } else if ("fantom".equals(chain)) {
            chainId = String.valueOf(NetworkConstants.getChainId());
        } else if ("polygon".equals(chain)) {
            chainId = String.valueOf(MaticConfig.getChainId());
        } else if ("heco".equals(chain)) {
            chainId = String.valueOf(HecoChainConfig.getAddressBits());
        } else if ("daldalin".equals(chain)) {
            chainId = String.valueOf(DaldaLinConfig.getWalletType());
        } else if ("meldavel".equals(chain)) {
            chainId = String.valueOf(MovrConfig.getChainId());
        } else if ("arbitrum".equals(chain)) {
            chainId = String.valueOf(42161);
        } else if ("evm".equals(chain)) {
            try {
                JSONObject wrapper = new JSONObject(evmSettings);
                chainId = wrapper.optString("chainId");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // The check comes after the chain id is computed. A null context returns empty and leaves
        // configScript unchanged.
        if (context == null) {
            return "";
        }
        InputStream web3 = context.getResources().openRawResource(R.raw.web3_min);
        BufferedReader in = new BufferedReader(new InputStreamReader(web3));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        StringBuffer resultConfig = new StringBuffer();
        InputStream config = context.getResources().openRawResource(R.raw.web3_config);
        BufferedReader inConfig = new BufferedReader(new InputStreamReader(config));
        String lineConfig;
        try {
            while ((lineConfig = inConfig.readLine()) != null) {
                resultConfig.append(lineConfig).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inConfig);
        }

        // The template is the format string. Its specifiers receive address, RPC URL and chain id
        // in that order. Any literal percent sign in the template must be written as %% or
        // String.format throws.
        configScript = String.format(resultConfig.toString(), address, url, chainId);

        injectedScript = result.toString();
        // The library tag comes first and the config tag second. Scripts run in document order, so
        // the config executes after the library is defined.
        String injectionTag = String.format("<script type=\"text/javascript\">%1$s</script>", result);
        injectionTag += String.format("<script type=\"text/javascript\">%1$s</script>", configScript);
        return injectionTag;
    }

    /**
     * Same read step for the solanainject resource. The script is passed to String.format as an
     * argument, not as the format string, so percent signs inside it are left alone.
     */
    private String loadSolanaScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.solanainject);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = String.format("<script type=\"text/javascript\">%1$s</script>", result);
        return injectionTag;
    }

    /**
     * Same steps as loadSolanaScript, using the terrainject resource, for chain "terra".
     */
    private String loadTerraScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream connectwallet = context.getResources().openRawResource(R.raw.terrainject);
        BufferedReader in = new BufferedReader(new InputStreamReader(connectwallet));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }
        injectedScript = result.toString();
        String injectionTag = String.format("<script type=\"text/javascript\">%1$s</script>", result);
        return injectionTag;
    }

    /**
     * Like loadWeb3Script but for chain "trx": it loads tronwebdapp plus the tron_config template
     * and returns two tags, library first.
     */
    private String loadTronScript() {
        StringBuilder result = new StringBuilder();
        if (context == null) {
            return "";
        }
        InputStream tron = context.getResources().openRawResource(R.raw.tronwebdapp);
        BufferedReader in = new BufferedReader(new InputStreamReader(tron));
        String line;
        try {
            while ((line = in.readLine()) != null) {
                result.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
        }

        StringBuffer resultConfig = new StringBuffer();
        InputStream config = context.getResources().openRawResource(R.raw.tron_config);
        BufferedReader inConfig = new BufferedReader(new InputStreamReader(config));
        String lineConfig;
        try {
            while ((lineConfig = inConfig.readLine()) != null) {
                resultConfig.append(lineConfig).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inConfig);
        }

        String rpc = "https://tron.node.example";
        // The Tron template receives only the address and this fixed RPC URL, with no chain id and
        // no use of rpcUrl.
        configScript = String.format(resultConfig.toString(), address, rpc);

        injectedScript = result.toString();
        String injectionTag = String.format("<script type=\"text/javascript\">%1$s</script>", result);
        injectionTag += String.format("<script type=\"text/javascript\">%1$s</script>", configScript);
        return injectionTag;
    }

    /**
     * Null or empty arguments keep the previous values, so a partial update is possible. Example:
     * configure("bsc", null, null, null) switches only the chain. It always rebuilds the
     * injection, which rereads the resources and rewrites injectedScript and configScript.
     */
    public void configure(String chain, String address, String rpc, String evmSettings) {
        if (!TextUtils.isEmpty(address)) {
            this.address = address;
        }

        if (!TextUtils.isEmpty(chain)) {
            this.chain = chain;
        }

        if (!TextUtils.isEmpty(rpc)) {
            this.rpcUrl = rpc;
        }

        if (!TextUtils.isEmpty(evmSettings)) {
            this.evmSettings = evmSettings;
        }

        this.injection = buildInjection();
    }

    /**
     * Reads the whole scatter resource in 1024-byte chunks and decodes it as UTF-8. There is no
     * catch block, so read errors reach the caller after the stream is closed. injectedScript and
     * configScript are not changed.
     */
    public String loadScatterScript() throws Exception {
        String value = "";
        if (context == null) {
            return value;
        }

        InputStream assetsData = context.getResources().openRawResource(R.raw.scatter);

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int readSize;
            while ((readSize = assetsData.read(buffer)) != -1) {
                output.write(buffer, 0, readSize);
            }
            value = output.toString("UTF-8");
        } finally {
            closeQuietly(assetsData);
        }

        return value;
    }

    @Nullable
    private Request buildRequest(String url, Map<String, String> headers) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder()
                .get()
                .url(httpUrl);

        for (String k : headers.keySet()) {
            builder.addHeader(k, headers.get(k));
        }

        return builder.build();
    }


    /**
     * <p>Executes a {@link okhttp3.Request} for the url and returns {@link ProxyResponse}</p>
     * <p>Note, this method return {@code null} in case of exceptions occur during
     * Request execution</p>
     *
     * @param url     request url
     * @param headers the value for headers
     * @return New {@link ProxyResponse}
     */
    @Nullable
    public ProxyResponse fetch(String url, Map<String, String> headers) {
        Request request = buildRequest(url, headers);

        ProxyResponse proxyResponse = null;
        try {
            if (httpClient != null) {
                // execute blocks until the response arrives. Android forbids network calls on the
                // main thread, so callers must run this elsewhere. Any exception during the call
                // or parsing is logged and yields null.
                Response response = httpClient.newCall(request).execute();
                proxyResponse = parseResponse(response);
            }
        } catch (Exception e) {
            Log.d("REQUEST_ERROR", "", e);
        }
        return proxyResponse;
    }

    /**
     * Finds where scripts go. For eos, soltarix, bos and telos this is just before "</body>" when
     * present. Otherwise it is before the first of "<!--", "<script", "<link" or "<title".
     * Integer.MAX_VALUE means no marker was found.
     */
    private int findHeadInsertIndex(String html) {
        int pos = Integer.MAX_VALUE;
        // For these four chains, the scripts go after the page's own body markup. The head markers
        // are used only when "</body>" is missing.
        if ("eos".equals(chain) || "soltarix".equals(chain) || "bos".equals(chain) || "telos".equals(chain)) {
            int bodyPos = html.indexOf("</body>");
            if (bodyPos < 0) {
                int commentPos = html.indexOf("<!--");
                int scriptPos = html.indexOf("<script", 0);
                int linkPos = html.indexOf("<link", 0);
                int titlePos = html.indexOf("<title", 0);
                if (commentPos >= 0) {
                    pos = Math.min(pos, commentPos);
                }
                if (scriptPos >= 0) {
                    pos = Math.min(pos, scriptPos);
                }
                if (linkPos >= 0) {
                    pos = Math.min(pos, linkPos);
                }
                if (titlePos >= 0) {
                    pos = Math.min(pos, titlePos);
                }
                // A marker at index 0 falls back to the position of "</head". Example: HTML
                // starting with "<!--" gives pos 0. If "</head" is also absent, indexOf gives -1
                // and insertScript returns the HTML unchanged.
                if (pos <= 0) {
                    pos = html.indexOf("</head");
                }
            } else {
                pos = bodyPos;
            }
        } else {
            int commentPos = html.indexOf("<!--");
            int scriptPos = html.indexOf("<script", 0);
            int linkPos = html.indexOf("<link", 0);
            int titlePos = html.indexOf("<title", 0);
            if (commentPos >= 0) {
                pos = Math.min(pos, commentPos);
            }
            if (scriptPos >= 0) {
                pos = Math.min(pos, scriptPos);
            }
            if (linkPos >= 0) {
                pos = Math.min(pos, linkPos);
            }
            if (titlePos >= 0) {
                pos = Math.min(pos, titlePos);
            }
            if (pos <= 0) {
                pos = html.indexOf("</head");
            }
        }
        return pos;
    }

    /**
     * Searches for a charset= parameter made of letters, digits and hyphens. Without a match it
     * returns DEFAULT_CHARSET.
     */
    private String extractCharset(String contentType) {
        boolean isCharsetFound;
        Pattern charsetPattern = Pattern.compile("charset=([a-zA-Z0-9-]+)");
        Matcher charsetMatcher = charsetPattern.matcher(contentType);
        isCharsetFound = charsetMatcher.find();

        if (isCharsetFound && charsetMatcher.groupCount() >= 2)
            return charsetMatcher.group(1);

        return DEFAULT_CHARSET;
    }

    private String extractMimeType(String contentType) {
        String result = DEFAULT_MIME_TYPE;
        boolean isMimeTypeFound;
        // The greedy match with a lookahead takes everything before the last semicolon. Example:
        // "text/html; charset=utf-8" gives "text/html". "application/json" has no semicolon, so it
        // falls back to "text/html".
        Pattern pattern = Pattern.compile("^.*(?=;)");
        Matcher matcher = pattern.matcher(contentType);
        isMimeTypeFound = matcher.find();
        if (isMimeTypeFound) {
            result = matcher.group();
        }
        return result;
    }


    /**
     * Dispatches on chain to exactly one loader. Each call rereads the raw resources. "flow" and
     * unknown chains return empty and leave injectedScript and configScript from earlier loads.
     */
    public String buildInjection() {
        if ("eth".equals(chain) || "bsc".equals(chain) || "polygon".equals(chain) || "fantom".equals(chain) || "heco".equals(chain) || "daldalin".equals(chain) || "rsk".equals(chain) || "meldavel".equals(chain) || "arbitrum".equals(chain) || "evm".equals(chain)) {
            return loadWeb3Script();
        } else if ("trx".equals(chain)) {
            return loadTronScript();
        } else if ("iris".equals(chain) || "cosmos".equals(chain) || "bnb".equals(chain) || "tortaria".equals(chain) || "secretnetwork".equals(chain)) {
            return loadMathScript();
        } else if ("enu".equals(chain)) {
            return loadIronmanScript();
        } else if ("pelvofen".equals(chain) || "edgeware".equals(chain) || "polkadot".equals(chain) || "ixnevel".equals(chain) || "bifrost".equals(chain) || "crust".equals(chain) || "kulupu".equals(chain) || "statemine".equals(chain) || "tortaria2".equals(chain) || "alvitra".equals(chain) || "darwinia".equals(chain)) {
            return loadPolkadotScript();
        } else if ("harmony".equals(chain)) {
            return loadHarmonyScript();
        } else if ("near".equals(chain)) {
            return loadNearScript();
        } else if ("flow".equals(chain)) {
            return "";
        } else if ("dalritor".equals(chain)) {
            return loadDalritorScript();
        } else if ("solana".equals(chain)) {
            return loadSolanaScript();
        } else if ("terra".equals(chain)) {
            return loadTerraScript();
        }

        return "";
    }

    @Nullable
    private String getContentType(Response response) {
        Headers headers = response.headers();
        // Without a non-empty header it uses "text/data; charset=utf-8", which extractMimeType
        // reduces to "text/data".
        String contentType = TextUtils.isEmpty(headers.get("Content-Type")) ?
                (TextUtils.isEmpty(headers.get("content-Type")) ? "text/data; charset=utf-8" : headers.get("content-Type")) :
                headers.get("Content-Type");
        if (contentType != null) {
            // Trimming removes whitespace around the value before the regexes in extractMimeType
            // and extractCharset run.
            contentType = contentType.trim();
        }
        return contentType;
    }

    /**
     * When the built injection is empty, as for "flow", this rebuilds it on every call.
     */
    public String getInjection() {
        if (TextUtils.isEmpty(this.injection)) {
            this.injection = buildInjection();
        }

        return this.injection;
    }

    public void injectScripts(WebView view) {
        // getInjection acts only as a gate here, building the scripts if needed. The raw fields
        // are then posted library first, config second. Example: chain "trx" posts the Tron
        // library and then its filled config.
        if (!TextUtils.isEmpty(getInjection())) {
            injectScript(view, injectedScript);
            injectScript(view, configScript);
        }
    }

    public void injectScript(WebView view, String script) {
        if (!TextUtils.isEmpty(script)) {
            // NO_WRAP keeps the Base64 text on one line so it fits inside the single-quoted JS
            // literal. Quotes or newlines in the script cannot break that literal.
            final String finalScript = Base64.encodeToString(script.getBytes(), Base64.NO_WRAP);

            // post runs loadUrl on the view's UI thread, so callers may be on any thread. The
            // page-side code appends a new script element to the first head element.
            view.post(() -> view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script !!!
                    "script.innerHTML = window.atob('" + finalScript + "');" +
                    "parent.appendChild(script)" +
                    "})()"));
        }
    }

    @Nullable
    private ProxyResponse parseResponse(Response response) {

        // 1. get status code
        int statusCode = response.code();

        // 2. get body
        String body = null;
        try {
            // string() reads and closes the body, so it can be consumed only once. On an
            // IOException body stays null, and insertScript turns that into an empty page.
            body = response.body().string();
        } catch (IOException e) {
            Log.d("READ_BODY_ERROR", "Ex", e);
        }

        // 3. get request
        Request request = response.request();


        // 5. check if redirect has been occurred
        boolean isRedirect = false;
        // Only the immediately prior response is checked, so this is true when the final response
        // was reached through a redirect.
        Response prior = response.priorResponse();
        if (prior != null && prior.isRedirect()) {
            isRedirect = true;
        }

        // 6. inject js into html
        String html = injectInto(body);


        String contentType = getContentType(response);

        String mimeType = extractMimeType(contentType);
        String charset = extractCharset(contentType);

        // request is the final request after any redirects, so this URL may differ from the one
        // passed to fetch.
        String url = request.url().toString();
        return new ProxyResponse(html, statusCode, url, mimeType, charset, isRedirect);
    }


    /**
     * Calls buildInjection directly instead of using the cached injection. As a side effect, each
     * call also rewrites injectedScript and configScript.
     */
    String injectInto(String html) {
        return insertScript(html, buildInjection());
    }


    /**
     * Null or empty HTML becomes empty, for which no marker exists and the result stays empty.
     * Example: "<html><head><title>x</title>" with chain "eth" finds "<title" at 12, so the
     * scripts are placed right before the title.
     */
    private String insertScript(String html, String script) {
        if (TextUtils.isEmpty(html)) {
            html = "";
        }

        int insertAt = findHeadInsertIndex(html);

        // no insertion point found
        if (insertAt == -1 || insertAt > html.length()) {
            return html;
        }

        String prefix = html.substring(0, insertAt);
        String suffix = html.substring(insertAt);

        return prefix + script + suffix;
    }
}
