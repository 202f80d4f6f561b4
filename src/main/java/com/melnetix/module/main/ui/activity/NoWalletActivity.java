/*
 * Shows the no-wallet screen: a paged grid of block chains to start a wallet from, a settings
 * menu, a help page, a cloud wallet entry and an identity entry. setupChainPager builds the pages,
 * each a three-column GridView whose ChainGridAdapter gets the full chain list, the page index and
 * this activity as click listener. A chain click reaches onClick, which opens the common wallet
 * screen for that chain. The four clickable views, bound by NoWalletActivity_ViewBinding, all go
 * to onViewClicked. A sticky WalletSession type 60 restarts the app, as in MainActivity.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.utils.StatusBarUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.view.ViewPagerIndicator;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;
import com.melnetix.module.main.ui.adpter.ChainGridAdapter;
import com.melnetix.module.main.ui.adpter.GridPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import v.wallet.core.main.R;

@Route(path = "/main/noWallet")
public class NoWalletActivity extends BaseMainActivity implements ChainGridAdapter.OnChainClickListener {


    /**
     * Used to set the active wallet and to read the current identity from the node config.
     */
    @Inject
    WalletPresenter<BaseView> presenter;


    @BindView(R.id.language_tv)
    AppCompatTextView mLanguageTv;
    @BindView(R.id.no_wallet_viewpager)
    ViewPager mNoWalletViewpager;
    @BindView(R.id.account_indicator)
    ViewPagerIndicator mAccountIndicator;
    @BindView(R.id.question_iv)
    AppCompatImageView mQuestionIv;
    @BindView(R.id.cloud_wallet_ll)
    LinearLayout mCloudWalletLl;
    @BindView(R.id.math_identity_ll)
    LinearLayout mMathIdentityLl;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_nowallet1;
    }

    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * The page count is fixed at 7 and does not depend on the size of the chain list. Each adapter
     * receives its page index i, from 0 to 6.
     */
    private void setupChainPager() {
        ArrayList<BlockChainBean> chains = BlockChainRegistry.getInstance().getBlockChains();
        List<GridView> views;
        //count 为页码数
        int count = 7;
        views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            GridView gv = new GridView(this);
            ChainGridAdapter gridAdapter = new ChainGridAdapter(chains,i);
            gridAdapter.setOnChainClickListener(this);
            gv.setNumColumns(3);
            gv.setAdapter(gridAdapter);
            views.add(gv);
        }
        // The indicator length matches the 7 pages, and onPageSelected below keeps its selection
        // in step with the pager.
        mAccountIndicator.setLength(count);
        GridPagerAdapter pagerAdapter = new GridPagerAdapter();
        pagerAdapter.setViews(views);
        mNoWalletViewpager.setAdapter(pagerAdapter);
        mNoWalletViewpager.setCurrentItem(0);
        // Keeps up to two pages on each side of the current one alive.
        mNoWalletViewpager.setOffscreenPageLimit(2);
        mNoWalletViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mAccountIndicator.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViews() {
        // Registering first lets a pending sticky event be handled at once.
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBar(this);
        mLanguageTv.setText(R.string.mine_melnetix_setting);
        setupChainPager();
    }

    /**
     * The chosen chain is passed on as the "blockchain" extra.
     */
    @Override
    public void onClick(String blockChain) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/commonWallet")
                .withString("blockchain", blockChain)
                .navigation();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Type 60 finishes this screen, relaunches the app's launch intent and kills the process.
     * Other types are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        switch (event.getType()) {
            case 60:
                finish();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                break;
            default:
                break;
        }
    }

    private void openLanguageSetting() {
        // NOWALLET true is passed as an extra on this entry.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/setLanguage").withBoolean("NOWALLET", true).withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
    }

    private void openPointPage() {
        // isFromNoWallet true is passed as an extra on this entry.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/point").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).withBoolean("isFromNoWallet", true).navigation();
    }


    @OnClick({R.id.language_tv, R.id.question_iv, R.id.cloud_wallet_ll, R.id.math_identity_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.language_tv) {
            // The first menu row shows the current language name. The other rows open points and
            // data recovery.
            String[] values = {AppDataManager.getInstance().getLanguage().getLanguageName(), getString(R.string.set_point), getString(R.string.data_recovery)};
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setSingleChoiceItems(new ArrayAdapter(NoWalletActivity.this, android.R.layout.simple_list_item_1, values), -1, (dialog, which) -> {
                        if (which == 0) {
                            openLanguageSetting();
                        } else if (which == 1) {
                            openPointPage();
                        } else if (which == 2) {
                            // Data recovery asks first. Only confirm runs RestoreDatabaseListener,
                            // and cancel just closes the dialog.
                            new AlertDialog.Builder(NoWalletActivity.this, R.style.BDAlertDialog)
                                    .setMessage(R.string.recover_data_prompt)
                                    .setPositiveButton(getString(R.string.confirm), new RestoreDatabaseListener(this))
                                    .setNegativeButton(getString(R.string.cancle), null)
                                    .create()
                                    .show();
                        }
                        dialog.dismiss();
                    }).create().show();
        } else if (id == R.id.question_iv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", "http://blog.vendor.example/?p=269")
                    .navigation();
        }else if (id == R.id.cloud_wallet_ll) {
            // The active wallet is set before MainActivity opens; CREATE_WALLET_SUCCESS makes
            // MainActivity load it. FIRSTENTER true makes MainActivity upload the app log on this entry.
            presenter.setActiveWallet(new ActiveWallet(10000, null));
            // MainActivity reads this flag through IntentKeys.CREATE_WALLET_SUCCESS, so that
            // constant has to equal this literal.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withBoolean("FIRSTENTER", true).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
        } else if (id == R.id.math_identity_ll){
            IdentityDb identityDb = presenter.getNodeConfig().getCurrentIdentity();
            // With a current identity the identity manager opens. Without one, the identity wallet
            // screen opens.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(identityDb != null ? "/main/identityManager" : "/identity/identityWallet").navigation();
        }
    }


}
