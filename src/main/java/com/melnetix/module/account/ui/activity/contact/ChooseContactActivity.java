/*
 * Contact list for picking a transfer recipient on the wallet's current chain. initViews registers
 * for WalletSession events, wires the add button, list taps and search box, and asks the presenter
 * for cloud contacts when a token is passed in; the presenter returns them through
 * addCloudContact. A tapped contact is checked against the current chain, then sent to that
 * chain's transfer route together with the token and chain-specific balance extras this screen
 * received. Events of type 5 append a newly saved contact and type 8 closes the screen.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.wallet.module.account.R;
import app.wallet.AppDataManager;
import app.extras.IntentKeys;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/chooseContact")
public class ChooseContactActivity extends BaseContactActivity implements View.OnClickListener ,ChooseContactContract.ChooseContactView {

    @Inject
    protected ChooseContactPresenter<ChooseContactContract.ChooseContactView> mPresenter;

    /**
     * Presenter callback: each cloud contact found is appended to the list.
     */
    @Override
    public void addCloudContact(ContactAddressBean data) {
        contactAdapter.addData(data);
    }

    @Override
    public void initInjector() {
        // Unlike AddContactActivity, super runs first here, then injection and attachView.
        super.initInjector();
        getAccountActivityComponent().injectChooseContactActivity(this);
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);
        mSearchBox_ll.setOnClickListener(this);

        // Without a current chain, none of the add, tap or cloud lookup wiring below is set up.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        if(blockChainBean != null) {
            // Passing the chain name makes the add screen open with this chain locked.
            mToolbarAddIv.setOnClickListener(v -> ARouter.getInstance().build("/account/addContact").withString("blockchain", blockChainBean.getBlockChain()).navigation());
            contactAdapter.setOnItemClickListener((adapter, view, position) -> {
                ContactAddressBean entity = (ContactAddressBean) adapter.getItem(position);
                if (entity != null) {

                    // An address invalid for the current chain shows an error and stops before any
                    // route is opened.
                    if (AddressValidator.isValid(blockChainBean.getBlockChainType(), entity.getAddress())) {
                    } else {
                        if (blockChainBean.isAccountSystem()) {
                            onError(String.format(getString(R.string.please_enter_the_correct_module_account), blockChainBean.getBlockChainName()));
                        } else {
                            onError(String.format(getString(R.string.please_enter_the_correct_module_address), blockChainBean.getBlockChainName()));
                        }
                        return;
                    }
                    // The route segment is the chain name, except the DALRITOR and SDOT systems,
                    // which map to "dalritor" and "pelvofen". For example, a chain named x routes to
                    // "/x/transfer".
                    String bc = blockChainBean.getBlockChain();
                    if ("DALRITOR".equals(blockChainBean.getBlockSystem())) {
                        bc = "dalritor";
                    } else if ("SDOT".equals(blockChainBean.getBlockSystem())) {
                        bc = "pelvofen";
                    }
                    // The token bean is forwarded as received; only neo, ont and vechain add an
                    // extra: the GAS or ONG balance (0 when absent) or the VTHO token.
                    Postcard postcard = ARouter.getInstance().build(String.format("/%s/transfer", bc)).withParcelable("CONTACT_INFO", entity).withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
                    if ("neo".equals(blockChainBean.getBlockChain())) {
                        postcard.withDouble("GAS_BALANCE", getIntent().getDoubleExtra("GAS_BALANCE", 0D));
                    } else if ("ont".equals(blockChainBean.getBlockChain())) {
                        postcard.withDouble("ONG_BALANCE", getIntent().getDoubleExtra("ONG_BALANCE", 0D));
                    } else if ("vechain".equals(blockChainBean.getBlockChain())) {
                        postcard.withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN));
                    }
                    postcard.navigation();
                }
            });

            // A token passed in starts a cloud lookup by its symbol on the current chain.
            TokenMarketBean id = getIntent().getParcelableExtra("TOKENMARKETBEAN");
            if (id != null) {
                mPresenter.findCloudToken(id.getSymbol(), blockChainBean);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Search opens with the same token and chain-specific extras as a transfer, with a fade
        // animation; nothing happens without a current chain.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        if (blockChainBean != null) {
            Postcard postcard = ARouter.getInstance().build("/account/searchContact").withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
            if ("neo".equals(blockChainBean.getBlockChain())) {
                postcard.withDouble("GAS_BALANCE", getIntent().getDoubleExtra("GAS_BALANCE", 0D));
            }else if ("ont".equals(blockChainBean.getBlockChain())) {
                postcard.withDouble("ONG_BALANCE", getIntent().getDoubleExtra("ONG_BALANCE", 0D));
            } else if ("vechain".equals(blockChainBean.getBlockChain())) {
                postcard.withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN));
            }
            postcard.withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                    .navigation();
        }
    }

    @Override
    public String getContactType() {
        return "1";
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Type 8 closes the screen; type 5, as posted by AddContactActivity after a save, adds its
        // contact when one is present.
        if (session.getType() == 8) {
            finish();
        } else if (session.getType() == 5) {
            ContactAddressBean addressBean = session.getContactAddress();
            if (addressBean != null) {
                // The adapter's own list is appended and handed back, so the adapter and
                // contactDecoration both see the addition.
                List<ContactAddressBean> addressBeans = contactAdapter.getData();
                addressBeans.add(addressBean);
                contactAdapter.setNewData(addressBeans);
                contactDecoration.setContacts(addressBeans);
            }
        }
    }

}
