/*
 * Runs the main screen: a bottom tab bar over a frame that holds one fragment per tab, switched by
 * hiding and showing fragments instead of replacing them. initViews reads the intent flags,
 * reloads data when needed, and calls initTabs. initTabs builds the tab data from the current
 * block chain and then calls setupFragments, which reuses fragments restored by tag, creates the
 * rest through lazy ARouter getters, and adds only the wallet fragment. A tab chosen from the bar,
 * from a new intent or from restored state goes through selectTab, which moves the bar and calls
 * switchToTab to show the fragment and log an analytics event. The three presenters are attached
 * in initInjector and detached in onDestroy.
 */
package com.melnetix.module.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnetix.module.common.base.BaseFragment;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.utils.RootUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.tablayout.CommonTabLayout;
import com.melnetix.module.common.widgets.tablayout.listener.OnTabSelectListener;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.extras.IntentKeys;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.remote.api.RemoteDataSource;
import app.wallet.AppDataManager;
import app.tab.TabConfig;
import v.wallet.core.main.R;
import app.wallet.dapp.RegisterContract;
import app.wallet.dapp.RegisterPresenter;

/**
 * NoWalletActivity opens this activity by passing this path to ARouter.
 */
@Route(path = "/main/Main")
public class MainActivity extends MainLockActivity implements RegisterContract.RegisterView, AnalyticsContract.AnalyticsView,SwitchContract.SwitchView {

    /**
     * Both views are set by MainActivity_ViewBinding. Every fragment transaction here uses main_fl
     * as its container id.
     */
    @BindView(R.id.main_fl)
    FrameLayout mMainFl;
    @BindView(R.id.main_tbl)
    CommonTabLayout mMainTbl;

    /**
     * The presenters stay null until the inject call in initInjector. Each one is attached to this
     * view there and detached in onDestroy.
     */
    @Inject
    RegisterPresenter<RegisterContract.RegisterView> mainPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;
    /**
     * rootPresenter also supplies the data manager for loadData and the flag that hides the root
     * warning.
     */
    @Inject
    SwitchPresenter<SwitchContract.SwitchView> rootPresenter;


    private FragmentManager fragmentManager;//fragment管理器
    private BaseFragment walletFragment;//底层fragment
    private BaseFragment informationFragment;
    /**
     * switchFragment hides this fragment before showing the next one. It stays null when no block
     * chain exists, because the wallet fragment is then never created.
     */
    private BaseFragment currentFragment;//当前fragment
    private BaseFragment dAppFragment;
    private BaseFragment mineFragment;
    private BaseFragment swapFragment;
    /**
     * Holds the last selected position. It is saved and restored under "tab_index".
     */
    private int tabIndex;
    /**
     * Read from the intent in initViews. It is passed to the wallet fragment and triggers the log
     * upload.
     */
    private boolean firstEnter;
    /**
     * Starts at 0, so the first back press always gives a difference above 2000 and shows the
     * prompt.
     */
    private long lastBackPressTime;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_main;
    }

    @Override
    public void initInjector() {
        // inject has to run before the attachView calls, since it is what fills the presenter
        // fields.
        getMainActivityComponent().inject(this);
        logPresenter.attachView(this);
        mainPresenter.attachView(this);
        rootPresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Keeps the bar and the shown fragment in step. It is used for taps, for new intents and for
     * restored state.
     */
    private void selectTab(int index) {
        mMainTbl.setCurrentTab(index);
        switchToTab(index);
    }
    /**
     * Only the wallet fragment is added here. switchFragment adds each of the others the first
     * time its tab is shown. The wallet and swap getters are called only when a block chain
     * exists, because both choose their route from it.
     */
    private void setupFragments() {
        fragmentManager = getSupportFragmentManager();
        // Fragments brought back with the saved state are reused instead of creating new ones.
        walletFragment = restoredFragment(walletFragment, "wallet_fg");
        swapFragment = restoredFragment(swapFragment, "swapFragment_fg");
        informationFragment = restoredFragment(informationFragment, "information_fg");
        dAppFragment = restoredFragment(dAppFragment, "dapp_fg");
        mineFragment = restoredFragment(mineFragment, "mine_fg");
        if (AppDataManager.getInstance().getBlockChain() != null) {
            getWalletFragment();
            getSwapFragment();
        }
        getInformationFragment();
        getDAppFragment();
        getMineFragment();
        // The isAdded check keeps a wallet fragment restored by the FragmentManager from being
        // added a second time. commitAllowingStateLoss lets the commit run even after state has
        // been saved.
        if (walletFragment != null && !walletFragment.isAdded())
            fragmentManager.beginTransaction().add(R.id.main_fl, walletFragment, "wallet_fg").commitAllowingStateLoss();
        currentFragment = walletFragment;
    }

    /**
     * Keeps the field if it is already set, otherwise looks the fragment up by the tag that
     * switchFragment used. The result can still be null, and the getter then creates the fragment.
     */
    private BaseFragment restoredFragment(BaseFragment current, String tag) {
        return current != null ? current : (BaseFragment) fragmentManager.findFragmentByTag(tag);
    }


    /**
     * Tab data depends on the current block chain. Tab 0 is selected before setupFragments so the
     * bar matches the wallet fragment that setupFragments adds.
     */
    private void initTabs() {
        // The block chain may be null here, and refreshTabs receives it as it is.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        mMainTbl.setTabData(TabConfig.getInstance().refreshTabs(blockChainBean));
        mMainTbl.setCurrentTab(0);
        mMainTbl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Recorded so that onSaveInstanceState can bring the same tab back.
                tabIndex = position;
                selectTab(position);
            }

            // Tapping the active tab again does nothing, so no transaction runs and no event is
            // logged.
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Only a long press on tab 0 opens the wallet switch screen. Other positions are ignored.
        mMainTbl.setOnTabLongClickListener((position) -> {
            if (position == 0){
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/switchWallet").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(MainActivity.this, R.anim.anim_slide_out_from_top2, R.anim.anim_fade_out)).navigation();
            }
        });
        setupFragments();
    }

    /**
     * Each fragment getter creates its fragment once through ARouter's navigation, casts it to
     * BaseFragment and caches it in its field.
     */
    public BaseFragment getDAppFragment() {
        if (dAppFragment == null) {
            dAppFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/dappFragment").navigation();
        }
        return dAppFragment;
    }

    public  BaseFragment getInformationFragment(){
        if (informationFragment == null){
            informationFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/informationFragment").navigation();
        }

        return informationFragment;
    }

    public BaseFragment getMineFragment() {
        if (mineFragment == null) {
            mineFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/mineFragment").navigation();
        }
        return mineFragment;
    }

    /**
     * Returns null when no block chain exists, and switchToTab then passes null to switchFragment,
     * which does nothing. For example, chain "mathcloud" goes to "/main/swftCloudFragment", and
     * any other chain goes to "/main/crossSwapFragmentPath".
     */
    public BaseFragment getSwapFragment() {
        if (swapFragment == null) {
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            if (blockChainBean != null) {
                if ("mathcloud".equals(blockChainBean.getBlockChain())) {
                    swapFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/swftCloudFragment").navigation();
                } else {
                    swapFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/crossSwapFragmentPath").navigation();
                }
            }
        }
        return swapFragment;
    }

    /**
     * FIRSTENTER and SIMPLEWALLET_PARAM are read only when the fragment is created. For later
     * intents, onNewIntent posts the parameter as an event instead. The route is chosen by chain,
     * as in getSwapFragment.
     */
    public BaseFragment getWalletFragment() {
        if (walletFragment == null) {
            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
           if (blockChainBean != null){
               if ("mathcloud".equals(blockChainBean.getBlockChain())) {
                   walletFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/mathcloudFragment").
                           withBoolean("FIRSTENTER", firstEnter).
                           withString("SIMPLEWALLET_PARAM", getIntent().getStringExtra("SIMPLEWALLET_PARAM")).
                           navigation();
               } else {
                   walletFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/homeFragment").
                           withBoolean("FIRSTENTER", firstEnter).
                           withString("SIMPLEWALLET_PARAM", getIntent().getStringExtra("SIMPLEWALLET_PARAM")).
                           navigation();
               }
           }

        }
        return walletFragment;
    }

    /**
     * setIntent makes later getIntent calls read the new extras. The parameter is posted as a type
     * 35 event for subscribers. mCurrentIndex defaults to -1, which means no tab change. For
     * example, mCurrentIndex 1 selects the swap tab and posts a type 58 event carrying tokenId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String simpleWalletParam = intent.getStringExtra("SIMPLEWALLET_PARAM");
        EventBus.getDefault().post(new WalletSession(35, simpleWalletParam));
        int currentIndex = getIntent().getIntExtra("mCurrentIndex", -1);
        if (currentIndex != -1) {
            tabIndex = currentIndex;
            selectTab(currentIndex);
            EventBus.getDefault().post(new WalletSession(58, intent.getStringExtra("tokenId")));
        }

    }

    @Override
    public void initViews() {
        // Registering first lets a pending sticky WalletSession event reach onMessageEvent right
        // away.
        EventBus.getDefault().register(this);
        firstEnter = getIntent().getBooleanExtra("FIRSTENTER", false);
        // A create or import flow (or the no-wallet screen's cloud wallet entry) stored its wallet
        // as the active one: load it as the start does, so the tabs below are built for it.
        if (getIntent().getBooleanExtra(IntentKeys.CREATE_WALLET_SUCCESS, false)) {
            // The data has to be loaded before initTabs, because the tab data and the fragment
            // getters read getBlockChain.
            AppDataManager.getInstance().loadData((RemoteDataSource) rootPresenter.getDataManager());
        }
        initTabs();
        // The presenter answers through returnRegDevice, which is empty.
        mainPresenter.register(this, "mathwallet");
        if (firstEnter) {
            // The app log is uploaded, with a null AppLog, only when FIRSTENTER was true.
            logPresenter.uploadAppLog((AppLog) null);
        }
        // The warning appears only on a rooted device whose flag is not yet set. Confirming the
        // dialog sets the flag, so later checks skip it.
        if (RootUtils.isRooted() && !rootPresenter.isEnabled()){
            AllowRootDevice();
        }
    }


    private void AllowRootDevice(){
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.app_is_root_warming)
                .setPositiveButton(R.string.confirm, (dialog, which) -> rootPresenter.setEnabled(true))
                .create()
                .show();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        logPresenter.detachView();
        mainPresenter.detachView();
        rootPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Type 60 finishes this screen, relaunches the launch intent with CLEAR_TOP and NEW_TASK, and
     * kills the process so everything is rebuilt. Every other type is ignored. NoWalletActivity
     * handles the event the same way.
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

    /**
     * Double back to exit, for example: a press at 10000 ms stores 10000. A second press at 11500
     * gives 1500, which is not above 2000, so the whole task finishes. A press at 12500 instead
     * gives 2500, so the prompt shows again. repeatCount 0 skips the auto-repeat from a held key.
     * Returning true keeps the default back handling from finishing the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                onError(getString(R.string.again_press_to_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                androidx.core.app.ActivityCompat.finishAffinity(MainActivity.this);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void returnRegDevice() {

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key falls back to tab 0, the wallet.
        tabIndex = savedInstanceState.getInt("tab_index", 0);
        selectTab(tabIndex);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("tab_index", tabIndex);
        super.onSaveInstanceState(outState);
    }


    /**
     * A fragment not yet added is added under its tag, which restoredFragment can later find. One
     * already added is just shown. A null target does nothing and leaves currentFragment
     * unchanged. currentFragment is updated even while finishing, though the commit is then
     * skipped.
     */
    public void switchFragment(BaseFragment targetFragment, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (targetFragment != null) {
            if (!targetFragment.isAdded() && !targetFragment.isRemoving()) {
                if (currentFragment != null) {
                    transaction.disallowAddToBackStack();
                    transaction.hide(currentFragment).add(R.id.main_fl, targetFragment, tag);
                } else {
                    transaction.add(R.id.main_fl, targetFragment, tag);
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment).show(targetFragment);
                } else {
                    transaction.show(targetFragment);
                }
            }

            currentFragment = targetFragment;

            if (!isFinishing()) {
                transaction.commitAllowingStateLoss();
                // Running pending transactions at once makes isAdded accurate for the next switch.
                getSupportFragmentManager().executePendingTransactions();
            }

        }
    }

    /**
     * The analytics parameter "blockchain" falls back to "ETH" when no chain is set. Index 1 shows
     * swap, 2 dapp, 3 information and 4 mine. Any other index, such as 0 or 7, shows the wallet.
     */
    private void switchToTab(int tabIndex) {
        String classKey = "ETH";
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if (blockChainBean != null) {
            classKey = blockChainBean.getBlockChainKey();
        }
        Bundle bundle = new Bundle();
        bundle.putString("blockchain", classKey);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        switch (tabIndex) {
            case 1:
                switchFragment(getSwapFragment(), "swapFragment_fg");
                mFirebaseAnalytics.logEvent("tab_swap", bundle);
                break;
            case 2:
                switchFragment(getDAppFragment(), "dapp_fg");
                mFirebaseAnalytics.logEvent("tab_application", bundle);
                break;
            case 3:
                switchFragment(getInformationFragment(), "information_fg");
                mFirebaseAnalytics.logEvent("tab_news", bundle);
                break;
            case 4:
                switchFragment(getMineFragment(), "mine_fg");
                mFirebaseAnalytics.logEvent("tab_me", bundle);
                break;
            default:
                switchFragment(getWalletFragment(), "wallet_fg");
                mFirebaseAnalytics.logEvent("tab_wallet", bundle);
                break;
        }
    }
}
