/*
 * Contact-list screen shared by the "mine" and "choose" contact modes, with the subclass picking
 * the mode through getContactType. initInjector injects and attaches the presenter. initViews
 * loads contacts through that presenter, fills a RecyclerView with a ContactAdapter and a header
 * decoration, and wires the letter side bar to scrollToLetter. onDestroy detaches the presenter
 * again. The views are ButterKnife bindings, so initViews needs them to be bound before it runs.
 */
package com.melnetix.module.account.ui.activity.contact.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.account.ui.adapter.ContactAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.widgets.contact.ContactDecoration;
import com.melnetix.module.common.widgets.contact.WaveSideBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.wallet.module.account.R;
import app.wallet.module.account.R2;
import app.wallet.AppDataManager;

public abstract class BaseContactActivity extends BaseAccountActivity{


    @BindView(R2.id.toolbar_title_tv)
    protected AppCompatTextView  mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    protected Toolbar            mToolbar;
    @BindView(R2.id.recycler_view)
    protected RecyclerView       mRecyclerView;
    @BindView(R2.id.side_view)
    protected WaveSideBarView    mSideView;
    @BindView(R2.id.search_box_ll)
    protected View               mSearchBox_ll;
    @BindView(R2.id.toolbar_add_iv)
    protected AppCompatImageView mToolbarAddIv;

    /**
     * Draws group headers from the list handed to it in initViews and reports header clicks by
     * position.
     */
    protected ContactDecoration contactDecoration;
    protected ContactAdapter    contactAdapter;
    /**
     * Attached in initInjector and detached in onDestroy.
     */
    @Inject
    protected BaseContactPresenter<BaseView> presenter;

    /**
     * 联系人类型 1. 选择联系人 2.我的联系人
     */
    public static final String MINE_CONTACT   = "2";
    public static final String CHOOSE_CONTACT = "1";

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_contact;
    }

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getAccountActivityComponent().injectBaseContactActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        List<ContactAddressBean> contacts = new ArrayList<>();

        if (MINE_CONTACT.equals(getContactType())) {// 我的联系人
            mToolbarTitleTv.setText(R.string.mine_melnetix_contacts);
            mToolbarAddIv.setVisibility(View.VISIBLE);
            // Mine mode lists the saved contacts, minus the cloud-wallet ones.
            List<ContactAddressBean> saveContacts = presenter.getAllContacts();
            for (ContactAddressBean contact : saveContacts) {
                if (!"3".equals(contact.getType())) {// 排除类型为 3 的云钱包联系人
                    contacts.add(contact);
                }
            }
        } else {// 选择联系人
            mToolbarTitleTv.setText(R.string.select_contact);
            mToolbarAddIv.setVisibility(View.VISIBLE);

            // Choose mode lists the contacts stored for the currently selected chain; if no chain
            // is selected, the list stays empty.
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            if (blockChainBean != null) {
                contacts = presenter.getContactsByBlockChain(blockChainBean.getBlockChain());
            }
        }

        // The other wallets of the active chain, not including the active wallet itself.
        List<ContactAddressBean> walletContacts = presenter.getWalletContacts();

        contactAdapter = new ContactAdapter(R.layout.item_contact,contacts);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_contact_data,null,false);
        contactAdapter.setEmptyView(view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactDecoration = new ContactDecoration(this);
        // Only choose mode puts the user's own wallets in front of the stored contacts. Example: 2
        // wallets and 3 chain contacts give the decoration a list of 5, with the wallets at
        // positions 0 and 1.
        if (CHOOSE_CONTACT.equals(getContactType())) {
            if (walletContacts.size() > 0) {
                contacts.addAll(0,walletContacts);
            }
        }
        contactDecoration.setContacts(contacts);
        mRecyclerView.addItemDecoration(contactDecoration);
        // A header click scrolls so that the clicked position sits at the top of the list.
        contactDecoration.setOnHeaderClickListener(pos -> {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        });
        mRecyclerView.setAdapter(contactAdapter);
        // Each letter touched on the side bar scrolls the list through scrollToLetter.
        mSideView.setOnTouchLetterChangeListener(letter -> scrollToLetter(letter));
    }


    /**
     * 类型
     * @return 类型
     */
    public abstract String getContactType();

    /**
     * 滚动到首字母与导航字符匹配的第一个联系人
     *
     * @param letter 导航字符
     */
    private void scrollToLetter(String letter) {
        // "#" always jumps to the top. Any other letter scrolls to the first adapter item whose
        // letter is equal to it: for example, "B" over items with letters A, A, B scrolls to index
        // 2. A letter with no match leaves the list where it is.
        if (TextUtils.equals(letter, "#")) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            return;
        } else {
            for (int i = 0; i < contactAdapter.getData().size(); i++) {
                if (TextUtils.equals(letter, contactAdapter.getData().get(i).getLetter())) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the attachView call in initInjector.
        presenter.detachView();
        super.onDestroy();
    }
}
