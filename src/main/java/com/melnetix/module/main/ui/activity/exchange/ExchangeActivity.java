/*
 * Picks which exchange screen to show inside the exchange_fl container. The choice rests on an
 * "isSwap" flag parsed from the "EXCHANGE_PARAMS" JSON intent extra and on the numeric chain type
 * of the current block chain from AppDataManager. initViews sets the toolbar title and stores the
 * chain type in blockChainType. It then takes either the swap path, which shows the SWFT fragment
 * only when isSupportSwft accepts that type, or maps the type to a chain-specific fragment. Each
 * fragment is created lazily by its getter and kept in a field, so later replacements reuse the
 * same instance.
 */
package com.melnetix.module.main.ui.activity.exchange;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.BaseMainFragment;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.fragment.bnb.britenix.BriteNixFragment;
import com.melnetix.module.main.ui.fragment.quarenia.coinexexchange.QuareNiaExchangeFragment;
import com.melnetix.module.main.ui.fragment.empty.EmptyFragment;
import com.melnetix.module.main.ui.fragment.eosramexchange.EosRamExChangeFragment;
import com.melnetix.module.main.ui.fragment.solana.solanaexchange.SolanaExchangeFragment;
import com.melnetix.module.main.ui.fragment.swft.SwftFragment;
import com.melnetix.module.main.ui.fragment.trx.trxexchange.TrxExchangeFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.wallet.AppDataManager;
import wallet.core.shared.resources.R;

/**
 * Registered with ARouter under this path, so callers open the screen by route and pass the params
 * extra with it.
 */
@Route(path = "/main/exchangeActivity")
public class ExchangeActivity extends MainLockActivity implements ExchangeContract2.ExchangeView {

    /**
     * ExchangeActivity_ViewBinding assigns both views from the window's decor view and sets them
     * back to null on unbind.
     */
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView       mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar                 toolbar;
    /**
     * ExchangeActivityMembersInjector sets this during initInjector; it is attached there and
     * detached in onDestroy.
     */
    @Inject
    ExchangePresenter<ExchangeContract2.ExchangeView> presenter;
    /**
     * Each fragment field stays null until its getter first runs, then holds that one instance for
     * the life of the activity.
     */
    private SwftFragment swftFragment;
    private EosRamExChangeFragment eosRamExChangeFragment;
    private TrxExchangeFragment trxExchangeFragment;
    private BriteNixFragment briteNixFragment;
    private QuareNiaExchangeFragment quareNiaExchangeFragment;
    private SolanaExchangeFragment solanaExchangeFragment;
    private EmptyFragment emptyFragment;

    private FragmentManager fragmentManager;
    /**
     * Stays -1 until a block chain is read; -1 matches no case, so the swap path and the type path
     * both fall to the empty screen.
     */
    private int blockChainType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_exchange;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Injection has to come before attachView, since presenter is null until inject fills it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {

        // With a missing or empty extra the method returns before setting a title, and no fragment
        // is added to the container.
        String exchangeParams = getIntent().getStringExtra("EXCHANGE_PARAMS");
        if (TextUtils.isEmpty(exchangeParams)) {
            return;
        }
        try {
            JsonObject intentParams = new Gson().fromJson(exchangeParams, JsonObject.class);
            // Swap is the default: a null parse result or an absent "isSwap" key both keep true.
            // For example, {"isSwap":false} selects the exchange title and the chain-type path.
            boolean isSwap = true;
            if (intentParams != null) {
                if (intentParams.get("isSwap") != null) {
                    isSwap = intentParams.get("isSwap").getAsBoolean();
                }
            }

            if (isSwap) {
                mToolbarTitleTv.setText(R.string.swft_change);
            } else {
                mToolbarTitleTv.setText(R.string.exchange);
            }

            BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
            // With no current chain only the title changes and the container stays empty.
            if (blockChainBean != null) {
                blockChainType = blockChainBean.getBlockChainType();

                if (isSwap) {
                    showSwapFragment();
                } else {
                    showFragmentForType(this.blockChainType);
                }

            }

        } catch (Exception e) {
            // Any failure, such as malformed JSON or an "isSwap" value that is not a boolean, is
            // swallowed, leaving whatever was set before the throw.
            return;
        }
    }

    private void showSwapFragment() {

        // Example: blockChainType 14 passes the check and gets SwftFragment; 22 or -1 gets the
        // empty fragment.
        if (isSupportSwft()) {
            replaceFragment(getSwftFragment());
        } else {
            replaceFragment(getEmptyFragment());
        }
    }


    private void replaceFragment(BaseMainFragment fragment) {
        // replace drops whatever fragment sits in exchange_fl, so repeated calls, as from
        // onMessageEvent, swap screens rather than stack them; commit throws IllegalStateException
        // if the activity state is already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.exchange_fl, fragment).commit();
    }

    // Chain types with their own exchange screen; all others get the empty screen.
    private void showFragmentForType(int type) {
        // Type 3 also appears in the SWFT list, so that chain sees EosRamExChangeFragment here and
        // the SWFT screen when isSwap is true.
        if (type == 8) {
            replaceFragment(getTrxExchangeFragment());
        } else if (type == 3) {
            replaceFragment(getEosRamExChangeFragment());
        } else if (type == 14) {
            replaceFragment(getBriteNixFragment());
        } else if (type == 35) {
            replaceFragment(getSolanaExchangeFragment());
        } else if (type == 22) {
            replaceFragment(getQuareNiaExchangeFragment());
        } else {
            replaceFragment(getEmptyFragment());
        }
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onDestroy() {
        // Pairs with attachView in initInjector.
        presenter.detachView();
        super.onDestroy();
    }

    public SwftFragment getSwftFragment() {
        // Creates the fragment once and returns the same instance afterwards; the getters below
        // follow the same pattern.
        if (swftFragment == null) {
            swftFragment = SwftFragment.newInstance();
        }

        return swftFragment;
    }

    public EosRamExChangeFragment getEosRamExChangeFragment() {
        if (eosRamExChangeFragment == null) {
            eosRamExChangeFragment = EosRamExChangeFragment.newInstance();
        }

        return eosRamExChangeFragment;
    }

    public SolanaExchangeFragment getSolanaExchangeFragment() {
        if (solanaExchangeFragment == null) {
            solanaExchangeFragment = SolanaExchangeFragment.newInstance();
        }

        return solanaExchangeFragment;
    }

    public TrxExchangeFragment getTrxExchangeFragment() {
        if (trxExchangeFragment == null) {
            trxExchangeFragment = TrxExchangeFragment.newInstance();
        }

        return trxExchangeFragment;
    }

    public BriteNixFragment getBriteNixFragment() {
        if (briteNixFragment == null) {
            briteNixFragment = BriteNixFragment.newInstance();
        }

        return briteNixFragment;
    }

    public EmptyFragment getEmptyFragment() {
        if (emptyFragment == null) {
            emptyFragment = EmptyFragment.newInstance();
        }
        return emptyFragment;
    }
    public QuareNiaExchangeFragment getQuareNiaExchangeFragment() {
        if (quareNiaExchangeFragment == null) {
            quareNiaExchangeFragment = QuareNiaExchangeFragment.newInstance();
        }

        return quareNiaExchangeFragment;
    }

    // Chain types for which the SWFT swap is offered.
    public boolean isSupportSwft() {
        // Type 22 is absent here, so that chain gets the empty screen in swap mode even though
        // showFragmentForType has a screen for it.
        return blockChainType == 14 ||
                blockChainType == 1 ||
                blockChainType == 6 ||
                blockChainType == 3 ||
                blockChainType == 8 ||
                blockChainType == 20 ||
                blockChainType == 35 ||
                blockChainType == 19 ||
                blockChainType == 19001 ||
                blockChainType == 5;
    }

    /**
     * Runs on the main thread, which the fragment transaction needs. It reuses the blockChainType
     * set by initViews, so after an early return there it still shows the empty screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Event type 58 asks to reload the swap screen.
        if (event.getType() == 58) {
            showSwapFragment();
        }
    }
}
