/*
 * Searches the current chain's tokens and lets the user add or remove them, keeping two lists
 * (added and not added) that come in through the intent and go back as the result on back press.
 * Each text change in the search box calls mTokenPresenter.searchToken, and results come back
 * through returnSearchToken into the adapter. Tapping a row's add icon stores mCurrentToken and
 * mPosition, then adds or removes the token through mTokenPresenter and updates the row and both
 * lists. hasTokenAccount, setMinimumBalance and submitTraSuccess read that same shared state, so
 * they depend on an add tap having set it first. setMinimumBalance leads to a fee dialog, then a
 * password dialog, then submitAddToken.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.solana.SolanaTokenAccounts;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.utils.DialogUtils;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.SearchTokenAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.callback.MessageCallback;
import app.wallet.AppDataManager;
import app.wallet.module.main.R;
import app.wallet.module.main.R2;
import rx.functions.Action1;
import rx.functions.Func1;

@Route(path = "/main/searchToken")
public class SearchTokenActivity extends MainLockActivity implements SearchTokenContract2.View2, AssetsContract.View2 {
    /**
     * A format pattern that openAssetDetail fills with the chain's router path. For example, a
     * router path "x" gives "/x/assetsDetail".
     */
    public static final String ASSETSDETAIL_ROUTH_PATH = "/%s/assetsDetail";

    /**
     * Alias of the pseudo-row that returnSearchToken appends to every non-null result. A click on
     * this row opens the submit-token page instead of an asset detail.
     */
    public static final String COMMIT_NEWTOKEN = "CommitNewToken";


    @BindView(R2.id.searchEditText)
    AppCompatEditText mSearchEditText;
    @BindView(R2.id.clearDataImg)
    AppCompatImageView mClearDataImg;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.searchcontact_rlv)
    RecyclerView mSearchcontactRlv;
    @BindView(R2.id.commit_new_token_ll_bottom)
    LinearLayout mCommitNewTokenLl;
    /**
     * Attached in initInjector and detached in onDestroy.
     */
    @Inject
    SearchTokenPresenter<SearchTokenContract2.View2> mTokenPresenter;


    private View mEmptyView;
    private SearchTokenAdapter mAdapter;


    private List<TokenMarketBean> mTokens = new ArrayList<>();
    /**
     * Read from the "ADDTOKENLIST" extra and returned under the same key by onBackPressed. It is
     * null when the extra is missing, and then the add-icon handler changes nothing.
     */
    private ArrayList<TokenMarketBean> mAddedTokens;
    /**
     * Read from and returned under "NOADDTOKENLIST". It holds recommended tokens that are not yet
     * added, and is kept in step with mAddedTokens on every add or remove.
     */
    private ArrayList<TokenMarketBean> mNotAddedTokens;


    /**
     * The token whose add icon was tapped last. The fee dialog, the password dialog and the
     * token-account and submit callbacks all act on it.
     */
    private TokenMarketBean mCurrentToken;
    /**
     * Adapter position of mCurrentToken, used to refresh that row from the later callbacks.
     */
    private int mPosition;
    /**
     * Chain snapshot taken in initViews. When it is null, the list, its listeners and the search
     * stream are never set up.
     */
    private BlockChainBean mBlockChain;

    @Inject
    AssetsPresenter<AssetsContract.View2> mSolanaPresenter;



    @Override
    public int getLayoutId() {
        return R.layout.activity_searchcontact;
    }

    @Override
    public void initInjector() {
        // Injection fills both presenter fields, so it has to run before attachView.
        getMainActivityComponent().inject(this);
        this.mTokenPresenter.attachView(this);
        this.mSolanaPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        // Goes through onBackPressed so that the edited lists are returned as the result.
        mToolbarActionTv.setOnClickListener(o -> this.onBackPressed());

        mAddedTokens = getIntent().getParcelableArrayListExtra("ADDTOKENLIST");
        mNotAddedTokens = getIntent().getParcelableArrayListExtra("NOADDTOKENLIST");
        mBlockChain = AppDataManager.getInstance().getBlockChain();

        if(mBlockChain != null){
            // The adapter starts with no data; rows appear only after returnSearchToken.
            mAdapter = new SearchTokenAdapter(R.layout.item_addassets, null);
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_data, null, false);

            LinearLayout ll = mEmptyView.findViewById(R.id.commit_new_token_ll);

            // The empty view's own link opens the same web page as openSubmitTokenPage, but it
            // uses the mBlockChain captured here.
            ll.setOnClickListener(view -> {
                ARouter.getInstance()
                        .build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.ethSubmitTokenUrl(mBlockChain.getBlockChainKey()))
                        .navigation();
            });

            mAdapter.setEmptyView(mEmptyView);
            mSearchcontactRlv.setLayoutManager(new LinearLayoutManager(this));
            // Divider sizes are given in dp and converted to pixels for the screen density.
            mSearchcontactRlv.addItemDecoration(new DividerDecoration(this, null, 2,
                    DensityUtils.dp2px(this, 48.0F), DensityUtils.dp2px(this, 16.0F), true));


            mSearchcontactRlv.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The marker row has only its alias set, so it must be recognised before the
                    // row is treated as a real token.
                    if (COMMIT_NEWTOKEN.equals(((TokenMarketBean) adapter.getData().get(position)).getAlias())) {
                        openSubmitTokenPage();
                    } else {
                        openAssetDetail(position);
                    }
                }
            });


            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the add icon inside a row acts; any other child click is ignored.
                    if (view.getId() == R.id.addassets_add_img_iv) {

                        mCurrentToken = (TokenMarketBean) adapter.getItem(position);
                        mPosition = position;

                        if(mCurrentToken != null && mAddedTokens != null && mNotAddedTokens != null){
                            // A non-null tmId marks the row as already added. Only custom tokens
                            // can be removed here; an added non-custom token is left as it is.
                            if (mCurrentToken.getTmId() != null) {
                                if (mCurrentToken.isCustomToken()) {
                                    for (TokenMarketBean bean : mAddedTokens) {
                                        // A token matches when its symbol, address and type are
                                        // all equal.
                                        if (bean.getSymbol().equals(mCurrentToken.getSymbol())
                                                && bean.getAddress().equals(mCurrentToken.getAddress())
                                                && bean.getType() == mCurrentToken.getType()) {

                                            // The break right after this removal matters:
                                            // continuing the for-each over the modified list would
                                            // throw ConcurrentModificationException.
                                            mAddedTokens.remove(bean);

                                            mTokenPresenter.removeTokenMarket(bean);
                                            // Clearing tmId makes the row read as not added again.
                                            mCurrentToken.setTmId(null);

                                            mAdapter.setData(position, mCurrentToken);
                                            // Only recommended tokens go back into the not-added
                                            // list.
                                            if (mCurrentToken.getRecommend() == 1)
                                                mNotAddedTokens.add(mCurrentToken);

                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Appends the token at the end of the added list, with the tmId
                                // that addedTmId gives.
                                mCurrentToken.setPosition(mAddedTokens.size());
                                mCurrentToken.setType(mBlockChain.getBlockChainType());
                                mCurrentToken.setTmId(addedTmId());


                                // When storing fails, tmId is reset so the row still reads as not
                                // added, and neither list changes.
                                if(mTokenPresenter.addTokenMarket(mCurrentToken)){

                                    mAdapter.setData(position, mCurrentToken);
                                    mAddedTokens.add(mCurrentToken);

                                    if (mCurrentToken.getRecommend() == 1) {
                                        for (TokenMarketBean bean : mNotAddedTokens) {
                                            if (bean.getSymbol().equals(mCurrentToken.getSymbol())
                                                    && bean.getAddress().equals(mCurrentToken.getAddress())
                                                    && bean.getType() == mCurrentToken.getType()) {

                                                // Removed with the same three-field match. The break
                                                // again stops the iteration over the changed list.
                                                mNotAddedTokens.remove(bean);
                                                break;
                                            }
                                        }
                                    }

                                } else {
                                    mCurrentToken.setTmId(null);
                                }
                            }
                        }
                    }
                }
            });
            mSearchEditText.requestFocus();

            // Each change maps to whether the trimmed text is non-empty; for example, "  " gives
            // false.
            RxTextView.textChanges(mSearchEditText)
                    .map(new Func1<CharSequence, Boolean>() {
                        @Override
                        public Boolean call(CharSequence charSequence) {
                            return !TextUtils.isEmpty(charSequence.toString().trim());
                        }
                    })
                    .compose(bindLifecycle())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean s) {
                            // Any text change hides the empty view first, and returnSearchToken
                            // shows it again if needed.
                            if(mEmptyView.getVisibility() == View.VISIBLE) mEmptyView.setVisibility(View.GONE);

                            // The clear icon is visible only while there is text.
                            RxView.visibility(mClearDataImg).call(s);
                            // A search runs only on non-empty text, using the trimmed query.
                            // Emptying the box leaves the previous results in the adapter.
                            if(s) mTokenPresenter.searchToken(mSearchEditText.getText().toString().trim(), mAddedTokens, mBlockChain.getBlockChainType());

                        }
                    });
        }
    }

    @OnClick({R2.id.clearDataImg, R2.id.toolbar_action_tv, R2.id.commit_new_token_ll_bottom})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.clearDataImg) {
            // Clearing the text makes the stream emit false, which hides the clear icon.
            mSearchEditText.setText("");
            mEmptyView.setVisibility(View.GONE);

        } else if (i == R.id.toolbar_action_tv) {
            // Finishes without setResult, unlike the back-press path.
            this.finish();
        } else if (i == R.id.commit_new_token_ll_bottom) {
            openSubmitTokenPage();
        }
    }


    /**
     * Opens the submit-token web page for the current chain.
     */
    private void openSubmitTokenPage() {
        // Reads the chain fresh from AppDataManager rather than from mBlockChain.
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();

        if (blockChainBean != null) {
                ARouter.getInstance()
                        .build("/main/webviewClient")
                        .withString("URL", AppConfigUtils.ethSubmitTokenUrl(blockChainBean.getBlockChainKey()))
                        .navigation();
        }

    }



    @Override
    public void finish() {
        super.finish();
        // No enter animation (0) and a fade-out for the closing screen.
        overridePendingTransition(0, R.anim.anim_fade_out);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void returnSearchToken(List<TokenMarketBean> tokenMarketBeans) {
        if(tokenMarketBeans != null){
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setAlias(COMMIT_NEWTOKEN);
            // Appending at index size() adds the marker to the end of the caller's own list.
            tokenMarketBeans.add(tokenMarketBeans.size(), tokenMarketBean);
            mTokens = tokenMarketBeans;
            mAdapter.setNewData(tokenMarketBeans);
        }else{
            mAdapter.setNewData(null);
        }
        mEmptyView.setVisibility(tokenMarketBeans == null || tokenMarketBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onDestroy() {
        // Both presenters are detached before the base class tears down.
        mTokenPresenter.detachView();
        mSolanaPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("ADDTOKENLIST", mAddedTokens);
        intent.putExtra("NOADDTOKENLIST", mNotAddedTokens);
        // Returns both lists as RESULT_OK under the same keys initViews reads.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void hasTokenAccount(SolanaTokenAccounts solanaTokenAccounts) {
        if(solanaTokenAccounts == null || solanaTokenAccounts.getResult().getValue() == null || solanaTokenAccounts.getResult().getValue().size() == 0){
            mSolanaPresenter.requestTokenAccounts();

        }  else {
                mCurrentToken.setPosition(mAddedTokens.size());
                mCurrentToken.setType(mBlockChain.getBlockChainType());
                mCurrentToken.setTmId(addedTmId());


                if(mTokenPresenter.addTokenMarket(mCurrentToken)){

                    mAdapter.setData(mPosition, mCurrentToken);
                    mAddedTokens.add(mCurrentToken);

                    if (mCurrentToken.getRecommend() == 1) {
                        for (TokenMarketBean bean : mNotAddedTokens) {
                            if (bean.getSymbol().equals(mCurrentToken.getSymbol())
                                    && bean.getAddress().equals(mCurrentToken.getAddress())
                                    && bean.getType() == mCurrentToken.getType()) {

                                mNotAddedTokens.remove(bean);
                                break;
                            }
                        }
                    }
                } else {
                    mCurrentToken.setTmId(null);
                }
        }
    }

    @Override
    public void submitTraSuccess(String txHash) {

        // Stores the token as added, then drops it and every not-added entry with the same symbol.
        // The i-- keeps the index on the element that slid into the removed slot. For example,
        // [A, A, B] with symbol A leaves [B].
        mCurrentToken.setWaitTime(System.currentTimeMillis());
        // Appended at the end of the added list.
        mCurrentToken.setPosition(mAddedTokens.size());
        mCurrentToken.setType(mBlockChain.getBlockChainType());
        mCurrentToken.setTmId(addedTmId());
        // On failure the early return leaves both lists and the row unchanged.
        if (!mTokenPresenter.addTokenMarket(mCurrentToken)) {
            mCurrentToken.setTmId(null);
            return;
        }
        mAddedTokens.add(mCurrentToken);
        mNotAddedTokens.remove(mCurrentToken);
        for (int i = 0; i < mNotAddedTokens.size(); i++) {
            if(mCurrentToken.getSymbol().equals(mNotAddedTokens.get(i).getSymbol())){
                mNotAddedTokens.remove(i);
                i--;
            }
        }
        // The row is refreshed only after the token was stored and the lists were updated.
        mAdapter.setData(mPosition, mCurrentToken);
    }

    /**
     * The tmId of the added tokens: the first one's, or the active wallet's id while none is
     * added yet.
     */
    private Long addedTmId() {
        return mAddedTokens.isEmpty() ? AppDataManager.getInstance().getWallet().getId() : mAddedTokens.get(0).getTmId();
    }

    /**
     * Opens the chain-specific detail route with the tapped item and from_add_asset set to true,
     * using fade animations. It does nothing when there is no current chain.
     */
    private void openAssetDetail(int position){
        BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
        if(blockChainBean != null){
           ARouter.getInstance()
                    .build(String.format(ASSETSDETAIL_ROUTH_PATH, blockChainBean.getBlockchainRouterPath()))
                    .withParcelable("TOKENMARKETBEAN", mAdapter.getItem(position))
                    .withBoolean("from_add_asset", true)
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_fade_in, R.anim.anim_fade_out))
                    .navigation();
        }


    }

    @Override
    public void setMinimumBalance(long minimumBalance) {
        showFeeDialog(minimumBalance);




    }

    /**密码弹窗*/
    private void requestPasswordThenAddToken(long createTokenFee) {
        // showMessageRes reports an error resource through onError. showMessage receives the
        // entered password, shows loading and submits using mCurrentToken's address and the fee.
        DialogUtils.showPasswordDialog(this, new MessageCallback() {
            @Override
            public void showMessageRes(int msgRes) {
                onError(msgRes);
            }

            @Override
            public void showMessage(String password) {
                showLoading();
                mSolanaPresenter.submitAddToken(password, mCurrentToken.getAddress(), createTokenFee);
            }

        });
    }


    /**
     * The title uses mCurrentToken's alias. The fee is divided by 10^9 and cut to six decimals;
     * for example, 2039280 gives 0.002039. Dividing by a power of ten always ends exactly, so
     * divide cannot throw here.
     */
    private void showFeeDialog(long createTokenFee){

            AlertDialog.Builder builder = new AlertDialog.Builder(this, app.wallet.base.R.style.BDAlertDialog)
                    .setTitle(String.format(getString(R.string.create_sol_token_fee), mCurrentToken.getAlias()))
                    .setMessage(String.format(getString(R.string.add_sol_token_fee), new BigDecimal(createTokenFee).divide(BigDecimal.TEN.pow(9)).setScale(6, RoundingMode.DOWN).toPlainString()))
                    .setPositiveButton(app.wallet.base.R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPasswordThenAddToken(createTokenFee);
                        }
                    });

            builder.setCancelable(true);

            // Cancel only dismisses the dialog.
            builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();


    }

}
