/*
 * Screen where the current account joins a ranking contest, edits its entry, re-submits its
 * positions or leaves the contest. Setup reads the position list from the intent, asks the
 * presenter for the current entry and plays a loading animation until returnJoinContest arrives.
 * That callback picks between a locked "already joined" layout and an editable join form. Each
 * action flattens the positions into an alias-to-balance JSON map and calls the presenter's
 * joinContest or updateStatus, showing a progress dialog until the matching return callback hides
 * it. A successful join or update loads the entry again, so the layout is rebuilt from the
 * re-fetched entry.
 */
package com.melnetix.module.position.ui.activity.contest;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.module.position.R;
import app.wallet.module.position.R2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.bean.position.JoinContest;
import com.melnetix.module.common.bean.position.PositionBean;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.position.base.BasePositionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path; the caller passes the positions as the "POSITIONBEAN"
 * parcelable array extra.
 */
@Route(path = "/position/toContest")
public class ContestActivity extends BasePositionActivity implements ContestContract.View2 {
    /**
     * Injected and attached to this view in initInjector, detached in onDestroy.
     */
    @Inject
    ContestPresenter<ContestContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.contest_position_name_et)
    AppCompatEditText mContestPositionNameEt;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.contest_position_slogan_et)
    AppCompatEditText mContestPositionSloganEt;
    @BindView(R2.id.create_wallet_btn)
    AppCompatButton mCreateWalletBtn;
    @BindView(R2.id.contest_refresh_position_tv)
    AppCompatTextView mContestRefreshPositionTv;
    @BindView(R2.id.contest_refresh_position_ll)
    LinearLayout mContestRefreshPositionLl;
    @BindView(R2.id.contest_exit_position_tv)
    AppCompatTextView mContestExitPositionTv;
    @BindView(R2.id.contest_exit_position_ll)
    LinearLayout mContestExitPositionLl;
    /**
     * view0 and veiw1 to veiw4 are visible only in the joined, locked layout and hidden whenever
     * the form is editable.
     */
    @BindView(R2.id.view0)
    View view0;
    @BindView(R2.id.view1)
    View veiw1;
    @BindView(R2.id.view2)
    View veiw2;
    @BindView(R2.id.view3)
    View veiw3;
    @BindView(R2.id.view4)
    View veiw4;
    /**
     * Hidden content container, made visible once the entry has loaded.
     */
    @BindView(R2.id.edit_ll)
    LinearLayout mLinearLayout;

    /**
     * Replaced in initViews by the intent extra, which is null when the extra is absent; every
     * click path checks for null before reading it.
     */
    public ArrayList<PositionBean> mPositionBeans = new ArrayList<>();

    /**
     * Set only when the loaded entry reports the account has joined; its ranking ID goes into
     * every updateStatus call.
     */
    JoinContest joinContest;

    /**
     * Progress dialog for join and update requests; showLoading replaces it each time.
     */
    private ProgressDialog loadingDialog2;
    /**
     * Animation shown while the first entry load is pending.
     */
    private LottieAnimationView loadingView;

    /**
     * Injection must come before attachView, since attachView is called on the injected presenter.
     */
    @Override
    public void initInjector() {
        getPositionActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public int getLayoutId() {
        return R.layout.position_activity_contest;
    }

    @Override
    public void initViews() {
        // The intent is read before the load starts, so the positions are ready for any button
        // press that follows.
        mPositionBeans = getIntent().getParcelableArrayListExtra("POSITIONBEAN");
        presenter.loadJoinContest();
        mToolbarTitleTv.setText(R.string.position_rankList_joinRace);
        mToolbarActionTv.setText(R.string.edit);
        // Enabled here, but returnJoinContest disables it again for accounts that have not joined
        // yet.
        mCreateWalletBtn.setEnabled(true);
        // multi-line slogan input, text anchored at the top
        mContestPositionSloganEt.setGravity(Gravity.TOP);
        mContestPositionSloganEt.setSingleLine(false);
        mContestPositionSloganEt.setHorizontallyScrolling(false);
        // Looked up directly because it has no @BindView field.
        loadingView = (LottieAnimationView) findViewById(R.id.lottieView);
        loadingView.setAnimation("loading.json");
        loadingView.loop(true);
        showLoadingView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be set by then; bound
        // fields stay null until this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super lets the presenter's isViewAttached checks drop late results
        // instead of touching a dead view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    /**
     * Dispatches four actions: refresh asks for confirmation, then re-submits; exit sends
     * updateStatus type 0; the main button joins or saves edits; the toolbar action unlocks the
     * form.
     */
    @OnClick({R2.id.contest_refresh_position_ll, R2.id.contest_exit_position_ll, R2.id.create_wallet_btn, R2.id.toolbar_action_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.contest_refresh_position_ll) {
            new AlertDialog.Builder(ContestActivity.this, app.wallet.base.R.style.BDAlertDialog)
                    .setMessage(R.string.refresh_position_hint)
                    .setPositiveButton(app.wallet.base.R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitContestEntry();
                        }
                    }).setNegativeButton(app.wallet.base.R.string.cancle, null).create().show();
        } else if (view.getId() == R.id.contest_exit_position_ll) {
            // Keys are aliases, values are balances; a repeated alias keeps the last balance.
            // Example: aliases "A" with "1.5" and "B" with "2" give the JSON {"A":"1.5","B":"2"}
            // (key order may vary).
            Map<String, String> dataMap = new HashMap<>();
            if (mPositionBeans != null) {
                for (int i = 0; i < mPositionBeans.size(); i++) {
                    dataMap.put(mPositionBeans.get(i).getAlias(), mPositionBeans.get(i).getBalance());
                }
            }
            // With no positions nothing is sent and no dialog appears.
            if (dataMap.size() > 0) {
                showLoading();
                // Type 0 is the exit request; on success returnUpdateStatus closes the screen. The
                // checkbox is sent as the anonymous flag, 1 when checked.
                presenter.updateStatus(0, joinContest.getRankingID() + "", mContestPositionNameEt.getText().toString(), mContestPositionSloganEt.getText().toString(), new Gson().toJson(dataMap), mServiceCheckbox.isChecked() ? 1 : 0);
            }
        } else if (view.getId() == R.id.create_wallet_btn) {
            Map<String, String> dataMap = new HashMap<>();
            if (mPositionBeans != null) {
                for (int i = 0; i < mPositionBeans.size(); i++) {
                    dataMap.put(mPositionBeans.get(i).getAlias(), mPositionBeans.get(i).getBalance());
                }
            }
            if (dataMap.size() > 0) {
                // The button reads "done" only after the toolbar edit action, so this text check
                // separates saving an existing entry (type 1) from a first join.
                if (mCreateWalletBtn.getText().toString().equalsIgnoreCase(getString(R.string.done))) {
                    showLoading();
                    presenter.updateStatus(1, joinContest.getRankingID() + "", mContestPositionNameEt.getText().toString(), mContestPositionSloganEt.getText().toString(), new Gson().toJson(dataMap), mServiceCheckbox.isChecked() ? 1 : 0);
                } else {
                    showLoading();
                    presenter.joinContest(mContestPositionNameEt.getText().toString(), mContestPositionSloganEt.getText().toString(), new Gson().toJson(dataMap), mServiceCheckbox.isChecked() ? 1 : 0);
                }
            }
        } else if (view.getId() == R.id.toolbar_action_tv) {
            // Unlocks the fields and swaps the refresh and exit rows for the save button labelled
            // "done".
            mContestPositionSloganEt.setEnabled(true);
            mContestPositionNameEt.setFocusable(true);
            mContestPositionNameEt.setEnabled(true);
            mServiceCheckbox.setClickable(true);
            mCreateWalletBtn.setVisibility(View.VISIBLE);
            mContestRefreshPositionLl.setVisibility(View.GONE);
            mContestExitPositionLl.setVisibility(View.GONE);
            view0.setVisibility(View.GONE);
            veiw1.setVisibility(View.GONE);
            veiw2.setVisibility(View.GONE);
            veiw3.setVisibility(View.GONE);
            veiw4.setVisibility(View.GONE);
            mCreateWalletBtn.setText(R.string.done);
        }
    }

    /**
     * Re-sends the current positions as a type 1 update, the same request as saving edits; success
     * shows a toast and reloads the entry.
     */
    private void submitContestEntry() {
        Map<String, String> dataMap = new HashMap<>();
        if (mPositionBeans != null) {
            for (int i = 0; i < mPositionBeans.size(); i++) {
                dataMap.put(mPositionBeans.get(i).getAlias(), mPositionBeans.get(i).getBalance());
            }
        }
        if (dataMap.size() > 0) {
            showLoading();
            presenter.updateStatus(1, joinContest.getRankingID() + "", mContestPositionNameEt.getText().toString(), mContestPositionSloganEt.getText().toString(), new Gson().toJson(dataMap), mServiceCheckbox.isChecked() ? 1 : 0);
        }

    }

    /**
     * Rebuilds the screen from the loaded entry: joined accounts get a locked form filled from the
     * entry with refresh and exit shown, others get an empty join form whose button unlocks
     * through listeners.
     */
    @Override
    public void returnJoinContest(JoinContest contest) {
        hideLoadingView();
        mLinearLayout.setVisibility(View.VISIBLE);
        if (contest.isHasJoin()) {
            mToolbarActionTv.setVisibility(View.VISIBLE);
            mContestPositionSloganEt.setEnabled(false);
            mContestPositionNameEt.setEnabled(false);
            mServiceCheckbox.setClickable(false);
            joinContest = contest;
            // The anonymous value is compared as text: "0" clears the box, any other value checks
            // it.
            if (contest.getAnonymous().equalsIgnoreCase("0") ) {
                mServiceCheckbox.setChecked(false);
            }else {
                mServiceCheckbox.setChecked(true);
            }
            mCreateWalletBtn.setVisibility(View.GONE);
            mContestRefreshPositionLl.setVisibility(View.VISIBLE);
            mContestExitPositionLl.setVisibility(View.VISIBLE);
            // An empty nickname leaves the field's current text in place, while the slogan is
            // always overwritten.
            if(!TextUtils.isEmpty(joinContest.getNickName())){
                mContestPositionNameEt.setText(joinContest.getNickName());
            }
            mContestPositionSloganEt.setText(joinContest.getSlogan());
            view0.setVisibility(View.VISIBLE);
            veiw1.setVisibility(View.VISIBLE);
            veiw2.setVisibility(View.VISIBLE);
            veiw3.setVisibility(View.VISIBLE);
            veiw4.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            mServiceCheckbox.setChecked(false);
            mCreateWalletBtn.setVisibility(View.VISIBLE);
            mContestRefreshPositionLl.setVisibility(View.GONE);
            mContestExitPositionLl.setVisibility(View.GONE);
            view0.setVisibility(View.GONE);
            veiw1.setVisibility(View.GONE);
            veiw2.setVisibility(View.GONE);
            veiw3.setVisibility(View.GONE);
            veiw4.setVisibility(View.GONE);
            // The join button stays disabled until one of the two listeners below enables it.
            mCreateWalletBtn.setEnabled(false);
            mCreateWalletBtn.setClickable(false);
            // Enables the join button only while the box is checked; this replaces any earlier
            // click listener on the box.
            mServiceCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mServiceCheckbox.isChecked()) {
                        mCreateWalletBtn.setEnabled(true);
                        mCreateWalletBtn.setClickable(true);
                    } else {
                        mCreateWalletBtn.setEnabled(false);
                        mCreateWalletBtn.setClickable(false);
                    }
                }
            });

            mContestPositionNameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Enabled when the name has non-blank text or the box is checked. Example:
                    // name "  " with the box unchecked trims to length 0, so the button is
                    // disabled.
                    if (mContestPositionNameEt.getText().toString().trim().length() > 0 || mServiceCheckbox.isChecked()) {
                        mCreateWalletBtn.setEnabled(true);
                        mCreateWalletBtn.setClickable(true);
                    } else {
                        mCreateWalletBtn.setEnabled(false);
                        mCreateWalletBtn.setClickable(false);
                    }
                }
            });
        }
    }

    /**
     * On success the entry is loaded again, which rebuilds the joined layout, and the fields are
     * locked at once meanwhile; on failure only the dialog closes and the form stays editable.
     */
    @Override
    public void returnJoinContestData(boolean isSuccess) {
        hideLoading();
        if (isSuccess) {
            presenter.loadJoinContest();
            mContestPositionSloganEt.setEnabled(false);
            mContestPositionNameEt.setEnabled(false);
            mServiceCheckbox.setClickable(false);
        }
    }

    /**
     * Type 0 (exit) closes the screen on success; type 1 shows a toast and reloads the entry.
     * Failure only closes the dialog.
     */
    @Override
    public void returnUpdateStatus(int type, boolean isSuccess) {
        hideLoading();
        if (type == 0) {
            if (isSuccess) {
                finish();
            }
        } else {
            if (isSuccess) {
                onToast(R.string.position_joinRace_updatePosition);
                presenter.loadJoinContest();
            }
        }
    }

    @Override
    public void showLoading() {
        // Closing any earlier dialog first keeps at most one on screen; none is shown while the
        // activity is finishing.
        hideLoading();
        if (!isFinishing()) {
            loadingDialog2 = DialogUtils.showProgressDialog((Context) this);
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is showing; the reference is kept and replaced on the next
        // showLoading.
        if (!isFinishing() && loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.cancel();
        }
    }

    public void showLoadingView() {
        // Guarded because the view is assigned only in initViews.
        if (null != loadingView) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.playAnimation();
        }
    }

    public void hideLoadingView() {
        if (null != loadingView) {
            loadingView.setVisibility(View.GONE);
            loadingView.cancelAnimation();
        }
    }
}
