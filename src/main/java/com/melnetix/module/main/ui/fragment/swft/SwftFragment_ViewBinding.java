/*
 * Binds sixteen views from a SwftFragment's layout into its fields, and clears them again on
 * unbind. The constructor looks each view up by resource id under the given source view. unbind
 * nulls those fields and forgets the fragment, and it can succeed only once per binding.
 */
package com.melnetix.module.main.ui.fragment.swft;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.wallet.core.res.R;

/**
 * Keeps the fragment only so unbind can reach it; a null target marks the binding as already
 * cleared.
 */
public class SwftFragment_ViewBinding implements Unbinder {
    private SwftFragment target;

    @UiThread
    public SwftFragment_ViewBinding(SwftFragment target, View source) {
        this.target = target;

        // Fields are assigned one by one, so a lookup that fails part way leaves the earlier
        // fields already set on the fragment.
        target.mInputAmountEt = Utils.findRequiredViewAsType(source, R.id.swft_inputAmount_et, "field 'mInputAmountEt'", AppCompatEditText.class);
        target.mInputCoinImage = Utils.findRequiredViewAsType(source, R.id.swft_input_coin_image, "field 'mInputCoinImage'", AppCompatImageView.class);
        target.mChangeButton = Utils.findRequiredViewAsType(source, R.id.swft_change_btn, "field 'mChangeButton'", AppCompatButton.class);
        target.mInputCoinName = Utils.findRequiredViewAsType(source, R.id.swft_input_coin_name, "field 'mInputCoinName'", AppCompatTextView.class);
        target.mReceiveCoinImage = Utils.findRequiredViewAsType(source, R.id.swft_receive_coin_image, "field 'mReceiveCoinImage'", AppCompatImageView.class);
        target.mReceiveCoinName = Utils.findRequiredViewAsType(source, R.id.swft_receive_coin_name, "field 'mReceiveCoinName'", AppCompatTextView.class);
        target.mAvaiableAmount = Utils.findRequiredViewAsType(source, R.id.swft_avaiable_amount, "field 'mAvaiableAmount'", AppCompatTextView.class);
        target.mReceiveAmountEdit = Utils.findRequiredViewAsType(source, R.id.swft_receive_et, "field 'mReceiveAmountEdit'", AppCompatEditText.class);
        target.mChooseWalletTv = Utils.findRequiredViewAsType(source, R.id.swft_chooseWallet_tv, "field 'mChooseWalletTv'", AppCompatTextView.class);
        target.mAllTv = Utils.findRequiredViewAsType(source, R.id.swft_all_transactionRecord_tv, "field 'mAllTv'", AppCompatTextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.swft_transaction_rlv, "field 'mRecycler'", RecyclerView.class);
        target.mInputShowCoinLl = Utils.findRequiredViewAsType(source, R.id.swft_input_showCoin_ll, "field 'mInputShowCoinLl'", LinearLayout.class);
        target.mReceiveShowCoinLl = Utils.findRequiredViewAsType(source, R.id.swft_receive_showCoin_ll, "field 'mReceiveShowCoinLl'", LinearLayout.class);
        target.mInstantRateTv = Utils.findRequiredViewAsType(source, R.id.swft_instant_rate_tv, "field 'mInstantRateTv'", AppCompatTextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.swft_root_layout, "field 'mRootView'", NestedScrollView.class);
        target.mQuickButton = Utils.findRequiredViewAsType(source, R.id.swft_quick_btn, "field 'mQuickButton'", AppCompatButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first so the field can be cleared before the view fields
        // are.
        SwftFragment target = this.target;
        // A second unbind fails here, because the line below sets target to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, so the fragment keeps no reference to these
        // views after unbinding; any later use of them sees null.
        target.mInputAmountEt = null;
        target.mInputCoinImage = null;
        target.mChangeButton = null;
        target.mInputCoinName = null;
        target.mReceiveCoinImage = null;
        target.mReceiveCoinName = null;
        target.mAvaiableAmount = null;
        target.mReceiveAmountEdit = null;
        target.mChooseWalletTv = null;
        target.mAllTv = null;
        target.mRecycler = null;
        target.mInputShowCoinLl = null;
        target.mReceiveShowCoinLl = null;
        target.mInstantRateTv = null;
        target.mRootView = null;
        target.mQuickButton = null;
    }
}
