/*
 * Shows a menu of rows whose clicks log analytics events and open other screens through ARouter,
 * with MinePresenter supplying user data. prepareViews injects the presenter and attaches this
 * view, onResume asks it to refresh user info, and onDestroy detaches it and unregisters from
 * EventBus. Tapping the account row while no user data is stored opens registration and sets
 * pendingAction, so that a later sticky WalletSession event of type 9 opens account settings once.
 */
package com.melnetix.module.main.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;

import app.wallet.AppDataManager;
import app.wallet.core.main.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/mineFragment")
public class MineFragment extends BaseMainFragment implements MineContract.View {

    @Inject
    MinePresenter<MineContract.View> presenter;

    @BindView(2131429093)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131429073)
    Toolbar mToolbar;
    @BindView(2131428480)
    LinearLayout mMineAuthenticationLl;
    @BindView(2131428481)
    LinearLayout mMineContactsLl;
    @BindView(2131428485)
    LinearLayout mMineRecommendLl;
    @BindView(2131428482)
    LinearLayout mMineFeedbackLl;
    @BindView(2131428479)
    LinearLayout mMineAboutLl;
    @BindView(2131428486)
    LinearLayout mMineSettingLl;
    @BindView(2131428483)
    LinearLayout mMinePositionLl;

    /**
     * Zero means nothing is pending; only openAccountPage sets it to PENDING_ACCOUNT_SETTING, when
     * no user data exists, and onMessageEvent resets it to zero once it acts on it.
     */
    private int pendingAction;
    private static final int PENDING_ACCOUNT_SETTING = 2;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_mine;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; because the subscriber is sticky, EventBus
        // delivers the most recently posted sticky WalletSession as soon as this registers.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.profile);
        mToolbar.setNavigationIcon(null);
    }

    @Override
    public void prepareViews() {
        // Injection must come before attachView, because until inject runs the presenter field is
        // still null.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops EventBus from delivering events to this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 收到类型为 9 的事件且有待处理的账户设置跳转时，打开账户设置页
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // If the event arrives while the fragment is not visible, pendingAction stays set, so a
        // later matching event can still trigger the navigation.
        if (event.getType() == 9 && isVisible() && pendingAction == PENDING_ACCOUNT_SETTING) {
            // Cleared before navigating, so one pending request leads to at most one navigation
            // even if the sticky event is delivered again.
            pendingAction = 0;
            ARouter.getInstance().build("/account/accountSetting").navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from screens opened below; the presenter
        // makes no request when no node config or user data is present.
        presenter.updateUserInfo();
    }

    @OnClick({2131428480, 2131428481, 2131428485, 2131428482, 2131428479, 2131428486, 2131428483})
    public void onViewClicked(View view) {
        // The blockchain key is read on every click, even for rows that log no event, and is sent
        // as the "blockchain" parameter of the analytics events.
        BlockChainBean mBlockChainBean = AppDataManager.getInstance().getBlockChain();
        int i = view.getId();
        Bundle bundle = new Bundle();
        bundle.putString("blockchain", mBlockChainBean.getBlockChainKey());
        // Dispatches on the clicked view's id; the feedback, about and setting rows log no
        // analytics event, and feedback and about open with a slide-in-from-bottom and fade-out
        // animation.
        if (i == R.id.mine_authentication_ll) {
            FirebaseAnalytics.getInstance(getContext()).logEvent("me_account", bundle);
            openAccountPage();

        } else if (i == R.id.mine_contacts_ll) {
            FirebaseAnalytics.getInstance(getContext()).logEvent("me_addressbook", bundle);
            ARouter.getInstance().build("/account/mineContact").navigation();

        } else if (i == R.id.mine_recommend_ll) {
            FirebaseAnalytics.getInstance(getContext()).logEvent("me_invite", bundle);
            // The invite page opens in the web view route, with its address passed under the key
            // "URL".
            ARouter.getInstance().build("/main/webviewClient").withString("URL", AppConfigUtils.getInviteUrl()).navigation();

        } else if (i == R.id.mine_feedback_ll) {
            ARouter.getInstance().build("/main/joinWx")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this.getContext(), R.anim.anim_slide_in_from_bottom
                            , R.anim.anim_fade_out)).navigation();

        } else if (i == R.id.mine_about_ll) {
            ARouter.getInstance().build("/account/aboutMds")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this.getContext(), R.anim.anim_slide_in_from_bottom
                            , R.anim.anim_fade_out)).navigation();

        } else if (i == R.id.mine_setting_ll) {
            ARouter.getInstance().build("/main/setting").navigation();

        } else if (i == R.id.mine_position_ll) {
            FirebaseAnalytics.getInstance(getContext()).logEvent("me_portfolio", bundle);
            ARouter.getInstance().build("/position/position").navigation();
        }
    }

    private void openAccountPage() {
        // A null user data bean is handled as no account: the account settings request is stored
        // in pendingAction and registration opens instead.
        User.UserDataBean user = presenter.getUserData();
        if (user == null) {
            pendingAction = PENDING_ACCOUNT_SETTING;
            navigateToRegister();
        } else {
            ARouter.getInstance().build("/account/accountSetting").navigation();
        }
    }

    private void navigateToRegister() {
        // When the current language reports isCn, registration uses the useRegByMobile route,
        // otherwise the useRgeByEmail route; both slide in from the bottom.
        if (AppDataManager.getInstance().getLanguage().isCn()) {
            ARouter.getInstance().build("/account/useRegByMobile")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this.getContext(), R.anim.anim_slide_in_from_bottom,
                            R.anim.anim_fade_out)).navigation();
        } else {
            ARouter.getInstance().build("/account/useRgeByEmail")
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this.getContext(), R.anim.anim_slide_in_from_bottom,
                            R.anim.anim_fade_out)).navigation();
        }
    }
}
