/*
 * Shows a popup with three mnemonic path choices and reports the tapped one as an MnType.
 * onCreatePopupView inflates the layout and binds the views through ButterKnife, so the bound
 * fields and the click handler exist only after that call. A caller registers a
 * PathChooseListener. When a listener is set, a tap on one of the three text views maps to Jaxx,
 * Ledger or Custom, notifies the listener and closes the popup.
 */
package com.melnetix.module.vechain.ui.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.wallet.module.vechain.R;
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

public class MnPathPop extends BasePopupWindow {


    /**
     * Callback the caller sets to receive the chosen path type.
     */
    public interface PathChooseListener {
        void choosepath(MnType index);
    }

    @BindView(2131427774)
    AppCompatTextView mEthMnpath;
    @BindView(2131427775)
    AppCompatTextView mEthMnpath2;
    @BindView(2131427776)
    AppCompatTextView mEthMnpath3;
    @BindView(2131428024)
    LinearLayout mMnPathLl;

    private PathChooseListener chooseListener;

    public void setChooseListener(PathChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public MnPathPop(Context context) {
        super(context);
    }


    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vechain_pop_mnpath, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The inner LinearLayout, not the whole popup view, is handed back as the view the base class
     * animates.
     */
    @Override
    public View initAnimaView() {
        return mMnPathLl;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @OnClick({2131427774, 2131427775, 2131427776})
    public void onViewClicked(View view) {
        // With no listener set the tap is ignored and the popup stays open, because the early
        // return also skips dismiss.
        if (chooseListener == null) { return; }
        int i = view.getId();
        if (i == R.id.eth_mnpath) {
            chooseListener.choosepath(MnType.Jaxx);

        } else if (i == R.id.eth_mnpath2) {
            chooseListener.choosepath(MnType.Ledger);

        } else if (i == R.id.eth_mnpath3) {
            chooseListener.choosepath(MnType.Custom);

        }

        dismiss();
    }
}
