/*
 * Lets the user pick the display currency from a list of legal and virtual units. initViews starts
 * with an empty adapter and calls unitPresenter.loadBaseCoin(). The presenter answers through
 * returnBaseCoin, which builds a flat list of section headers (item type 0) and selectable units
 * (type 1), marks the stored unit, and records its adapter position in localIndex. Tapping a
 * different unit while online saves it, posts a WalletSession(20) event, returns the unit's alias
 * under "MONEYUNIT" with RESULT_OK, and closes the screen.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.adapter.MonetaryUnitAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.BaseCoin;
import com.melnetix.module.common.bean.MonetaryUnit;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.NetworkUtils;
import com.melnetix.module.common.widgets.itemdecoration.GroupDividerDecoration;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;

import app.wallet.module.account.R;
import app.wallet.AppDataManager;
import app.mvp.TextPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

@Route(path = "/account/setMonetaryUnit")
public class SetMonetaryUnitActivity extends BaseAccountActivity implements BaseCoinContract.BaseCoinView {

    @Inject
    TextPresenter<BaseView> presenter;
    @Inject
    BaseCoinPresenterImpl<BaseCoinContract.BaseCoinView> unitPresenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.unit_rlv)
    RecyclerView mUnitRlv;
    private MonetaryUnitAdapter mAdapter;
    // adapter position of the currently selected unit
    private int localIndex = 0;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_setmonetaryunit;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getAccountActivityComponent().injectSetMonetaryUnitActivity(this);
        presenter.attachView(this);
        // Both presenters are attached after injection; initViews then calls unitPresenter, so it
        // has to be attached by then.
        unitPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.melnetix_setting_currency);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        mAdapter = new MonetaryUnitAdapter(null);

        mUnitRlv.setLayoutManager(new LinearLayoutManager(this));
        mUnitRlv.addItemDecoration(new GroupDividerDecoration(this, null, 1, DensityUtils.dp2px(this, 16), DensityUtils.dp2px(this, 16), true));
        mUnitRlv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MonetaryUnit monetaryUnit = (MonetaryUnit) adapter.getItem(position);
                if (monetaryUnit != null
                    && monetaryUnit.getItemType()== 1 && localIndex != position) {
                      // Without a network connection, the only result is a toast: nothing is
                      // stored and the screen stays open.
                      if (NetworkUtils.isNetworkAvailable(SetMonetaryUnitActivity.this)){
                          MonetaryUnitBean monetaryUnitBean = new MonetaryUnitBean(monetaryUnit.getUnitType(),monetaryUnit.getAlias(),monetaryUnit.getUnit(),monetaryUnit.getPoint());

                          // The presenter receives the chosen unit serialized to JSON by Gson.
                          presenter.showText(new Gson().toJson(monetaryUnitBean));
                          AppDataManager.getInstance().setMonetaryUnit(monetaryUnitBean);
                          EventBus.getDefault().post(new WalletSession(20));
                          Intent data = new Intent();
                          data.putExtra("MONEYUNIT",monetaryUnit.getAlias());
                          setResult(Activity.RESULT_OK,data);
                          finish();
                          // Runs after finish(), so this fade-in and slide-out pair replaces the
                          // transition that the overridden finish() already set.
                          overridePendingTransition(R.anim.anim_fade_in,R.anim.anim_slide_out_from_top);

                      }else {
                          onToast(getString(R.string.please_check_network_connection));
                      }
                }
            }
        });

        unitPresenter.loadBaseCoin();


    }



    @Override
    public void onDestroy() {
        presenter.detachView();
        unitPresenter.detachView();
        super.onDestroy();
    }


    @Override
    public void returnBaseCoin(BaseCoin monetaryUnit) {

        // The stored unit's symbol is compared with each entry's alias to decide which row is
        // marked and where localIndex points.
        MonetaryUnitBean monetaryUnitBean = AppDataManager.getInstance().getMonetaryUnit();


        if (monetaryUnit != null){

            ArrayList<MonetaryUnit> units = new ArrayList<>();

            if (monetaryUnit.getLegal() != null && !monetaryUnit.getLegal().isEmpty()) {
                // The legal tender header always takes adapter position 0 when this section
                // exists.
                units.add(new MonetaryUnit(getString(R.string.melnetix_setting_section_legal_tender),0));
                for (int i = 0; i < monetaryUnit.getLegal().size(); i++){
                    BaseCoin.LegalBean legalBean = monetaryUnit.getLegal().get(i);
                    if (legalBean.getAlias().equals(monetaryUnitBean.getSymbol())){
                        // Adds 1 to skip the header. For example, the third legal entry (i = 2)
                        // sits at adapter position 3.
                        localIndex = i + 1;
                        units.add(new MonetaryUnit(legalBean.getName(),legalBean.getAlias(), legalBean.getSymbol(),1,0,true,legalBean.getRmb(),legalBean.getPoint()));
                    }else {
                        units.add(new MonetaryUnit(legalBean.getName(),legalBean.getAlias(),legalBean.getSymbol(),1,0,false,legalBean.getRmb(),legalBean.getPoint()));
                    }
                }
            }

            if (monetaryUnit.getVirtual() != null && !monetaryUnit.getVirtual().isEmpty()){
                units.add(new MonetaryUnit(getString(R.string.melnetix_setting_section_virtual_currency),0));
                for (int i = 0;i < monetaryUnit.getVirtual().size(); i++){
                    BaseCoin.VirtualBean virtualBean = monetaryUnit.getVirtual().get(i);
                    if (virtualBean.getAlias().equals(monetaryUnitBean.getSymbol())){
                        // skip the legal tender header and items when that section is shown
                        if (monetaryUnit.getLegal() != null && !monetaryUnit.getLegal().isEmpty()){
                            // Skips the legal header, the legal entries and the virtual header.
                            // With 5 legal entries, positions 0–5 hold the legal section and 6
                            // holds the virtual header, so virtual i = 0 is at 5 + 0 + 2 = 7.
                            localIndex = monetaryUnit.getLegal().size() + i + 2;
                        }else {
                            // With no legal section, the virtual header is at position 0, so entry
                            // i is at i + 1.
                            localIndex = i + 1;
                        }
                        // Virtual entries pass their alias in the slot where legal entries pass a
                        // symbol, and use 1 instead of 0 for the following int.
                        units.add(new MonetaryUnit(virtualBean.getName(),virtualBean.getAlias(),virtualBean.getAlias(),1,1,true,virtualBean.getRmb(),virtualBean.getPoint()));

                    }else {
                        units.add(new MonetaryUnit(virtualBean.getName(),virtualBean.getAlias(),virtualBean.getAlias(),1,1,false,virtualBean.getRmb(),virtualBean.getPoint()));

                    }
                }
            }

            // Replaces the whole list in one step. When monetaryUnit is null, the adapter and
            // localIndex are left as they were.
            mAdapter.setNewData(units);
        }




    }
}
