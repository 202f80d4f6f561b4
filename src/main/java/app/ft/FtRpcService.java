package app.ft;

import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.ft.FTRpcRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The Fractal node's JSON-RPC endpoint: every call posts its request to the base URL itself.
 */
public interface FtRpcService {

    @POST(".")
    Observable<JsonObject> call(@Body FTRpcRequest request);
}
