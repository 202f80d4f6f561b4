/*
 * Shows the saved nodes for one chain type as a single-choice list and saves the user's pick.
 * initViews reads POINT_TYPE and isFromNoWallet from the intent, loads the list through the
 * presenter and tracks the checked row in selectedIndex. It also adds a footer that opens the
 * custom-node screen; when that screen returns RESULT_OK, the list is reloaded. The throttled
 * toolbar action writes the chosen node to PointStore and calls a per-type presenter setter with
 * its URL. It then restarts the app at the main or no-wallet screen with a cleared task.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.adapter.SetPointAdapter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.web3j.protocol.Web3jFactory;
import org.web3j.protocol.http.HttpService;

import app.wallet.module.account.R;
import app.wallet.module.account.R2;
import blockchain.config.BlockChainRegistry;
import app.chain.config.PointStore;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Reached through ARouter at this path; initViews reads the POINT_TYPE and isFromNoWallet extras
 * from the launching intent.
 */
@Route(path = "/account/setPoint")
public class SetPointActivity extends BaseAccountActivity implements SetPointContract.SetPointView{

    /**
     * Set in initInjector before anything else touches it. It supplies the node list, saves and
     * compares it, and receives the chosen URL on save.
     */
    @Inject
    CustomPointPresenter<SetPointContract.SetPointView> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.setpoint_rlv)
    RecyclerView mSetpointRlv;
    @BindView(R2.id.setpoint_title_tv)
    AppCompatTextView mTitleTv;

    /**
     * Created in initViews after the list is loaded; onActivityResult and returnPointData both
     * write into it.
     */
    private SetPointAdapter pointAdapter;
    /**
     * Chain type from the POINT_TYPE extra, 1 when absent. It picks the registry entry, the list
     * to load, the PointStore entry and the setter branch used on save.
     */
    private int pointType;
    /**
     * Position of the checked row in points, or -1 when no row is checked. The click handler uses
     * it to uncheck the old row, and the save handler reads that row.
     */
    private int selectedIndex = -1;
    /**
     * Comes from the isFromNoWallet extra and decides whether saving restarts at /main/Main or
     * /main/noWallet.
     */
    private boolean fromNoWallet = false;
    /**
     * Request code for the custom-node screen; onActivityResult reloads the list only for this
     * code.
     */
    public static final int SETPOINT_REQUEST = 2345;
    /**
     * Holds the rows the adapter shows. It is replaced on reload, which is why the new list is
     * also handed to the adapter with setNewData.
     */
    private List<PointBean> points = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_setpoint;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first so that presenter is non-null when attachView runs;
        // onDestroy detaches the view again.
        getAccountActivityComponent().injectSetPointActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarActionTv.setText(R.string.save);
        mToolbarActionTv.setVisibility(View.VISIBLE);

        fromNoWallet = getIntent().getBooleanExtra("isFromNoWallet", false);
        // When the extra is missing, the type defaults to 1.
        pointType = getIntent().getIntExtra("POINT_TYPE", 1);
        BlockChainBean chainBean = BlockChainRegistry.getInstance().findByChainType(pointType);
        // PointStore is indexed by pointType minus one: for example, POINT_TYPE 4 reads entry 3.
        // This bean's id is the one the save handler later replaces.
        PointBean pointBean = PointStore.getInstance().findPoint(pointType - 1);

        // For an unknown chain type, setup ends here, before the list is loaded or the save
        // handler is attached.
        if(chainBean!=null){
            mToolbarTitleTv.setText(String.format("%s %s", chainBean.getBlockChainName(), getString(R.string.set_point)));
        }else {
            return;
        }

        // loadPoints may return null or an empty list; the loop then does nothing and
        // selectedIndex stays -1.
        points = presenter.loadPoints(pointType);
        if(points != null && !points.isEmpty()) {
            for(int i = 0; i < points.size(); i++){
                PointBean pointBean1 = points.get(i);
                // Every loaded row starts with block and peer counts of "0" before it is
                // displayed.
                pointBean1.setBlockCount("0");
                pointBean1.setPeers("0");
                // If several rows come back checked, the last one in the list wins selectedIndex.
                if(pointBean1.isCheck()){
                    selectedIndex = i;
                }
            }
        }

        pointAdapter = new SetPointAdapter(R.layout.item_setpoint, points);
        // Type 1020 gets no footer, so its list offers no way to open the custom-node screen.
        if (1020 != pointType) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_setpoint_footer, null, false);
            view.setOnClickListener(v -> {
                // The custom-node screen is started for a result with SETPOINT_REQUEST, so a
                // RESULT_OK from it triggers the reload in onActivityResult.
                ARouter.getInstance()
                        .build("/account/setCustomPoint")
                        .withInt("POINT_TYPE", pointType)
                        .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(SetPointActivity.this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                        .navigation(SetPointActivity.this, SETPOINT_REQUEST);
            });
            pointAdapter.setFooterView(view);
        }

        // The list's layout manager refuses vertical scrolling.
        mSetpointRlv.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Divider spacing uses 48dp and 16dp, converted to pixels for the device density.
        mSetpointRlv.addItemDecoration(new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 48.0F), DensityUtils.dp2px(this, 16.0F), false));
        mSetpointRlv.setAdapter(pointAdapter);
        // Single selection. Tapping a different row unchecks the previously checked row, checks
        // the tapped one and redraws the list. Tapping the row that is already checked does
        // nothing. Example: with selectedIndex 0, tapping row 2 sets row 0 to unchecked and row 2
        // to checked, and selectedIndex becomes 2.
        pointAdapter.setOnItemClickListener((adapter, view, position) -> {
            PointBean pointBean1 = (PointBean) adapter.getItem(position);
            // A tap that maps to no item is ignored.
            if(pointBean1 == null){
                return;
            }
            if(position != selectedIndex){
                if(selectedIndex != -1) {
                    PointBean pointBean2 = (PointBean) adapter.getItem(selectedIndex);
                    if(pointBean2 != null) {
                        pointBean2.setCheck(false);
                    }
                }
                pointBean1.setCheck(true);
                selectedIndex = position;
                adapter.notifyDataSetChanged();
            }
        });

        // The loaded list, with its counts reset, goes back to the presenter before the user
        // changes anything.
        presenter.savePoints(pointType, points);

        // throttleFirst lets one tap through and drops further taps for two seconds, so a quick
        // double tap saves only once. The handler runs on the main thread.
        RxView.clicks(mToolbarActionTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    @SuppressLint(value = "WrongConstant")
                    public void call(Void aVoid) {
                        // If getItem yields no node for selectedIndex, nothing is saved and the
                        // screen stays open.
                        PointBean bean = pointAdapter.getItem(selectedIndex);
                        if (bean == null) {
                            return;
                        }
                        // Nothing is stored and no navigation happens unless the presenter reports
                        // that the list has changed.
                        if (presenter.checkPointsChanged(points)) {
                            // The chosen bean replaces the PointStore entry whose id matches the
                            // bean read in initViews.
                            PointStore.getInstance().replacePointById(pointBean.getId(), bean);
                            // Each chain type with a branch below hands the chosen URL to its
                            // matching presenter method; a type without a branch only updates
                            // PointStore.
                            if (1 == pointType) {
                                // Type 1 builds a new Web3j client over HTTP from the URL and
                                // passes the client instead of the string.
                                presenter.setMainWeb3j(Web3jFactory.build(new HttpService(bean.getUrl())));
                            } else if (3 == pointType) {
                                presenter.removePoint(bean.getUrl());
                            } else if (4 == pointType) {
                                // Type 4 passes the URL without an emptiness check, unlike most of
                                // the later branches.
                                presenter.setNodeRpcUrl(bean.getUrl());
                            } else if (2 == pointType) {

                            } else if (5 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {

                                }
                            } else if (7 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {

                                }
                            } else if (6 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {

                                }
                            } else if (8 == pointType) {

                            } else if (9 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {

                                }
                            } else if (3005 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    // From this branch on, the URL is forwarded only when it is
                                    // non-empty, so an empty URL skips the setter call.
                                    presenter.setEosApiNodeUrl(bean.getUrl());
                                }
                            } else if (10 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setSoltarixNodeUrl(bean.getUrl());
                                }
                            } else if (12 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setWaxNodeUrl(bean.getUrl());
                                }
                            } else if (11 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setTelosNodeUrl(bean.getUrl());
                                }

                            } else if (13 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {

                                }
                            } else if (14 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setBnbNodeUrl(bean.getUrl());
                                }
                            } else if (17 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {

                                }
                            } else if (15 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setIrisNodeUrl(bean.getUrl());
                                }
                            } else if (16 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setCosmosNodeUrl(bean.getUrl());
                                }
                            } else if (20 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setNodeUrlSimple(bean.getUrl());
                                }
                            } else if (1001 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setRpcUrl(bean.getUrl());
                                }
                            } else if (19003 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setServerUrl(bean.getUrl());
                                }
                            } else if (34 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setSecretNodeUrl(bean.getUrl());
                                }
                            } else if (19001 == pointType) {

                            } else if (1005 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    // Type 1005 builds a Web3j client from the URL. Types 1011,
                                    // 1012, 1008 and 1015 call reset methods that take no URL, so
                                    // for them the URL check only decides whether the reset runs.
                                    presenter.resetWeb3jOne(Web3jFactory.build(new HttpService(bean.getUrl())));
                                }
                            } else if (1011 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.resetWeb3jTen();
                                }
                            } else if (1012 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.resetWeb3jEleven();
                                }
                            } else if (1008 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.resetWeb3jSeven();
                                }
                            } else if (1015 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.resetWeb3jFourteen();
                                }
                            } else if (1004 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setHostUrl(bean.getUrl());
                                }
                            } else if (31 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    presenter.setNearNodeUrl(bean.getUrl());
                                }
                            } else if (43 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                                    // Type 43 hands the URL to resetFlowApi.
                                    presenter.resetFlowApi(bean.getUrl());
                                }
                            } else if (35 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())){
                                    presenter.setSolanaNodeUrl(bean.getUrl());
                                }
                            } else if (25 == pointType) {
                                if (bean != null && !TextUtils.isEmpty(bean.getUrl())){
                                    presenter.setApiUrl(bean.getUrl());
                                }
                            }
                            // Both routes set NEW_TASK and CLEAR_TASK, so the existing task, this
                            // screen included, is cleared. The app restarts at /main/Main, or at
                            // /main/noWallet when isFromNoWallet was true.
                            if (!fromNoWallet) {
                                ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            } else {
                                ARouter.getInstance().build("/main/noWallet").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for SETPOINT_REQUEST reloads the list. The new list replaces the
        // adapter data and is handed back through savePoints, as in initViews.
        if(resultCode == RESULT_OK){
            if(requestCode == SETPOINT_REQUEST){
                points = presenter.loadPoints(pointType);
                pointAdapter.setNewData(points);
                presenter.savePoints(pointType, points);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ends the attachment made in initInjector before the activity is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnPointData(int index, PointBean pointBean) {
        // Replaces the row at index with the bean supplied by the presenter, through the adapter.
        pointAdapter.setData(index, pointBean);
    }

    @Override
    public void returnAddPointSuccess() {

    }

}
