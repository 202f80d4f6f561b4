/*
 * Declares the Vapor node endpoints as a Retrofit interface. Each method is an HTTP POST to a
 * fixed path that sends its request object as the body and returns an RxJava Observable of the
 * decoded response. Retrofit builds the implementation at runtime, and VaporApiService obtains it
 * through getService.
 */
package app.vapor;

import com.melnetix.module.common.bean.vapor.NullBody;
import com.melnetix.module.common.bean.vapor.VaporAllTokenInfo;
import com.melnetix.module.common.bean.vapor.VaporAssetReq;
import com.melnetix.module.common.bean.vapor.VaporAssetRsp;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountReceiverReq;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountReceiverRsp;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountReq;
import com.melnetix.module.common.bean.vapor.VaporCreateAccountRsp;
import com.melnetix.module.common.bean.vapor.VaporQueryAccountByAliaReq;
import com.melnetix.module.common.bean.vapor.VaporQueryAccountByAliaRsp;
import com.melnetix.module.common.bean.vapor.VaporSubmitReq;
import com.melnetix.module.common.bean.vapor.VaporSubmitRsp;
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.bean.vapor.VaporUtxoAssetReq;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface VaporApi {

    /**
    * 创建账户
    */
    @Headers("Accept-Encoding: identity")
    @POST("/create-account")
    Observable<VaporCreateAccountRsp> createAccount(@retrofit2.http.Body VaporCreateAccountReq req);

    /**
    * 创建账户收款代码
    */
    @Headers("Accept-Encoding: identity")
    @POST("/create-account-receiver")
    Observable<VaporCreateAccountReceiverRsp> createAccountReceiver(@retrofit2.http.Body VaporCreateAccountReceiverReq req);

    /**
    * 通过别名查询账户信息
    */
    @Headers("Accept-Encoding: identity")
    @POST("/list-accounts")
    Observable<VaporQueryAccountByAliaRsp> listAccounts(@retrofit2.http.Body VaporQueryAccountByAliaReq req);

    /**
    * 提交交易
    */
    @Headers("Accept-Encoding: identity")
    @POST("/submit-transaction")
    Observable<VaporSubmitRsp> submitTransaction(@retrofit2.http.Body VaporSubmitReq req);

    /**
    * 查询账户UTXO资产
    */
    @Headers("Accept-Encoding: identity")
    @POST("/list-unspent-outputs")
    Observable<VaporUtxoAsset> listUnspentOutputs(@retrofit2.http.Body VaporUtxoAssetReq req);

    /**
    * 查询所有资产
    */
    @Headers("Accept-Encoding: identity")
    @POST("/list-assets")
    Observable<VaporAllTokenInfo> listAssets(@retrofit2.http.Body NullBody req);

    /**
    * 查询指定账户余额
    */
    @Headers("Accept-Encoding: identity")
    @POST("/list-balances")
    Observable<VaporAssetRsp> listBalances(@retrofit2.http.Body VaporAssetReq req);
}
