/*
 * Builds JSON-RPC 2.0 requests for Solana methods and sends them through SolanaRpcApi. Each method
 * packs positional params into a list, always with request id 1, and gets a service whose Retrofit
 * is built for that call. It passes the Observable through applyErrorMapping, so results arrive on
 * the main thread and failures arrive as ChainException. Only the getEpochInfo overload that takes
 * an endpoint sends to a URL other than the base URL.
 */
package app.chain.solana;

import com.melnetix.module.common.bean.ft.FTRpcRequest;
import com.melnetix.module.common.bean.solana.SolanaAccountInfo;
import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaBalance;
import com.melnetix.module.common.bean.solana.SolanaBlockHash;
import com.melnetix.module.common.bean.solana.SolanaBlockInfo;
import com.melnetix.module.common.bean.solana.SolanaEncoding;
import com.melnetix.module.common.bean.solana.SolanaGetBlockHeight;
import com.melnetix.module.common.bean.solana.SolanaGetProgramAccountsParams;
import com.melnetix.module.common.bean.solana.SolanaMinimumBalance;
import com.melnetix.module.common.bean.solana.SolanaMint;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaProgramId;
import com.melnetix.module.common.bean.solana.SolanaSendTransactionRsp;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-layer Solana RPC client extending BaseSolanaClient.
 */
public class SolanaRpcClient extends BaseSolanaClient {

    public rx.Observable<SolanaBlockHash> getRecentBlockHash() {
        // getRecentBlockhash takes no params, so null is passed in place of the list.
        FTRpcRequest request = new FTRpcRequest("2.0", "getRecentBlockhash", null, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getRecentBlockHash(request));
    }

    /**
     * Params are the owner, a mint filter and a jsonParsed encoding option, in that order, because
     * the RPC reads them by position.
     */
    public rx.Observable<SolanaTokenAccounts> getTokenAccountsByMint(String ownerId, String mintId) {
        List<Object> params = new ArrayList<>();
        params.add(ownerId);
        SolanaMint solanaMint = new SolanaMint(mintId);
        params.add(solanaMint);
        params.add(new SolanaEncoding("jsonParsed"));
        FTRpcRequest request = new FTRpcRequest("2.0", "getTokenAccountsByOwner", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getTokenAccounts(request));
    }

    /**
     * The account id is the only param, and the reply decodes into SolanaBalance.
     */
    public rx.Observable<SolanaBalance> getBalance(String id) {
        List<Object> params = new ArrayList<>();
        params.add(id);
        FTRpcRequest request = new FTRpcRequest("2.0", "getBalance", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getBalance(request));
    }

    /**
     * Sends only the program id, with no encoding option, and keeps the reply as a String.
     */
    public rx.Observable<String> getProgramAccounts(String id) {
        List<Object> params = new ArrayList<>();
        params.add(id);
        FTRpcRequest request = new FTRpcRequest("2.0", "getProgramAccounts", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getProgramAccounts(request));
    }

    public rx.Observable<SolanaAccountInfo> getAccountInfo(String id) {
        List<Object> params = new ArrayList<>();
        params.add(id);
        params.add(new SolanaEncoding("jsonParsed"));
        FTRpcRequest request = new FTRpcRequest("2.0", "getAccountInfo", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getAccountInfo(request));
    }

    /**
     * Uses the same RPC method as getAccountInfo, but base64 encoding returns raw account data,
     * which decodes into a different bean.
     */
    public rx.Observable<SolanaAccountInfoByBase64> getAccountInfoBase64(String id) {
        List<Object> params = new ArrayList<>();
        params.add(id);
        params.add(new SolanaEncoding("base64"));
        FTRpcRequest request = new FTRpcRequest("2.0", "getAccountInfo", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getAccountInfoBase64(request));
    }

    /**
     * An empty or null endpoint falls back to the base URL in createRetrofit. Any other value gets
     * a trailing slash and serves this call only, since resolveService then clears the shared
     * Retrofit.
     */
    public rx.Observable<SolanaGetBlockHeight> getEpochInfo(String endpoint) {
        FTRpcRequest request = new FTRpcRequest("2.0", "getEpochInfo", null, 1);
        return applyErrorMapping(getServiceForEndpoint(SolanaRpcApi.class, endpoint)
                .getEpochInfo(request));
    }

    /**
     * The encoded transaction is the single param, passed as given.
     */
    public rx.Observable<SolanaSendTransactionRsp> sendTransaction(String rawTxBase64) {
        List<Object> params = new ArrayList<>();
        params.add(rawTxBase64);
        FTRpcRequest request = new FTRpcRequest("2.0", "sendTransaction", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .sendTransaction(request));
    }

    /**
     * The int is sent as the sole param, which this RPC method reads as an account data length in
     * bytes.
     */
    public rx.Observable<SolanaMinimumBalance> getMinimumBalanceForRentExemption(int minimumBalance) {
        List<Object> params = new ArrayList<>();
        params.add(minimumBalance);
        FTRpcRequest request = new FTRpcRequest("2.0", "getMinimumBalanceForRentExemption", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getMinimumBalanceForRent(request));
    }

    /**
     * Sends the same request as the endpoint overload, but to the base URL.
     */
    public rx.Observable<SolanaGetBlockHeight> getEpochInfo() {
        FTRpcRequest request = new FTRpcRequest("2.0", "getEpochInfo", null, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getEpochInfo(request));
    }

    /**
     * Uses the same RPC method as getTokenAccountsByMint, with a program id filter as the second
     * param instead of a mint filter.
     */
    public rx.Observable<SolanaTokenAccounts> getTokenAccountsByProgram(String ownerId, String programId) {
        List<Object> params = new ArrayList<>();
        params.add(ownerId);
        SolanaProgramId solanaProgramId = new SolanaProgramId(programId);
        params.add(solanaProgramId);
        params.add(new SolanaEncoding("jsonParsed"));
        FTRpcRequest request = new FTRpcRequest("2.0", "getTokenAccountsByOwner", params, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getTokenAccounts(request));
    }

    public rx.Observable<SolanaBlockInfo> getFees() {
        FTRpcRequest request = new FTRpcRequest("2.0", "getFees", null, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getFees(request));
    }

    /**
     * Sends the program id followed by the caller's options object, and decodes the reply into the
     * base64 program accounts bean.
     */
    public rx.Observable<SolanaProgramAccountInfoByBase64> getProgramAccounts(String programId, SolanaGetProgramAccountsParams params) {
        List<Object> rpcParams = new ArrayList<>();
        rpcParams.add(programId);
        rpcParams.add(params);
        FTRpcRequest request = new FTRpcRequest("2.0", "getProgramAccounts", rpcParams, 1);
        return applyErrorMapping(getService(SolanaRpcApi.class)
                .getProgramAccountsBase64(request));
    }
}
