/*
 * Finds the active wallet's filled orders in a Solana market and turns them into display records.
 * loadRecentRecords first asks getProgramAccounts for accounts whose bytes match the data string
 * at offset 13 and the wallet address at offset 45 and whose size is 3228, and collects their
 * public keys. It then fetches the account named by action and reads its bytes after a 37-byte
 * prefix as 88-byte events. Bid-side events that belong to a collected key and have nonzero
 * quantities become SolanaMineRecordBean entries, with values scaled by the base and quote
 * decimals through calculateDecimal. A non-null list goes to the view, and errors are shown as a
 * toast.
 */
package com.melnetix.module.main.ui.activity.solanaminerecord;

import android.content.Context;
import android.util.Log;

import com.github.ontio.crypto.Base58;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ckb.type.fixed.UInt128;
import com.melnetix.module.common.bean.ckb.type.fixed.UInt32;
import com.melnetix.module.common.bean.ckb.type.fixed.UInt64;
import com.melnetix.module.common.bean.solana.SolanaAccountInfoByBase64;
import com.melnetix.module.common.bean.solana.SolanaDataSize;
import com.melnetix.module.common.bean.solana.SolanaGetProgramAccountsParams;
import com.melnetix.module.common.bean.solana.SolanaMineRecordBean;
import com.melnetix.module.common.bean.solana.SolanaProgramAccountInfoByBase64;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.neoutils.scrypt.codec.Base64;

import rx.functions.Func1;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.chain.solana.SolanaClientProvider;
import app.wallet.core.common.http.exception.ApiException;

public class SolanaExchangeMineRecordPresenter<V extends SolanaExchangeMineRecordContract.View2>
        extends WalletPresenter<V>
        implements SolanaExchangeMineRecordContract.Presenter<V> {
    private static final String TAG = "SolanaExchangeMineRecor";

    @Inject
    public SolanaExchangeMineRecordPresenter(Context context,
                                             WalletApi walletApi,
                                             PluginProvider configProviderWeak) {
        super(context, walletApi, configProviderWeak);
    }

    @Override
    public void loadRecentRecords(String action, String data, String programId, int baseDecimals, int quoteDecimals, String tokenPair) {
        SolanaGetProgramAccountsParams solanaGetProgramAccountsParams = new SolanaGetProgramAccountsParams();
        // The request uses "recent" commitment and base64 encoding, and an account must pass all
        // three filters to be returned.
        solanaGetProgramAccountsParams.setCommitment("recent");
        List<Object> filters = new ArrayList<>();
        filters.add(new SolanaGetProgramAccountsParams.FiltersBean(new SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean(13, data)));
        // The wallet address is read when the request is built, so it stays fixed for this load
        // even if the active wallet changes before the response arrives.
        filters.add(new SolanaGetProgramAccountsParams.FiltersBean(new SolanaGetProgramAccountsParams.FiltersBean.MemcmpBean(45, getActiveWalletInfo().getAddress())));
        // Only accounts that are exactly 3228 bytes long pass this filter.
        filters.add(new SolanaDataSize(3228));
        solanaGetProgramAccountsParams.setFilters(filters);
        solanaGetProgramAccountsParams.setEncoding("base64");


        // Pubkeys of the program accounts matched by the filters above; only events of these accounts are kept
        List<String> fillPubKey = new ArrayList<>();

        // fillPubKey is filled in the flatMap step and read in the map step; this works because
        // map only sees the account info that flatMap requests after the keys are collected. Each
        // call builds its own list.
        SolanaClientProvider.getInstance()
                .getRpcClient()
                .getProgramAccounts(programId, solanaGetProgramAccountsParams)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(new Func1<SolanaProgramAccountInfoByBase64, rx.Observable<SolanaAccountInfoByBase64>>() {
                    @Override
                    public rx.Observable<SolanaAccountInfoByBase64> call(SolanaProgramAccountInfoByBase64 solanaProgramAccountInfoByBase64) {
                        // A null response adds no keys, so every event later fails the key check
                        // and the result is empty; when the response is non-null, its result list
                        // is used without a null check.
                        if (solanaProgramAccountInfoByBase64 != null) {
                            for (int i = 0; i < solanaProgramAccountInfoByBase64.getResult().size(); i++) {
                                SolanaProgramAccountInfoByBase64.ResultBean resultBean = solanaProgramAccountInfoByBase64.getResult().get(i);
                                fillPubKey.add(resultBean.getPubkey());
                            }
                        }
                        // The action account is fetched whether or not any program account
                        // matched.
                        return applyRxSchedulers(SolanaClientProvider.getInstance()
                                .getRpcClient()
                                .getAccountInfoBase64(action));
                    }
                })
                .map(new Func1<SolanaAccountInfoByBase64, List<SolanaMineRecordBean>>() {
                    @Override
                    public List<SolanaMineRecordBean> call(SolanaAccountInfoByBase64 solanaAccountInfoByBase64) {
                        // A null account info gives an empty list rather than an error.
                        if (solanaAccountInfoByBase64 != null) {
                            List<SolanaMineRecordBean> returnData = new ArrayList<>();
                            // Only the first entry of the data list is decoded into the account's
                            // raw bytes.
                            byte[] data = Base64.decode(solanaAccountInfoByBase64.getResult().getValue().getData().get(0).toCharArray());
                            // trueData will hold everything after the first 37 bytes; data shorter
                            // than 37 bytes gives a negative size, and the exception ends the
                            // stream.
                            byte[] trueData = new byte[data.length - 37];
                            byte[] flagsByte = new byte[1];

                            System.arraycopy(data, 5, flagsByte, 0, 1);

                            boolean isBidSide4 = (flagsByte[0] & 0b10000000) == 0b10000000;
                            boolean hasBeenModified4 = (flagsByte[0] & 0b01000000) == 0b01000000;

                            boolean openOrdersSlot4 = (flagsByte[0] & 0b00100000) == 0b00100000;
                            boolean eventQueueSlot4 = (flagsByte[0] & 0b00010000) == 0b00010000;

                            boolean processed4 = (flagsByte[0] & 0b00001000) == 0b00001000;

                            boolean current4 = (flagsByte[0] & 0b00000100) == 0b00000100;
                            boolean next4 = (flagsByte[0] & 0b00000010) == 0b00000010;

                            Log.i("SolanaExchangeMineRecor", "call: " + isBidSide4 + processed4);
                            byte[] head = new byte[4];
                            byte[] count = new byte[4];
                            byte[] seqNum = new byte[4];
                            System.arraycopy(trueData, 13, head, 0, 4);
                            System.arraycopy(trueData, 21, count, 0, 4);
                            System.arraycopy(trueData, 29, seqNum, 0, 4);

                            UInt32 headInt32 = new UInt32(head);
                            headInt32.getValue();
                            UInt32 countInt32 = new UInt32(count);
                            countInt32.getValue();
                            UInt32 seqNumInt32 = new UInt32(seqNum);
                            seqNumInt32.getValue();
                            // Copies the bytes after the 37-byte prefix into trueData, so the
                            // first event starts at index 0.
                            System.arraycopy(data, 37, trueData, 0, data.length - 37);
                            // Integer division drops any trailing partial event; for example, 200
                            // bytes give 2 events and leave 24 bytes unread.
                            int counts = trueData.length / 88;
                            for (int i = 0; i < counts; i++) {
                                byte[] filledBytes = new byte[88];
                                System.arraycopy(trueData, i * 88, filledBytes, 0, 88);

                                byte[] flagsByte1 = new byte[1];

                                System.arraycopy(filledBytes, 0, flagsByte1, 0, 1);

                                // Event flags come from the low four bits of the first byte: 0x01
                                // bid side, 0x02 processed, 0x04 current and 0x08 next; for
                                // example, 0x05 sets bid side and current.
                                boolean isBidSide = (flagsByte1[0] & 0b00000001) == 0b00000001;
                                boolean processed = (flagsByte1[0] & 0b00000010) == 0b00000010;

                                boolean current = (flagsByte1[0] & 0b00000100) == 0b00000100;
                                boolean next = (flagsByte1[0] & 0b00001000) == 0b00001000;

                                byte[] feeTier = new byte[1];
                                byte[] openOrdersSlot = new byte[1];
                                byte[] originalQuantity = new byte[8];
                                byte[] baseQuantity = new byte[8];
                                byte[] quoteQuantity = new byte[8];
                                byte[] maxQuoteQuantity = new byte[16];
                                byte[] openOrdersKey = new byte[32];
                                byte[] zeroBytes = new byte[8];
                                // Within the 88 bytes, byte 1 is the fee tier, byte 2 the slot,
                                // bytes 3–7 are not read, bytes 8–31 hold three 64-bit values,
                                // bytes 32–47 a 128-bit value, bytes 48–79 the key and bytes 80–87
                                // a final 64-bit value.
                                System.arraycopy(filledBytes, 1, feeTier, 0, 1);
                                System.arraycopy(filledBytes, 2, openOrdersSlot, 0, 1);
                                System.arraycopy(filledBytes, 8, originalQuantity, 0, 8);
                                System.arraycopy(filledBytes, 16, baseQuantity, 0, 8);
                                System.arraycopy(filledBytes, 24, quoteQuantity, 0, 8);
                                System.arraycopy(filledBytes, 32, maxQuoteQuantity, 0, 16);
                                System.arraycopy(filledBytes, 48, openOrdersKey, 0, 32);
                                System.arraycopy(filledBytes, 80, zeroBytes, 0, 8);


                                // The key is Base58-encoded so that it can be compared with the
                                // pubkey strings collected from getProgramAccounts.
                                String tmp = Base58.encode(openOrdersKey);

                                // quantityAmount holds the value at bytes 16–23, and
                                // quantityAmountUseCount holds the value at bytes 8–15.
                                UInt64 quantityAmount = new UInt64(baseQuantity);
                                UInt64 quantityAmountUseCount = new UInt64(originalQuantity);
                                // Requiring both quantities to be above zero also keeps every
                                // calculateDecimal divisor below nonzero.
                                if (isBidSide && fillPubKey.contains(tmp) && quantityAmount.getValue().compareTo(BigInteger.ZERO) > 0 && quantityAmountUseCount.getValue().compareTo(BigInteger.ZERO) > 0) {

                                    // Masking with 0xff reads the byte as 0–255, so bytes above
                                    // 127 do not turn negative.
                                    long feeTierValue = feeTier[0] & 0xff;
                                    long openOrdersSlotValue = openOrdersSlot[0] & 0xff;

                                    UInt64 originalQuantityValue = new UInt64(quoteQuantity);

                                    UInt128 maxQuoteQuantityValue = new UInt128(maxQuoteQuantity);
                                    UInt64 zeroBytesValue = new UInt64(zeroBytes);
                                    BigDecimal reverse;
                                    BigDecimal flipPriceReverse;
                                    // With current set, the value at bytes 24–31 is added to
                                    // quantityAmount when next is set and subtracted otherwise;
                                    // for example, 500 and 200 give 700 or 300.
                                    if (current) {
                                        BigInteger isBidSideReverseUseCount;
                                        if (next) {
                                            isBidSideReverseUseCount = quantityAmount.getValue().add(originalQuantityValue.getValue());
                                        } else {
                                            isBidSideReverseUseCount = quantityAmount.getValue().subtract(originalQuantityValue.getValue());
                                        }

                                        // A zero sum or difference skips the event, so it produces
                                        // no record.
                                        if (isBidSideReverseUseCount.compareTo(BigInteger.ZERO) == 0) {
                                            continue;
                                        }

                                        // For example, a difference of 300 with
                                        // quantityAmountUseCount 150 and both decimals 6 divides
                                        // 300·10^6 by 150·10^6 and gives reverse 2.000000.
                                        reverse = calculateDecimal(isBidSideReverseUseCount.multiply(BigInteger.TEN.pow(baseDecimals)), quantityAmountUseCount.getValue().multiply(BigInteger.TEN.pow(quoteDecimals)), baseDecimals, quoteDecimals);
                                        flipPriceReverse = calculateDecimal(quantityAmountUseCount.getValue(), BigInteger.TEN.pow(quoteDecimals), baseDecimals, quoteDecimals);

                                    } else {
                                        // Without current, the roles swap: the value at bytes
                                        // 24–31 is subtracted from quantityAmountUseCount when
                                        // next is set and added otherwise, and the result is
                                        // divided by quantityAmount.
                                        BigInteger price;
                                        if (next) {
                                            price = quantityAmountUseCount.getValue().subtract(originalQuantityValue.getValue());
                                        } else {
                                            price = quantityAmountUseCount.getValue().add(originalQuantityValue.getValue());
                                        }

                                        if (price.compareTo(BigInteger.ZERO) == 0) {
                                            continue;
                                        }

                                        reverse = calculateDecimal(price.multiply(BigInteger.TEN.pow(baseDecimals)), quantityAmount.getValue().multiply(BigInteger.TEN.pow(quoteDecimals)), baseDecimals, quoteDecimals);
                                        // In this branch flipPriceReverse scales quantityAmount
                                        // down by 10^baseDecimals, while the current branch scales
                                        // quantityAmountUseCount down by 10^quoteDecimals.
                                        flipPriceReverse = calculateDecimal(quantityAmount.getValue(), BigInteger.TEN.pow(baseDecimals), baseDecimals, quoteDecimals);

                                    }

                                    // quantity is the value at bytes 24–31 scaled down by
                                    // 10^quoteDecimals; for example, 1500000 with both decimals 6
                                    // gives 1.500000.
                                    BigDecimal quantity = calculateDecimal(originalQuantityValue.getValue(), BigInteger.TEN.pow(quoteDecimals), baseDecimals, quoteDecimals);

                                    SolanaMineRecordBean.EventFlags eventFlags = new SolanaMineRecordBean.EventFlags(isBidSide, processed, current, next);
                                    // tokenPair must contain "/", because its first two
                                    // "/"-separated parts become the two symbols; without one, the
                                    // index lookup throws and the stream ends.
                                    SolanaMineRecordBean solanaMineRecordBean = new SolanaMineRecordBean(eventFlags, feeTierValue, openOrdersSlotValue, quantityAmountUseCount.getValue(), quantityAmount.getValue(), originalQuantityValue.getValue(),
                                            maxQuoteQuantityValue.getValue(), tmp, zeroBytesValue.getValue(), reverse,
                                            flipPriceReverse, tokenPair.split("/")[0],
                                            tokenPair.split("/")[1], quantity);

                                    returnData.add(solanaMineRecordBean);
                                }
                            }
                            return returnData;
                        }
                        return new ArrayList<>();
                    }
                })
                .subscribe(new BaseSubscriber<List<SolanaMineRecordBean>>() {
                    @Override
                    public void onError(ApiException e) {
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(List<SolanaMineRecordBean> solanaOrderBooks) {
                        if (solanaOrderBooks != null) {
                            Log.i("SolanaExchangeMineRecor", "call: " + solanaOrderBooks.size());
                            solanaOrderBooks.isEmpty();
                            // An empty list still reaches the view, where the adapter then shows
                            // its empty view.
                            getView().returnRecentRecordList(solanaOrderBooks);
                        }

                    }
                });
    }

    /**
     * Divides priceNum by maxBaseQuantityNun and keeps the whole quotient exact, while the
     * fraction is truncated toward zero to the larger of the two decimal counts. The remainder and
     * divisor are first reduced by their gcd, which leaves the fraction's value unchanged. For
     * example, 7 and 4 with base 2 and quote 6 give 1 + 3/4 at scale 6, which is 1.750000. A zero
     * divisor throws ArithmeticException.
     */
    private BigDecimal calculateDecimal(BigInteger priceNum, BigInteger maxBaseQuantityNun, int base, int quote) {
        BigInteger l = priceNum.divide(maxBaseQuantityNun);
        BigInteger mod = priceNum.remainder(maxBaseQuantityNun);
        BigInteger gcd = mod.gcd(maxBaseQuantityNun);
        BigDecimal gcp = new BigDecimal(mod.divide(gcd));
        BigDecimal gcb = new BigDecimal(maxBaseQuantityNun.divide(gcd));
        int i = base - quote;
        return new BigDecimal(l).add(gcp.divide(gcb, i > 0 ? base :
                quote, RoundingMode.DOWN));
    }
}
