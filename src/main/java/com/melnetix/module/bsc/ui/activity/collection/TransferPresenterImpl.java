/*
 * Drives the NFT transfer screen on the BSC side, supplying gas prices, native balance, nonce, ENS
 * resolution, address status and a pending-transaction check to the view, and performing the
 * transfer itself. The send path starts with unlockAndTransfer, which decrypts the active wallet's
 * keystore with the password. sendTransaction then signs and broadcasts an ERC721 or ERC1155
 * transfer call built by encodeTransferData, zips the result with the current block number and
 * stores a transaction record. Results go back through view callbacks, usually only while the view
 * is attached, and most failures surface as toasts.
 */
package com.melnetix.module.bsc.ui.activity.collection;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.GasPriceOracle;
import com.melnetix.module.common.bean.TransactionAndNonce;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.web3.TransactionSender;
import org.web3j.ens.EnsResolver;
import com.melnetix.module.common.widgets.wallet.KeypairUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.RawTransaction;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthBlockNumber;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;

import rx.functions.Func2;
import rx.Observable;

import app.kit.common.res.R;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;

public class TransferPresenterImpl<V extends TransferContract.TransferView> extends WalletPresenter<V>
    implements TransferContract.TransferPresenter<V> {

  @Inject
  public TransferPresenterImpl(Context context, WalletApi api, PluginProvider pluginProvider) {
    super(context, api, pluginProvider);
  }

  /**
   * Prefers the gas oracle from the node config; if that request fails it falls back to
   * fetchGasPrice, which derives the three tiers from the node's own eth_gasPrice. The 1005
   * argument is the same value saveTransferAddress receives after a send.
   */
  public void getGasPrice() {
    applyRxSchedulers(
            getNodeConfig()
                    .getGasPriceOracle(
                            1005))
            .subscribe(
            new BaseSubscriber<GasPriceOracle>() {
              @Override
              public void onFailure(ApiException apiException) {
                fetchGasPrice();
              }

              @Override
              public void onNext(GasPriceOracle gasPriceOracle) {
                if (isViewAttached()) {
                  getView().returnGasPrice(gasPriceOracle);
                }
              }
            });
  }

  /**
   * 检查交易的pending状态
   *
   * @param fromAddress 转账的发送地址
   */
  public void checkPendingTransactions(String fromAddress) {

    // Both transaction counts are requested in parallel on the io scheduler, and zip waits for the
    // pair. The address counts as pending when the mined count is below the pending count: latest
    // 5 and pending 7 gives true, while 7 and 7 gives false.
    Observable.zip(
            getWeb3jOne().ethGetTransactionCount(
                    fromAddress, DefaultBlockParameterName.LATEST).observable()
                    .subscribeOn(rx.schedulers.Schedulers.io()),
            getWeb3jOne().ethGetTransactionCount(
                    fromAddress, DefaultBlockParameterName.PENDING).observable()
                    .subscribeOn(rx.schedulers.Schedulers.io()),
            new Func2<EthGetTransactionCount, EthGetTransactionCount, Boolean>() {
              @Override
              public Boolean call(
                      EthGetTransactionCount tx1, EthGetTransactionCount tx2) {
                return tx1.getTransactionCount().compareTo(tx2.getTransactionCount()) < 0;
              }
            }
    ).compose(RxSchedulers.ioToMain()).subscribe(
            new ProgressSubscriber<Boolean>(getContext()) {
              @Override
              public void onFailure(ApiException apiException) {
                super.onFailure(apiException);
                handleErrorWithToast(apiException);
              }

              @Override
              public void onNext(Boolean pending) {
                getView().checkPendingStatus(pending);
              }
            });
  }

  public void estimateGas(TransactionExtra transactionExtra) {
    // Builds the same call data the real send uses, but takes only the integer part of value with
    // no decimal scaling, so "12.9" becomes token id 12. The transaction has the eth_call shape,
    // from the sender to the contract, with no gas price or limit set.
    String encodedFunction = encodeTransferData(transactionExtra.getEosPublicKey(), transactionExtra.getTo(), transactionExtra.getContractAddress(), new BigDecimal(transactionExtra.getValue()).toBigInteger(), transactionExtra.getFrom());
    Transaction transaction = Transaction.createEthCallTransaction(transactionExtra.getFrom(), transactionExtra.getContractAddress(), encodedFunction);
    applyRxSchedulers(getWeb3jOne().ethEstimateGas(transaction).observable())
            .subscribe(
                    new BaseSubscriber<EthEstimateGas>() {
                      @Override
                      public void onNext(EthEstimateGas ethEstimateGas) {
                        if (isViewAttached()) {
                          // getAmountUsed is the estimated number of gas units, not a fee.
                          getView().returnEstimateGas(ethEstimateGas.getAmountUsed());
                        }
                      }

                      @Override
                      public void onFailure(ApiException apiException) {
                        handleErrorWithToast(apiException);
                      }
                    });
  }

  /** 获得最新gas */
  public void fetchGasPrice() {
    // Fallback source of gas tiers when the oracle fails; errors are only printed, so the view
    // then receives no gas price.
    applyRxSchedulers(getWeb3jOne().ethGasPrice().observable())
            .subscribe(
                    new BaseSubscriber<EthGasPrice>() {
                      @Override
                      public void onFailure(ApiException apiException) {
                        apiException.printStackTrace();
                      }

                      @Override
                      public void onNext(EthGasPrice ethGasPrice) {

                        BigDecimal gasCost = new BigDecimal(ethGasPrice.getGasPrice());
                        // Converts wei to gwei by dividing by 10^9. That division always
                        // terminates, so BigDecimal needs no rounding mode: 5000000000 wei becomes
                        // 5.
                        gasCost = gasCost.divide(BigDecimal.TEN.pow(9));

                        GasPriceOracle gasPriceOracle = new GasPriceOracle();
                        // Fast is one gwei above the node price, while safe-low and standard both
                        // equal it, so 5 gives fast "6" and the others "5".
                        gasPriceOracle.setFast(gasCost.add(new BigDecimal("1")).toString());
                        gasPriceOracle.setSafeLow(gasCost.toString());
                        gasPriceOracle.setStandard(gasCost.toString());

                        if (isViewAttached()) {
                          getView().returnGasPrice(gasPriceOracle);
                        }
                      }
                    });
  }

  @Override
  public void getBalance() {
    // The balance request starts only when a node config exists and the view is attached;
    // otherwise nothing is reported.
    if (getNodeConfig() != null) {
      if (isViewAttached()) {
        applyRxSchedulers(
                getNodeConfig().getBalance(getWeb3jOne(), getActiveWalletAddress()))
                .subscribe(
                        new BaseSubscriber<EthGetBalance>(getContext()) {

                          @Override
                          public void onNext(EthGetBalance balance) {
                            if (isViewAttached()) {
                              getView()
                                      .returnBalance(
                                              Convert.fromWei(
                                                      balance.getBalance().toString(),
                                                      Convert.Unit.ETHER)
                                                      .toPlainString());
                            }
                          }

                          @Override
                          public void onFailure(ApiException e) {
                            if (isViewAttached()) {
                              // Null tells the view the balance is unknown, before the error toast
                              // is raised.
                              getView().returnBalance(null);
                            }
                            handleErrorWithToast(e);
                          }
                        });
      }
    }
  }

  public void fetchTransactionCount(String activeWalletAddress) {
    // Uses the PENDING count, which includes transactions the node holds but has not mined, so it
    // is the next nonce the address can use. A response carrying an RPC error is dropped without
    // any callback.
    applyRxSchedulers(
            getWeb3jOne()
                    .ethGetTransactionCount(
                            activeWalletAddress, DefaultBlockParameterName.PENDING).observable())
            .subscribe(
                    new BaseSubscriber<EthGetTransactionCount>() {
                      @Override
                      public void onNext(EthGetTransactionCount ethGetTransactionCount) {
                        if (!ethGetTransactionCount.hasError()) {
                          getView()
                                  .returnEthGetTransactionCount(
                                          ethGetTransactionCount.getTransactionCount());
                        }
                      }

                      @Override
                      public void onFailure(ApiException e) {
                      }
                    });
  }

  @Override
  public void resolveEnsName(String ensName) {
    // Resolution is wrapped in Observable.create so the blocking EnsResolver lookup runs only on
    // subscription. A name that fails EnsResolver.isValidEnsName becomes an error, and any error,
    // from syntax or from the lookup, shows the please_input_validens message.
    applyRxSchedulers(
            Observable.<String>create(
                    e -> {
                      try {
                        if (EnsResolver.isValidEnsName(ensName)) {
                          EnsResolver nameService = new EnsResolver(getWeb3jOne());
                          String address = nameService.resolve(ensName);
                          e.onNext(address);
                          e.onCompleted();
                        } else {
                          e.onError(new Throwable());
                          e.onCompleted();
                        }

                      } catch (Exception ex) {
                        e.onError(ex);
                      }
                    }))
            .subscribe(
                    new ProgressSubscriber<String>(getContext()) {
                      @Override
                      public void onFailure(ApiException e) {
                        super.onFailure(e);
                        showErrorMessage(getContext().getString(R.string.please_input_validens));
                      }

                      @Override
                      public void onNext(String s) {
                        // An empty resolved address is not forwarded, so the view gets no callback
                        // in that case.
                        if (!TextUtils.isEmpty(s) && isViewAttached()) {
                          getView().returnENSAddress(s);
                        }
                      }
                    });
  }

  @Override
  public void loadAddressInfo(String token, String address) {
    // Runs only with a node config and an attached view. On failure the view receives null after
    // the error toast, so it can tell a failed lookup from a result.
    if (getNodeConfig() != null) {
      if (isViewAttached()) {

        applyRxSchedulers(
                getNodeConfig().getAddressInfo(token, address))
                .subscribe(
                        new BaseSubscriber<AddressInfo>() {
                          @Override
                          public void onFailure(ApiException e) {
                            handleErrorWithToast(e);
                            if (isViewAttached()) {
                              getView().getAddressInfoSuccess(null);
                            }
                          }

                          @Override
                          public void onNext(AddressInfo addressInfo) {
                            if (isViewAttached()) {
                              getView().getAddressInfoSuccess(addressInfo);
                            }
                          }
                        });
      }
    }
  }

  /**
   * Decrypts the active BSC wallet's keystore with the password and, on success, sends with the
   * decrypted private key. b is passed through as isCheckPending, which picks the nonce block tag
   * in fetchNonce. With no active wallet nothing happens, and a failed import reaches handleError
   * with false.
   */
  public void unlockAndTransfer(String password, TransactionExtra transactionExtra, boolean b) {
    BscWalletInfoBean bscWalletInfoBean = getActiveBscWallet();
    if(bscWalletInfoBean != null){
      applyRxSchedulers(KeypairUtils.importKeystore(bscWalletInfoBean.getKeystore(), password)).subscribe(new ProgressSubscriber<KeypairsBean>(getContext()) {
        @Override
        public void onFailure(ApiException e) {
          super.onFailure(e);
          handleError(e, false);
        }

        @Override
        public void onNext(KeypairsBean keypairsBean) {
          sendTransaction(transactionExtra, keypairsBean.getPrivateKey(), b);
        }
      });
    }

  }

  private void sendTransaction(TransactionExtra transactionExtra, String mPrivateKey, boolean isCheckPending) {

    // The signing and broadcast are blocking calls wrapped in Observable.create, so they run only
    // when the zipped stream below is subscribed. A result is emitted only when the node returned
    // a hash; otherwise the node's error message, or a fixed text, becomes the error.
    Observable<TransactionAndNonce> sendObservable = Observable.create(e -> {

      try {
        TransactionAndNonce transactionAndNonceResult = signAndSendTransaction(
                getWeb3jOne(),
                transactionExtra.getFrom(),
                mPrivateKey,
                transactionExtra.getContractAddress(),
                transactionExtra.getTo(),
                new BigDecimal(transactionExtra.getValue()).multiply(BigDecimal.TEN.pow(transactionExtra.getDecimal())).toBigInteger(),
                Convert.toWei(new BigDecimal(transactionExtra.getGasPrice()), Convert.Unit.GWEI).toString(),
                transactionExtra.getGasLimit(),
                transactionExtra.getNonce(),
                transactionExtra.getEosPublicKey(),
                isCheckPending
        );
        EthSendTransaction ethSendTransaction = transactionAndNonceResult.getEthSendTransaction();
        if (ethSendTransaction != null) {
          if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {
            e.onNext(transactionAndNonceResult);
          } else {
            e.onError(new Exception(ethSendTransaction.getError().getMessage()));
          }
        } else {
          e.onError(new Exception("ethSendTransaction is null"));
        }
        e.onCompleted();
      } catch (Exception ex) {
        e.onError(ex);
      }
    });

    // A failed block-number lookup is turned into null, so zip still fires and the transfer is not
    // reported as failed because of it.
    Observable<EthBlockNumber> ethBlockNumberObservable = getWeb3jOne().ethBlockNumber().observable().onErrorReturn(throwable -> null);

    // zip emits once both sides have emitted; the send side emits only on success, so this
    // combiner always sees a non-empty hash.
    Observable<TransactionExtra> responseObservable = Observable.zip(sendObservable, ethBlockNumberObservable, new Func2<TransactionAndNonce, EthBlockNumber, TransactionExtra>() {
      @Override
      public TransactionExtra call(TransactionAndNonce transactionAndNonce, EthBlockNumber ethBlockNumber) {
        EthSendTransaction ethSendTransaction = transactionAndNonce.getEthSendTransaction();
        if (!TextUtils.isEmpty(ethSendTransaction.getTransactionHash())) {

          if (ethBlockNumber != null) {
            // Stores the block height at send time in the node config when it was available.
            getNodeConfig().setBlockNumber(ethBlockNumber.getBlockNumber().toString());
          }
          transactionExtra.setHash(ethSendTransaction.getTransactionHash());
          // Unix seconds as a string: 12345678 milliseconds give "12345".
          long tempSs = new Date().getTime() / 1000;
          String timeStamp = Long.toString(tempSs);
          transactionExtra.setTimeStamp(timeStamp);
          // Value is set to "0" on both the extra and the record because the transaction carries
          // no native coin; the NFT moves through the contract call data.
          transactionExtra.setValue("0");

          EthTransactionRecord transactionRecord = new EthTransactionRecord();
          transactionRecord.setAlias(transactionExtra.getAlias());
          transactionRecord.setData(transactionExtra.getData());
          // The record's recipient is the contract address, matching the raw transaction's to
          // field, not the NFT receiver.
          transactionRecord.setTo(transactionExtra.getContractAddress());
          transactionRecord.setFrom(transactionExtra.getFrom());
          transactionRecord.setHash(ethSendTransaction.getTransactionHash());
          // The nonce comes from the actual send, so a nonce fetched from the node is recorded
          // even when the extra had none.
          transactionRecord.setNonce(transactionAndNonce.getNonce());
          transactionRecord.setGasLimit(transactionExtra.getGasLimit());
          transactionRecord.setGasPrice(transactionExtra.getGasPrice());
          transactionRecord.setValue("0");
          transactionRecord.setTimestamp(timeStamp);

          getNodeConfig().saveEthTransaction(transactionRecord);
          return transactionExtra;
        }
        // Unreachable in practice because the send side errors on an empty hash, but onNext still
        // checks for null.
        return null;

      }
    });

    applyRxSchedulers(responseObservable).subscribe(new ProgressSubscriber<TransactionExtra>(getContext()) {
      @Override
      public void onFailure(ApiException e) {
        super.onFailure(e);
        handleErrorWithToast(e);
      }

      @Override
      public void onNext(TransactionExtra transactionExtra) {
        // After success the from/to pair is saved with the 1005 argument that also goes to the gas
        // oracle, and the success screen opens only if the view is still attached.
        if (transactionExtra != null) {

          getNodeConfig().saveTransferAddress(transactionExtra.getFrom(), transactionExtra.getTo(), 1005);
          if (isViewAttached()) {
            getView().openTransferSuccessActivity(transactionExtra);
          }
        }

      }
    });
  }

  // ERC721 contracts whose tokens are sent with transfer instead of safeTransferFrom
  private boolean isSupportedContract(String contactAddress) {
    // Lower-casing lets checksummed mixed-case addresses match the lower-case entries; a null
    // address throws here.
    switch (contactAddress.toLowerCase()) {
      case "0x7fdcd2a1e52f10c28cb7732f46393e297ecadda1":
        return true;
      case "0x06012c8cf97bead5deae237070f9587f8e7a266d":
        return true;
      case "0x16baf0de678e52367adc69fd067e5edd1d33e3bf":
        return true;
      case "0xabc7e6c01237e8eef355bba2bf925a730b714d5f":
        return true;
      case "0x71c118b00759b0851785642541ceb0f4ceea0bd5":
        return true;
      default:
        return false;
    }
  }

  /*
  * eosPublicKey carries the token standard: ERC721 uses transfer or safeTransferFrom,
  * ERC1155 uses safeTransferFrom with an amount of one
  * */
  private String encodeTransferData(String eosPublicKey, String to, String contractAddress, BigInteger value, String from) {
    Function function = null;
    // eosPublicKey is compared exactly, so "erc721" or any other string matches neither branch.
    if ("ERC721".equals(eosPublicKey)) {
      if (isSupportedContract(contractAddress)) {
        // Encodes the two-argument transfer(to, tokenId) for the listed contracts.
        List<Type> inputParameters = Arrays.asList(
                new Address(to),
                new Uint256(value));
        List<TypeReference<?>> outputParameters = Collections.emptyList();
        function = new Function("transfer", inputParameters, outputParameters);
      } else {
        // Encodes the three-argument ERC721 safeTransferFrom(from, to, tokenId).
        List<Type> inputParameters = Arrays.asList(
                new Address(from),
                new Address(to),
                new Uint256(value));
        List<TypeReference<?>> outputParameters = Collections.emptyList();
        function = new Function("safeTransferFrom", inputParameters, outputParameters);
      }
    } else if ("ERC1155".equals(eosPublicKey)) {
      // Encodes ERC1155 safeTransferFrom(from, to, id, amount, data) with value as the token id,
      // an amount of exactly one and empty data bytes.
      List<Type> inputParameters = Arrays.asList(
              new Address(from),
              new Address(to),
              new Uint256(value),
              new Uint256(1L),
              DynamicBytes.DEFAULT);
      List<TypeReference<?>> outputParameters = Collections.emptyList();
      function = new Function("safeTransferFrom", inputParameters, outputParameters);
    }

    return FunctionEncoder.encode(function);
  }

  private TransactionAndNonce signAndSendTransaction(
          Web3j web3j,
          String fromAddress,
          String pk,
          String contractAddress,
          String toAddress,
          BigInteger amount,
          String gasPrice,
          String gasLimit,
          String nonce,
          String eosPublicKey,
          boolean isCheckPending
  ) throws Exception {

    // Credentials are derived from the hex private key decrypted in unlockAndTransfer.
    final Credentials credentials = Credentials.create(pk);

    TransactionSender transactionManager = new TransactionSender(web3j, credentials, 56L, 100, 15000L);

    BigInteger nonceLocal = null;

    // An empty nonce string makes the node supply one through fetchNonce. A caller-supplied value
    // such as "7" is used as is, and a non-numeric value throws NumberFormatException, which ends
    // the send stream as an error.
    if (TextUtils.isEmpty(nonce)) {
      nonceLocal = fetchNonce(web3j, fromAddress, isCheckPending);
    } else {
      nonceLocal = new BigInteger(nonce);
    }


    // The native value is zero and the recipient is the contract, so the NFT moves only through
    // the encoded call. The gas price arrives already in wei, and the gas limit is parsed through
    // BigDecimal, so "60000.0" becomes 60000.
    RawTransaction rawTransaction = RawTransaction.createTransaction(
            nonceLocal,
            new BigDecimal(gasPrice).toBigInteger(),
            new BigDecimal(gasLimit).toBigInteger(),
            contractAddress,
            BigInteger.ZERO,
            encodeTransferData(eosPublicKey, toAddress, contractAddress, amount, fromAddress));

    EthSendTransaction ethSendTransaction = transactionManager.signAndSend(rawTransaction);
    // The nonce actually used is returned beside the response so the saved record reflects it.
    TransactionAndNonce transactionAndNonce = new TransactionAndNonce(ethSendTransaction, nonceLocal.toString());
    return transactionAndNonce;
  }

  private BigInteger fetchNonce(Web3j web3j, String address, boolean isCheckPending) throws IOException {
    // isCheckPending true reads the LATEST mined count and false reads the PENDING count; with 5
    // mined and 2 queued, true yields 5 and false yields 7.
    EthGetTransactionCount ethGetTransactionCount = web3j
            .ethGetTransactionCount(
                    address, isCheckPending ? DefaultBlockParameterName.LATEST : DefaultBlockParameterName.PENDING)
            .send();
    return ethGetTransactionCount.getTransactionCount();
  }
}
