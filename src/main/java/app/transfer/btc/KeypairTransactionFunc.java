/*
 * Map step of the mnemonic chain between key recovery and broadcast. With a recovered key pair, it
 * saves the public key under walletAddress and runs resetParams on the strings given to
 * sendMnemonicTransaction. It then builds the transaction from PendingTransaction, signs it and
 * returns the serialized bytes as hex. The hash is put in the shared holder first, for
 * RawTransactionSubscriber to read after broadcast. A null key pair or null build returns null,
 * which HashCheckFunc turns into parse_error.
 */
package app.transfer.btc;

import android.util.Log;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.utils.btc.btcutils.send.BtcTransactionBuilder;
import com.melnetix.module.common.utils.btc.btcutils.send.PendingTransaction;
import com.melnetix.module.common.utils.wallet.hd.store.PublicKeyStore;

import rx.functions.Func1;

import org.bitcoinj.core.Transaction;
import org.bouncycastle.util.encoders.Hex;

import app.res.R;

class KeypairTransactionFunc implements Func1<KeypairsBean, String> {
        final String walletAddress;
        final String[] hashHolder;

        final MnemonicSendSubscriber subscriber;

        KeypairTransactionFunc(MnemonicSendSubscriber subscriber ,String walletAddress, String[] hash) {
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
                // Argument order follows resetParams: amount, destination, opReturn, balance.
                subscriber.presenter.resetParams(subscriber.amount, subscriber.address, subscriber.opReturn, subscriber.balance);
                Log.i("lllbtc", "call: makeTransaction");
                    tx = BtcTransactionBuilder.getInstance(subscriber.presenter.getContext()).buildTransaction(0,
                            PendingTransaction.getInstance().getInputs(),
                            PendingTransaction.getInstance().getOutputs());
                // A null build also shows transfer_status_fail before returning null.
                if (tx == null) {
                    //申请未成功，没有找到满足条件的解，或者总无输入
                    subscriber.presenter.showErrorRes(R.string.transfer_status_fail);
                    return null;
                }

                //sign the transaction
                Transaction signTx = BtcTransactionBuilder.getInstance(subscriber.presenter.getContext()).signTransaction(tx);
                // The hex is the full signed serialization, the form broadcastRawTransaction
                // receives.
                String hex = new String(Hex.encode(signTx.bitcoinSerialize()));
                hashHolder[0] = signTx.getHashAsString();
                Log.i("lllbtc", "call: 交易hex:" + hex);
                Log.i("lllbtc", "call: 交易hash:" + hashHolder[0]);
                return hex;
            }
            return null;
        }
    }
