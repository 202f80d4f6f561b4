/*
 * Map step between key recovery and broadcast. With a recovered key pair, it saves the public key
 * under walletAddress and fills PendingTransaction through resetParams from the extra's value,
 * destination and opReturn and the token's balance. It then builds, signs and hex-encodes the
 * transaction from PendingTransaction. The hash is stored in the shared holder before the hex is
 * returned, so TransactionRecordSubscriber finds it once broadcast succeeds. Each failure returns
 * null, which ExtraHashCheckFunc turns into parse_error.
 */
package app.transfer.btc;

import android.text.TextUtils;
import android.util.Log;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.utils.btc.btcutils.send.BtcTransactionBuilder;
import com.melnetix.module.common.utils.btc.btcutils.send.PendingTransaction;
import com.melnetix.module.common.utils.wallet.hd.store.PublicKeyStore;

import rx.functions.Func1;

import org.bitcoinj.core.Transaction;
import org.bouncycastle.util.encoders.Hex;

class ExtraTransactionSignFunc implements Func1<KeypairsBean, String> {
        final String walletAddress;
        final String[] hashHolder;

        final ExtraSendSubscriber subscriber;


        ExtraTransactionSignFunc(ExtraSendSubscriber subscriber, String walletAddress, String[] hash) {
            this.subscriber = subscriber;
            this.walletAddress = walletAddress;
            this.hashHolder = hash;
        }

        @Override
        public String call(KeypairsBean keypairsBean) {
            if (keypairsBean != null) {
                //校验成功，存储公钥
                PublicKeyStore.getInstance(subscriber.presenter.getContext()).savePublicKey(walletAddress, subscriber.bean, keypairsBean.getPublicKey());
                //以下直接进行转账操作
                Transaction tx = null;
                // An empty opReturn string is passed as null; resetParams skips both alike.
                subscriber.presenter.resetParams(subscriber.extra.getValue(), subscriber.extra.getTo(),
                        TextUtils.isEmpty(subscriber.extra.getOpReturnString()) ? null :
                                subscriber.extra.getOpReturnString(), subscriber.tokenMarket.getBalance());

                    Log.i("lllbtc", "call: makeTransaction");
                    tx = BtcTransactionBuilder.getInstance(subscriber.presenter.getContext()).buildTransaction(0, PendingTransaction.getInstance().getInputs(), PendingTransaction.getInstance().getOutputs());
                // A null build shows a fixed message and returns null.
                if (tx == null) {
                    //申请未成功，没有找到满足条件的解，或者总无输入
                    subscriber.presenter.showErrorMessage("交易体为空");
                    return null;
                }

                //sign the transaction
                Transaction signTx = BtcTransactionBuilder.getInstance(subscriber.presenter.getContext()).signTransaction(tx);
                String hex = new String(Hex.encode(signTx.bitcoinSerialize()));
                // Written before returning so the hash is in place when the broadcast result
                // arrives.
                hashHolder[0] = signTx.getHashAsString();
                Log.i("lllbtc----", "call: 交易hex:" + hex);
                return hex;
            }
            return null;
        }
    }
