/*
 * Turns a BTC send request into a PendingTransaction that the signing steps then build from.
 * sendMnemonicTransaction and sendBtcTransaction fetch the wallet's unspent outputs and hand the
 * emitted string to a subscriber whose chain recovers the key pair, calls resetParams, then
 * builds, signs and broadcasts. resetParams chooses a change address type from the destination and
 * selects inputs, either through the boltzmann selectCoins path or by group value. It then settles
 * the fee, adds change and opReturn entries, and stores the result. It reads shared state from the
 * TxSizeCalculator, FeeEstimator and PublicKeyStore singletons, the three address managers and the
 * active wallet's change indexes.
 */
package app.transfer.btc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.BackUpWay;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.btc.btcutils.send.BtcTransactionBuilder;
import com.melnetix.module.common.utils.btc.btcutils.send.FeeEstimator;
import com.melnetix.module.common.utils.btc.btcutils.send.PendingTransaction;
import com.melnetix.module.common.utils.btc.btcutils.send.TxSizeCalculator;
import com.melnetix.module.common.utils.btc.btcutils.send.UtxoGroup;
import com.melnetix.module.common.utils.btc.btcutils.send.UtxoOutPoint;
import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.btc.btcutils.util.PreferenceStore;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;
import com.melnetix.module.common.utils.wallet.hd.legacy.Bip44AddressManager;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip49AddressManager;
import com.melnetix.module.common.utils.wallet.hd.segwit.Bip84AddressManager;
import com.melnetix.module.common.utils.wallet.hd.store.PublicKeyStore;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

import app.remote.api.WalletApi;

import app.res.R;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionOutput;
import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.script.Script;

public class BtcTransferPresenter<V extends BtcTransferContract.View2> extends WalletPresenter<V>
        implements BtcTransferContract.Presenter<V> {

    /**
     * Only forwards its dependencies to WalletPresenter, whose getContext, getNodeConfig and
     * getActiveBtcWallet the methods below rely on.
     */
    @Inject
    public BtcTransferPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    /**
     * amountExtra is the amount to send and value the balance, both decimal BTC strings turned
     * into satoshis, e.g. "0.5" becomes 50000000. The balance and the amount are both rounded.
     * Double.valueOf throws on null or non-numeric input.
     */
    final void resetParams(String amountExtra, String to, String opReturnExtra, String value) {
        long amount = Math.round(Double.valueOf(value) * 100000000);
        long transAmount = Math.round(Double.valueOf(amountExtra) * 100000000);
        // into is set only for a destination that is neither bech32 nor P2SH while the
        // useLikeTypedChange preference, which defaults to true, is on. fromBase58 runs only after
        // the bech32 test has failed, and it throws for a string that is not a valid Base58
        // address.
        boolean into = false;
        if (!AddressTypeChecker.getInstance().isBech32Address(to) && !LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(), to).isP2SHAddress() && PreferenceStore.getInstance(getContext()).getBoolean("useLikeTypedChange", true)) {
            into = true;
        }
        // 根据收款地址类型选择找零路径
        int addressType;
        // A P2PKH destination with the preference off falls through to 49, because only bech32
        // selects 84.
        if (into) {
            addressType = 44;
        } else if (AddressTypeChecker.getInstance().isBech32Address(to)) {
            addressType = 84;
        } else {
            addressType = 49;
        }

        //生成交易的outputHashMap
        HashMap<String, BigInteger> receivers_data = new HashMap<>();
        // Starts as the single payment to the destination; the sweep and boltzmann paths below
        // clear and refill it.
        receivers_data.put(to, BigInteger.valueOf(transAmount));
        // This index goes unchanged to PendingTransaction at the end; the change address itself is
        // derived from the wallet's index read again, not from this variable.
        int chanageIndex;
        if (addressType == 84) {
            chanageIndex = getActiveBtcWallet().getBip84ChangeAddressIndex();
        } else if (addressType == 49) {
            chanageIndex = getActiveBtcWallet().getBip49ChangeAddressIndex();
        } else {
            chanageIndex = getActiveBtcWallet().getBip44ChangeAddressIndex();
        }
        Log.i("lllbtc", "resetParams:changeIndex  " + chanageIndex);
        // 估算fee
        long estimatedFee;
        // This rough fee is only for choosing a pool. It passes the input count of the
        // destination's own type and a fixed last argument of 4, and the fee is estimated again
        // once inputs are chosen.
        if (AddressTypeChecker.getInstance().isBech32Address(to)) {
            estimatedFee = FeeEstimator.getInstance().estimateFeeSegwit(0, 0, TxSizeCalculator.getInstance().getP2wpkhInputCount(), 4).longValue();
        } else if (LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(), to).isP2SHAddress()) {
            estimatedFee = FeeEstimator.getInstance().estimateFeeSegwit(0, TxSizeCalculator.getInstance().getP2shInputCount(), 0, 4).longValue();
        } else {
            estimatedFee = FeeEstimator.getInstance().estimateFee(TxSizeCalculator.getInstance().getP2pkhInputCount(), 0, 4).longValue();
        }
        // For example an estimate of 2,000, an amount of 50,000 and a feeBuffer of 1,000 give a
        // neededAmount of 53,000 satoshis.
        long neededAmount = estimatedFee + 0 + transAmount + WalletManager.feeBuffer.longValue();
        List<UtxoGroup> sufficientUtxoGroup;

        // The candidate list is the destination type's own pool when it has groups and its balance
        // is strictly above neededAmount; in every other case it is the full list from
        // PublicKeyStore.getUtxoList(true).
        if (AddressTypeChecker.getInstance().isBech32Address(to) &&
                TxSizeCalculator.getInstance().getP2wpkhGroups().size() > 0 && TxSizeCalculator.getInstance().getP2wpkhBalance() > neededAmount) {
            sufficientUtxoGroup = new ArrayList<>(TxSizeCalculator.getInstance().getP2wpkhGroups().values());
        } else if (!AddressTypeChecker.getInstance().isBech32Address(to) &&
                LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(), to).isP2SHAddress() &&
                TxSizeCalculator.getInstance().getP2shGroups().size() > 0 && TxSizeCalculator.getInstance().getP2shBalance() > neededAmount) {
            sufficientUtxoGroup = new ArrayList<>(TxSizeCalculator.getInstance().getP2shGroups().values());
        } else if (!AddressTypeChecker.getInstance().isBech32Address(to) && !LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(), to).isP2SHAddress() &&
                TxSizeCalculator.getInstance().getP2pkhGroups().size() > 0 && TxSizeCalculator.getInstance().getP2pkhBalance() > neededAmount) {
            sufficientUtxoGroup = new ArrayList<>(TxSizeCalculator.getInstance().getP2pkhGroups().values());
        } else {
            sufficientUtxoGroup = PublicKeyStore.getInstance(getContext()).getUtxoList(true);
        }
        // These are per-type copies for the boltzmann branch; shuffling them there does not
        // reorder the TxSizeCalculator maps.
        ArrayList<UtxoGroup> p2wpkhGroups = new ArrayList<>(TxSizeCalculator.getInstance().getP2wpkhGroups().values());
        ArrayList<UtxoGroup> p2shGroups = new ArrayList<>(TxSizeCalculator.getInstance().getP2shGroups().values());
        ArrayList<UtxoGroup> p2pkhGroups = new ArrayList<>(TxSizeCalculator.getInstance().getP2pkhGroups().values());

        List<UtxoGroup> selectedUtxoGroup = new ArrayList<UtxoGroup>();
        long totalValue = 0L;
        // 是否使用 boltzmann 分堆选择
        boolean boltzmann;
        // A send above the balance stops before anything is stored. An amount equal to the balance
        // is a sweep: every candidate group is selected now and the fee is later taken out of the
        // amount. A smaller amount tries boltzmann first.
        if (transAmount > amount) {
            Log.i("lllbtc", "resetParams: amount :" + transAmount + "balance :" + amount);
            showErrorRes(R.string.insufficient_balance);
            return;
        } else if (transAmount == amount) {
            selectedUtxoGroup.addAll(sufficientUtxoGroup);
            for (UtxoGroup utxo : selectedUtxoGroup) {
                totalValue = totalValue + utxo.getTotalValue();
            }
            boltzmann = false;
        } else {
            boltzmann = true;
        }

        // seg receives selectCoins' result, with the chosen outpoints on the left and the
        // transaction outputs on the right; it stays null unless selectCoins returns one.
        Pair<ArrayList<UtxoOutPoint>, ArrayList<TransactionOutput>> seg = null;
        if (boltzmann) {

            long valueP2WPKH = TxSizeCalculator.getInstance().getP2wpkhBalance();
            long valueP2SHP2WPKH = TxSizeCalculator.getInstance().getP2shBalance();
            long valueP2PKH = TxSizeCalculator.getInstance().getP2pkhBalance();

            Log.d("BtcTransferActivity", "needed amount:" + neededAmount);
            Log.d("BtcTransferActivity", "value P2WPKH:" + valueP2WPKH);
            Log.d("BtcTransferActivity", "value P2SH_P2WPKH:" + valueP2SHP2WPKH);
            Log.d("BtcTransferActivity", "value P2PKH:" + valueP2PKH);

            // 第一组和第二组待混合的UTXO
            ArrayList<UtxoGroup> firstGroups = null;
            ArrayList<UtxoGroup> secondGroups = null;
            boolean sentP2WPKH = false;
            boolean sentP2SHP2WPKH = false;
            boolean sentP2PKH = false;
            // The first pool is one holding more than twice neededAmount, with the destination's
            // own type checked first, then P2WPKH, P2SH, P2PKH. With neededAmount 10,000, a bech32
            // destination and a P2WPKH balance of 25,000, P2WPKH is taken since 25,000 exceeds
            // 20,000.
            if (valueP2WPKH > (neededAmount * 2)
                    && AddressTypeChecker.getInstance().isBech32Address(to)) {
                Log.d("BtcTransferActivity", "set 1 P2WPKH 2x");
                firstGroups = p2wpkhGroups;
                sentP2WPKH = true;
            } else if (AddressTypeChecker.getInstance().isBech32Address(to) == false &&
                    valueP2SHP2WPKH > (neededAmount * 2) &&
                    LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(), to).isP2SHAddress()) {
                Log.d("BtcTransferActivity", "set 1 P2SH_P2WPKH 2x");
                firstGroups = p2shGroups;
                sentP2SHP2WPKH = true;
            } else if (AddressTypeChecker.getInstance().isBech32Address(to) == false &&
                    valueP2PKH > (neededAmount * 2) &&
                    LegacyAddress.fromBase58(WalletManager.getNetwork().getParams(), to).isP2SHAddress() == false) {
                Log.d("BtcTransferActivity", "set 1 P2PKH 2x");
                firstGroups = p2pkhGroups;
                sentP2PKH = true;
            } else {
                if (valueP2WPKH > (neededAmount * 2)) {
                    Log.d("BtcTransferActivity", "set 1 P2WPKH 2x");
                    firstGroups = p2wpkhGroups;
                    sentP2WPKH = true;
                } else if (valueP2SHP2WPKH > (neededAmount * 2)) {
                    Log.d("BtcTransferActivity", "set 1 P2SH_P2WPKH 2x");
                    firstGroups = p2shGroups;
                    sentP2SHP2WPKH = true;
                } else if (valueP2PKH > (neededAmount * 2)) {
                    Log.d("BtcTransferActivity", "set 1 P2PKH 2x");
                    firstGroups = p2pkhGroups;
                    sentP2PKH = true;
                }
            }

            // Without a pool at twice the need, any pool that merely exceeds it is taken, checked
            // in a different order with P2SH first.
            if (firstGroups == null) {
                if (valueP2SHP2WPKH > neededAmount) {
                    Log.d("BtcTransferActivity", "set 1 P2SH_P2WPKH");
                    firstGroups = p2shGroups;
                    sentP2SHP2WPKH = true;
                } else if (valueP2WPKH > neededAmount) {
                    Log.d("BtcTransferActivity", "set 1 P2WPKH");
                    firstGroups = p2wpkhGroups;
                    sentP2WPKH = true;
                } else if (valueP2PKH > neededAmount) {
                    Log.d("BtcTransferActivity", "set 1 P2PKH");
                    firstGroups = p2pkhGroups;
                    sentP2PKH = true;
                }
            }


            // The second pool is another type that also exceeds neededAmount, checked in the order
            // P2SH, P2WPKH, P2PKH; the sent flags keep the first pool's type out. In the example
            // above, a P2SH balance of 12,000 would be chosen. It may stay null, and selectCoins
            // then gets null as its second list.
            if (firstGroups != null) {
                if (sentP2SHP2WPKH == false &&
                        valueP2SHP2WPKH > neededAmount) {
                    Log.d("BtcTransferActivity", "set 2 P2SH_P2WPKH");
                    secondGroups = p2shGroups;
                } else if (sentP2WPKH == false &&
                        valueP2WPKH > neededAmount) {
                    Log.d("BtcTransferActivity", "set 2 P2WPKH");
                    secondGroups = p2wpkhGroups;
                } else if (sentP2PKH == false &&
                        valueP2PKH > neededAmount) {
                    Log.d("BtcTransferActivity", "set 2 P2PKH");
                    secondGroups = p2pkhGroups;
                }
            }

            // secondGroups is only ever set when firstGroups is, so this is true exactly when no
            // first pool was found, and selection then goes by value.
            if (firstGroups == null && secondGroups == null) {
                boltzmann = false;
            } else {
                Log.d("BtcTransferActivity", "boltzmann spend");
                // Shuffling the copies randomizes the order in which selectCoins sees the groups
                // on every call.
                Collections.shuffle(firstGroups);
                if (secondGroups != null) {
                    Collections.shuffle(secondGroups);
                }
                // Before selection, each manager's chain 0 keys get the wallet's stored change
                // index for its type. Either checked exception here is only printed, and
                // selectCoins still runs.
                try {
                    Bip84AddressManager.getInstance(getContext()).getAccount().getChain(0).getKeys().setChangeIndex(getActiveBtcWallet().getBip84ChangeAddressIndex());
                    Bip49AddressManager.getInstance(getContext()).getAccount().getChain(0).getKeys().setChangeIndex(getActiveBtcWallet().getBip49ChangeAddressIndex());
                    Bip44AddressManager.getInstance(getContext()).getAccount().getChain(0).getKeys().setChangeIndex(getActiveBtcWallet().getBip44ChangeAddressIndex());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (MnemonicException.MnemonicLengthException e) {
                    e.printStackTrace();
                }
                seg = BtcTransactionBuilder.getInstance(getContext()).selectCoins(firstGroups, secondGroups, BigInteger.valueOf(transAmount), to);
                // A null result also falls back to selection by value.
                if (seg == null) {
                    boltzmann = false;
                }
            }
        }

        BigInteger fee = null;
        Triple<Integer, Integer, Integer> balances;
        // Skipped only for a sweep, whose inputs were already fixed; a failed boltzmann attempt
        // lands in the value-based branch.
        if (boltzmann || transAmount != amount) {
            if (!boltzmann) {
                //如果不使用分堆选择
                //对可用的utxo列表进行排序，从大到小
                Collections.sort(sufficientUtxoGroup, new UtxoGroup.ValueComparator());
                Collections.reverse(sufficientUtxoGroup);
                // In this single-group pass, the only input group is the first one, in the order
                // left after the reverse, whose own total covers the amount, feeBuffer and a fee
                // estimated for that group's address-type mix with last argument 2.
                for (UtxoGroup group :
                        sufficientUtxoGroup) {
                    //计算足够的feerate,只计算该列表中
                    balances = FeeEstimator.getInstance().countAddressTypesWithSpecial(new Vector<UtxoOutPoint>(group.getUtxos()));
                    BigInteger newestFee = FeeEstimator.getInstance().estimateFeeSegwit(balances.getLeft().intValue(), balances.getMiddle().intValue(), balances.getRight().intValue(), 2);
                    if (group.getTotalValue() >= (transAmount + WalletManager.feeBuffer.longValue() + newestFee.longValue())) {
                        //如果有某一个列表足够
                        //找到utxo输入
                        selectedUtxoGroup.add(group);
                        //改变utxuo所有输入paraent的和
                        totalValue = totalValue + group.getTotalValue();
                        break;
                    }
                }
                // No single group sufficed: groups are added in the comparator's order, without
                // the reverse, re-estimating the fee from the running input counts after each,
                // until the total covers amount, buffer and fee. If the groups run out first, an
                // insufficient balance error is shown and nothing is written.
                if (selectedUtxoGroup.size() == 0) {
                    //如果sizie为空 说明没有满足的empty
                    Collections.sort(sufficientUtxoGroup, new UtxoGroup.ValueComparator());

                    //遍历sufficientUtxo 添加入select
                    int tmpTotalP2WPKH = 0;
                    int tmpTotalP2SH = 0;
                    int tmpTotalP2PKH = 0;
                    for (UtxoGroup group :
                            sufficientUtxoGroup) {
                        selectedUtxoGroup.add(group);
                        totalValue = totalValue + group.getTotalValue();
                        int size = group.getUtxos().size();
                        balances = FeeEstimator.getInstance().countAddressTypesWithSpecial(new Vector<UtxoOutPoint>(group.getUtxos()));
                        tmpTotalP2WPKH = tmpTotalP2WPKH + balances.getLeft().intValue();
                        tmpTotalP2SH = tmpTotalP2SH + balances.getMiddle().intValue();
                        tmpTotalP2PKH = tmpTotalP2PKH + balances.getRight().intValue();


                        if (totalValue >= (transAmount + WalletManager.feeBuffer.longValue() + FeeEstimator.getInstance().estimateFeeSegwit(tmpTotalP2WPKH, tmpTotalP2SH, tmpTotalP2PKH, 2).longValue())) {
                            break;
                        }
                    }
                    // A break leaves the total covering the need, so this test is true only after
                    // every group was added without reaching it.
                    if (totalValue < (transAmount + WalletManager.feeBuffer.longValue() + FeeEstimator.getInstance().estimateFeeSegwit(tmpTotalP2WPKH, tmpTotalP2SH, tmpTotalP2PKH, 2).longValue())) {
                        showErrorRes(R.string.insufficient_balance);
                        return;
                    }

                }
            } else if (seg != null) {
                //boltzmann spend
                selectedUtxoGroup.clear();
                receivers_data.clear();
                //生成selectedUtxoGroup
                long totalIn = 0L;
                for (UtxoOutPoint utxoOutPoint : seg.getLeft()) {
                    UtxoGroup utxoGroup = new UtxoGroup();
                    List<UtxoOutPoint> utxoOutPoints = new ArrayList<>();
                    utxoOutPoints.add(utxoOutPoint);
                    utxoGroup.setUtxos(utxoOutPoints);
                    totalValue += utxoGroup.getTotalValue();
                    selectedUtxoGroup.add(utxoGroup);
                    // totalIn and totalValue add the same amounts; totalValue later feeds the
                    // change figure.
                    totalIn = totalIn + utxoGroup.getTotalValue();
                }
                //生成receiver_data
                long totalOut = 0L;
                // Each output script is turned back into an address; if any cannot be, a
                // parse_error toast is shown and nothing is stored.
                for (TransactionOutput s : seg.getRight()) {
                    try {
                        String toOutput = new Script(s.getScriptBytes()).getToAddress(WalletManager.getNetwork().getParams()).toString();
                        receivers_data.put(toOutput, BigInteger.valueOf(s.getValue().longValue()));
                        totalOut = totalOut + s.getValue().longValue();
                    } catch (Exception e) {
                        Toast.makeText(getContext(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //生成fee
                fee = BigInteger.valueOf(totalIn - totalOut);
                Log.i("lllbtc", "resetParams: fee:" + fee);
            } else {
                Toast.makeText(getContext(), R.string.parse_error, Toast.LENGTH_SHORT).show();
            }
        }

        // Nothing is stored when no group was selected, as in a sweep whose candidate list is
        // empty.
        if (selectedUtxoGroup.size() > 0) {
            //若不是分堆交易
            if (!boltzmann) {
                //计算utxo中每个地址的个数
                List<UtxoOutPoint> utxos = new ArrayList<>();
                for (UtxoGroup group :
                        selectedUtxoGroup) {
                    utxos.addAll(group.getUtxos());
                }
                balances = FeeEstimator.getInstance().countAddressTypesWithSpecial(new Vector<UtxoOutPoint>(utxos));
                // In a sweep, a fee with last argument 1 is taken out of the amount, and a trial
                // transaction is built and signed only to measure its size. The fee must be at
                // least one satoshi per virtual byte for a witness transaction, or per serialized
                // byte otherwise; e.g. a 141-vbyte transaction needs a fee of 141 or more.
                if (amount == transAmount) {
                    fee = FeeEstimator.getInstance().estimateFeeSegwit(balances.getLeft().intValue(), balances.getMiddle().intValue(), balances.getRight().intValue(), 1);
                    transAmount = transAmount - fee.longValue();
                    receivers_data.clear();
                    receivers_data.put(to, BigInteger.valueOf(transAmount));
                    //创建交易
                    Transaction tx = BtcTransactionBuilder.getInstance(getContext()).buildTransaction(0, utxos, receivers_data);
                    Transaction signTx = BtcTransactionBuilder.getInstance(getContext()).signTransaction(tx);
                    byte[] b = signTx.bitcoinSerialize();
                    Log.d("BtcTransferActivity", "size:" + b.length);
                    Log.d("BtcTransferActivity", "vsize:" + BtcTransactionBuilder.getVirtualTransactionSize(signTx));
                    Log.d("BtcTransferActivity", "fee:" + fee);
                    if (signTx.hasWitnesses() == true && fee.longValue() < BtcTransactionBuilder.getVirtualTransactionSize(signTx)) {
                        showErrorRes(R.string.insufficient_balance);
                        return;
                    }
                    if (signTx.hasWitnesses() == false && fee.longValue() < b.length) {
                        showErrorRes(R.string.insufficient_balance);
                        return;
                    }
                } else {
                    // Otherwise the fee is estimated again over all selected inputs together with
                    // last argument 2, so it can differ from the estimate that picked them; the
                    // change below is computed from this value.
                    fee = FeeEstimator.getInstance().estimateFeeSegwit(balances.getLeft().intValue(), balances.getMiddle().intValue(), balances.getRight().intValue(), 2);
                }
            }

            //计算info的总amount
            //如果没有 boltzmann直接使用之前的totalvalue
            //已计算出最后的fee
            long total_amount = transAmount + fee.longValue();
            long change_amount = totalValue - total_amount;
            //将selectedUtxoGroup中的utxo添加入新的列表
            List<UtxoOutPoint> selectedUtxo = new ArrayList<>();
            for (UtxoGroup selectedUtXo :
                    selectedUtxoGroup) {
                selectedUtxo.addAll(selectedUtXo.getUtxos());
            }

            //检查是否存在找零地址
            if (change_amount > 0 && boltzmann == false) {
                String predictAddress = null;
                if (addressType == 84) {
                    predictAddress = Bip84AddressManager.getInstance(getContext()).deriveAddress(1, getActiveBtcWallet().getBip84ChangeAddressIndex()).getBech32Address();
                    if (!TextUtils.isEmpty(predictAddress)) {
                        receivers_data.put(predictAddress, BigInteger.valueOf(change_amount));
                    }
                } else if (addressType == 49) {
                    predictAddress = Bip49AddressManager.getInstance(getContext()).deriveAddress(1, getActiveBtcWallet().getBip49ChangeAddressIndex()).getAddress();
                    if (!TextUtils.isEmpty(predictAddress)) {
                        receivers_data.put(predictAddress, BigInteger.valueOf(change_amount));
                        Log.i("lllbtc", "resetParams: index: " + getActiveBtcWallet().getBip49ChangeAddressIndex() + "---" + predictAddress);
                    } else {
                        receivers_data.put(getActiveBtcWallet().getSonChangeSegWitAddress().get(0), BigInteger.valueOf(change_amount));
                    }

                } else {
                    // A key error while deriving this change address shows error_change_output and
                    // returns before anything is stored.
                    try {
                        predictAddress = Bip44AddressManager.getInstance(getContext()).getAccount().getChain(0).getKeys().deriveAddress(getActiveBtcWallet().getBip44ChangeAddressIndex()).getAddressString();
                        if (!TextUtils.isEmpty(predictAddress)) {
                            receivers_data.put(predictAddress, BigInteger.valueOf(change_amount));
                        } else {
                            receivers_data.put(getActiveBtcWallet().getSonChangeNormalAddress().get(0), BigInteger.valueOf(change_amount));
                        }
                    } catch (IOException e) {
                        Toast.makeText(getContext(), R.string.error_change_output, Toast.LENGTH_SHORT).show();
                        return;
                    } catch (MnemonicException.MnemonicLengthException e) {
                        Toast.makeText(getContext(), R.string.error_change_output, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            // The opReturn text is added to the same map as a key with value zero; null or empty
            // text adds nothing.
            if (!TextUtils.isEmpty(opReturnExtra)) {
                receivers_data.put(opReturnExtra, BigInteger.ZERO);
            }
            //最后将值顺序增加到pendingtransaction中
            PendingTransaction.getInstance().setTransactionParams(selectedUtxo, receivers_data, boltzmann, change_amount, addressType, to, transAmount, chanageIndex);
        }

    }


    public void sendMnemonicTransaction(BtcWalletInfoBean btcWalletInfoBean, final String address,
                                        final String amount, final String balance, final String opReturn, final String walletPassword) {
        // Returns silently unless a view is attached and both the wallet bean and node config
        // exist; otherwise the wallet's unspent outputs are fetched and the emitted string goes to
        // MnemonicSendSubscriber.
        if (!isViewAttached() || btcWalletInfoBean == null || getNodeConfig() == null) return;
        applyRxSchedulers(getNodeConfig().getBtcUnspentOutputs(btcWalletInfoBean))
                .subscribe(new MnemonicSendSubscriber(this,getContext(), btcWalletInfoBean, walletPassword, amount, address, opReturn, balance));
    }

    @Override
    public void sendBtcTransaction(final BtcWalletInfoBean btcWalletInfoBean, final TransactionExtra transactionExtra, final TokenMarketBean token,
                                   final String walletPassword, final BackUpWay way) {
        // Follows the same flow, but transactionExtra must also be present: the amount,
        // destination and opReturn come from it, the balance comes from token, and the given
        // backup way is used for key recovery.
        if (!isViewAttached() || btcWalletInfoBean == null || transactionExtra == null || getNodeConfig() == null)
            return;
        applyRxSchedulers(getNodeConfig().getBtcUnspentOutputs(btcWalletInfoBean))
                .subscribe(new ExtraSendSubscriber(this,getContext(), btcWalletInfoBean, walletPassword, way, transactionExtra, token));
    }

}
