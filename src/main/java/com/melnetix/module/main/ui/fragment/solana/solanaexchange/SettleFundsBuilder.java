package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.text.TextUtils;

import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.solana.SolanaExchangeOpenOrderBean;
import com.melnetix.module.common.bean.solana.SolanaMinimumBalance;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCloseAccountInstruction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaCreateAccountInstruction;
import com.melnetix.module.common.bean.solana.instrustions.SolanaInitAccount;
import com.melnetix.module.common.bean.solana.instrustions.SolanaSettleFundsInstruction;
import com.melnetix.module.common.utils.crypto.CryptoUtil;

import app.util.hex.ByteEncoder;

import rx.functions.Func1;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.bitcoinj.core.Base58;

// SettleFundsBuilder - Main logic to build settle funds instruction
class SettleFundsBuilder implements Func1<SolanaMinimumBalance, Boolean> {
    final SwapKeypairCallback keypairCallback;
    final AtomicReference val$baseAccountRef;
    final KeypairsBean val$keypairsBean;
    final List val$openOrders;
    final AtomicReference val$quoteAccountRef;
    final AtomicReference val$referrerRef;
    final AtomicReference val$rentBalance;
    final List val$instructions;
    final List val$signers;
    final String val$walletAddress;

    SettleFundsBuilder(SwapKeypairCallback keypairCallback, AtomicReference rentBalance,
                      KeypairsBean keypairsBean, List signers, AtomicReference baseAccountRef,
                      String walletAddress, List instructions, AtomicReference quoteAccountRef,
                      List openOrders, AtomicReference referrerRef) {
        this.keypairCallback = keypairCallback;
        this.val$rentBalance = rentBalance;
        this.val$keypairsBean = keypairsBean;
        this.val$signers = signers;
        this.val$baseAccountRef = baseAccountRef;
        this.val$walletAddress = walletAddress;
        this.val$instructions = instructions;
        this.val$quoteAccountRef = quoteAccountRef;
        this.val$openOrders = openOrders;
        this.val$referrerRef = referrerRef;
    }

    /**
     * Appends to the shared instructions and signers lists. Returns true only when the rent
     * minimum arrived and at least one open orders account exists, and only the first of those is
     * settled.
     */
    @Override
    public Boolean call(SolanaMinimumBalance solanaMinimumBalance) {
        if (solanaMinimumBalance != null) {
            // This lamport amount was fetched for 165 bytes, the same space given to every account
            // created below, so both sizes must change together.
            this.val$rentBalance.set(solanaMinimumBalance.getResult());
            // The owner keypair is decoded from the Base58 private key and added before any
            // new-account keys.
            CryptoUtil.KeyPairFactory.KeyPair2 ownerKeyPair =
                CryptoUtil.KeyPairFactory.fromSecretKey(Base58.decode(this.val$keypairsBean.getPrivateKey()));
            this.val$signers.add(ownerKeyPair);

            // Handle base account creation if needed
            if (TextUtils.isEmpty(this.keypairCallback.val$baseAccount) &&
                TextUtils.isEmpty((CharSequence) this.val$baseAccountRef.get())) {
                CryptoUtil.KeyPairFactory.KeyPair2 keyPair = this.keypairCallback.presenter.createRandomKeypair();
                String address = com.github.ontio.crypto.Base58.encode(keyPair.getPublicKey());
                this.val$instructions.add(new SolanaCreateAccountInstruction(
                    (Long) this.val$rentBalance.get(), 165L,
                    "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", this.val$walletAddress, address));
                this.val$instructions.add(new SolanaInitAccount(address,
                    this.keypairCallback.val$accountInfo.getBaseMint(), this.val$walletAddress,
                    "SysvarRent111111111111111111111111111111111"));
                this.val$signers.add(keyPair);
                this.val$baseAccountRef.set(address);
            }

            // Handle quote account creation if needed
            if (TextUtils.isEmpty(this.keypairCallback.val$quoteAccount) &&
                TextUtils.isEmpty((CharSequence) this.val$quoteAccountRef.get())) {
                CryptoUtil.KeyPairFactory.KeyPair2 keyPair = this.keypairCallback.presenter.createRandomKeypair();
                String address = com.github.ontio.crypto.Base58.encode(keyPair.getPublicKey());
                this.val$instructions.add(new SolanaCreateAccountInstruction(
                    (Long) this.val$rentBalance.get(), 165L,
                    "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", this.val$walletAddress, address));
                this.val$instructions.add(new SolanaInitAccount(address,
                    this.keypairCallback.val$accountInfo.getQuoteMint(), this.val$walletAddress,
                    "SysvarRent111111111111111111111111111111111"));
                this.val$signers.add(keyPair);
                this.val$quoteAccountRef.set(address);
            }

            CryptoUtil.KeyPairFactory.KeyPair2 wrappedKeyPair = null;
            String vaultSigner = this.keypairCallback.presenter.deriveProgramAddress(
                this.keypairCallback.val$accountInfo.getOwnAddress(), this.keypairCallback.val$programId,
                this.keypairCallback.val$accountInfo.getVaultSignerNonce());

            if (!this.val$openOrders.isEmpty()) {
                SolanaExchangeOpenOrderBean openOrders = (SolanaExchangeOpenOrderBean) this.val$openOrders.get(0);
                String owner = openOrders.getOwner();

                // Handle wrapped SOL accounts if needed
                if ((this.keypairCallback.val$accountInfo.getBaseMint().equals("So11111111111111111111111111111111111111112") &&
                     TextUtils.equals(!TextUtils.isEmpty((CharSequence) this.val$baseAccountRef.get()) ?
                                     (CharSequence) this.val$baseAccountRef.get() :
                                     this.keypairCallback.val$baseAccount, owner)) ||
                    (TextUtils.equals(this.keypairCallback.val$accountInfo.getQuoteMint(), "So11111111111111111111111111111111111111112") &&
                     TextUtils.equals(!TextUtils.isEmpty((CharSequence) this.val$quoteAccountRef.get()) ?
                                     (CharSequence) this.val$quoteAccountRef.get() :
                                     this.keypairCallback.val$quoteAccount, owner))) {
                    wrappedKeyPair = this.keypairCallback.presenter.createRandomKeypair();
                    String wrappedAddress = com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey());
                    this.val$instructions.add(new SolanaCreateAccountInstruction(
                        (Long) this.val$rentBalance.get(), 165L,
                        "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", owner, wrappedAddress));
                    this.val$instructions.add(new SolanaInitAccount(wrappedAddress,
                        "So11111111111111111111111111111111111111112", owner,
                        "SysvarRent111111111111111111111111111111111"));
                    this.val$signers.add(wrappedKeyPair);
                }

                // Prepare final account addresses
                String baseSettleAccount = (String) this.val$baseAccountRef.get();
                if (TextUtils.equals(openOrders.getOwner(), baseSettleAccount) && wrappedKeyPair != null) {
                    baseSettleAccount = com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey());
                }
                String quoteSettleAccount = (String) this.val$quoteAccountRef.get();
                if (TextUtils.equals(openOrders.getOwner(), quoteSettleAccount) && wrappedKeyPair != null) {
                    quoteSettleAccount = com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey());
                }

                // Add settle funds instruction
                this.val$instructions.add(new SolanaSettleFundsInstruction(
                    this.keypairCallback.val$accountInfo.getOwnAddress(),
                    openOrders.getAddress(),
                    openOrders.getOwner(),
                    this.keypairCallback.val$accountInfo.getBaseVault(),
                    this.keypairCallback.val$accountInfo.getQuoteVault(),
                    baseSettleAccount, quoteSettleAccount,
                    vaultSigner,
                    this.keypairCallback.val$programId,
                    (String) this.val$referrerRef.get()));

                // Close temporary SOL account if created
                if (wrappedKeyPair != null) {
                    // Closed in the same transaction, after the settle instruction, which must pay
                    // into it first.
                    this.val$instructions.add(new SolanaCloseAccountInstruction(
                        com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey()),
                        owner, owner));
                }
                openOrders.getOwner();
                return true;
            }
        }
        // Also reached when no open orders exist. Any account-creation instructions added above
        // stay in the list.
        return false;
    }
}
