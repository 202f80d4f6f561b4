/*
 * A popup that offers three path choices; tapping one reports a MnType to a listener and closes
 * the popup. onCreatePopupView inflates the layout and binds the annotated fields, so mMnPathLl is
 * only available to initAnimaView after that has run. The listener is supplied separately through
 * setPathListener.
 */
package com.melnetix.module.esn.ui.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;
import com.melnetix.module.esn.R2;

public class MnPathPop extends BasePopupWindow {

    @BindView(R2.id.eth_mnpath)
    AppCompatTextView mEthMnpath;
    @BindView(R2.id.eth_mnpath2)
    AppCompatTextView mEthMnpath2;
    @BindView(R2.id.eth_mnpath3)
    AppCompatTextView mEthMnpath3;
    @BindView(R2.id.mn_path_ll)
    LinearLayout mMnPathLl;

    /**
     * When this is null, a tap does nothing at all, because the dismiss call sits inside the same
     * null check.
     */
    private OnPathChosenListener pathListener;

    public MnPathPop(Context act) {
        super(act);
    }

    public void setPathListener(OnPathChosenListener pathListener) {
        this.pathListener = pathListener;
    }

    @Override
    public View onCreatePopupView() {
        // The layout is inflated with no parent and then bound to this instance; the annotated
        // views are only set after the bind call.
        View view = LayoutInflater.from(getContext()).inflate(com.melnetix.module.esn.R.layout.esn_pop_mnpath, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View initAnimaView() {
        return mMnPathLl;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @OnClick({R2.id.eth_mnpath, R2.id.eth_mnpath2, R2.id.eth_mnpath3})
    public void onViewClicked(View view) {
        if (pathListener != null) {
            int id = view.getId();
            // The first id maps to Jaxx, the second to Ledger and the third to Custom; an id
            // outside these three still dismisses the popup.
            if (id == com.melnetix.module.esn.R.id.eth_mnpath) {
                pathListener.choosepath(MnType.Jaxx);
            } else if (id == com.melnetix.module.esn.R.id.eth_mnpath2) {
                pathListener.choosepath(MnType.Ledger);
            } else if (id == com.melnetix.module.esn.R.id.eth_mnpath3) {
                pathListener.choosepath(MnType.Custom);
            }
            dismiss();
        }
    }

    public interface OnPathChosenListener {
        void choosepath(MnType type);
    }
}
