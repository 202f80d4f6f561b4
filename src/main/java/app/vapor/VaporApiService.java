/*
 * Turns plain arguments into Vapor request beans and sends them through the VaporApi proxy from
 * the inherited getService. It returns each Observable after applySchedulers without subscribing,
 * so when the request runs is up to the caller. The class keeps no state of its own between calls.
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

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class VaporApiService extends VaporApiBase {

    /**
     * The single root public key goes into a one-element list, and the value 1 is passed with the
     * alias. For example, alias "main" with key K builds the request ([K], 1, "main").
     */
    public Observable<VaporCreateAccountRsp> createAccount(String alias, String rootXPub) {
        List<String> list = new ArrayList<>();
        list.add(rootXPub);
        VaporCreateAccountReq req = new VaporCreateAccountReq(list, 1, alias);
        return applySchedulers(getService(VaporApi.class).createAccount(req));
    }

    /**
     * A null program selects the one-argument constructor, so the request is built from accountId
     * alone. Any non-null program, even an empty string, goes through the two-argument
     * constructor.
     */
    public Observable<VaporCreateAccountReceiverRsp> createAccountReceiver(String accountId, String program) {
        if (program != null) {
            VaporCreateAccountReceiverReq req = new VaporCreateAccountReceiverReq(accountId, program);
            return applySchedulers(getService(VaporApi.class).createAccountReceiver(req));
        } else {
            VaporCreateAccountReceiverReq req = new VaporCreateAccountReceiverReq(accountId);
            return applySchedulers(getService(VaporApi.class).createAccountReceiver(req));
        }
    }

    public Observable<VaporQueryAccountByAliaRsp> queryAccountByAlias(String alias) {
        VaporQueryAccountByAliaReq req = new VaporQueryAccountByAliaReq(alias);
        return applySchedulers(getService(VaporApi.class).listAccounts(req));
    }

    /**
     * The raw transaction string is wrapped as it is; this method does no encoding or signing of
     * its own.
     */
    public Observable<VaporSubmitRsp> submitTransaction(String rawTxStr) {
        VaporSubmitReq req = new VaporSubmitReq(rawTxStr);
        return applySchedulers(getService(VaporApi.class).submitTransaction(req));
    }

    /**
     * Both ids go straight into the request, and nothing here checks them for null or empty.
     */
    public Observable<VaporUtxoAsset> listUnspentOutputs(String accountId, String assetId) {
        VaporUtxoAssetReq req = new VaporUtxoAssetReq(accountId, assetId);
        return applySchedulers(getService(VaporApi.class).listUnspentOutputs(req));
    }
    
    /**
     * A fresh NullBody is sent because the asset list takes no parameters but the POST still needs
     * a body object.
     */
    public Observable<VaporAllTokenInfo> listAllTokens() {
        NullBody ps = new NullBody();
        return applySchedulers(getService(VaporApi.class).listAssets(ps));
    }

    public Observable<VaporAssetRsp> listBalances(String accountId) {
        VaporAssetReq ps = new VaporAssetReq(accountId);
        return applySchedulers(getService(VaporApi.class).listBalances(ps));
    }
}
