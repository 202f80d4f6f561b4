/*
 * Shows the wallet's added BTC receiving addresses for its current address type and lets the user
 * pick the active one, add the next derived address, or switch between segWit and normal types.
 * initViews reads a BtcWalletInfoBean from an intent extra, turns the matching added-address list
 * into BtcAddressBean rows, and wires a RecyclerView adapter whose footer adds addresses. Every
 * change edits the same walletInfo object in place and stores it through the presenter. Selection
 * and type changes also set the active wallet and post WalletSession events on EventBus.
 * selectedIndex tracks the selected row so the next tap can clear it.
 */
package com.melnetix.module.btc.ui.activity.btcaddress;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.btc.ui.adapter.BtcAddressAdapter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.btc.BtcAddressBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.widgets.session.WalletSession;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.module.btc.R;
import com.jakewharton.rxbinding.view.RxView;

/**
 * btc账户页面
 */
@Route(path = "/btc/addressPath")
public class BtcAddressActivity extends BaseBtcActivity implements BtcAddressContract.View2 {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btc_address_rl)
    RecyclerView mRecyclerView;
    @BindView(R.id.btc_address_tips_tv)
    TextView mTipsTv;
    @BindView(R.id.manage_walletaddress_tv)
    AppCompatTextView mTypeTv;

    @Inject
    BtcAddressPresenterImpl<BtcAddressContract.View2> presenter;

    /**
     * Wallet passed in under the WALLETINFO extra. The listeners mutate and store this same
     * object, and it stays null if the extra is missing.
     */
    private BtcWalletInfoBean walletInfo;
    /**
     * Rows for the current address type. When the type changes, the list is cleared and refilled
     * rather than replaced.
     */
    private List<BtcAddressBean> addressList = new ArrayList<>();
    private BtcAddressAdapter adapter;
    /**
     * Footer row that adds an address; it is hidden once six or more addresses are listed.
     */
    private LinearLayout createAddressLayout;
    /**
     * Adapter position of the row marked selected. It starts at 0 and stays 0 when no added
     * address equals the active one.
     */
    private int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_address;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Needs initActivityComponent to have run first, because the component getter returns null
        // before that. attachView follows injection because presenter is null until then.
        getBtcActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        // May be null when the extra is absent, in which case no rows are built.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        if (walletInfo != null) {
            String activeAddress = walletInfo.getActiveAddress();
            // addressType 0 pairs with the segWit label and the 49' path prefix; any other value
            // takes the normal label and the 44' prefix.
            if (walletInfo.getAddressType() == 0) {
                mTypeTv.setText(R.string.btc_segWit_type);
            } else {
                mTypeTv.setText(R.string.btc_normal_type);
            }
            if (walletInfo.getAddressType() == 0) {
                for (int i = 0; i < walletInfo.getAddedSegWitAddress().size(); i++) {
                    BtcAddressBean bean = new BtcAddressBean();
                    bean.setAddress(walletInfo.getAddedSegWitAddress().get(i));
                    // The path ends with the list index, so the i-th added address is shown as
                    // child i; for example, the third entry gets m/49'/0'/0'/0/2.
                    bean.setPath("m/49'/0'/0'/0/" + i);
                    bean.setPosition(i);
                    // TextUtils.equals accepts a null active address, which leaves every row
                    // unselected and selectedIndex at 0.
                    if (TextUtils.equals(activeAddress, walletInfo.getAddedSegWitAddress().get(i))) {
                        bean.setSelected(true);
                        selectedIndex = i;
                    } else {
                        bean.setSelected(false);
                    }
                    addressList.add(bean);
                }
            } else {
                for (int i = 0; i < walletInfo.getAddedNormalAddress().size(); i++) {
                    BtcAddressBean bean = new BtcAddressBean();
                    bean.setAddress(walletInfo.getAddedNormalAddress().get(i));
                    // Same construction as the segWit branch, but against the normal address list
                    // and the 44' prefix.
                    bean.setPath("m/44'/0'/0'/0/" + i);
                    bean.setPosition(i);
                    if (TextUtils.equals(activeAddress, walletInfo.getAddedNormalAddress().get(i))) {
                        selectedIndex = i;
                        bean.setSelected(true);
                    } else {
                        bean.setSelected(false);
                    }
                    addressList.add(bean);
                }
            }
        }

        adapter = new BtcAddressAdapter(R.layout.item_btc_address, addressList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the old row first using selectedIndex, then marks the tapped row, then
                // redraws the whole list.
                BtcAddressActivity.this.adapter.getItem(selectedIndex).setSelected(false);
                BtcAddressActivity.this.adapter.getItem(position).setSelected(true);
                BtcAddressActivity.this.adapter.notifyDataSetChanged();

                String address = BtcAddressActivity.this.adapter.getItem(position).getAddress();
                // The active address is written into walletInfo before storing. selectedIndex, the
                // active wallet and the event change only when updateBtcWalletInfo returns true.
                walletInfo.setActiveAddress(address);
                if (presenter.updateBtcWalletInfo(walletInfo)) {
                    presenter.setActiveWallet(new ActiveWallet(5, address));
                    selectedIndex = position;
                    EventBus.getDefault().post(new WalletSession(37, walletInfo));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(BtcAddressActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Inflated without a parent and set as the adapter's footer, so it sits after the last
        // address row.
        View view = LayoutInflater.from(BtcAddressActivity.this).inflate(R.layout.item_btc_address_foot, null, false);
        adapter.setFooterView(view);
        createAddressLayout = view.findViewById(R.id.btc_address_createAddress);
        createAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Branches on the stored type, so the new row comes from the same derived list and
                // path prefix as the rows already shown.
                if (walletInfo.getAddressType() == 0) {
                    BtcAddressBean bean = new BtcAddressBean();
                    // the item count includes the footer, so count - 1 is the index of the next address
                    int addressCount = adapter.getItemCount();
                    bean.setSelected(false);
                    // Worked case: with four rows, getItemCount() is 5, so the new row takes
                    // derived child index 4, position 4 and a path ending /4.
                    bean.setAddress(walletInfo.getSonSegWitAddress().get(addressCount - 1));
                    bean.setPosition(addressCount - 1);
                    bean.setPath("m/49'/0'/0'/0/" + (addressCount - 1));
                    adapter.addData(bean);
                    // The stored added list gains the same address, so initViews rebuilds this row
                    // the next time the screen opens.
                    List<String> changeaddress = walletInfo.getAddedSegWitAddress();
                    changeaddress.add(bean.getAddress());
                    walletInfo.setAddedSegWitAddress(changeaddress);
                    presenter.updateBtcWalletInfo(walletInfo);
                } else {
                    BtcAddressBean bean = new BtcAddressBean();
                    int addressCount = adapter.getItemCount();
                    bean.setSelected(false);
                    bean.setAddress(walletInfo.getSonNormalAddress().get(addressCount - 1));
                    bean.setPosition(addressCount - 1);
                    bean.setPath("m/44'/0'/0'/0/" + (addressCount - 1));
                    adapter.addData(bean);
                    List<String> changeaddress = walletInfo.getAddedNormalAddress();
                    changeaddress.add(bean.getAddress());
                    walletInfo.setAddedNormalAddress(changeaddress);

                    presenter.updateBtcWalletInfo(walletInfo);
                }


                // Recomputed after each add. For example, adding the sixth address makes the size
                // 6 and hides the footer, so no further rows can be added from here.
                createAddressLayout.setVisibility((adapter == null || adapter.getData().isEmpty() || adapter.getData().size() < 6) ? View.VISIBLE : View.GONE);
            }
        });
        // Initial visibility uses the same fewer-than-six rule on the freshly built rows.
        createAddressLayout.setVisibility((addressList == null || addressList.isEmpty() || addressList.size() < 6) ? View.VISIBLE : View.GONE);
        mRecyclerView.setAdapter(adapter);

        // The tip string is parsed as HTML, so markup in the resource renders as styled text.
        mTipsTv.setText(Html.fromHtml(getResources().getString(R.string.tips_btc_address)));

        // tapping the tips opens the help page, throttled to one tap per 2 seconds
        RxView.clicks(mTipsTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    // Runs on each click that passes the throttle.
                    @Override
                    public void call(Void aVoid) {
                        openHelpPage();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
    }

    private void openHelpPage() {
        // Navigates through ARouter to the in-app web view route and passes the page address in
        // the URL extra.
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/webviewClient")
                .withString("URL", "http://blog.example/?p=710")
                .navigation();
    }

    @OnClick(R.id.btc_walletaddress_item_ll)
    public void onViewClicked(View view) {
        // The click binding registers this handler for the address-type row, which opens the type
        // picker.
        if (view.getId() == R.id.btc_walletaddress_item_ll) {
            showTypeDialog();
        }
    }

    private void showTypeDialog() {
        final String[] items = {
                getString(R.string.btc_segWit_type),
                getString(R.string.btc_normal_type),
        };

        // A checked item of -1 means no option starts selected. Item 0 is the segWit choice and
        // item 1 the normal one, matching addressType 0 and 1.
        new AlertDialog.Builder(BtcAddressActivity.this, R.style.BDAlertDialog)
                .setSingleChoiceItems(
                        new ArrayAdapter<String>(BtcAddressActivity.this, android.R.layout.simple_list_item_1, items), -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // Choosing the type already in use just closes the dialog.
                                    if (walletInfo.getAddressType() == 0) {
                                        dialog.dismiss();
                                    } else {
                                        // Switching sets the root and active address to the first
                                        // derived child of the new type and stores the wallet. It
                                        // then rebuilds the rows from the added list with row 0
                                        // selected, matching selectedIndex 0.
                                        walletInfo.setAddressType(0);
                                        walletInfo.setRootAddress(walletInfo.getSonSegWitAddress().get(0));
                                        walletInfo.setActiveAddress(walletInfo.getSonSegWitAddress().get(0));
                                        presenter.setActiveWallet(new ActiveWallet(5, walletInfo.getSonSegWitAddress().get(0)));
                                        presenter.updateBtcWalletInfo(walletInfo);
                                        selectedIndex = 0;
                                        EventBus.getDefault().post(new WalletSession(37, walletInfo));
                                        addressList.clear();
                                        for (int i = 0; i < walletInfo.getAddedSegWitAddress().size(); i++) {
                                            BtcAddressBean bean = new BtcAddressBean();
                                            bean.setAddress(walletInfo.getAddedSegWitAddress().get(i));
                                            bean.setPath("m/49'/0'/0'/0/" + i);
                                            bean.setPosition(i);
                                            if (i == 0) {
                                                bean.setSelected(true);
                                            } else {
                                                bean.setSelected(false);
                                            }
                                            addressList.add(bean);
                                        }
                                        // setNewData replaces the adapter's rows with the rebuilt
                                        // list and refreshes the view.
                                        adapter.setNewData(addressList);
                                        mTypeTv.setText(R.string.btc_segWit_type);
                                        EventBus.getDefault().post(new WalletSession(36, walletInfo));
                                    }
                                } else if (which == 1) {
                                    if (walletInfo.getAddressType() == 1) {
                                        dialog.dismiss();
                                    } else {
                                        // Mirrors the segWit branch for the normal type, using the
                                        // 44' prefix.
                                        walletInfo.setAddressType(1);
                                        walletInfo.setRootAddress(walletInfo.getSonNormalAddress().get(0));
                                        walletInfo.setActiveAddress(walletInfo.getSonNormalAddress().get(0));
                                        presenter.updateBtcWalletInfo(walletInfo);
                                        addressList.clear();
                                        for (int i = 0; i < walletInfo.getAddedNormalAddress().size(); i++) {
                                            BtcAddressBean bean = new BtcAddressBean();
                                            bean.setAddress(walletInfo.getAddedNormalAddress().get(i));
                                            bean.setPath("m/44'/0'/0'/0/" + i);
                                            bean.setPosition(i);
                                            if (i == 0) {
                                                bean.setSelected(true);
                                            } else {
                                                bean.setSelected(false);
                                            }
                                            addressList.add(bean);
                                        }
                                        adapter.setNewData(addressList);
                                        selectedIndex = 0;
                                        mTypeTv.setText(R.string.btc_normal_type);
                                        presenter.setActiveWallet(new ActiveWallet(5, walletInfo.getSonNormalAddress().get(0)));
                                        presenter.updateBtcWalletInfo(walletInfo);
                                        EventBus.getDefault().post(new WalletSession(37, walletInfo));
                                    }
                                }
                                // Runs for either choice, including a pick of the current type, so
                                // the footer matches the row count before the dialog closes.
                                createAddressLayout.setVisibility((addressList.isEmpty() || addressList.size() < 6) ? View.VISIBLE : View.GONE);
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }
}
