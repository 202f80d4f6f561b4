/*
 * Presents tokens in a five-column bottom-sheet grid with a case-insensitive name filter, and acts
 * on a tapped token according to the action value. With action 0 or 1 it routes to a transfer or
 * address screen when the token's withdraw or recharge flag is 0, and otherwise shows a "not open"
 * message; with action 2 it passes the token to the listener. Any other action value leaves taps
 * without effect. Callers set tokens, action and listener before showing; onStart expands the
 * sheet and captures the behavior that cancel and item taps use to hide it.
 */
package com.melnetix.module.common.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melnetix.module.common.adpter.cloud.CloudChooseTokenAdapter;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.cloud.CloudTokenBean;
import com.melnetix.module.common.widgets.toast.topmessage.TopMessageToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.module.res.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

public class ChooseTokenDialog extends BottomSheetDialogFragment {

    private AppCompatTextView cancelTv;
    private AppCompatEditText searchEt;
    private RecyclerView tokenRecyclerView;

    /**
     * Captured in onStart from the dialog's bottom-sheet frame; stays null until then or if the
     * frame is absent, which is why every hide checks it.
     */
    private BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Pixel offset subtracted from the screen height in getListMaxHeight; defaults to 0.
     */
    private int mode = 0;
    /**
     * Default -1 matches none of the branches in the item click handler.
     */
    private int action = -1;
    /**
     * The full, unfiltered list; search builds new lists from it and does not modify it.
     */
    private List<CloudTokenBean> tokens = new ArrayList<>();
    private CloudChooseTokenAdapter tokenAdapter;

    public interface TokenSelectListener {
        void onTokenSelected(CloudTokenBean token);
    }

    private ChooseTokenDialog.TokenSelectListener listener;

    // Screen height minus the configured offset
    private int getListMaxHeight() {
        // Falls back to 1920 without a context or window manager; otherwise, for example, a
        // 2340-pixel-tall screen with mode 300 gives 2040.
        if (getContext() != null) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point point = new Point();
            if (wm != null) {
                wm.getDefaultDisplay().getSize(point);
                return point.y - getMode();
            } else {
                return 1920;
            }
        } else {
            return 1920;
        }
    }

    public void setTokens(List<CloudTokenBean> tokens) {
        // Stores the caller's list reference; the adapter is refreshed at once only if the view
        // already exists, otherwise onCreateView and onStart apply it.
        this.tokens = tokens;
        if (tokenAdapter != null) {
            tokenAdapter.setNewData(this.tokens);
        }
    }

    public void setAction(int action){
        this.action = action;

    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            // Without a context the default dialog is used; otherwise a bottom sheet with the
            // transparent style.
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.incloud_choose_token_bd, container, false);
        cancelTv = view.findViewById(R.id.wallet_dialog_cancle_choose_token_tv);
        searchEt = view.findViewById(R.id.wallet_dialog_choose_token_et);
        tokenRecyclerView = view.findViewById(R.id.wallet_dialog_recyclerview);
        RxView.clicks(cancelTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    if (behavior != null) {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                });
        RxTextView.textChanges(searchEt)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(search -> {
                    if (TextUtils.isEmpty(search.toString().trim())) {
                        tokenAdapter.setNewData(tokens);
                    } else {
                        // The query is trimmed and lowercased, then matched as a substring of each
                        // lowercased name; "eT" matches both "ETH" and "BETA", and a blank query
                        // restores the full list.
                        List<CloudTokenBean> searchDatas = new ArrayList<>();
                        for (int i = 0; i < tokens.size(); i++) {
                            CloudTokenBean searchToken = tokens.get(i);
                            if (searchToken.getName().toLowerCase().contains(search.toString().trim().toLowerCase())) {
                                searchDatas.add(searchToken);
                            }
                        }
                        tokenAdapter.setNewData(searchDatas);
                    }
                });
        // The adapter starts over the same list object as tokens.
        tokenAdapter = new CloudChooseTokenAdapter(R.layout.incloud_cloud_wallet_choose_token, tokens);
        tokenRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        tokenRecyclerView.setAdapter(tokenAdapter);
        tokenAdapter.setNewData(tokens);
        // action 0: transfer, 1: deposit address, 2: hand the token to the listener
        tokenAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Positions come from the adapter's current data, which after a search is the filtered
            // list, so adapter.getItem rather than tokens.get is used.
            if (action == 0) {
                CloudTokenBean tokenBean = (CloudTokenBean) adapter.getItem(position);
                // A withdraw flag of 0 opens the transfer route with the token under
                // "TOKENMARKETBEAN" and hides the sheet; any other value keeps the sheet open and
                // shows the message.
                if (tokenBean.getCloseWithdraw() == 0) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cloudTransfer").withParcelable("TOKENMARKETBEAN", tokenBean).navigation();
                    if (behavior != null) {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
                else {
                    // On KitKat and earlier a plain Toast is shown; newer versions use the top
                    // toast in the negative color.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        Toast.makeText(getContext(), BaseApplication.getInstance().getString(R.string.not_open_for_now), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        showTopToast(BaseApplication.getInstance().getString(R.string.not_open_for_now), ContextCompat.getColor(getContext(), R.color.colors_negative));
                    }
                }
            }

            else if (action == 1) {
                CloudTokenBean tokenBean = (CloudTokenBean) adapter.getItem(position);
                // Same pattern as action 0, but it checks the recharge flag and opens the address
                // route.
                if (tokenBean.getCloseRecharge() == 0) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/cloudAddress").withParcelable("TOKENMARKETBEAN", tokenBean).navigation();
                    if (behavior != null) {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
                else {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        Toast.makeText(getContext(), BaseApplication.getInstance().getString(R.string.not_open_for_now), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        showTopToast(BaseApplication.getInstance().getString(R.string.not_open_for_now), ContextCompat.getColor(getContext(), R.color.colors_negative));
                    }
                }
            }
            else if (action == 2){
                CloudTokenBean tokenBean = (CloudTokenBean) adapter.getItem(position);
                // Called without a null check, so setListener must come before a tap with action
                // 2.
                listener.onTokenSelected(tokenBean);
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden when the sheet opens, even though the search field is
        // present.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        BottomSheetDialog d = (BottomSheetDialog) getDialog();
        d.setCanceledOnTouchOutside(true);
        // Looks up Material's design_bottom_sheet frame to obtain its behavior; expanding it shows
        // the full grid rather than only the peek height.
        FrameLayout bottomSheet = d.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Resets the adapter to the full list on every start, replacing any filtered view while
        // the search text remains.
        tokenAdapter.setNewData(tokens);
    }

    private void showTopToast(String message, int color) {
        TopMessageToast toast = new TopMessageToast();
        toast.setMessage(message, color);
        // The message stays up for the toast's long duration.
        toast.show(TopMessageToast.TopMessageDuration.LONG);
    }

    public void setListener(ChooseTokenDialog.TokenSelectListener listener) {
        this.listener = listener;
    }
}
