package com.melnetix.module.common.utils.oss;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Uploads one object to the bucket through the OSS client on a worker thread and reports the
 * outcome to the callback on that thread.
 */
public class OssUploader {

    public interface OssUploadCallback {
        void onResult(boolean success, String error);
    }

    private final OSSClient ossClient;
    private final String bucketName;

    public OssUploader(OSSClient ossClient, String bucketName) {
        this.ossClient = ossClient;
        this.bucketName = bucketName;
    }

    public void upload(String objectKey, Uri data, OssUploadCallback callback) {
        new Thread(() -> {
            try {
                ossClient.putObject(new PutObjectRequest(bucketName, objectKey, data));
                callback.onResult(true, null);
            } catch (ClientException e) {
                callback.onResult(false, e.getMessage());
            } catch (ServiceException e) {
                callback.onResult(false, e.getRawMessage());
            }
        }, "oss-upload").start();
    }
}
