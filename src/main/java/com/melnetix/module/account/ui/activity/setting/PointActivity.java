/*
 * Lists the node entries from PointStore in a RecyclerView and opens the node-setting route for
 * the tapped entry. initViews builds the adapter with grey spacer views above and below the list
 * and adds a divider. On an item click it passes the entry's display type and the incoming
 * isFromNoWallet flag on to the next screen.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.adapter.PointAdapter;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;

import v.app.module.account.R;
import v.app.module.account.R2;
import app.chain.config.PointStore;

import java.util.List;

@Route(path = "/account/point")
public class PointActivity extends BaseAccountActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.point_rlv)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_point;
    }

    @Override
    public Toolbar getToolbar() {
        // Gives the base activity the bound toolbar to use for this screen.
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.set_point);

        // Defaults to false when the extra is absent; it is forwarded unchanged on every item
        // click.
        boolean isFromNoWallet = getIntent().getBooleanExtra("isFromNoWallet",false);

        List<PointBean> pointBeans = PointStore.getInstance().getPoints();
        PointAdapter pointAdapter = new PointAdapter(R.layout.item_point_rlv, pointBeans);
        // Inflated with no parent, so layout parameters from a container are not applied to the
        // spacer's root.
        View header = LayoutInflater.from(this).inflate(R.layout.view_grey_24, null, false);
        View footer = LayoutInflater.from(this).inflate(R.layout.view_grey_24, null, false);
        pointAdapter.setHeaderView(header);
        pointAdapter.setFooterView(footer);
        // The 16dp value is converted to pixels for the screen's density, for example 32px at
        // density 2.
        DividerDecoration itemDecoration = new DividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16.0F), 0,
                0, 1, 1);
        mRecyclerView.addItemDecoration(itemDecoration);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(pointAdapter);

        pointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's display type is sent as POINT_TYPE to the setPoint route,
                // along with the wallet flag read earlier.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/account/setPoint")
                        .withInt("POINT_TYPE", ((PointBean) adapter.getData().get(position)).getDisplayType())
                        .withBoolean("isFromNoWallet",isFromNoWallet)
                        .navigation();

            }
        });
    }
}
