// Stand-in for Aliyun OSS ClientException (SDK not served by any registry): the request could not be made.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
