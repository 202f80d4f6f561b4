/*
 * Builds the instruction and signer lists for a settle-funds transaction from the rent balance,
 * the chosen token accounts and the first parsed open order. It fills the instructions and signers
 * lists shared with BlockHashToTransactionMapper, and it writes the rent and any new account
 * addresses into the shared refs. The list order is account creation, then settle, then the close
 * of any temporary account, and the transaction runs its instructions in that order. It returns
 * true once a settle instruction is added and false otherwise.
 */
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
    final AtomicReference baseAccountRef;
    final KeypairsBean keypairsBean;
    final List openOrders;
    final AtomicReference quoteAccountRef;
    final AtomicReference referrerRef;
    final AtomicReference rentBalance;
    final List instructions;
    final List signers;
    final String walletAddress;

    SettleFundsBuilder(SwapKeypairCallback keypairCallback, AtomicReference rentBalance,
                      KeypairsBean keypairsBean, List signers, AtomicReference baseAccountRef,
                      String walletAddress, List instructions, AtomicReference quoteAccountRef,
                      List openOrders, AtomicReference referrerRef) {
        this.keypairCallback = keypairCallback;
        this.rentBalance = rentBalance;
        this.keypairsBean = keypairsBean;
        this.signers = signers;
        this.baseAccountRef = baseAccountRef;
        this.walletAddress = walletAddress;
        this.instructions = instructions;
        this.quoteAccountRef = quoteAccountRef;
        this.openOrders = openOrders;
        this.referrerRef = referrerRef;
    }

    @Override
    public Boolean call(SolanaMinimumBalance solanaMinimumBalance) {
        // With a null balance nothing is added and false is returned.
        if (solanaMinimumBalance != null) {
            this.rentBalance.set(solanaMinimumBalance.getResult());
            // The owner key pair is decoded from the Base58 private key and added to signers
            // before any generated key pair.
            CryptoUtil.KeyPairFactory.KeyPair2 ownerKeyPair =
                CryptoUtil.KeyPairFactory.fromSecretKey(Base58.decode(this.keypairsBean.getPrivateKey()));
            this.signers.add(ownerKeyPair);

            // Handle base account creation if needed
            if (TextUtils.isEmpty(this.keypairCallback.baseAccount) &&
                TextUtils.isEmpty((CharSequence) this.baseAccountRef.get())) {
                CryptoUtil.KeyPairFactory.KeyPair2 keyPair = this.keypairCallback.presenter.createRandomKeypair();
                String address = com.github.ontio.crypto.Base58.encode(keyPair.getPublicKey());
                this.instructions.add(new SolanaCreateAccountInstruction(
                    (Long) this.rentBalance.get(), 165L,
                    "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", this.walletAddress, address));
                this.instructions.add(new SolanaInitAccount(address,
                    this.keypairCallback.accountInfo.getBaseMint(), this.walletAddress,
                    "SysvarRent111111111111111111111111111111111"));
                this.signers.add(keyPair);
                this.baseAccountRef.set(address);
            }

            // Handle quote account creation if needed
            if (TextUtils.isEmpty(this.keypairCallback.quoteAccount) &&
                TextUtils.isEmpty((CharSequence) this.quoteAccountRef.get())) {
                CryptoUtil.KeyPairFactory.KeyPair2 keyPair = this.keypairCallback.presenter.createRandomKeypair();
                String address = com.github.ontio.crypto.Base58.encode(keyPair.getPublicKey());
                this.instructions.add(new SolanaCreateAccountInstruction(
                    (Long) this.rentBalance.get(), 165L,
                    "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", this.walletAddress, address));
                this.instructions.add(new SolanaInitAccount(address,
                    this.keypairCallback.accountInfo.getQuoteMint(), this.walletAddress,
                    "SysvarRent111111111111111111111111111111111"));
                this.signers.add(keyPair);
                this.quoteAccountRef.set(address);
            }

            CryptoUtil.KeyPairFactory.KeyPair2 wrappedKeyPair = null;
            // The vault signer is derived from the market address, programId and vault signer
            // nonce. It is computed even when no settle instruction follows.
            String vaultSigner = this.keypairCallback.presenter.deriveProgramAddress(
                this.keypairCallback.accountInfo.getOwnAddress(), this.keypairCallback.programId,
                this.keypairCallback.accountInfo.getVaultSignerNonce());

            // With no parsed open orders the method returns false, but the owner signer and any
            // account-creation instructions already added stay in the shared lists. Only the first
            // open order is settled.
            if (!this.openOrders.isEmpty()) {
                SolanaExchangeOpenOrderBean openOrders = (SolanaExchangeOpenOrderBean) this.openOrders.get(0);
                // A temporary account is created when either side's mint equals the fixed mint
                // constant and that side's address (the ref, or else the callback's) equals the
                // open order's owner. The account is owned by owner, funded with the rent balance
                // and initialized for that same constant mint.
                String owner = openOrders.getOwner();

                // Handle wrapped SOL accounts if needed
                if ((this.keypairCallback.accountInfo.getBaseMint().equals("So11111111111111111111111111111111111111112") &&
                     TextUtils.equals(!TextUtils.isEmpty((CharSequence) this.baseAccountRef.get()) ?
                                     (CharSequence) this.baseAccountRef.get() :
                                     this.keypairCallback.baseAccount, owner)) ||
                    (TextUtils.equals(this.keypairCallback.accountInfo.getQuoteMint(), "So11111111111111111111111111111111111111112") &&
                     TextUtils.equals(!TextUtils.isEmpty((CharSequence) this.quoteAccountRef.get()) ?
                                     (CharSequence) this.quoteAccountRef.get() :
                                     this.keypairCallback.quoteAccount, owner))) {
                    wrappedKeyPair = this.keypairCallback.presenter.createRandomKeypair();
                    String wrappedAddress = com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey());
                    this.instructions.add(new SolanaCreateAccountInstruction(
                        (Long) this.rentBalance.get(), 165L,
                        "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", owner, wrappedAddress));
                    this.instructions.add(new SolanaInitAccount(wrappedAddress,
                        "So11111111111111111111111111111111111111112", owner,
                        "SysvarRent111111111111111111111111111111111"));
                    this.signers.add(wrappedKeyPair);
                }

                // Prepare final account addresses
                String baseSettleAccount = (String) this.baseAccountRef.get();
                // A settle address equal to the open order's owner is replaced by the temporary
                // account. Example: the base mint is the fixed mint and baseAccountRef and owner
                // are both X, so W is created and baseSettleAccount becomes W.
                if (TextUtils.equals(openOrders.getOwner(), baseSettleAccount) && wrappedKeyPair != null) {
                    baseSettleAccount = com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey());
                }
                String quoteSettleAccount = (String) this.quoteAccountRef.get();
                // The quote side follows the same rule. The settle instruction's referrer comes
                // from referrerRef, which SwapKeypairCallback creates empty and no step of this
                // pipeline sets, so null is passed.
                if (TextUtils.equals(openOrders.getOwner(), quoteSettleAccount) && wrappedKeyPair != null) {
                    quoteSettleAccount = com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey());
                }

                // Add settle funds instruction
                this.instructions.add(new SolanaSettleFundsInstruction(
                    this.keypairCallback.accountInfo.getOwnAddress(),
                    openOrders.getAddress(),
                    openOrders.getOwner(),
                    this.keypairCallback.accountInfo.getBaseVault(),
                    this.keypairCallback.accountInfo.getQuoteVault(),
                    baseSettleAccount, quoteSettleAccount,
                    vaultSigner,
                    this.keypairCallback.programId,
                    (String) this.referrerRef.get()));

                // Close temporary SOL account if created
                if (wrappedKeyPair != null) {
                    // The temporary account is closed in the same transaction, after settling,
                    // with owner passed for both remaining arguments.
                    this.instructions.add(new SolanaCloseAccountInstruction(
                        com.github.ontio.crypto.Base58.encode(wrappedKeyPair.getPublicKey()),
                        owner, owner));
                }
                openOrders.getOwner();
                // True means a settle instruction was added.
                return true;
            }
        }
        return false;
    }
}
