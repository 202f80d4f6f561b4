/*
 * Screen where the user picks chains to add wallets for from a three-column grid filtered by tags
 * in a horizontal bar. Each IdentityInfo carries a select state: 0 unselected, 1 selected by tap,
 * 2 already added (marked from the "addedWallet" intent extra). Only chains whose number is in
 * SupportMnList can be toggled. The create button, throttled, runs ConfirmClickAction, which
 * collects state-1 items and shows a password dialog; PasswordVerifyCallback decrypts the mnemonic
 * and SaveIdentitySubscriber passes it to presenter.createWallets, whose success lands in
 * returnCreateSuccess. Those helper classes read identityList and presenter directly, so both stay
 * package-visible.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.bean.identity.IdentityInfo;
import com.melnetix.module.common.bean.identity.IdentityTags;
import com.melnetix.module.common.widgets.horizontalnavigationbar.HorizontalNavigationBar;
import com.melnetix.module.common.widgets.horizontalnavigationbar.IdentityHorizontalNavigationBar;
import com.melnetix.module.common.widgets.itemdecoration.SimplePaddingDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.AddIdentityAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.module.main.R;
import com.jakewharton.rxbinding.view.RxView;

@Route(path = "/main/addIdentity")
public class AddIdentityActivity extends MainLockActivity implements IdentityCreateContract.View2, HorizontalNavigationBar.OnItemSelectListener {

    /**
     * Package-private so PasswordVerifyCallback and SaveIdentitySubscriber can reach it through
     * the activity.
     */
    @Inject
    IdentityCreatePresenter<IdentityCreateContract.View2> presenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.searchEditText)
    AppCompatTextView mSearchEditText;
    @BindView(R.id.identity_hsv)
    IdentityHorizontalNavigationBar mIdentityHsv;
    @BindView(R.id.identity_rlv)
    RecyclerView mIdentityRlv;
    @BindView(R.id.identity_create_btn)
    AppCompatButton mIdentityCreateBtn;
    @BindView(R.id.searchtoken_ll)
    RelativeLayout mSearchtokenLl;
    /**
     * Full unfiltered list; replaced wholesale by returnIdentityInfos and by the search screen
     * result, and read by ConfirmClickAction when collecting selections.
     */
    ArrayList<IdentityInfo> identityList = new ArrayList<>();
    /**
     * Index of the last selected tag, kept so the filter can be reapplied after returning from
     * search.
     */
    private int currentTagPosition;
    private AddIdentityAdapter identityAdapter;
    private List<IdentityTags> identityTags = new ArrayList<>();
    /**
     * Chain numbers as strings, matched with equals against getChainNo(); it both gates tap
     * selection and is sent to loadIdentityInfos. Arrays.asList gives a fixed-size list, so
     * entries cannot be added or removed.
     */
    public static List<String> SupportMnList =
            Arrays.asList(
                    new String[]{String.valueOf(1),
                            String.valueOf(5),
                            String.valueOf(6),
                            String.valueOf(14),
                            String.valueOf(15),
                            String.valueOf(16),
                            String.valueOf(17),
                            String.valueOf(19003),
                            String.valueOf(34),
                            String.valueOf(1005),
                            String.valueOf(25),
                            String.valueOf(35),
                            String.valueOf(39),
                            String.valueOf(19007),
                            String.valueOf(19021),
                            String.valueOf(19017),
                            String.valueOf(19015),
                            String.valueOf(19019),
                            String.valueOf(19),
                            String.valueOf(1011),
                            String.valueOf(1012),
                            String.valueOf(1015),
                            String.valueOf(1008),
                    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_identity;
    }

    @Override
    public void initInjector() {
        // Injection must happen before attachView, since presenter is null until the component
        // fills it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter calling back into a view being torn
        // down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        final String walletName = getIntent().getStringExtra("walletName");
        // Starts with no data; the grid is filled only when filterIdentities runs after identities
        // load.
        identityAdapter = new AddIdentityAdapter(R.layout.item_identity, null);
        mIdentityRlv.setLayoutManager(new GridLayoutManager(this, 3));
        mIdentityRlv.setAdapter(identityAdapter);
        mIdentityRlv.addItemDecoration(new SimplePaddingDecoration(this, 8, 1));
        mSearchtokenLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1000 is what onActivityResult checks for; the full unfiltered list
                // is sent so search can show and return every item.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/searchIdentity")
                        .withParcelableArrayList("addedWallet", identityList)
                        .navigation(AddIdentityActivity.this, 1000);
            }
        });
        identityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IdentityInfo identityInfo = (IdentityInfo) adapter.getData().get(position);
                // Taps toggle only between 0 and 1; an item in state 2 stays as it is, and an
                // unsupported chain just shows an error.
                if (SupportMnList.contains(identityInfo.getChainNo())) {
                    if (identityInfo.getSelectType() == 0) {
                        identityInfo.setSelectType(1);
                    } else if (identityInfo.getSelectType() == 1) {
                        identityInfo.setSelectType(0);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    onError(getString(R.string.No_support_for_math_identity_now));
                }
            }
        });

        mIdentityHsv.setOnItemSelectListener(this);
        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap cannot start two creations.
        RxView.clicks(mIdentityCreateBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribe(new ConfirmClickAction(this, walletName));
        // Both loads answer asynchronously through returnChainTags and returnIdentityInfos, in
        // either order.
        presenter.loadChainTags();
        presenter.loadIdentityInfos(SupportMnList);
    }

    @Override
    public void returnChainTags(List<IdentityTags> list) {
        identityTags = list;
        // A null or empty list is still stored, but the bar is left untouched and select() will
        // then skip filtering.
        if (list != null && !list.isEmpty()){
            mIdentityHsv.setItems(list);
            mIdentityHsv.setCurrentChannelItem(0);
        }
    }

    @Override
    public void returnIdentityInfos(List<IdentityInfo> infos) {
        // Any item whose chain number matches an already-added wallet becomes state 2, so it is
        // never collected as a new selection.
        ArrayList<IdentityInfo> myIdentityList = getIntent().getParcelableArrayListExtra("addedWallet");
        if (myIdentityList != null) {
            for (IdentityInfo identityInfo : infos) {
                for (IdentityInfo myIdentity : myIdentityList) {
                    if (myIdentity.getChainNo().equals(identityInfo.getChainNo())) {
                        identityInfo.setSelectType(2);
                    }
                }
            }
        }
        // The cast requires the presenter to deliver an ArrayList; any other List type throws
        // ClassCastException.
        identityList = (ArrayList<IdentityInfo>) infos;
        // Tag "0" shows the whole list, so a fresh load always starts unfiltered.
        filterIdentities("0");
    }

    @Override
    public void returnCreateSuccess() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    @Override
    public void select(int position) {
        this.currentTagPosition = position;
        if (identityTags != null && !identityTags.isEmpty()){
            // Position is used directly as an index into identityTags, so the bar's items must be
            // in the same order as that list.
            filterIdentities(identityTags.get(position).getID());
        }
    }

    /**
     * 按标签过滤
     *
     * @param tag
     */
    private void filterIdentities(String tag) {
        // The "0" case hands the adapter identityList itself; other tags build a new list of items
        // whose getTagID() contains the tag.
        if ("0".equals(tag)) {
            identityAdapter.setNewData(identityList);
        } else {
            ArrayList<IdentityInfo> newIdentityList = new ArrayList<>();
            for (IdentityInfo identityInfo : identityList) {
                if (identityInfo.getTagID().contains(tag)) {
                    newIdentityList.add(identityInfo);
                }
            }
            identityAdapter.setNewData(newIdentityList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result (code 1000) with RESULT_OK replaces the list; a missing
        // "addedWallet" extra keeps the current one.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            ArrayList<IdentityInfo> arrayList = data.getParcelableArrayListExtra("addedWallet");
            if (arrayList != null) {
                identityList = arrayList;
                if (identityTags!=null && !identityTags.isEmpty()) {
                    // Reapplies the tag that was selected before search so the grid keeps its
                    // filter.
                    filterIdentities(identityTags.get(currentTagPosition).getID());
                }
            }
        }

    }

}
