/*
 * Shows tokens in a five-column grid inside a bottom sheet fragment, with a text search that
 * filters by name. What a tap does depends on chooseType. Type 0 opens the transfer route if
 * withdrawals are open for the token, type 1 opens the address route if recharges are open, and
 * type 2 hands the token to the callback. Otherwise a "not open" message is shown. onStart stores
 * the sheet behavior, which the cancel button and taps then use to hide the sheet. Callers set
 * tokens, type and callback on the fragment.
 */
package com.melnetix.module.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.melnetix.module.common.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import com.melnetix.module.common.adpter.cloud.CloudChooseTokenAdapter;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.widgets.toast.ToastUtils;
import com.melnetix.module.common.widgets.toast.topmessage.TopMessageToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CloudWalletChooseTokenBottomDialog extends BottomSheetDialogFragment {

    private AppCompatTextView cancelView;
    private AppCompatEditText searchEdit;
    private RecyclerView recyclerView;

    /**
     * Full, unfiltered list. Filtering reads from it, and setTokens and onStart push it back to
     * the adapter.
     */
    private List<CloudTokenBean> tokens = new ArrayList<>();
    private CloudChooseTokenAdapter adapter;
    private BottomSheetBehavior<FrameLayout> behavior;

    private ChooseTokenCallback callback;

    /**
     * Used only by getMaxHeight, which subtracts it from the display height.
     */
    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    private int bottomOffset = 0;

    //跳转类型
    private int chooseType = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context, the default dialog is used instead of the transparent bottom sheet
        // style.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        return dialog;
    }

    /**
     * Before the view exists, the adapter is null and the list is only stored for onCreateView.
     * Afterwards it is shown at once and replaces any filtered view.
     */
    public void setTokens(List<CloudTokenBean> tokens) {
        this.tokens = tokens;
        if (adapter != null) {
            adapter.setNewData(this.tokens);
        }
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.incloud_choose_token_bd, container, false);
        cancelView = view.findViewById(R.id.wallet_dialog_cancle_choose_token_tv);
        searchEdit = view.findViewById(R.id.wallet_dialog_choose_token_et);
        recyclerView = view.findViewById(R.id.wallet_dialog_recyclerview);

        // throttleFirst handles only the first click in each two-second window. Hiding needs the
        // behavior, which is set in onStart.
        RxView.clicks(cancelView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> CloudWalletChooseTokenBottomDialog.this.collapseSheet(aVoid));

        // Each text change filters the adapter again from the full tokens list.
        RxTextView.textChanges(searchEdit)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(charSequence -> CloudWalletChooseTokenBottomDialog.this.filterTokens(charSequence));

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new CloudChooseTokenAdapter(R.layout.incloud_cloud_wallet_choose_token, tokens);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(tokens);
        adapter.setOnItemClickListener((adapter1, view1, position) -> CloudWalletChooseTokenBottomDialog.this.onItemClick(adapter1, view1, position));

        return view;
    }

    private void collapseSheet(Void aVoid) {
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Matches the trimmed query as a case-insensitive substring of each name. For example, " eth "
     * keeps both "ETH" and "Tether". A blank query shows the full list again.
     */
    private void filterTokens(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
            List<CloudTokenBean> filterToken = new ArrayList<>();
            for (int i = 0; i < tokens.size(); i++) {
                CloudTokenBean temp = tokens.get(i);
                if (temp.getName().toLowerCase().contains(charSequence.toString().trim().toLowerCase())) {
                    filterToken.add(temp);
                }
            }
            adapter.setNewData(filterToken);
        } else {
            adapter.setNewData(tokens);
        }
    }

    /**
     * position indexes the adapter's current data, which may be a filtered list, so getItem
     * returns the token that was actually tapped.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (chooseType == 0) {
            CloudTokenBean cloudTokenBean = (CloudTokenBean) adapter.getItem(position);
            if (cloudTokenBean.getCloseWithdraw() == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/cloudTransfer")
                        .withParcelable("TOKENMARKETBEAN", cloudTokenBean)
                        .navigation();
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            } else {
                // KitKat and below get a plain toast; later versions get a top message in the
                // negative color.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.not_open_for_now));
                } else {
                    showTopMessage(BaseApplication.getInstance().getString(R.string.not_open_for_now), ContextCompat.getColor(getContext(), R.color.colors_negative));
                }
            }
        } else if(chooseType == 1) {
            CloudTokenBean cloudTokenBean = (CloudTokenBean) adapter.getItem(position);
            if (cloudTokenBean.getCloseRecharge() == 0) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/main/cloudAddress")
                        .withParcelable("TOKENMARKETBEAN", cloudTokenBean)
                        .navigation();
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            } else {
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ToastUtils.show(BaseApplication.getInstance().getString(R.string.not_open_for_now));
                } else {
                    showTopMessage(BaseApplication.getInstance().getString(R.string.not_open_for_now), ContextCompat.getColor(getContext(), R.color.colors_negative));
                }
            }
        } else if (chooseType == 2) {
            CloudTokenBean cloudTokenBean = (CloudTokenBean) adapter.getItem(position);
            // For type 2 the callback must have been set, because it is called without a null
            // check.
            callback.choosedTokenCallBack(cloudTokenBean);
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
    }


    private void showTopMessage(String content, int textColor) {
        TopMessageToast toast = new TopMessageToast();
        toast.show(content, textColor);
        toast.setDuration(TopMessageToast.TopMessageDuration.LONG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the sheet first appears, even though the search
        // field is present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCanceledOnTouchOutside(true);
        // The sheet container is found through the dialog's delegate. If present, its behavior is
        // stored and the sheet opens fully expanded.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Runs on every start, so any filtered view is replaced by the full list.
        adapter.setNewData(tokens);
    }

    public void setCallback(ChooseTokenCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the display height minus bottomOffset; for example, 2340 − 200 = 2140. It returns
     * 1920 when there is no context or window manager.
     */
    private int getMaxHeight() {
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                return point.y - getBottomOffset();
            }
        }
        return 1920;
    }

    /**
     * Null until onStart has found the sheet container.
     */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    /**
     * Receives the chosen token when chooseType is 2.
     */
    public interface ChooseTokenCallback {
        void choosedTokenCallBack(CloudTokenBean cloudTokenBean);
    }
}
