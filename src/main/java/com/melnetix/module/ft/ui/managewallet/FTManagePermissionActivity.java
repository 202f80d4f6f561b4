/*
 * Shows the owner permission of an FT wallet passed in the intent. initViews asks the presenter
 * for account info, and the presenter answers through returnAccount, which appends a keys list
 * with a header and a footer to a container. The activity also listens on EventBus for
 * WalletSession events: one type clears and reloads the container after a short delay, and another
 * closes the screen. Registration in initViews must therefore be matched by unregistering in
 * onDestroy.
 */
package com.melnetix.module.ft.ui.managewallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.UpdateFTAuthAdapter;
import com.melnetix.module.common.bean.ft.FtAccountInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melnetix.module.common.http.rx.RxSchedulers;
import app.core.modules.ft.R;
import app.core.modules.ft.R2;

/**
 * Opened by FTManageWalletActivity through this route, with the wallet under the "WALLETINFO"
 * extra.
 */
@Route(path = "/ft/managePermission")
public class FTManagePermissionActivity extends BaseFTActivity
        implements ManageAccountContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.account_permission_ll)
    LinearLayout mAccountPermissionLl;

    @Inject
    ManageAccountPresenter<ManageAccountContract.View2> presenter;
    private FTWalletInfoBean walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_permission;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView because presenter is null until the component fills
     * it.
     */
    @Override
    public void initInjector() {
        getFTActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // May be null if the caller sent no wallet; returnAccount then leaves the header title at
        // its layout default.
        this.walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        this.mToolbarTitleTv.setText(R.string.manager_permission);
        presenter.getAccountInfo(walletInfo, true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Type 17 is posted by FTManageWalletActivity after a wallet is deleted, so this screen closes
     * along with it; types other than 34 and 17 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Type 34 empties the container before reloading because every returnAccount call appends
        // new views rather than replacing the old ones.
        if (event.getType() == 34) {
            //刷新页面
            mAccountPermissionLl.removeAllViews();
            // The reload waits 500 ms, runs through the shared schedulers and is tied to the
            // activity lifecycle via bindToLifecycle, so the subscription ends with the activity.
            rx.Observable.timer(500L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new rx.functions.Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    presenter.getAccountInfo(walletInfo, true);
                }
            });

        } else if (event.getType() == 17) {
            //删除成功,finish
            finish();
        }
    }

    @Override
    public void returnAccount(FtAccountInfoBean account) {
        // A null account adds nothing, which leaves the container as it was, and empty after a
        // type 34 refresh.
        if (account == null) return;
        View permissionView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission, null, false);
        DividerDecoration dividerItemDecoration = new DividerDecoration(this, null, LinearLayout.VERTICAL,
                DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 16.0F), true);
        RecyclerView recyclerView = (RecyclerView) permissionView.findViewById(R.id.account_rlv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // One list row is created per author entry of the account result, using the keys item
        // layout.
        BaseQuickAdapter mAdapter = new UpdateFTAuthAdapter(R.layout.eos_item_keys, account.getResult().getAuthors());
        View permissionHeaderView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_header, null, false);
        TextView permssionTitleTv = (AppCompatTextView) permissionHeaderView.findViewById(R.id.permission_title_tv);
        if (walletInfo != null) {
            // The header title takes the form walletName@owner, e.g. "mywallet@owner".
            permssionTitleTv.setText(String.format("%s@%s", walletInfo.getWalletName(), "owner"));
        }
        TextView permssionWeightTv = (AppCompatTextView) permissionHeaderView.findViewById(R.id.permission_weight_tv);
        String threshold = String.format(getString(R.string.permission_threshold), account.getResult().getThreshold());
        // With at least one author the weight line shows the formatted threshold alone; with an
        // empty author list it wraps "owner" and that threshold in a placeholder string.
        if (account.getResult().getAuthors().size() > 0) {
            permssionWeightTv.setText(threshold);
        } else {
            permssionWeightTv.setText(String.format(getString(R.string.eos_account_permission_parent_title_placeholder), "owner", threshold));
        }
        mAdapter.addHeaderView(permissionHeaderView);
        // Nested scrolling is off so the list scrolls together with its container instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Only taps on a row's account text are handled, and they copy that row's text.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.account_tv) {
                copyToClipboard((AppCompatTextView) view);
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAccountPermissionLl.addView(permissionView);
        // A footer is added after each permission block, so the type 34 refresh clears it too.
        View footerView = LayoutInflater.from(this).inflate(R.layout.eos_item_permission_footer2, null, false);
        mAccountPermissionLl.addView(footerView);
        LinearLayout addPermissionLl = (LinearLayout) footerView.findViewById(R.id.add_permission_ll);
        addPermissionLl.setVisibility(View.GONE);
        addPermissionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Copies the tapped text as plain text labelled "title"; the copied confirmation appears only
     * when the clipboard service is available.
     */
    private void copyToClipboard(AppCompatTextView holderAppCompatTextView) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", holderAppCompatTextView.getText());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            onCompleted(R.string.copied);
        }
    }

}
