/*
 * Connects an EosRamExChangeActivity's toolbar, buy/sell switch, amount input, seek bar, record
 * lists and other views to its fields, and sends clicks from five of them to the activity. The
 * constructor resolves each id under a root view, checks its class and assigns it to the activity.
 * For the clickable views it also keeps a reference here and attaches a debounced listener. unbind
 * must follow binding exactly once: it nulls all activity fields and then detaches the five
 * listeners through the saved references.
 */
package com.melnetix.module.eos.activity.resources;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetix.module.common.widgets.dropdown.DropDownView;
import com.melnetix.module.common.widgets.seekbar.BubbleSeekBar;

import app.res.common.ids.R;

public class EosRamExChangeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the binding as already cleared.
     */
    private EosRamExChangeActivity target;

    /**
     * This field and the next four hold the clickable views only so unbind can detach their
     * listeners. Non-clickable views are not kept here.
     */
    private View toolbarAddIvView;

    private View dropDownMenuView;

    private View buyRamLeftTvView;

    private View sellRamRightTvView;

    private View selectLlView;

    /**
     * Searches the activity's whole window through its decor view. This only works once the layout
     * is set, because every lookup below is required.
     */
    @UiThread
    public EosRamExChangeActivity_ViewBinding(EosRamExChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes the Utils calls throw IllegalStateException,
     * with the quoted field description in the message. Binding stops at the first such failure.
     */
    @UiThread
    public EosRamExChangeActivity_ViewBinding(final EosRamExChangeActivity target, View source) {
        this.target = target;

        View view;
        target.mTopSnackbar = Utils.findRequiredViewAsType(source, R.id.top_snackbar, "field 'mTopSnackbar'", AppCompatTextView.class);
        // The toolbar action view is cast to AppCompatImageView here, so toolbar_action_tv must be
        // an image view in this screen's layout. A text view with that id would make binding fail.
        target.mToolbarActionTv = Utils.findRequiredViewAsType(source, R.id.toolbar_action_tv, "field 'mToolbarActionTv'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_add_iv, "field 'mToolbarAddIv' and method 'onViewClicked'");
        target.mToolbarAddIv = Utils.castView(view, R.id.toolbar_add_iv, "field 'mToolbarAddIv'", AppCompatImageView.class);
        toolbarAddIvView = view;
        // The debounced listener drops a click that comes too soon after another, then forwards
        // the clicked view. The view-taking handler is shared by four views here, so it must tell
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view fills mDropDownMenu as a DropDownView and also takes clicks, so the id must
        // resolve to that class.
        view = Utils.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu' and method 'onViewClicked'");
        target.mDropDownMenu = Utils.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownView.class);
        dropDownMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.buy_ram_left_tv, "field 'mBuyRamLeftTv' and method 'onViewClicked'");
        target.mBuyRamLeftTv = Utils.castView(view, R.id.buy_ram_left_tv, "field 'mBuyRamLeftTv'", AppCompatTextView.class);
        buyRamLeftTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sell_ram_right_tv, "field 'mSellRamRightTv' and method 'onViewClicked'");
        target.mSellRamRightTv = Utils.castView(view, R.id.sell_ram_right_tv, "field 'mSellRamRightTv'", AppCompatTextView.class);
        sellRamRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the selector, the views are only assigned and get no listener. unbind just
        // nulls their fields.
        target.mEosCurrentBlanceTv = Utils.findRequiredViewAsType(source, R.id.eos_current_blance_tv, "field 'mEosCurrentBlanceTv'", AppCompatTextView.class);
        target.mEosNumberEdit = Utils.findRequiredViewAsType(source, R.id.eos_number_edit, "field 'mEosNumberEdit'", AppCompatEditText.class);
        target.mEosAvailableTv = Utils.findRequiredViewAsType(source, R.id.eos_available_tv, "field 'mEosAvailableTv'", AppCompatTextView.class);
        target.mRamProgressBsb = Utils.findRequiredViewAsType(source, R.id.ram_progress_bsb, "field 'mRamProgressBsb'", BubbleSeekBar.class);
        target.mRamSumTv = Utils.findRequiredViewAsType(source, R.id.ram_sum_tv, "field 'mRamSumTv'", AppCompatTextView.class);
        target.mEosRamBtn = Utils.findRequiredViewAsType(source, R.id.eos_ram_btn, "field 'mEosRamBtn'", AppCompatButton.class);
        target.mEosAccountRecordRlv = Utils.findRequiredViewAsType(source, R.id.eos_account_record_rlv, "field 'mEosAccountRecordRlv'", RecyclerView.class);
        target.mEosRamRecordRlv = Utils.findRequiredViewAsType(source, R.id.eos_ram_record_rlv, "field 'mEosRamRecordRlv'", RecyclerView.class);
        target.mEosCurrentMoneyTv = Utils.findRequiredViewAsType(source, R.id.eos_current_money_tv, "field 'mEosCurrentMoneyTv'", AppCompatTextView.class);
        target.mEosNumberAliasTv = Utils.findRequiredViewAsType(source, R.id.eos_number_alias_tv, "field 'mEosNumberAliasTv'", AppCompatTextView.class);
        target.mSectionRightTv = Utils.findRequiredViewAsType(source, R.id.section_right_tv, "field 'mSectionRightTv'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.select_ll, "field 'mSelectLl' and method 'onViewClicked'");
        target.mSelectLl = Utils.castView(view, R.id.select_ll, "field 'mSelectLl'", LinearLayout.class);
        selectLlView = view;
        // Unlike the other four clickable views, this listener calls the no-argument
        // onViewClicked. The activity needs both overloads, and select_ll clicks never reach the
        // view-taking handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mHeaderRecordLl = Utils.findRequiredViewAsType(source, R.id.header_record_ll, "field 'mHeaderRecordLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is held in a local so its fields can still be cleared after this.target is
        // set to null.
        EosRamExChangeActivity target = this.target;
        // Calling unbind again throws instead of repeating the cleanup on views that were already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is nulled, so the activity keeps no view
        // references after unbind.
        target.mTopSnackbar = null;
        target.mToolbarActionTv = null;
        target.mToolbarAddIv = null;
        target.mDropDownMenu = null;
        target.mToolbar = null;
        target.mBuyRamLeftTv = null;
        target.mSellRamRightTv = null;
        target.mEosCurrentBlanceTv = null;
        target.mEosNumberEdit = null;
        target.mEosAvailableTv = null;
        target.mRamProgressBsb = null;
        target.mRamSumTv = null;
        target.mEosRamBtn = null;
        target.mEosAccountRecordRlv = null;
        target.mEosRamRecordRlv = null;
        target.mEosCurrentMoneyTv = null;
        target.mEosNumberAliasTv = null;
        target.mSectionRightTv = null;
        target.mSelectLl = null;
        target.mHeaderRecordLl = null;

        // Each saved view loses its listener, which captured the activity, and then the reference
        // itself is dropped. This only works if the constructor finished, since these fields are
        // set there.
        toolbarAddIvView.setOnClickListener(null);
        toolbarAddIvView = null;
        dropDownMenuView.setOnClickListener(null);
        dropDownMenuView = null;
        buyRamLeftTvView.setOnClickListener(null);
        buyRamLeftTvView = null;
        sellRamRightTvView.setOnClickListener(null);
        sellRamRightTvView = null;
        selectLlView.setOnClickListener(null);
        selectLlView = null;
    }
}
