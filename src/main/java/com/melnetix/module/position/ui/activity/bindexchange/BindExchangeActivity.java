/*
 * Lists the stored exchanges in a bound group and an unbound group, and lets the user bind or
 * unbind each one. On start it injects and attaches the presenter, registers on EventBus, sets up
 * the RecyclerView and asks the presenter to load exchanges, which answers through
 * returnExchangeBeans. Tapping a row with status 0 routes to the bind-once screen, and other rows
 * open a confirmation dialog that calls unbindExchange. A successful unbind posts a WalletSession
 * event and closes the screen.
 */
package com.melnetix.module.position.ui.activity.bindexchange;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.position.BindExchangeBean;
import com.melnetix.module.common.bean.position.PositionExchangeBean;
import com.melnetix.module.common.data.db.model.position.ExchangeBean;
import com.melnetix.module.common.utils.helper.ExchangeUrls;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.position.base.BasePositionActivity;
import com.melnetix.module.position.ui.adapter.BindExchangeAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import core.wallet.module.position.R;
import core.wallet.module.position.R2;

/**
 * Registered with ARouter under this path, so other code opens the screen by path rather than by
 * class.
 */
@Route(path = "/position/bindExchange")
public class BindExchangeActivity extends BasePositionActivity implements BindExchangeContract.View2, BindExchangeAdapter.OnBindClickListener {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.bindexchange_rlv)
    RecyclerView mBindexchangeRlv;
    @Inject
    BindExchangePresenter<BindExchangeContract.View2> presenter;


    private BindExchangeAdapter adapter;

    /**
     * Backing list handed to the adapter's constructor and rebuilt in place by
     * returnExchangeBeans.
     */
    private List<BindExchangeBean> bindExchangeBeans = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.position_activity_bindexchange;
    }

    @Override
    public void initInjector() {
        // The presenter field must be injected before attachView can use it; the base initInjector
        // runs after both steps.
        getPositionActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // This registration is undone by unregister in onDestroy.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.position_bind_exchangeId);

        mBindexchangeRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BindExchangeAdapter(bindExchangeBeans);
        adapter.setOnBindClickListener(this);
        mBindexchangeRlv.setAdapter(adapter);

        // The presenter calls returnExchangeBeans directly within this call, so the list is filled
        // before initViews returns as long as the view is attached.
        presenter.loadExchanges();
    }





    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void returnExchangeBeans(List<ExchangeBean> keyBeans) {
        bindExchangeBeans.clear();

        List<BindExchangeBean> bindedBeans = new ArrayList<>();
        List<BindExchangeBean> unBindedBeans = new ArrayList<>();
        // Null or empty input still yields a list holding only the support header.
        if (keyBeans != null && !keyBeans.isEmpty()) {

            for (ExchangeBean exchangeBean : keyBeans){
                BindExchangeBean bindExchangeBean = new BindExchangeBean();
                bindExchangeBean.setType(1);
                bindExchangeBean.setStatus(exchangeBean.getStatus());
                bindExchangeBean.setName(exchangeBean.getName());
                PositionExchangeBean positionExchangeBean = ExchangeUrls.getExchanges().get(exchangeBean.getName());
                if (positionExchangeBean != null) {
                    bindExchangeBean.setDrawable(positionExchangeBean.getExchangeIcon());
                }

                if (bindExchangeBean.getStatus() == 0){
                    bindExchangeBean.setBindStatus(getResources().getString(R.string.position_exchange_bind));
                    unBindedBeans.add(bindExchangeBean);
                }else {
                    bindExchangeBean.setBindStatus(getResources().getString(R.string.position_exchange_unbind));
                    bindedBeans.add(bindExchangeBean);
                }

            }
        }

        // The bound-group header is added only when bound rows exist, while the support header is
        // always added. For example, two bound and one unbound exchange give five rows: a header,
        // two bound rows, a header and one unbound row.
        if (bindedBeans.size() > 0) {
            bindedBeans.add(0, new BindExchangeBean(getResources().getString(R.string.position_exchange_hasBind), 0));
        }
        unBindedBeans.add(0, new BindExchangeBean(getResources().getString(R.string.position_exchange_support), 0));

        bindExchangeBeans.addAll(bindedBeans);
        bindExchangeBeans.addAll(unBindedBeans);
        // setNewData receives the same list object that the adapter was built with.
        adapter.setNewData(bindExchangeBeans);
    }

    @Override
    public void returnUnBindSuccess() {
        // Posts a WalletSession of type 30 before finishing; this activity's own handler reacts
        // only to type 29.
        EventBus.getDefault().post(new WalletSession(30));
        finish();

    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initViews and the presenter attachment from
        // initInjector before the base teardown.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Runs on the main thread; type 29 reloads the list, and any other type is ignored.
        switch (event.getType()) {
            case 29:
                presenter.loadExchanges();
                break;
        }
    }


    @Override
    public void bindClick(int pos) {
        // pos indexes the adapter's data, header rows included. A status of 0 opens the bind-once
        // screen with the row passed as a Parcelable under BINDEXCHANGEBEAN, and any other status
        // asks before unbinding.
        if (adapter.getData().get(pos).getStatus() == 0){
            ARouter.getInstance().build("/position/bindAtOnce")
                    .withParcelable("BINDEXCHANGEBEAN", adapter.getData().get(pos))
                    .navigation();
        }else {
            showUnbindDialog(pos);
        }
    }

    /**
     * The row at the position is read again only when the unbind button is tapped, so the name
     * comes from whatever row sits at that index then; cancel has no listener and does nothing
     * beyond closing.
     */
    private void showUnbindDialog(final int position) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(core.wallet.base.R.string.position_exchange_unbind)
                .setMessage(R.string.position_exchange_unbind_message)
                .setPositiveButton(core.wallet.base.R.string.position_exchange_unbind, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.unbindExchange(adapter.getData().get(position).getName());
                    }
                }).setNegativeButton(core.wallet.base.R.string.cancle, null).create();
        alertDialog.show();
    }
}
