// Stand-in for Aliyun OSS OSSCredentialProvider (SDK not served by any registry).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    String getAccessKeyId();

    String getSecretKeyId();

    String getSecurityToken();
}
