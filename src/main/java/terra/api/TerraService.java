/*
 * Exposes Terra node queries and transaction broadcasts as Observables. Each method gets a
 * TerraApi proxy from getApi, calls one endpoint and passes the result through applyErrorHandling,
 * so failures arrive as ChainException on the main thread. Calls without a URL build against the
 * default base URL, while the block-height overload and the two token-balance queries name their
 * own node.
 */
package terra.api;

import com.melnetix.module.common.bean.quarenia.QuareNiaNodeIno;
import com.melnetix.module.common.bean.terra.RepTokenBalance;
import com.melnetix.module.common.bean.terra.ReqTokenBalance;
import com.melnetix.module.common.bean.terra.TerraAccountInfo;
import com.melnetix.module.common.bean.terra.TerraBalance;
import com.melnetix.module.common.bean.terra.TerraBlockHeight;
import com.melnetix.module.common.bean.terra.TerraDelagatorsBalance;
import com.melnetix.module.common.bean.terra.TerraGasPrices;
import com.melnetix.module.common.bean.terra.TerraTax;
import com.melnetix.module.common.bean.terra.TerraTokenBalance;
import com.melnetix.module.common.bean.terra.TerraTx;
import com.melnetix.module.common.bean.terra.TerraUnDelagatorsBalance;
import com.melnetix.module.common.data.cosmos.crypto.req.DappReqBroadCast;
import com.melnetix.module.common.data.cosmos.crypto.req.ReqBroadCast;

import rx.Observable;

import java.util.List;

public class TerraService extends RetrofitService {

    /**
     * 广播交易
     */
    public Observable<TerraTx> broadcastTx(ReqBroadCast req){
        // Like every call here, this goes through the createNew path of getApi, so a new Retrofit
        // and OkHttp client are built for the request.
        return applyErrorHandling(getApi(TerraApi.class).broadcastTx(req));
    }

    /**
     * 获取gasprice
     */
    public Observable<TerraGasPrices> getGasPrices(){
        return applyErrorHandling(getApi(TerraApi.class).getGasPrices());
    }

    /**
     * 获取节点信息
     */
    public Observable<QuareNiaNodeIno> getNodeInfo(){
        return applyErrorHandling(getApi(TerraApi.class).getNodeInfo());
    }

    /**
     * 获取账号信息
     */
    public Observable<TerraAccountInfo> getAccountInfo(String address) {
        return applyErrorHandling(getApi(TerraApi.class).getAccountInfo(address));
    }

    /**
     * 获取当前所有资产
     */
    public Observable<TerraBalance> getBankBalances(String address) {
        return applyErrorHandling(getApi(TerraApi.class).getBankBalances(address));
    }

    /**
     * 获取当前委托所有资产
     */
    public Observable<TerraDelagatorsBalance> getDelegations(String address) {
        return applyErrorHandling(getApi(TerraApi.class).getDelegations(address));
    }

    /**
     * 查看当前解绑中的委托
     */
    public Observable<TerraUnDelagatorsBalance> getUnbondingDelegations(String address) {
        return applyErrorHandling(getApi(TerraApi.class).getUnbondingDelegations(address));
    }

    /**
     * 广播交易
     */
    public Observable<TerraTx> broadcastDappTx(DappReqBroadCast req) {
        return applyErrorHandling(getApi(TerraApi.class).broadcastDappTx(req));
    }

    /**
     * 查询指定节点的当前区块高度
     *
     * @param url 节点地址
     */
    public Observable<TerraBlockHeight> getBlockHeight(String url) {
        // Asks the node at url rather than the default one; getBlockHeight() asks the default node.
        return applyErrorHandling(getApi(TerraApi.class, url).getBlockHeight());
    }

    /**
     * Get tax cap
     */
    public Observable<TerraTax> getTaxCap(String symbol){
        return applyErrorHandling(getApi(TerraApi.class).getTaxCap(symbol));
    }

    /**
     * Get taxRate
     */
    public Observable<TerraTax> getTaxRate() {
        return applyErrorHandling(getApi(TerraApi.class).getTaxRate());
    }

    /**
     * Get block height
     */
    public Observable<TerraBlockHeight> getBlockHeight() {
        return applyErrorHandling(getApi(TerraApi.class).getBlockHeight());
    }

    /**
     * Get token balance
     */
    public Observable<TerraTokenBalance> queryTokenBalance(String contractAddress, String address) {
        ReqTokenBalance reqTokenBalance = new ReqTokenBalance();
        StringBuilder builder = new StringBuilder();
        // The two %s slots take the contract address and then the wallet address, inserted
        // verbatim. Example: contract terra1c and address terra1w yield
        // ...ContractAddress:"terra1c"QueryMsg:"{\"balance\":{\"address\":\"terra1w\"}}"){Height
        // Result __typename}}, because \\\" in the literal becomes \" in the text.
        builder.append("{WasmContractsContractAddressStore(ContractAddress:\"%s\"QueryMsg:\"{\\\"balance\\\":{\\\"address\\\":\\\"%s\\\"}}\")");
        builder.append("{Height Result __typename}}");
        reqTokenBalance.setQuery(String.format(builder.toString(), contractAddress, address));
        // Sent to the mantle host instead of the default node; the build uses this URL as long as
        // no Retrofit is left in the shared slot.
        return applyErrorHandling(getApi(TerraApi.class, "https://mantle.terra.dev").queryTokenBalance(reqTokenBalance));
    }

    /**
     * Get token balance
     */
    public Observable<RepTokenBalance> queryRepTokenBalances(List<String> contractAddresses, String address) {
        ReqTokenBalance reqTokenBalance = new ReqTokenBalance();
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        String formatContract;
        // Each contract becomes a field aliased by its own address, so the response keys each
        // result by contract, and the fields are joined with no separator. Example: [terra1a,
        // terra1b] gives {terra1a: WasmContractsContractAddressStore(...) {...}terra1b: ...}, and
        // an empty list gives {}.
        for (String contractAddress : contractAddresses) {
            builder.append(String.format("%s: WasmContractsContractAddressStore(\n    ContractAddress: \"%s\"\n    QueryMsg: \"{\\\"balance\\\":{\\\"address\\\":\\\"%s\\\"}}\"\n  ) {\n    Height\n    Result\n    __typename\n  }", contractAddress, contractAddress, address));
        }
        formatContract = builder.append("}").toString();
        reqTokenBalance.setQuery(formatContract);
        // Goes to the same mantle host as queryTokenBalance but decodes into RepTokenBalance.
        return applyErrorHandling(getApi(TerraApi.class, "https://mantle.terra.dev").queryRepTokenBalance(reqTokenBalance));
    }

}
