/*
 * Offers five derivation paths for a Solana key and passes the picked MnType to a PathChooser,
 * then closes. Each row uses this popup as its click listener, and onClick maps the tapped view's
 * id to a path.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

import lib.kit.res.R;

public class SolanaMnPathPop extends BasePopupWindow implements View.OnClickListener{

    AppCompatTextView path1Text;

    AppCompatTextView path2Text;

    AppCompatTextView path3Text;

    AppCompatTextView path4Text;

    AppCompatTextView path5Text;

    LinearLayout pathLayout;

    private PathChooser listener;

    public interface PathChooser{
        void choosepath(MnType path);
    }

    public void setListener(PathChooser listener) {
        this.listener = listener;
    }

    @Override
    public View onCreatePopupView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.solana_pop_mnpath, null);

        path1Text = view.findViewById(R.id.eth_mnpath);

        path2Text = view.findViewById(R.id.eth_mnpath2);

        path3Text = view.findViewById(R.id.eth_mnpath3);

        path4Text = view.findViewById(R.id.eth_mnpath4);

        path5Text = view.findViewById(R.id.eth_mnpath5);
        pathLayout=view.findViewById(R.id.mn_path_ll);
        path1Text.setOnClickListener(this);
        path2Text.setOnClickListener(this);
        path3Text.setOnClickListener(this);
        path4Text.setOnClickListener(this);
        path5Text.setOnClickListener(this);
        return view;
    }

    public SolanaMnPathPop(Context context) {
        super(context);
    }

    @Override
    public View initAnimaView() {
        return pathLayout;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    /**
     * Row 1 maps to Solana, row 2 to Solana2, row 3 to SolanaNull, row 4 to Solana3 and row 5 to
     * Solana4, so the row order differs from the enum names.
     */
    @Override
    public void onClick(View v) {
        if(null!=listener){
            int id = v.getId();
            if (id == R.id.eth_mnpath) {
                listener.choosepath(MnType.Solana);

            } else if (id == R.id.eth_mnpath2) {
                listener.choosepath(MnType.Solana2);

            } else if (id == R.id.eth_mnpath3) {
                listener.choosepath(MnType.SolanaNull);

            } else if (id == R.id.eth_mnpath4) {
                listener.choosepath(MnType.Solana3);

            } else if (id == R.id.eth_mnpath5) {
                listener.choosepath(MnType.Solana4);

            }
            // Only dismisses when a listener is set; without one, a tap leaves the popup open.
            dismiss();
        }
    }
}
