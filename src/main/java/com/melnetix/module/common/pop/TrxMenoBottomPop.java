/*
 * Bottom popup that shows one TRX transaction for the user to confirm or reject, with wallet name
 * and avatar, a one-row list of the transaction fields and an optional no-fingerprint switch.
 * onCreatePopupView finds the views and wires the cancel button, confirm button, dismiss callback
 * and switch to the caller's ActionListener and DismissListener. showTransaction relies on those
 * views to fill in one transaction and to decide whether a large-amount warning appears. Cancel,
 * back and a mask tap report onFailed, while confirm reports onConfirm without closing the popup.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.internal.LinkedTreeMap;
import com.kyleduo.switchbutton.SwitchButton;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import app.rx.binding.widget.CompoundButtonChanges;
import app.wallet.common.R;

public class TrxMenoBottomPop extends BasePopupWindow {

    private LinearLayout transferLayout;
    private FrameLayout transferFrame;

    private AppCompatImageView headerImage;
    private AppCompatTextView nameText;
    private AppCompatTextView cancelText;
    private AppCompatTextView warningText;

    private LinearLayout feeLayout;
    private RecyclerView recyclerView;
    /**
     * Fed a one-element list holding the transaction map, together with the contract type, by
     * showTransaction.
     */
    private TrxMenoBottomAdapter adapter;

    private AppCompatTextView feeText;
    private AppCompatButton  transferButton;

    private DismissListener dismissListener;
    private ActionListener listener;

    private LinearLayout nofingerLayout;
    private SwitchButton nofingerSwitch;

    public TrxMenoBottomPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_eos_bottom_meno, null);
        transferLayout = contentView.findViewById(R.id.bottom_transfer_ll);
        transferFrame = contentView.findViewById(R.id.bottom_transfer_Fl);
        headerImage = contentView.findViewById(R.id.bottom_wallet_header_iv);
        nameText = contentView.findViewById(R.id.bottom_wallet_name_tv);
        cancelText = contentView.findViewById(R.id.bottom_wallet_cancle_tv);
        warningText = contentView.findViewById(R.id.eos_warning_tv);
        feeLayout = contentView.findViewById(R.id.bottom_wallet_fee_ll);
        recyclerView = contentView.findViewById(R.id.bottom_wallet_rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; the row arrives through setNewData in showTransaction.
        adapter = new TrxMenoBottomAdapter(R.layout.pop_eos_memo_adapter,null);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), null,1,0,0,true));
        recyclerView.setAdapter(adapter);
        feeText = contentView.findViewById(R.id.bottom_wallet_fee_tv);
        nofingerLayout = contentView.findViewById(R.id.bottom_nofinger_ll);
        nofingerSwitch = contentView.findViewById(R.id.bottom_nofinger_sb);
        // Reports the failure before closing, so the caller hears of the rejection before the
        // dismiss callback runs.
        cancelText.setOnClickListener(v -> {
            listener.onFailed("failed");
            dismiss();
        });
        transferButton = contentView.findViewById(R.id.bottom_transfer_btn);
        // Only notifies the listener; the popup stays open until the caller dismisses it.
        transferButton.setOnClickListener(v -> {
            if (listener != null){
                listener.onConfirm();
            }
        });

        // Runs when the base popup reports a dismissal and forwards a fixed message to the
        // DismissListener if one is set.
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null){
                    dismissListener.onDismiss3("df");
                }
            }
        });

        // Forwards each switch change to the listener as a plain boolean.
        CompoundButtonChanges.checkedChanges(nofingerSwitch).subscribe(checked -> {
            if (listener != null){
                listener.onNoFingerChanged(checked.booleanValue());
            }
        });
        return contentView;
    }

    @Override
    public View initAnimaView() {
        return transferFrame;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onShowPopup(Context popupContext, int width, int height) {
        super.onShowPopup(popupContext, width, height);
        // Wired after super.onShowPopup so a tap on the mask goes through onBackPressed and is
        // reported as a failure, not a silent close.
        maskView.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onBackPressed() {
        // Dismissing first means the DismissListener runs before onFailed, the reverse of the
        // cancel button's order.
        dismiss();
        if (listener != null){
            listener.onFailed("failed");
        }
        return super.onBackPressed();
    }

    public void showTransaction(LinkedTreeMap map, String contractType, String name, String url, boolean isOpen){
        // The fee row is hidden for every transaction, and the warning is reset to hidden so a
        // warning from an earlier call does not carry over to a type or map that is not checked
        // below.
        feeLayout.setVisibility(View.GONE);
        warningText.setVisibility(View.GONE);
        List list = Collections.singletonList(map);
        adapter.setContractType(contractType);
        // For contract calls only a call_value without token_id is checked, so a map carrying
        // token_id never shows the warning.
        if (TextUtils.equals(contractType,"TriggerSmartContract")){
            if (!map.containsKey("token_id") && map.containsKey("call_value")){
                // trx平台币
                double call_value = (double) map.get("call_value");
                // The cast expects a Double, which is how Gson stores JSON numbers in a
                // LinkedTreeMap by default. Dividing by 1,000,000 turns 15,000,000,000 into 15000,
                // which exceeds 10000 and shows the warning, while exactly 10,000,000,000 gives
                // 10000 and does not.
                BigDecimal bigDecimal = new BigDecimal(call_value/1E06);
                if (bigDecimal.compareTo(new BigDecimal(10000)) > 0){
                    warningText.setVisibility(View.VISIBLE);
                }else {
                    warningText.setVisibility(View.GONE);
                }
            }
        }else if (TextUtils.equals(contractType,"TransferContract")){
            // trx转账
            if (map.containsKey("amount")){
                double amount = (double) map.get("amount");
                BigDecimal bigDecimal = new BigDecimal(amount/1E06);
                if (bigDecimal.compareTo(new BigDecimal(10000)) > 0){
                    warningText.setVisibility(View.VISIBLE);
                }else {
                    warningText.setVisibility(View.GONE);
                }
            }
        }else if (TextUtils.equals(contractType,"TransferAssetContract")){
            // trx token转账
            if (map.containsKey("asset_name")){
                String token = (String) map.get("asset_name");
                // Every "0x" is removed first, so "0x5f" and "5f" compare alike; any other asset
                // name skips the amount check.
                token = token.replace("0x", "");
                if (TextUtils.equals(token,"_") || TextUtils.equals(token,"5f")){
                   if (map.containsKey("amount")){
                       double amount = (double) map.get("amount");
                       BigDecimal bigDecimal = new BigDecimal(amount/1E06);
                       if (bigDecimal.compareTo(new BigDecimal(10000)) > 0){
                           warningText.setVisibility(View.VISIBLE);
                       }else {
                           warningText.setVisibility(View.GONE);
                       }
                   }
                }
            }
        }
        // Replaces the rows with the single map, so repeated calls show only the latest
        // transaction.
        adapter.setNewData(list);
        nameText.setText(name);
        Glide.with(getContext()).load(url).dontAnimate().into(headerImage);
        transferLayout.setVisibility(View.VISIBLE);

        // isOpen decides whether the no-fingerprint switch row is offered at all.
        if (isOpen){
            nofingerLayout.setVisibility(View.VISIBLE);
        }else {
            nofingerLayout.setVisibility(View.GONE);
        }

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Notifies the listener passed in, not the one stored by setDismissListener, then dismisses; a
     * stored listener is also reached through the dismiss callback, so both can fire.
     */
    public void dismissWith(DismissListener listener) {
        if (listener != null) {
            listener.onDismiss3("fdf");
        }
        dismiss();
    }


    @Override
    protected Animation initExitAnimation() {
        return null;
    }


    public interface ActionListener {
        void onFailed(String message);

        void onConfirm();

        void onNoFingerChanged(boolean isFingerChecked);
    }

    public interface DismissListener {
        void onDismiss3(String message);
    }
}
