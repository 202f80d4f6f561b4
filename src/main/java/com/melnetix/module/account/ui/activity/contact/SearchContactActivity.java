/*
 * Search screen over contacts, with a data source chosen by the CONTACT_TYPE extra. "2" loads the
 * user's own contacts from the node config. Any other value loads the current chain's contacts
 * plus the wallet contacts, or nothing when no chain is current. Every text change rebuilds
 * searchResults through ContactAddressFilter and hands that list to both the adapter and the
 * header decoration. Tapping a result opens either the contact detail screen or the chain's
 * transfer screen, again depending on the type. The screen also closes when a WalletSession of
 * type 5 arrives.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.activity.contact.base.BaseContactPresenter;
import com.melnetix.module.account.ui.adapter.ContactAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.widgets.contact.ContactAddressFilter;
import com.melnetix.module.common.widgets.contact.ContactDecoration;
import com.melnetix.module.common.widgets.session.WalletSession;

import v.wallet.module.account.R;
import v.wallet.module.account.R2;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.extras.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/searchContact")
public class SearchContactActivity extends BaseAccountActivity {
    @BindView(R2.id.searchEditText)
    AppCompatEditText      mSearchEditText;
    @BindView(R2.id.clearDataImg)
    AppCompatImageView     mClearDataImg;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView      mToolbarActionTv;
    @BindView(R2.id.searchcontact_rlv)
    RecyclerView           mSearchcontactRlv;
    private ContactAdapter     adapter;
    /**
     * Rebuilt in place on each text change, and the same instance is given to both the adapter and
     * the decoration.
     */
    private List<ContactAddressBean> searchResults = new ArrayList<>();
    private View empetyView;
    /**
     * Replaced outright for type "2" and appended to for other types.
     */
    private List<ContactAddressBean> allContatcts = new ArrayList<>();
    private ContactDecoration        decoration;

    @Inject
    BaseContactPresenter<BaseView> presenter;


    @Override
    public void finish() {
        super.finish();
        // Every finish, including the cancel action and the event-driven close, fades out instead
        // of using the default transition.
        overridePendingTransition(0, R.anim.anim_fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchcontact;
    }

    @Override
    public void initInjector() {
        getAccountActivityComponent().injectSearchContactActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mToolbarActionTv.setText(R.string.cancle);
        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbarActionTv.setOnClickListener(v -> finish());
        String request = getIntent().getStringExtra(IntentKeys.CONTACT_TYPE);
        if ("2".equals(request)) {
            // This assignment replaces the initial list with the config's own list, and the null
            // check in the text handler covers a null result.
            allContatcts = presenter.getNodeConfig().getMyContacts();
        } else {
            BlockChainBean blockChain = AppDataManager.getInstance().getBlockChain();
            // With no current chain the list stays empty, so every query shows no matches.
            if (blockChain != null) {
                List<ContactAddressBean> blockChainContacts = presenter.getNodeConfig().getContactsByBlockChain(blockChain.getBlockChain());
                allContatcts.addAll(blockChainContacts);
                List<ContactAddressBean> walletContacts = presenter.getWalletContacts();
                allContatcts.addAll(walletContacts);
            }
        }

        // This full list is shown only until the text stream's initial emission replaces it with
        // searchResults.
        adapter = new ContactAdapter(R.layout.item_contact, allContatcts);
        empetyView = LayoutInflater.from(this).inflate(R.layout.empty_search_data, null, false);
        // Hides the row of the shared empty layout that only applies to other screens.
        empetyView.findViewById(R.id.commit_new_token_ll).setVisibility(View.GONE);

        adapter.setEmptyView(empetyView);
        mSearchcontactRlv.setLayoutManager(new LinearLayoutManager(this));
        decoration = new ContactDecoration(this);
        decoration.setContacts(allContatcts);
        mSearchcontactRlv.addItemDecoration(decoration);
        // Tapping a header scrolls its first row to the top with no offset.
        decoration.setOnHeaderClickListener(position -> {
            LinearLayoutManager manager =
                    (LinearLayoutManager) mSearchcontactRlv.getLayoutManager();
            manager.scrollToPositionWithOffset(position, 0);
        });
        mSearchcontactRlv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // request is read once at setup, so the routing stays fixed for the screen's lifetime.
            if ("2".equals(request)) {
                openContactDetail((ContactAddressBean) adapter1.getItem(position));
            } else {
                openTransfer((ContactAddressBean) adapter1.getItem(position));
            }

        });


        mClearDataImg.setOnClickListener(v -> mSearchEditText.setText(""));

        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mSearchEditText).compose(bindLifecycle()).subscribe(charSequence -> {

            // Reads the field directly, which holds the same text as the emitted value.
            final String filterStr = mSearchEditText.getText().toString();
            // Cleared first so that results never pile up across keystrokes.
            searchResults.clear();
            if (null != allContatcts && allContatcts.size() > 0) {
                filterContacts(filterStr);
            }
            // An empty query hides the clear icon and empties the results even after filtering.
            // Deleting every typed character therefore shows a blank list with no empty view.
            if (TextUtils.isEmpty(filterStr)) {
                mClearDataImg.setVisibility(View.GONE);
                searchResults.clear();
                if (View.VISIBLE == empetyView.getVisibility()) {
                    empetyView.setVisibility(View.GONE);
                }
            } else {
                mClearDataImg.setVisibility(View.VISIBLE);
                // A non-empty query with zero matches shows the empty view if it is currently
                // hidden.
                if ((null == searchResults || searchResults.size() <= 0) && View.GONE == empetyView.getVisibility()) {
                    empetyView.setVisibility(View.VISIBLE);
                }
            }
            adapter.setNewData(searchResults);
            // The decoration is reset to the filtered list, so headers follow the visible rows.
            decoration.setContacts(searchResults);
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Closes this screen when a contact was saved or removed on the edit screen.
        if (event.getType() == 5) {
            finish();
        }
    }

    private void openTransfer(ContactAddressBean bean) {
        // The contact's stored chain name is looked up in the registry. An unknown chain makes the
        // tap do nothing.
        BlockChainBean blockChainBean =
                BlockChainRegistry.getInstance().findByChainName(bean.getBlockchain());

        if (null != blockChainBean) {
            // An address that fails the chain's validator shows an error and does not open the
            // transfer screen.
            if (!AddressValidator.isValid(blockChainBean.getBlockChainType(), bean.getAddress())) {
                if (blockChainBean.isAccountSystem()) {
                    onError(String.format(getString(R.string.please_enter_the_correct_module_account), blockChainBean.getBlockChainName()));
                } else {
                    onError(String.format(getString(R.string.please_enter_the_correct_module_address), blockChainBean.getBlockChainName()));
                }
                return;
            }
            // The route is built from the chain id, so chain "ont" gives "/ont/transfer". The
            // contact is attached, and TOKENMARKETBEAN is forwarded unchanged from this screen's
            // own intent.
            Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build(String.format("/%s/transfer",
                            blockChainBean.getBlockChain())).withParcelable("CONTACT_INFO", bean).withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"));
            // Each chain gets its own extra forwarded: GAS_BALANCE for neo, ONG_BALANCE for ont
            // and the VTHO token for vechain. A missing balance defaults to 0.
            if ("neo".equals(blockChainBean.getBlockChain())) {
                postcard.withDouble("GAS_BALANCE", getIntent().getDoubleExtra("GAS_BALANCE", 0D));
            } else if ("ont".equals(blockChainBean.getBlockChain())) {
                postcard.withDouble("ONG_BALANCE", getIntent().getDoubleExtra("ONG_BALANCE", 0D));
            } else if ("vechain".equals(blockChainBean.getBlockChain())) {
                postcard.withParcelable(IntentKeys.PARAMS_VTHO_TOKEN,
                        getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN));
            }

            postcard.navigation();
        }
    }

    private void filterContacts(String filterStr) {


        // One filter per pass, and matches are appended in the order of allContatcts.
        ContactAddressFilter filter = new ContactAddressFilter();
        for (ContactAddressBean contact : allContatcts) {
            if (filter.matches(filterStr, contact)) {
                searchResults.add(contact);
            }

        }
    }


    private void openContactDetail(ContactAddressBean bean) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/contactDetail").withParcelable("CONTACT_INFO", bean)
                .navigation();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter, undoing the setup from initViews
        // and initInjector.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
