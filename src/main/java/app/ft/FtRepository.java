package app.ft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.ft.FTRpcRequest;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.bean.ft.FtAccountIsExistBean;
import com.melnetix.module.common.bean.ft.FtGetNonceBean;
import com.melnetix.module.common.bean.ft.FtGetTxHash;
import com.melnetix.module.common.bean.ft.FtTransactionRecordBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.chain.error.ChainException;
import rx.Observable;

/**
 * Fractal node calls. A reply carrying a JSON-RPC error reaches subscribers as a ChainException with
 * the node's message, except for sendRawTransaction, whose reply bean carries the error itself.
 */
public class FtRepository {

    private final FtRpcService service;
    private final Gson gson = new Gson();

    public FtRepository(FtRpcService service) {
        this.service = service;
    }

    public Observable<FtAccountInfoBean> getAccountInfo(String accountName) {
        return request("account_getAccountByName", Collections.<Object>singletonList(accountName), FtAccountInfoBean.class);
    }

    public Observable<FtAccountInfoBean> getAccount(String accountName) {
        return getAccountInfo(accountName);
    }

    public Observable<FtAccountIsExistBean> isAccountExist(String accountName) {
        return request("account_accountIsExist", Collections.<Object>singletonList(accountName), FtAccountIsExistBean.class);
    }

    public Observable<FtGetNonceBean> getNonce(String accountName) {
        return request("account_getNonce", Collections.<Object>singletonList(accountName), FtGetNonceBean.class);
    }

    public Observable<FtGetNonceBean> getGasPrice() {
        return request("ft_gasPrice", Collections.emptyList(), FtGetNonceBean.class);
    }

    public Observable<FtTransactionRecordBean> getTransactionRecord(String hash) {
        return request("ft_getTransactionByHash", Collections.<Object>singletonList(hash), FtTransactionRecordBean.class);
    }

    public Observable<FtGetTxHash> sendRawTransaction(String signedHex) {
        FTRpcRequest request = new FTRpcRequest("2.0", "ft_sendRawTransaction", Arrays.<Object>asList(signedHex), 1);
        return service.call(request).map(reply -> gson.fromJson(reply, FtGetTxHash.class));
    }

    private <T> Observable<T> request(String method, List<Object> params, final Class<T> type) {
        FTRpcRequest request = new FTRpcRequest("2.0", method, params, 1);
        return service.call(request).flatMap(reply -> {
            JsonElement error = reply.get("error");
            if (error != null && error.isJsonObject()) {
                JsonObject errorObject = error.getAsJsonObject();
                String code = errorObject.has("code") ? errorObject.get("code").getAsString() : "RPC_ERROR";
                String message = errorObject.has("message") ? errorObject.get("message").getAsString() : "";
                return Observable.error(new ChainException(code, message));
            }
            return Observable.just(gson.fromJson(reply, type));
        });
    }
}
