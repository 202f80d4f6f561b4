/*
 * Retrofit interface with two calls that take a full URL through @Url: a POST of a login request
 * body and a GET, both parsed into SimpleResponse.
 */
package app.chain.api;

import com.melnetix.module.common.bean.simplewallet.base.SimpleResponse;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLoginRequest;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SimpleWalletApi {

    @POST
    Observable<SimpleResponse> login(@Body SimpleLoginRequest simpleLoginRequest, @Url String url);

    @GET
    Observable<SimpleResponse> getSimpleResponse(@Url String url);
}
