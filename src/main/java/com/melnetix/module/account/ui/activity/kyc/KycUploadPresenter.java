/*
 * Drives KYC submission: it turns the given image into a face hash, then uploads an identity photo
 * and posts the KYC record. uploadKyc first fetches an upload policy for "kyc". Based on the
 * policy's service provider, it hands off to an Alibaba OSS upload or an S3 form upload. After
 * either upload succeeds, postRecord is sent with the stored file name and the face hash. A
 * successful record marks the cached user as KYC-done and shows a success dialog. The loading view
 * shown by uploadKyc is hidden from the upload and record callbacks. View calls are guarded by
 * isViewAttached because results can arrive after the screen has gone.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.AppGetOssUploadPolicyBean;
import com.melnetix.module.common.bean.GenerateFace;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.oss.OssUploader;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import com.alibaba.sdk.android.oss.OSSClient;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class KycUploadPresenter<V extends KycUploadContract.View2> extends BasePresenter<V> implements KycUploadContract.Presenter<V> {

    /**
     * The context, API and plugin provider come from dependency injection and are handed to
     * BasePresenter unchanged.
     */
    @Inject
    public KycUploadPresenter(Context context, WalletApi model, PluginProvider pluginConfig) {
        super(context, model, pluginConfig);
    }

    /**
     * Requests a face hash for the image and passes it to the view's returnGenerateFace. Nothing
     * is sent when no node config is available or the view is detached. On failure the
     * ProgressSubscriber's own error handling runs before the toast.
     */
    @Override
    public void submitBestFace(String image) {
        if (getNodeConfig() == null) {
            return;
        }
        if (isViewAttached()) {
            applyRxSchedulers(getNodeConfig().generateFaceFor(image))
                    .subscribe(new ProgressSubscriber<GenerateFace>(getContext()) {
                        @Override
                        public void onNext(GenerateFace generateFace) {
                            // Checked again because the response can arrive after the screen has
                            // detached.
                            if (isViewAttached()) {
                                getView().returnGenerateFace(generateFace.getHash());
                            }
                        }

                        @Override
                        public void onError(ApiException ex) {
                            super.onError(ex);
                            handleErrorWithToast(ex);
                        }
                    });
        }
    }

    /**
     * Resolves the picked image's file path and posts the file to S3 with the form fields from the
     * policy: key, ACL, credential, algorithm, date, policy and signature. It then posts the KYC
     * record using the local file name. An empty string from the upload counts as success; any
     * other body counts as an error.
     */
    private void uploadToAwsS3(AppGetOssUploadPolicyBean params, KycUploadActivity activity,
                               String name, String id, String address, Uri data, String faceHash) {
        String actualfilepath;
        // resolve the file path behind the content uri
        String[] filePath = {MediaStore.Images.Media.DATA};
        Cursor c = getContext().getContentResolver().query(data, filePath, null, null, null);
        // The DATA column holds a file system path. With no cursor, or a cursor with no rows, the
        // path stays null.
        if (c != null && c.moveToFirst()) {
            int columnIndex = c.getColumnIndexOrThrow(filePath[0]);
            actualfilepath = c.getString(columnIndex);
        } else {
            actualfilepath = null;
        }
        if (c != null) {
            c.close();
        }
        // Without a path there is nothing to upload, so only the loader is hidden and no message
        // is shown.
        if (TextUtils.isEmpty(actualfilepath)) {
            dismissLoading();
            return;
        }
        File file = new File(actualfilepath);
        // Subscribing, unsubscribing and observing all happen on the io scheduler, so the
        // callbacks below run off the main thread. The record request started from onNext goes
        // through applyRxSchedulers instead.
        getNodeConfig().uploadFile(params.getEndpoint(), params.getFolder(), file, params.getKey(),
                params.getAcl(), params.getXAmzCredential(),
                params.getXAmzAlgorithm(), params.getXAmzDate(), params.getPolicy(), params.getXAmzSignature()).
                subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onError(ApiException ex) {
                        // this failure message is treated as an empty, successful response
                        if (!TextUtils.isEmpty(ex.getMessage())
                                && ex.getMessage().equals("Attempt to invoke virtual method 'void okhttp3.ResponseBody.close()' on a null object reference")) {
                            onNext("");
                        } else {
                            dismissLoading();
                            handleErrorWithToast(ex);
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        // A non-empty body is handed to onError as a failure instead of continuing
                        // to the record request.
                        if (!TextUtils.isEmpty(data)) {
                            onError(new Throwable());
                            return;
                        }
                        // The record stores only file.getName(), not the full path. Once the
                        // record call emits, the map sets isKyc to 1 on the cached user's data and
                        // saves the user back. If getUserData is null, the cache is left
                        // unchanged.
                        applyRxSchedulers(getNodeConfig().postRecord(name, id, address, file.getName(), faceHash).<Void>map(ignored -> {
                            User user = getNodeConfig().getUser();
                            if (user.getUserData() != null) {
                                user.getUserData().setIsKyc(1);
                                getNodeConfig().setUser(user);
                            }
                            return null;
                        })).subscribe(new BaseSubscriber<Void>(getContext()) {
                            @Override
                            public void onError(ApiException ex) {
                                dismissLoading();
                                // Code 8005 replaces the cached user with an empty User and asks
                                // the view for the user-expired dialog. Any other code gets a
                                // toast.
                                if ("8005".equals(ex.getCode())) {
                                    getNodeConfig().setUser(new User());
                                    if (isViewAttached()) {
                                        getView().showUserExpiredDialog();
                                    }
                                } else {
                                    handleErrorWithToast(ex);
                                }
                            }

                            @Override
                            public void onNext(Void data) {
                                dismissLoading();
                                if (isViewAttached()) {
                                    getView().showUploadSuccessDialog();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Entry point for submission: shows the loader, fetches the "kyc" upload policy and branches
     * on its service provider. A provider other than "ali-oss" or "aws-s3" starts no upload.
     */
    @Override
    public void uploadKyc(KycUploadActivity activity, String name, String id, String address, Uri data, String faceHash) {
        if (getNodeConfig() == null) {
            return;
        }
        if (isViewAttached()) {
            showLoadingView();
            applyRxSchedulers(getNodeConfig().getUploadPolicy("kyc"))
                    .subscribe(new BaseSubscriber<AppGetOssUploadPolicyBean>() {
                        @Override
                        public void onError(ApiException ex) {
                            dismissLoading();
                            handleErrorWithToast(ex);
                        }

                        @Override
                        public void onNext(AppGetOssUploadPolicyBean object) {
                            // A null policy ends the flow with only the loader hidden.
                            if (object != null) {
                                if (object.getServiceProvider().equals("ali-oss")) {
                                    uploadToAliOss(object, activity, name, id, address, data, faceHash);
                                } else if (object.getServiceProvider().equals("aws-s3")) { //AWS S3
                                    uploadToAwsS3(object, activity, name, id, address, data, faceHash);
                                }
                            } else {
                                dismissLoading();
                            }
                        }
                    });
        }
    }

    /**
     * Uploads the image uri straight to OSS under the policy's object-name prefix, then posts the
     * record with the bare image name. When the policy gives no endpoint, a fixed default endpoint
     * is used.
     */
    private void uploadToAliOss(AppGetOssUploadPolicyBean params, KycUploadActivity activity, String name, String id, String address, Uri data, String faceHash) {

        OssUploader client = createOssClient(TextUtils.isEmpty(params.getEndpoint()) ? "https://oss-cn-hangzhou.aliyuncs.com" : params.getEndpoint(), params);

        // Example: with object name p and UUID u, the object key becomes p/u.jpg, while the name
        // sent with the record is u.jpg.
        String imageName = UUID.randomUUID().toString();
        String uploadFile = params.getObjectName() + "/" + imageName;
        if (!TextUtils.isEmpty("jpg")) {
            uploadFile = uploadFile + ".jpg";
            imageName = imageName + ".jpg";
        }
        // Copied into an effectively final local so the callback lambda can capture it.
        String finalImageName = imageName;
        client.upload(uploadFile, data, new OssUploader.OssUploadCallback() {
            @Override
            public void onResult(boolean success, String error) {
                // The record request is started through activity.runOnUiThread, which moves it
                // onto the main thread from whatever thread the callback runs on. A successful
                // upload with a null activity falls into the else branch and is reported as an
                // error.
                if (success && activity != null) {
                    activity.runOnUiThread(() -> {
                        // Same record-and-mark step as the S3 path: isKyc is set to 1 only when
                        // the cached user has user data.
                        applyRxSchedulers(getNodeConfig().postRecord(name, id, address, finalImageName, faceHash).<Void>map(ignored -> {
                            User user = getNodeConfig().getUser();
                            if (user.getUserData() != null) {
                                user.getUserData().setIsKyc(1);
                                getNodeConfig().setUser(user);
                            }
                            return null;
                        })).subscribe(new BaseSubscriber<Void>(getContext()) {
                            @Override
                            public void onError(ApiException ex) {
                                dismissLoading();
                                // As in the S3 path, code 8005 resets the cached user and shows
                                // the expired dialog.
                                if ("8005".equals(ex.getCode())) {
                                    getNodeConfig().setUser(new User());
                                    if (isViewAttached()) {
                                        getView().showUserExpiredDialog();
                                    }
                                } else {
                                    handleErrorWithToast(ex);
                                }
                            }

                            @Override
                            public void onNext(Void data) {
                                dismissLoading();
                                if (isViewAttached()) {
                                    getView().showUploadSuccessDialog();
                                }
                            }
                        });
                    });
                } else {
                    // Shows the uploader's error text. For a success with a null activity, this is
                    // whatever error string was passed.
                    dismissLoading();
                    showErrorMessage(error);
                }
            }
        });


    }

    /**
     * Builds an OSS client authenticated with the policy's temporary STS key id, secret and
     * security token. It wraps the client together with the policy's bucket name in an
     * OssUploader.
     */
    private OssUploader createOssClient(String endPoint, AppGetOssUploadPolicyBean it) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(it.getAccessKeyId(), it.getAccessKeySecret(), it.getSecurityToken());
        // OSS client configuration
        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
        // Connect and socket timeouts are 15 s each (15 * 1000 ms). At most 5 requests run at
        // once, and a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSClient ossClient = new OSSClient(getContext(), endPoint, credentialProvider, conf);
        // Enables the OSS SDK's log output each time a client is built.
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog();
        return new OssUploader(
                ossClient,
                it.getBucketName()
        );
    }
}
