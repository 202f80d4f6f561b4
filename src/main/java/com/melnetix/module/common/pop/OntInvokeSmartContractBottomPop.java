/*
 * Bottom popup for confirming an ONT smart-contract invocation. bindData shows the fee, the caller
 * name and icon, and passes the function list to OntInvokeSmartContractBottomAdapter. Confirm
 * reports to ActionListener.onConfirm without closing. Cancel, back press and taps on the popup
 * view report onFailed and close. Every dismissal, whatever its cause, also notifies the
 * DismissListener if one is set.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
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
import com.melnetix.module.common.bean.simplewallet.ont.OntInvokeSCBean;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;

import v.app.res.R;

public class OntInvokeSmartContractBottomPop extends BasePopupWindow {
    private LinearLayout contentLayout;
    private FrameLayout contentFrame;

    private RecyclerView argsRecycler;
    private OntInvokeSmartContractBottomAdapter argsAdapter;

    private LinearLayout feeLayout;

    private AppCompatImageView headerIcon;
    private AppCompatTextView nameText;
    private AppCompatTextView cancelText;
    private AppCompatTextView feeText;

    private AppCompatButton confirmButton;

    private ActionListener actionListener;

    private DismissListener dismissListener;

    public OntInvokeSmartContractBottomPop(Context context) {
        super(context);
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ont_bottom_meno, null);
        contentLayout = view.findViewById(R.id.bottom_transfer_ll);
        contentFrame = view.findViewById(R.id.bottom_transfer_Fl);

        headerIcon = view.findViewById(R.id.bottom_wallet_header_iv);
        nameText = view.findViewById(R.id.bottom_wallet_name_tv);
        cancelText = view.findViewById(R.id.bottom_wallet_cancle_tv);

        feeLayout = view.findViewById(R.id.bottom_wallet_fee_ll);
        argsRecycler = view.findViewById(R.id.bottom_wallet_rlv);
        argsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; bindData supplies the functions.
        argsAdapter = new OntInvokeSmartContractBottomAdapter(R.layout.pop_eos_memo_adapter, null);
        argsRecycler.addItemDecoration(new DividerDecoration(getContext(), null, 1, 0, 0, true));
        argsRecycler.setAdapter(argsAdapter);

        feeText = view.findViewById(R.id.bottom_wallet_fee_tv);
        // Reports failure and closes; the close then also reaches dismissListener.
        cancelText.setOnClickListener(view1 -> {
            if (actionListener != null) {
                actionListener.onFailed("failed");
            }
            dismiss();
        });
        confirmButton = view.findViewById(R.id.bottom_transfer_btn);
        // Confirm leaves the popup open; the listener must close it.
        confirmButton.setOnClickListener(view1 -> {
            if (actionListener != null) {
                actionListener.onConfirm();
            }
        });

        // Fires on every dismissal, so a cancel produces both onFailed and onDismissed, the latter
        // with a fixed message string.
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null)
                    dismissListener.onDismissed("df");
            }
        });
        return view;
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is used.
        return null;
    }

    @Override
    public View initAnimaView() {
        return contentFrame;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public void onShowPopup(Context context, int width, int height) {
        super.onShowPopup(context, width, height);
        // After showing, taps on the popup view are routed to onBackPressed, so they count as a
        // cancel and report onFailed.
        getClickToDismissView().setOnClickListener(v -> onBackPressed());
    }

    public interface DismissListener {
        void onDismissed(String errorMsg);
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public boolean onBackPressed() {
        // Closes first, then reports failure, then lets the base class decide the return value.
        dismiss();
        if (actionListener != null) {
            actionListener.onFailed("failed");
        }
        return super.onBackPressed();
    }

    /**
     * Fills the popup; gasLimit and gasPrice must be numeric strings. The fee is limit times price
     * over 10^9, cut to 3 decimals: 20000 times 500 gives 10000000 / 10^9 = 0.010 ONG.
     */
    public void bindData(OntInvokeSCBean.ParamsBean.InvokeConfigBean data, String name, String iconUrl) {
        feeLayout.setVisibility(View.VISIBLE);
        BigDecimal gasLimit = new BigDecimal(data.getGasLimit());
        BigDecimal gasPrice = new BigDecimal(data.getGasPrice());
        BigDecimal fee = gasLimit.multiply(gasPrice).divide(new BigDecimal(Math.pow(10, 9)), 3, RoundingMode.DOWN);
        feeText.setText(String.format(getContext().getString(R.string.double_params), fee.toPlainString(), "ONG"));
        argsAdapter.setNewData(data.getFunctions());
        nameText.setText(name);
        Glide.with(getContext())
                .load(iconUrl)
                .dontAnimate()
                .into(headerIcon);
        // The content block is made visible only after all its views are filled.
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Notifies the given listener before closing; the stored dismissListener is still notified by
     * the dismissal as well.
     */
    public void dismissWithListener(DismissListener listener) {
        if (listener != null)
            listener.onDismissed("fdf");
        dismiss();
    }

    public interface ActionListener {
        void onConfirm();

        void onFailed(String errorMsg);
    }
}
