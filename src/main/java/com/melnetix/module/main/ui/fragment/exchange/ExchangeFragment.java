/*
 * Hosts the exchange screen as two tabs over one container, exchange_fl, and picks the child
 * fragment to show from the current block chain type. initViews reads the chain type, adds the
 * first child with showFragment and wires throttled clicks on the two tab rows. Later tab changes
 * go through switchFragment, which hides the current child and then shows or adds the target.
 * Child fragments are created lazily and cached, so each one is added once and afterwards only
 * shown or hidden. For SWFT chains, visibility changes are posted on the EventBus as WalletSession
 * types 58 and 59.
 */
package com.melnetix.module.main.ui.fragment.exchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragment;
import com.melnetix.module.main.ui.fragment.empty.EmptyFragment;
import com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment;
import com.melnetix.module.main.ui.fragment.swft.SwftFragment;
import com.melnetix.module.main.ui.fragment.swft.cloud.SwftCloudFragment;
import com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragment;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import app.res.R2;
import app.res.R;
import app.wallet.AppDataManager;

@Route(path = "/main/exchangeFragment")
public class ExchangeFragment extends BaseMainFragment {

    @BindView(R2.id.exchange_exchang_title_tv)
    AppCompatTextView mExchangeTitleTv;
    @BindView(R2.id.exchange_exchang_iv)
    AppCompatImageView mExchangeImageView;
    @BindView(R2.id.exchange_exchange_rl)
    RelativeLayout mExchangeRl;
    @BindView(R2.id.exchange_swft_title_tv)
    AppCompatTextView mSwftTitleTv;
    @BindView(R2.id.exchange_swft_iv)
    AppCompatImageView mSwftImageView;
    @BindView(R2.id.exchange_swft_rl)
    RelativeLayout mSwftRl;
    /**
     * The child now visible in exchange_fl; switchFragment hides it before showing another, so
     * showFragment must set it before any tab switch.
     */
    private BaseMainFragment currentFragment;
    private EmptyFragment emptyFragment;
    private EosRamExChangeFragment eosRamExchangeFragment;
    private TrxExchangeFragment trxExchangeFragment;
    private SwftFragment swftFragment;
    private SwftCloudFragment swftCloudFragment;
    private BriteNixFragment briteNixFragment;
    private QuareNiaExchangeFragment quareNiaExchangeFragment;
    /**
     * Set in showFragment and reused by every later switchFragment call.
     */
    private androidx.fragment.app.FragmentManager fragmentManager;
    private   boolean  swftTabSelected = false;
    /**
     * Stays -1 until initViews finds a block chain; no chain check matches -1, so the SWFT tab
     * falls back to the empty fragment.
     */
    private   int      blockChainType  = -1;

    /**
     * Does nothing when the target is already current. Otherwise the target is shown if it was
     * added before, or added to exchange_fl the first time. commitAllowingStateLoss lets the
     * switch proceed even after the fragment state has been saved, though that change is then not
     * in the saved state.
     */
    private void switchFragment(BaseMainFragment to) {

        if (currentFragment != to) {

            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();

            if (to.isAdded()) {
                transaction.hide(currentFragment).show(to).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).add(R.id.exchange_fl, to).commitAllowingStateLoss();
            }

            currentFragment = to;
        }
    }


    /**
     * SWFT tab: chain 10001 gets the cloud fragment, other SWFT chains the SWFT fragment, and the
     * rest the empty fragment; the SWFT tab is then highlighted and the exchange tab dimmed.
     */
    private void refreshTabSelection() {
        if (blockChainType == 10001) {
            switchFragment(getSwftCloudFragment());
        } else {
            if (isSwftBlockChain()) {
                switchFragment(getSwftFragment());
            } else {
                switchFragment(getEmptyFragment());
            }
        }

        if (!swftTabSelected) {
            mSwftImageView.setVisibility(View.VISIBLE);
            mSwftTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
            mExchangeImageView.setVisibility(View.GONE);
            mExchangeTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_exchange;
    }

    @Override
    public void initViews() {

        // If no block chain is set, no child is shown and neither tab's clicks are wired.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        if (blockChainBean != null) {
            blockChainType = blockChainBean.getBlockChainType();
            // Type 14 opens on the BriteNix fragment, although isSwftBlockChain also accepts 14,
            // because this check comes first; 10001 opens on the cloud fragment.
            if (blockChainType == 14) {
                showFragment(getBriteNixFragment());
            } else if (blockChainType == 10001) {
                showFragment(getSwftCloudFragment());
            } else {
                if (isSwftBlockChain()) {
                    showFragment(getSwftFragment());
                } else {
                    showFragment(getEmptyFragment());
                }
            }

            // Clicks on the exchange row are limited to the first one in each two-second window
            // and handled by selectFragmentByChain with the chain type read above.
            com.jakewharton.rxbinding.view.RxView.clicks(mExchangeRl).compose(getContext().bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).throttleFirst(2L, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        selectFragmentByChain(blockChainType);
                    });

            com.jakewharton.rxbinding.view.RxView.clicks(mSwftRl).compose(getContext().bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).throttleFirst(2L, TimeUnit.SECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            refreshTabSelection();
                        }

                    });
        }
    }

    @Override
    public void prepareViews() {
        super.prepareViews();
    }

    public BriteNixFragment getBriteNixFragment() {
        if (briteNixFragment == null) {
            briteNixFragment = BriteNixFragment.newInstance();
        }
        return briteNixFragment;
    }

    public QuareNiaExchangeFragment getQuareNiaExchangeFragment() {
        if (quareNiaExchangeFragment == null) {
            quareNiaExchangeFragment = QuareNiaExchangeFragment.newInstance();
        }
        return quareNiaExchangeFragment;
    }

    public EmptyFragment getEmptyFragment() {
        if (emptyFragment == null) {
            emptyFragment = EmptyFragment.newInstance();
        }
        return emptyFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // For SWFT chains, becoming visible posts type 58 and being hidden posts type 59; other
        // chains post nothing.
        if (isSwftBlockChain()) {
            if (!hidden) {
                EventBus.getDefault().post(new WalletSession(58));
            } else {
                EventBus.getDefault().post(new WalletSession(59));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // A type 58 event, such as the one posted when this fragment becomes visible on a SWFT
        // chain, re-runs the SWFT tab selection; other types are ignored.
        if (event.getType() == 58) {
            refreshTabSelection();
        }
    }

    public EosRamExChangeFragment getEosRamExchangeFragment() {
        if (eosRamExchangeFragment == null) {
            eosRamExchangeFragment = EosRamExChangeFragment.newInstance();
        }
        return eosRamExchangeFragment;
    }

    public SwftCloudFragment getSwftCloudFragment() {
        if (swftCloudFragment == null) {
            swftCloudFragment = SwftCloudFragment.newInstance();
        }
        return swftCloudFragment;
    }

    public SwftFragment getSwftFragment() {
        if (swftFragment == null) {
            swftFragment = SwftFragment.newInstance();
        }
        return swftFragment;
    }

    public TrxExchangeFragment getTrxExchangeFragment() {
        if (trxExchangeFragment == null) {
            trxExchangeFragment = TrxExchangeFragment.newInstance();
        }
        return trxExchangeFragment;
    }

    // block chain types that use the SWFT exchange tab
    public boolean isSwftBlockChain() {
        // 10001 is not in this set, which is why the tab logic tests it separately before calling
        // this.
        return blockChainType == 14 || blockChainType == 1 || blockChainType == 6 || blockChainType == 3
                || blockChainType == 8 || blockChainType == 20 || blockChainType == 5;
    }

    /**
     * Exchange tab: chain 8 maps to the TRX fragment, 3 to the EOS RAM fragment, 14 to BriteNix
     * and anything else to the empty fragment; the exchange tab is then highlighted and the SWFT
     * tab dimmed.
     */
    private void selectFragmentByChain(int chain) {
        if (chain == 8) {
            switchFragment(getTrxExchangeFragment());
        } else if (chain == 3) {
            switchFragment(getEosRamExchangeFragment());
        } else if (chain == 14) {
            switchFragment(getBriteNixFragment());
        } else {
            switchFragment(getEmptyFragment());
        }

        if (!swftTabSelected) {
            mExchangeImageView.setVisibility(View.VISIBLE);
            mExchangeTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
            mSwftImageView.setVisibility(View.GONE);
            mSwftTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
        }
    }

    /**
     * Adds the first child with a plain commit and stores both it and the fragment manager, which
     * switchFragment needs, so this must run before any tab switch.
     */
    private void showFragment(BaseMainFragment fragment) {

        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager
                .beginTransaction();
        transaction.add(R.id.exchange_fl, fragment);
        transaction.commit();
        currentFragment = fragment;
        if (swftTabSelected) {
            mSwftImageView.setVisibility(View.GONE);
        } else {
            mSwftImageView.setVisibility(View.VISIBLE);
        }


        // Chains 14 and 22 open with the exchange tab highlighted and the SWFT tab dimmed; any
        // other chain only turns the SWFT title white.
        if (blockChainType == 14 || blockChainType == 22) {
            mExchangeTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
            mExchangeImageView.setVisibility(View.VISIBLE);
            mSwftImageView.setVisibility(View.GONE);
            mSwftTitleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
        }else{
            mSwftTitleTv.setTextColor(getResources().getColor(R.color.text_colors_white));
        }
    }

}
