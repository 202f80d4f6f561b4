// Stand-in for Aliyun OSS OSSClient (SDK not served by any registry): signed PUT uploads of objects with STS credentials.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OSSClient {

    private static final String CONTENT_TYPE = "application/octet-stream";

    private final Context context;
    private final URI endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final OkHttpClient httpClient;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        String url = endpoint.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        this.context = context;
        this.endpoint = URI.create(url);
        this.credentialProvider = credentialProvider;
        this.conf = conf != null ? conf : new ClientConfiguration();
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(this.conf.getMaxConcurrentRequest());
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(this.conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(this.conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .dispatcher(dispatcher)
                .build();
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        String bucket = request.getBucketName();
        String key = request.getObjectKey();
        String port = endpoint.getPort() > 0 ? ":" + endpoint.getPort() : "";
        String url = isIpOrLocalhost(endpoint.getHost())
                ? endpoint.getScheme() + "://" + endpoint.getHost() + port + "/" + bucket + "/" + key
                : endpoint.getScheme() + "://" + bucket + "." + endpoint.getHost() + port + "/" + key;
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String token = credentialProvider.getSecurityToken();
        String toSign = "PUT\n\n" + CONTENT_TYPE + "\n" + date + "\n"
                + (token != null && !token.isEmpty() ? "x-oss-security-token:" + token + "\n" : "")
                + "/" + bucket + "/" + key;
        Request.Builder builder = new Request.Builder()
                .url(url)
                .header("Date", date)
                .header("Authorization", "OSS " + credentialProvider.getAccessKeyId() + ":" + sign(toSign))
                .put(body(request));
        if (token != null && !token.isEmpty()) {
            builder.header("x-oss-security-token", token);
        }
        Request httpRequest = builder.build();
        IOException last = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            OSSLog.logDebug("PUT " + url + " attempt " + (attempt + 1));
            try (Response response = httpClient.newCall(httpRequest).execute()) {
                if (response.isSuccessful()) {
                    return new PutObjectResult(response.code(), response.header("ETag"), response.header("x-oss-request-id"));
                }
                String body = response.body() != null ? response.body().string() : "";
                if (response.code() < 500) {
                    throw new ServiceException(response.code(), body);
                }
                last = new IOException("HTTP " + response.code() + " " + body);
            } catch (IOException e) {
                last = e;
            }
        }
        throw new ClientException("upload failed: " + (last != null ? last.getMessage() : ""), last);
    }

    /** An IP or localhost endpoint takes the bucket in the path, as the SDK does for such hosts. */
    private static boolean isIpOrLocalhost(String host) {
        return "localhost".equalsIgnoreCase(host) || host.matches("[0-9.]+") || host.contains(":");
    }

    private RequestBody body(PutObjectRequest request) throws ClientException {
        if (request.getUploadUri() == null) {
            return RequestBody.create(MediaType.parse(CONTENT_TYPE), new File(request.getUploadFilePath()));
        }
        try (InputStream in = context.getContentResolver().openInputStream(request.getUploadUri())) {
            if (in == null) {
                throw new ClientException("cannot open " + request.getUploadUri(), null);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return RequestBody.create(MediaType.parse(CONTENT_TYPE), out.toByteArray());
        } catch (IOException e) {
            throw new ClientException("cannot read " + request.getUploadUri(), e);
        }
    }

    private String sign(String content) throws ClientException {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentialProvider.getSecretKeyId().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new ClientException("cannot sign request", e);
        }
    }
}
