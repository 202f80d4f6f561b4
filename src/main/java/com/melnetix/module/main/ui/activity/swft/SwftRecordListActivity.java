package com.melnetix.module.main.ui.activity.swft;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.melnetix.module.common.base.BaseApplication;
import com.melnetix.module.common.bean.swft.SwftDataBean;
import com.melnetix.module.common.bean.swft.SwftRecordBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.DeviceUtils;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;
import com.melnetix.module.main.R;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.SwftRecordAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

import app.wallet.core.common.http.exception.ApiException;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All exchange records of this device, a page at a time. A tapped record opens its detail with the
 * token list the swap page passed in "swftdata".
 */
@Route(path = "/main/swftRecordList")
public class SwftRecordListActivity extends MainLockActivity {

    private SmartRefreshLayout mRecordSrl;
    private RecyclerView mRecordRlv;

    private SwftRecordAdapter recordAdapter;
    private ArrayList<SwftDataBean> swftDataList;
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_swft_record_list;
    }

    @Override
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mRecordSrl = findViewById(R.id.swft_record_srl);
        mRecordRlv = findViewById(R.id.swft_record_rlv);
        swftDataList = getIntent().getParcelableArrayListExtra("swftdata");
        recordAdapter = new SwftRecordAdapter(R.layout.item_swft_record, new ArrayList<>());
        recordAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.eos_item_empty_record, null, false));
        recordAdapter.setOnLoadMoreListener(() -> loadRecords(pageIndex + 1), mRecordRlv);
        recordAdapter.setOnItemClickListener((adapter, view, position) -> openSwftDetail(recordAdapter.getItem(position)));
        mRecordRlv.setLayoutManager(new LinearLayoutManager(this));
        mRecordRlv.setAdapter(recordAdapter);
        mRecordSrl.setEnableLoadMore(false);
        mRecordSrl.setOnRefreshListener(refreshLayout -> loadRecords(1));
        loadRecords(1);
    }

    /**
     * Page 1 replaces the list; any later page is appended. A reply with an empty page ends the
     * paging.
     */
    private void loadRecords(int page) {
        String deviceId = TextUtils.isEmpty(DeviceUtils.getImei()) ? DeviceUtils.getAndroidId() : DeviceUtils.getImei();
        ((BaseApplication) getApplication()).getApplicationComponent().getGateway()
                .getSwftRecords(deviceId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onApiError(ApiException e) {
                        mRecordSrl.finishRefresh();
                        recordAdapter.loadMoreFail();
                    }

                    @Override
                    public void onNext(String s) {
                        mRecordSrl.finishRefresh();
                        if (TextUtils.isEmpty(s)) {
                            recordAdapter.loadMoreEnd();
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!TextUtils.equals(jsonObject.optString("resCode"), "800")) {
                                SwftRecordListActivity.this.onError(jsonObject.optString("resMsg"));
                                recordAdapter.loadMoreFail();
                                return;
                            }
                            SwftRecordBean model = new Gson().fromJson(jsonObject.optJSONObject("data").toString(), SwftRecordBean.class);
                            if (model == null || model.getPageContent() == null || model.getPageContent().isEmpty()) {
                                recordAdapter.loadMoreEnd();
                                return;
                            }
                            pageIndex = page;
                            if (page == 1) {
                                recordAdapter.setNewData(model.getPageContent());
                            } else {
                                recordAdapter.addData(model.getPageContent());
                            }
                            recordAdapter.loadMoreComplete();
                        } catch (Exception e) {
                            recordAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void openSwftDetail(SwftRecordBean.PageContentBean pageContentBean) {
        if (pageContentBean == null) {
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/swftDetail")
                .withParcelable("swftOrderId", pageContentBean)
                .withParcelableArrayList("swftdata", swftDataList)
                .navigation();
    }
}
