/*
 * Sends a one-clause transfer, either a plain VET value transfer or a token transfer, from the
 * active wallet's keystore. transfer imports the keystore to check the password, then node
 * callbacks run in a fixed order: block "0" yields the chain tag, block "best" the block
 * reference, buildTransfer assembles the parameters with a random nonce, signTransfer signs
 * locally and broadcastSignedTx submits. Details, keystore and password are passed along each step
 * as arguments, not kept in fields. Gas is the caller's limit times 1000 or, when that is zero, a
 * batch-call estimate; a failed sign or broadcast with caller gas triggers one re-estimation
 * round.
 */
package app.presenter.contextfactory;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.vechain.BatchCallData;
import com.melnetix.module.common.bean.vechain.Block;
import com.melnetix.module.common.bean.vechain.CallResult;
import com.melnetix.module.common.bean.vechain.Clause;
import com.melnetix.module.common.bean.vechain.Keystore;
import com.melnetix.module.common.bean.vechain.ParameterException;
import com.melnetix.module.common.bean.vechain.SendTransactionResult;
import com.melnetix.module.common.bean.vechain.ThorBuilder;
import com.melnetix.module.common.bean.vechain.ThorTransaction;
import com.melnetix.module.common.bean.vechain.TransferParameter;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.StringUtils;
import com.melnetix.module.common.utils.crypto2.AsyncRunner;
import com.melnetix.module.common.utils.crypto2.EcKeyPair;
import com.melnetix.module.common.utils.crypto2.GasCalculator;
import com.melnetix.module.common.utils.crypto2.KeystoreUtils;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.security.SecureRandom;

import javax.inject.Inject;

import org.web3j.crypto.CipherException;

import app.core.res.R;
import app.remote.api.WalletApi;
import app.util.hex.HexCodec;
import app.wallet.core.common.http.exception.ApiException;

public class VeChainTransferPresenterImpl<V extends VeChainTransferContract.VeChainTransferView> extends WalletPresenter<V> implements VeChainTransferContract.VeChainTransferPresenter<V> {
    @Inject
    public VeChainTransferPresenterImpl(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void transfer(final TransactionExtra transactionExtra, final String password, final double gasLimit) {
        // The wallet is read once here, and its keystore string is what every later step decrypts
        // and signs with.
        final VeChainWalletInfoBean veChainWalletInfoBean = getActiveVeChainWallet();
        if (transactionExtra != null && isViewAttached()) {
            // Importing the keystore with the password serves as the password check: the decoded
            // keypairs are not used, and the raw keystore and password are passed on and decrypted
            // again at signing time.
            applyRxSchedulers(
                    KeypairUtils.importKeystore(veChainWalletInfoBean.getKeystore(), password)
            ).subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                    handleError(e, false);
                }

                @Override
                public void onNext(KeypairsBean keypairsBean) {
                    showLoadingView();
                    // Only transactions flagged isGoSuccess continue to the block lookups;
                    // otherwise nothing more is done.
                    if (transactionExtra.isGoSuccess()) {
                        fetchGenesisRef(transactionExtra
                                , veChainWalletInfoBean.getKeystore()
                                , password, gasLimit);
                    }

                }
            });
        }
    }

    /**
     * chain Id 第一步获取区块0
     */
    private void fetchGenesisRef(final TransactionExtra transactionExtra
            , final String mkeyStore, final String password, final double gasLimit) {
        // Block "0" is the genesis block, whose id supplies the chain tag that the signed
        // transaction must carry.
        getNodeConfig().getBlock("0")
                .subscribe(new ProgressSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String strResult = "";
                        try {
                            strResult = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(strResult)) {
                            Gson gson = new Gson();
                            Block block = gson.fromJson(strResult, Block.class);
                            if (block != null) {
                                String id = block.getId();
                                int len = id.length();
                                if (len > 3) {
                                    // The chain tag is the last byte of the genesis id: an id
                                    // ending in "c4a" gives "0x4a". Ids of three characters or
                                    // fewer are rejected.
                                    String chainTag = "0x" + id.substring(len - 2);
                                    if (!TextUtils.isEmpty(chainTag)) {
                                        fetchBestBlockRef(transactionExtra, chainTag, mkeyStore, password, gasLimit);
                                        return;
                                    }
                                }
                            }
                            // Reached when parsing yields no block or the id is too short; the
                            // chain stops with only the loading view dismissed.
                            dismissLoading();
                        }else{
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        dismissLoading();
                        super.onApiError(e);
                        handleError(e, false);

                    }
                });

    }

    /**
     * 第二步，获取最后的区块
     */
    private void fetchBestBlockRef(final TransactionExtra transactionExtra, final String chainTag, final String mkeyStore, final String password, final double gasLimit) {
        // The id of the block the node returns for "best" supplies the block reference.
        getNodeConfig().getBlock("best")
                .subscribe(new ProgressSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String strResult = "";
                        try {
                            strResult = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(strResult)) {
                            Gson gson = new Gson();
                            Block block = gson.fromJson(strResult, Block.class);
                            if (block != null) {
                                String blockRef = HexCodec.stripHexPrefix(block.getId());
                                if (blockRef.length() >= 16) {
                                    // The reference keeps the first 16 hex digits (8 bytes) of the
                                    // id after stripHexPrefix: "0x00a1b2c3d4e5f6a7b8c9" gives
                                    // "0x00a1b2c3d4e5f6a7"; a shorter id is used whole.
                                    blockRef = "0x" + blockRef.substring(0, 16);
                                } else {
                                    blockRef = "0x" + blockRef;
                                }
                                if (!TextUtils.isEmpty(blockRef)) {
                                    buildTransfer(transactionExtra, chainTag, blockRef, mkeyStore, password, gasLimit);
                                } else {
                                    dismissLoading();
                                }
                            }
                        } else {
                            dismissLoading();
                        }

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        dismissLoading();
                        super.onApiError(e);
                        handleError(e, false);
                    }
                });


    }

    /**
     * create Clause
     */
    private Clause buildVetClause(String to, String amount) {
        Clause clause = new Clause();
        // The recipient is lowercased, the value comes from StringUtils.toHexWithShift with a
        // shift of 18, and a plain value transfer carries no data.
        clause.setTo(to.toLowerCase());
        clause.setValue(StringUtils.toHexWithShift(amount, 18));
        clause.setData(null);
        return clause;
    }

    /**
     * create Token Clause
     */
    private Clause buildTokenClause(String contractAddress, String to, String amount) {
        Clause clause = new Clause();
        // A token transfer moves no native value: the clause targets the contract address as
        // given, and the recipient and amount travel in the call data.
        clause.setTo(contractAddress);
        clause.setValue("0");
        // The amount uses the same shift of 18 as the plain transfer before it is padded into the
        // data.
        String data = buildTransferData(new String[]{to.toLowerCase(), StringUtils.toHexWithShift(amount, 18)});
        clause.setData(data);
        return clause;
    }

    /**
     * Call data is the fixed prefix (8 hex digits after 0x) followed by each parameter left-padded
     * to 64 hex digits, so two parameters give 8 + 64 + 64 = 136 digits after 0x.
     */
    private String buildTransferData(String[] params) {
        StringBuffer data = new StringBuffer();
        data.append("0xa9059cbb");
        for (String param : params) {
            data.append(padHex(param));
        }
        return data.toString();
    }

    /**
     * Builds the transfer parameters, then estimates the gas or signs and sends directly.
     */
    private void buildTransfer(final TransactionExtra transactionExtra, final String chainTag, final String blockRef, final String mkeyStore, final String password, final double gasLimit) {
        // The nonce is 8 bytes from SecureRandom, hex-encoded with a 0x prefix; each buildTransfer
        // call draws a new one, while retries reuse the same parameter set.
        byte[] nonceByte = new byte[8];
        new SecureRandom().nextBytes(nonceByte);
        String nonce = HexCodec.bytesToPrefixedHex(nonceByte);
        TransferParameter.Builder buidler = new TransferParameter.Builder();
        Clause clause;
        // Only the exact alias "VET" builds a value clause; any other alias, null included, is
        // sent as a token transfer to the contract address.
        if ("VET".equals(transactionExtra.getAlias())) {
            clause = buildVetClause(transactionExtra.getTo(), transactionExtra.getValue());
        } else {
            clause = buildTokenClause(transactionExtra.getContractAddress(), transactionExtra.getTo(), transactionExtra.getValue());
        }
        List<Clause> clauses = new ArrayList<>();
        clauses.add(clause);
        TransferParameter transferParameter = null;
        try {
            transferParameter = buidler
                    .setClauseList(clauses)
                    .setGas((long)(gasLimit * 1000))
                    .setChainTag(chainTag)
                    .setBlockRef(blockRef)
                    .setNonce(nonce)
                    .setTokenAddress(transactionExtra.getContractAddress())
                    .build();
        } catch (ParameterException e) {
            // A rejected parameter set is reported with the same invalid-keystore message as the
            // checks below.
            dismissLoading();
            showErrorRes(R.string.Invalid_keystore);
            return;
        }
        if (TextUtils.isEmpty(mkeyStore)
                || TextUtils.isEmpty(password)
                || transferParameter == null) {
            dismissLoading();
            showErrorRes(R.string.Invalid_keystore);
            return;
        }
        // The sender address is read from the keystore itself; an unparseable keystore or an
        // address of the wrong length stops the transfer here.
        final String from = getAddressFromKeystore(mkeyStore);
        if (TextUtils.isEmpty(from)) {
            dismissLoading();
            showErrorRes(R.string.Invalid_keystore);
            return;
        }
        // Zero or negative gas means there is no usable caller value, so the node estimates it
        // first; otherwise signing runs with estimateGas true, letting a sign or broadcast failure
        // fall back to estimation.
        if (transferParameter.getGas() <= 0) {
            estimateGasAndSend(from, transferParameter.getClauses(), transferParameter, mkeyStore, password, transactionExtra);
        } else {
            signTransfer(from, mkeyStore, password, transferParameter, transactionExtra, true);
        }
    }

    private void estimateGasAndSend(final String address, final List<Clause> clauses, final TransferParameter transferParameter
            , final String mkeyStore, final String password, final TransactionExtra transactionExtra) {
        final String caller = address.toLowerCase();
        // The batch call runs the clauses as if sent by caller, and the gasUsed of its results
        // drives the estimate; caller is also the address passed on for signing.
        BatchCallData batchCallData = new BatchCallData();
        batchCallData.setClauses(clauses);
        batchCallData.setCaller(caller);
        getNodeConfig().batchCall(batchCallData, null)
                .subscribe(new ProgressSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String strResult = "";
                        try {
                            strResult = responseBody.string();
                        } catch (IOException e) {
                            dismissLoading();
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(strResult)) {
                            Gson gson = new Gson();
                            CallResult[] callResults = gson.fromJson(strResult, CallResult[].class);
                            if (callResults != null) {
                                // Estimate = sum of gasUsed + base gas (added only when the sum is
                                // positive) + GasCalculator's clause estimate; results using 30000
                                // and 5000 give 35000 + base + clause gas, while an empty array
                                // gives the clause estimate alone.
                                long gas = 0;
                                List<CallResult> callResultList = Arrays.asList(callResults);
                                if (!callResultList.isEmpty()) {
                                    for (CallResult callResult : callResultList) {
                                        gas += callResult.getGasUsed();
                                    }
                                }
                                if (gas > 0) {
                                    gas += GasCalculator.getBaseGas();
                                }
                                gas += GasCalculator.estimateClausesGas(clauses);
                                transferParameter.setGas(gas);
                                // estimateGas is false on this path, so a later sign or broadcast
                                // failure is reported rather than estimated again.
                                signTransfer(caller, mkeyStore, password, transferParameter, transactionExtra, false);
                            } else {
                                // couldn't estimate gas
                                transferParameter.setGas(0);
                                signTransfer(caller, mkeyStore, password, transferParameter, transactionExtra, false);
                            }
                        } else {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        dismissLoading();
                        handleError(e, false);
                    }
                });
    }

    private void signTransfer(String address, String mkeyStore, String pwd, TransferParameter param, TransactionExtra transactionExtra, boolean estimateGas) {
        // Runs signTransaction through AsyncRunner with the keystore as input and routes its
        // outcome: a signature goes to broadcast, a null result only dismisses loading, and a
        // thrown failure either re-estimates gas or shows the failure message.
        AsyncRunner.execute(new AsyncRunner.Callback<String, String[]>() {

            @Override
            public String[] doInBackground(String keystore) {
                return signTransaction(keystore, pwd, param);
            }

            @Override
            public void onResult(String[] result) {
                // result[0] is null when the decrypted key's address differs from the keystore's
                // or signing gave no signature; no message is shown in that case.
                if (result == null || result[0] == null) {
                    dismissLoading();
                } else {
                    broadcastSignedTx(address, param, mkeyStore, pwd, result, transactionExtra, estimateGas);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only attempts that used the caller's gas retry through estimation, and that path
                // signs with estimateGas false, so at most one retry happens.
                if (estimateGas) {
                    estimateGasAndSend(address, param.getClauses(), param, mkeyStore, pwd, transactionExtra);
                } else {
                    super.onError(t);
                    dismissLoading();
                    showErrorRes(R.string.transfer_status_fail);
                }
            }
        }, mkeyStore);
    }

    /**
     * 解析获取地址
     */
    public static String getAddressFromKeystore(String keyStore) {
        // Returns null when the keystore cannot be parsed; otherwise the stored address is
        // prefixed with 0x and normalized.
        Keystore ks = KeystoreUtils.parseKeystore(keyStore);
        if (ks == null)
            return null;
        return normalizeAddress("0x" + ks.getAddress());
    }

    public static String normalizeAddress(String address) {
        // Only 42-character input (0x plus 40 characters) with a hex prefix is accepted; anything
        // else yields null.
        if (address == null || address.length() != 42) {
            return null;
        }
        if (!StringUtils.isHexPrefixed(address)) {
            return null;
        }
        return "0x" + KeystoreUtils.toChecksumAddress(address);
    }

    /**
     * sign transaction with local private key
     */
    private String[] signTransaction(final String keyStore, String password, TransferParameter parameters) {

        // Returns null for an unparseable keystore. A failure to decrypt or sign is thrown.
        // Otherwise it returns a two-element array, with both entries null when the key's
        // address differs from the keystore's.
        final Keystore ks = KeystoreUtils.parseKeystore(keyStore);
        if (ks == null) {
            return null;
        }
        String[] res = new String[2];
        try {
            EcKeyPair ecKeyPair = KeystoreUtils.decryptKeystore(password, ks);

            String address = HexCodec.stripHexPrefix(ks.getAddress());
            String address1 = ecKeyPair.getAddress();
            address = address.toLowerCase();
            address1 = address1.toLowerCase();
            // Addresses are compared ignoring case and the keystore's 0x prefix; a key whose
            // address differs leaves both result entries null instead of signing.
            boolean match = address != null && address1 != null && address.equals(address1);
            if (match) {
                ThorBuilder builder = new ThorBuilder();
                // Chain tag, block reference and nonce go in as the 0x hex strings built earlier,
                // while gasPriceCoef and gas are passed as decimal strings.
                builder.setChainTag16(parameters.getChainTag())
                        .setBlockRef16(parameters.getBlockRef())
                        .setExpiration10(parameters.getExpiration())
                        .setClauseList(parameters.getClauses())
                        .setGasPriceCoef10(String.valueOf(parameters.getGasPriceCoef()))
                        .setGas10(String.valueOf(parameters.getGas()))
                        .setDependsOn16(parameters.getDependsOn())
                        .setNonce16(parameters.getNonce())
                        .setReserveds(parameters.getReserveds());
                ThorTransaction thorTransaction = new ThorTransaction(builder);
                byte[] signature = thorTransaction.sign(ecKeyPair);
                if (signature != null) {
                    // The id is computed from the transaction and the unprefixed lowercase
                    // keystore address, and is returned beside the hex-encoded signature.
                    String hash = thorTransaction.getTransactionId(address);
                    res[0] = HexCodec.bytesToPrefixedHex(signature);
                    res[1] = hash;
                }
            }

        } catch (CipherException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return res;
    }


    private void broadcastSignedTx(final String address, final TransferParameter param, final String mkeyStore, final String pwd, final String[] signContext, final TransactionExtra transactionExtra, final boolean estimateGas) {
        // The encoded signature in signContext[0] is what the node receives; the hash shown to the
        // user comes from the node's reply.
        getNodeConfig().sendRawTransaction(signContext[0])
                .subscribe(new ProgressSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Loading is dismissed as soon as the node replies, before the reply is
                        // parsed.
                        dismissLoading();
                        String strResult = "";
                        try {
                            strResult = responseBody.string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(strResult)) {
                            Gson gson = new Gson();
                            SendTransactionResult sendTransactionResult = gson.fromJson(strResult, SendTransactionResult.class);
                            String hash = sendTransactionResult.getId();
                            // Success requires a non-null id in the reply; without one nothing
                            // further happens.
                            if (hash != null) {
                                transactionExtra.setHash(hash);
                                // The timestamp is in whole seconds: 1234567 ms gives "1234".
                                String    timeStamp = Long.toString(new Date().getTime() / 1000);
                                transactionExtra.setTimeStamp(timeStamp);
                                // The transfer is recorded with the fixed value 20 before the view
                                // opens the success screen and is told the hash step finished.
                                getNodeConfig().recordTransfer(transactionExtra.getFrom(), transactionExtra.getTo(), 20);
                                getView().openTransferSuccessActivity(transactionExtra);
                                getView().returnSignHashValue();
                            }
                        }

                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Mirrors the signing retry: a rejected broadcast that used the caller's
                        // gas is re-estimated once, otherwise the error is reported.
                        if (estimateGas) {
                            estimateGasAndSend(address, param.getClauses(), param, mkeyStore, pwd, transactionExtra);
                        } else {
                            dismissLoading();
                            super.onApiError(e);
                            handleError(e, false);
                        }
                    }
                });
    }

    /**
     * Left-pads to 64 hex digits after stripping the prefix: "0x1f" becomes 62 zeros then "1f";
     * null or empty gives 64 zeros; input longer than 64 digits is returned as is, neither padded
     * nor cut.
     */
    private String padHex(String hex) {
        int len = 0;
        if (hex != null && !hex.isEmpty()) {
            len = hex.length();
        }
        String strip = "";
        if (len > 0) {
            strip = HexCodec.stripHexPrefix(hex);
            len = strip.length();
        }
        StringBuffer sb = new StringBuffer();
        int padlen = 64 - len;
        if (padlen > 0) {
            for (int i = 0; i < padlen; i++) {
                sb.append("0");
            }
        }
        sb.append(strip);
        return sb.toString();
    }
}
