/*
 * Read-only view of one contact passed in the CONTACT_INFO extra, with a toolbar Edit action that
 * opens the same contact on the manual contact route. It listens for WalletSession events from
 * initViews until onDestroy and closes itself on any event of type 5.
 */
package com.melnetix.module.account.ui.activity.contact;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.wallet.module.account.R;
import com.wallet.module.account.R2;
import blockchain.config.BlockChainRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/contactDetail")
public class ContactDetailActivity extends BaseAccountActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.contactdetail_headimg_iv)
    CircleImageView mContactdetailHeadimgIv;
    @BindView(R2.id.contactdetail_name_tv)
    AppCompatTextView mContactdetailNameTv;
    @BindView(R2.id.contactdetail_header_tv)
    AppCompatTextView mContactdetailHeaderTv;
    @BindView(R2.id.contactdetail_walletaddress_tv)
    AppCompatTextView mContactdetailWalletaddressTv;
    @BindView(R2.id.contactdetail_memo_tv)
    AppCompatTextView mContactdetailMemoTv;

    private ContactAddressBean contactInfo;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_contactdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.contact_address_detail);
        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbarActionTv.setText(R.string.edit);
        // Without the extra, the fields keep their layout defaults; the header is filled only when
        // the registry knows the contact's chain, as the chain name followed by the localised
        // address label.
        contactInfo = getIntent().getParcelableExtra("CONTACT_INFO");
        if (contactInfo != null) {
            mContactdetailNameTv.setText(contactInfo.getName());
            BlockChainBean blockChainBean = BlockChainRegistry.getInstance().findByChainName(contactInfo.getBlockchain());
            if (blockChainBean != null) {
                mContactdetailHeaderTv.setText(String.format("%s %s", blockChainBean.getBlockChainName(), getString(R.string.contact_address)));
            }
            mContactdetailWalletaddressTv.setText(contactInfo.getAddress());
            mContactdetailMemoTv.setText(contactInfo.getNote());
            // The avatar loads from the contact's header image, falls back to the default portrait
            // on error and shows without animation.
            Glide.with(this).load(contactInfo.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mContactdetailHeadimgIv);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @OnClick(R2.id.toolbar_action_tv)
    public void onViewClicked(View view) {
        // Only the toolbar action is bound to this handler; the id check keeps any other view from
        // opening the editor.
        if (view.getId() == R.id.toolbar_action_tv) {
            openEditContact();
        }
    }

    private void openEditContact() {
        // The same bean is passed on unchanged, so the edit screen starts from the values shown
        // here.
        ARouter.getInstance().build("/account/manualContact").withParcelable("CONTACT_INFO", contactInfo).navigation();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // Type 5 is the event AddContactActivity posts after a save; this screen closes on it
        // whatever contact it carries.
        if (session.getType() == 5) {
            finish();
        }
    }
}
