/*
 * Estimates transaction sizes from counts of inputs and outputs and turns them into fees using a
 * per-kilobyte rate. It also keeps shared fee tiers (default, normal, fast, slow). All tier fields
 * are static, so every holder of the instance sees the same values: setFees fills several tiers
 * from one list, and each setter replaces a single tier. The fee methods call an estimateSize
 * overload and pass its byte count to calculateFee, together with either the default tier's rate
 * or a rate the caller gives. The counting helpers split a UTXO list by address type into counts
 * of the kind the multi-type overloads take.
 */
package com.melnetix.module.common.utils.btc.btcutils.send;

import android.util.Log;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.bitcoinj.core.LegacyAddress;

import com.melnetix.module.common.utils.btc.btcutils.util.AddressTypeChecker;
import com.melnetix.module.common.utils.wallet.hd.WalletManager;

public class FeeEstimator {
    /**
     * Byte weights used by the estimateSize overloads: each counted output adds 33, each P2PKH
     * input 158 plus one, each P2SH input 108 plus one, and in the four-argument form each p2shOut
     * adds 85 plus one.
     */
    private static final int signatureSize = 33;
    private static final int inputSize = 158;
    private static final int outputSize = 85;
    private static final int p2shInputSize = 108;

    /**
     * getWalletNames hands out this same static array, so a write into the returned array is seen
     * by every caller.
     */
    private static String[] walletNames = {"Samourai (bitcoind)"
    };
    /**
     * Default fee configuration
     */
    private static FeeConfig defaultFee = null;
    private static FeeConfig normalFee = null;
    /**
     * getInstance does not fill fastFee, so the first getFastFee call caches whatever the default
     * tier is at that moment.
     */
    private static FeeConfig fastFee = null;
    private static FeeConfig slowFee = null;

    /**
     * setFees stores the caller's list reference, and getFees returns it as is; until setFees runs
     * it is the empty list made by getInstance.
     */
    private static List<FeeConfig> fees = null;

    private static FeeEstimator instance = null;

    private FeeEstimator() {
    }

    /**
     * The first call creates the list and fresh FeeConfig objects for default, normal and slow,
     * leaving fast null. Later calls return the same instance and reset nothing.
     */
    public static FeeEstimator getInstance() {
        if (instance == null) {
            fees = new ArrayList<>();
            normalFee = new FeeConfig();
            defaultFee = new FeeConfig();
            slowFee = new FeeConfig();
            instance = new FeeEstimator();
        }

        return instance;
    }

    public synchronized void setNormalFee(FeeConfig normalFee) {
        this.normalFee = normalFee;
    }

    /**
     * A null tier is replaced by the current default and kept, so a later setDefaultFee does not
     * change it; the slow and fast getters work the same way.
     */
    public synchronized FeeConfig getNormalFee() {
        if (normalFee == null) {
            normalFee = getDefaultFee();
        }
        return normalFee;
    }

    public synchronized void setFastFee(FeeConfig fastFee) {
        this.fastFee = fastFee;
    }

    public synchronized void setDefaultFee(FeeConfig defaultFee) {
        this.defaultFee = defaultFee;
    }

    public String[] getWalletNames() {
        return walletNames;
    }

    /**
     * The 10000-per-kB fallback is built anew on each call and never stored. getInstance fills
     * defaultFee, so this branch runs only once defaultFee has been set to null.
     */
    public synchronized FeeConfig getDefaultFee() {
        if (defaultFee != null) {
            return defaultFee;
        }

        FeeConfig defaultFee = new FeeConfig();
        defaultFee.setFeePerKb(BigInteger.valueOf(10000L));

        return defaultFee;
    }

    public synchronized List<FeeConfig> getFees() {
        return fees;
    }

    public synchronized FeeConfig getSlowFee() {
        if (slowFee == null) {
            slowFee = getDefaultFee();
        }

        return slowFee;
    }

    public synchronized FeeConfig getFastFee() {
        if (fastFee == null) {
            fastFee = getDefaultFee();
        }

        return fastFee;
    }

    /**
     * Example: 2 inputs and 2 outputs give 394 bytes; at a rate of 10000 per kB the result is
     * 3940.
     */
    public BigInteger estimateFee(int nbIn, int nbOut) {
        int ftx = estimateSize(nbIn, nbOut);
        return calculateFee(ftx, getDefaultFee().getFeePerKb());
    }

    public BigInteger estimateFee(int nbIn, int nbOut, BigInteger fee) {
        int ftx = estimateSize(nbIn, nbOut);
        return calculateFee(ftx, fee);
    }

    public BigInteger estimateFee(int nbIn, int p2shIn, int nbOut) {
        int size = estimateSize(nbIn, p2shIn, nbOut);
        return calculateFee(size, getDefaultFee().getFeePerKb());
    }

    /**
     * Arguments go to estimateSize by position: nbIn is weighed at 158+1, p2pkhIn at 108+1,
     * p2shInputs at 85+1 and nbOut at 33.
     */
    public BigInteger estimateFeeSegwit(int nbIn, int p2pkhIn, int p2shInputs, int nbOut) {
        int size = estimateSize(nbIn, p2pkhIn, p2shInputs, nbOut);
        Log.i("lllbtc", "estimatedFeeSegwit: Size " + size);
        return calculateFee(size, getDefaultFee().getFeePerKb());
    }

    /**
     * Computes size/1000 times the per-kB rate in double precision and truncates it to a long.
     * Example: 250 bytes at 10000 gives 2500.
     */
    public BigInteger calculateFee(int size, BigInteger fee) {
        double ftx = ((double) size / 1000) * fee.doubleValue();

        // Below one unit per byte: use the size plus 5% instead
        if (Math.ceil(ftx) < size) {
            // Example: size 500 at rate 500 gives ftx 250, which is below 500, so the result is
            // 500 + 500/20 = 525. The division is integer, so a size of 30 gives 31.
            long _v = (size) + (size / 20);
            Log.i("lllbtc", "adjusted fee:" + BigInteger.valueOf(_v).longValue());
            return BigInteger.valueOf(_v);

        } else {
            return BigInteger.valueOf((long) ftx);
        }
    }

    /**
     * Only lists of size 1 to 3 change the tiers; for other sizes, including empty, the list is
     * stored and the tiers are kept. With three entries, fast takes the first, default and normal
     * take the second, and slow takes the third. A null list throws.
     */
    public synchronized void setFees(List<FeeConfig> fees) {
        this.fees = fees;
        switch (fees.size()) {
            case 1:
                slowFee = fees.get(0);
                fastFee = fees.get(0);
                normalFee = fees.get(0);
                defaultFee = fees.get(0);
                break;
            case 2:
                fastFee = fees.get(0);
                normalFee = fees.get(0);
                defaultFee = fees.get(0);
                slowFee = fees.get(1);
                break;
            case 3:
                fastFee = fees.get(0);
                defaultFee = fees.get(1);
                normalFee = fees.get(1);
                slowFee = fees.get(2);
                break;
        }
    }

    public synchronized void setSlowFee(FeeConfig slowFee) {
        this.slowFee = slowFee;
    }

    /**
     * Estimate the size of a transaction
     */
    public int estimateSize(int nbIn, int nbOut) {
        // Example: estimateSize(2, 2) = 2*33 + 2*158 + 2 + 10 = 394.
        return (nbOut * signatureSize)
                + (nbIn * inputSize)
                + nbIn
                + 8
                + 1
                + 1;
    }

    /**
     * Estimate the size of a transaction
     */
    public int estimateSize(int p2pkhIn, int p2shIn, int nbOut) {
        // Example: estimateSize(1, 1, 2) = 66 + 158 + 108 + 1 + 1 + 10 = 344.
        return (nbOut * signatureSize)
                + (p2pkhIn * inputSize)
                + (p2shIn * p2shInputSize)
                + p2pkhIn
                + p2shIn
                + 8
                + 1
                + 1;
    }

    /**
     * Estimate the size of a transaction
     */
    public int estimateSize(int p2pkhIn, int p2shIn, int p2shOut, int nbOut) {
        return (nbOut * signatureSize)
                + (p2pkhIn * inputSize)
                + (p2shIn * p2shInputSize)
                + (p2shOut * outputSize)
                + p2pkhIn
                + p2shIn
                + p2shOut
                + 8
                + 1
                + 1;
    }

    /**
     * Each address is parsed as Base58 on the wallet's network, and anything that is not P2SH is
     * counted as P2PKH. The Pair is (p2pkh, p2sh), and an empty list gives (0, 0). A Base58 parse
     * of an address that is not Base58, such as bech32, throws AddressFormatException.
     */
    public org.apache.commons.lang3.tuple.Pair<Integer, Integer> countAddressTypes(List<UtxoOutPoint> utxos) {
        int p2shCount = 0;
        int p2pkhCount = 0;
        for (UtxoOutPoint outPoint : utxos) {
            LegacyAddress address = LegacyAddress.fromBase58(WalletManager.getInstance().getNetworkParameters(), outPoint.getAddress());
            if (address.isP2SHAddress()) {
                p2shCount++;
            } else {
                p2pkhCount++;
            }
        }
        return org.apache.commons.lang3.tuple.Pair.of(p2pkhCount, p2shCount);
    }


    /**
     * Bech32 addresses are counted first and skip the Base58 parse, so they do not throw here. The
     * Triple is (p2pkh, p2sh, bech32).
     */
    public org.apache.commons.lang3.tuple.Triple<Integer, Integer, Integer> countAddressTypesWithSpecial(Vector<UtxoOutPoint> utxos) {
        int p2shCount = 0;
        int p2pkhCount = 0;
        int bip141Count = 0;
        for (UtxoOutPoint outPoint : utxos) {
            if (AddressTypeChecker.getInstance().isBech32Address(outPoint.getAddress())) {
                bip141Count++;
                continue;
            }

            LegacyAddress address = LegacyAddress.fromBase58(WalletManager.getInstance().getNetworkParameters(), outPoint.getAddress());
            if (address.isP2SHAddress()) {
                p2shCount++;
            } else {
                p2pkhCount++;
            }
        }
        return org.apache.commons.lang3.tuple.Triple.of(p2pkhCount, p2shCount, bip141Count);
    }

}
