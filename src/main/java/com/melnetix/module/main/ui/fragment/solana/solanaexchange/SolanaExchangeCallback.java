/*
 * Answers the pay-password check before a Solana exchange order is sent. With a stored password
 * the order is submitted at once. With none, a password dialog is shown and the entered text is
 * used the same way. Errors go to the fragment's onError. Both paths show loading, then read the
 * accounts, token pair, decimals, price, size and side from the fragment's fields at the moment
 * the password is known.
 */
package com.melnetix.module.main.ui.fragment.solana.solanaexchange;

import android.util.Pair;

import com.melnetix.module.common.utils.DialogUtils;

import app.callback.MessageCallback;
import app.remote.api.PayPasswordManager;

class SolanaExchangeCallback implements PayPasswordManager.PasswordCallback {

    /**
     * Package-private fields of this fragment are read directly, so this class and the fragment
     * must stay in one package.
     */
    final SolanaExchangeFragment fragment;

    SolanaExchangeCallback(SolanaExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoPassword() {
        DialogUtils.showPasswordDialog(fragment.getContext(), new MessageCallback() {
            @Override
            public void showMessageRes(int res) {
                // Resource-id messages from the dialog are shown through the fragment.
                fragment.onError(res);
            }

            @Override
            public void showMessage(String password) {
                // Same submission as onPassword, using the password typed into the dialog.
                fragment.showLoading();
                final Pair<String, String> pair = fragment.getAccountPubkeys();
                fragment.presenter.submitOrder(pair.first, pair.second, fragment.decodedAccountInfo, password,
                        fragment.selectedDrop.getSolanaExchangeTokenPairBean().getAddress(),
                        fragment.selectedDrop.getSolanaExchangeTokenPairBean().getProgramId(),
                        fragment.baseDecimals, fragment.quoteDecimals, Double.valueOf(fragment.mSolanaCurrentPriceEdit.getText().toString().replace(",", "")),
                        Double.valueOf(fragment.mSolanaTokenSizeEdit.getText().toString().replace(",", "")), fragment.isBuy);
            }
        });
    }

    @Override
    public void onError3(String message) {
        fragment.onError(message);
    }

    @Override
    public void onPassword(String password) {
        // Loading is shown before the fields are read. Grouping commas are removed before parsing,
        // so "1,250.5" becomes 1250.5; a field that is empty or still not numeric makes
        // Double.valueOf throw NumberFormatException.
        fragment.showLoading();
        // The pair's first and second values go into the base and quote account arguments, in that
        // order.
        final Pair<String, String> pair = fragment.getAccountPubkeys();
        fragment.presenter.submitOrder(pair.first, pair.second, fragment.decodedAccountInfo, password,
                fragment.selectedDrop.getSolanaExchangeTokenPairBean().getAddress(),
                fragment.selectedDrop.getSolanaExchangeTokenPairBean().getProgramId(),
                fragment.baseDecimals, fragment.quoteDecimals, Double.valueOf(fragment.mSolanaCurrentPriceEdit.getText().toString().replace(",", "")),
                Double.valueOf(fragment.mSolanaTokenSizeEdit.getText().toString().replace(",", "")), fragment.isBuy);
    }
}
