package app.wallet.core.common.http.exception;

import app.chain.error.ChainException;
import retrofit2.HttpException;

/**
 * The error every subscriber receives: the original failure as its cause, with the code and the
 * message (which may be replaced before it is shown) of a ChainException.
 */
public class ApiException extends ChainException {

    public ApiException(Throwable throwable, String code) {
        super(code, throwable == null ? null : throwable.getMessage());
        if (throwable != null) {
            initCause(throwable);
        }
    }

    public static ApiException wrap(Throwable throwable, String code) {
        return new ApiException(throwable, code);
    }

    public static ApiException create(Throwable throwable, String code) {
        return new ApiException(throwable, code);
    }

    public static ApiException fromThrowable(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return (ApiException) throwable;
        }
        if (throwable instanceof ChainException) {
            return new ApiException(throwable, ((ChainException) throwable).getCode());
        }
        if (throwable instanceof ServerException) {
            return new ApiException(throwable, ((ServerException) throwable).getCode());
        }
        if (throwable instanceof HttpException) {
            return new ApiException(throwable, String.valueOf(((HttpException) throwable).code()));
        }
        return new ApiException(throwable, "1000");
    }

    public static String getErrorKey(String code) {
        return code == null || code.isEmpty() ? "UNKNOW_ERROR" : code;
    }

    public static String getErrorCode(String code) {
        return getErrorKey(code);
    }

    public static String getErrorMessage(Throwable throwable) {
        return fromThrowable(throwable).getMessage();
    }
}
