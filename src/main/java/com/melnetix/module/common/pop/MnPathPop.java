/*
 * Popup offering three path options. A click on one maps its view id to a MnType (Jaxx, Ledger or
 * Custom), hands it to the PathChooser and closes the popup.
 */
package com.melnetix.module.common.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.widgets.pop.basepopup.BasePopupWindow;

import v.app.res.R;

public class MnPathPop extends BasePopupWindow implements View.OnClickListener {
    AppCompatTextView mnPath1Text;
    AppCompatTextView mnPath2Text;
    AppCompatTextView mnPath3Text;
    LinearLayout pathLayout;
    private PathChooser pathChooser;

    public MnPathPop(Context context) {
        super(context);
    }

    public void setPathChooser(PathChooser pathChooser) {
        this.pathChooser = pathChooser;
    }

    @Override
    public View onCreatePopupView() {
        // The three option views share this popup as their click listener, so onClick tells them
        // apart by id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.eth_pop_mnpath, null);
        mnPath1Text = view.findViewById(R.id.eth_mnpath);
        mnPath2Text = view.findViewById(R.id.eth_mnpath2);
        mnPath3Text = view.findViewById(R.id.eth_mnpath3);
        pathLayout = view.findViewById(R.id.mn_path_ll);
        mnPath1Text.setOnClickListener(this);
        mnPath2Text.setOnClickListener(this);
        mnPath3Text.setOnClickListener(this);
        return view;
    }


    @Override
    public View initAnimaView() {
        // The path list is the view handed to the base class as the animated view.
        return pathLayout;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public void onClick(View view) {
        // Without a chooser, a click neither reports a type nor closes the popup.
        if (pathChooser != null) {
            int id = view.getId();
            if (id == R.id.eth_mnpath) {
                pathChooser.choosepath(MnType.Jaxx);
            } else if (id == R.id.eth_mnpath2) {
                pathChooser.choosepath(MnType.Ledger);
            } else if (id == R.id.eth_mnpath3) {
                pathChooser.choosepath(MnType.Custom);
            }
            // Closes only after the choice has been reported.
            dismiss();
        }
    }

    public interface PathChooser {
        void choosepath(MnType type);
    }
}
