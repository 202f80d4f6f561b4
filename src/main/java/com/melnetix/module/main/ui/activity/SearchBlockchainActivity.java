/*
 * Lets the user search the registry's blockchains and returns the chosen one to the calling
 * screen. As the search text changes, the list is rebuilt: it matches chain names until the
 * presenter has delivered keyword data through returnChains, then matches keywords. Tapping a row
 * puts that chain into the result Intent and closes the screen. An empty query clears the list and
 * hides the clear icon.
 */
package com.melnetix.module.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import blockchain.config.BlockChainRegistry;
import com.app.core.res.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.AllBlockchain;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.widgets.xpopup.util.EditTextHelper;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.melnetix.module.main.ui.adpter.SearchBlockhainAdapter;

import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/searchBlockchain")
public class SearchBlockchainActivity extends MainLockActivity implements BlockchainContract.BlockchainView {

    /**
     * Injected in initInjector, which must run before attachView is called on it.
     */
    @Inject
    BlockchainPresenter<BlockchainContract.BlockchainView> presenter;

    @BindView(R.id.searchEditText)
    AppCompatEditText mSearchEditText;
    @BindView(R.id.clearDataImg)
    AppCompatImageView mClearDataImg;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.search_blockchain_rlv)
    RecyclerView mSearchBlockchainRlv;

    /**
     * Keyword data from the presenter, filled by returnChains; while it is empty, searches fall
     * back to name matching.
     */
    private ArrayList<AllBlockchain.DataBean> chainBeans = new ArrayList<>();
    private SearchBlockhainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_blockchain;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        getMainActivityComponent().inject(this);
        // Attach only after inject, because the presenter field is still null until then.
        presenter.attachView(this);
    }

    @Override
    public void initViews() {

        mSearchEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.select_search_blockchain_btn));
        mToolbarActionTv.setOnClickListener(v -> onBackPressed());

        EditTextHelper.prepare(mSearchEditText);
        mSearchEditText.setHint(R.string.searc_chain_hit);
        mSearchEditText.setTextColor(getResources().getColor(R.color.text_colors_white));
        mSearchBlockchainRlv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the text-change stream fills it.
        adapter = new SearchBlockhainAdapter(R.layout.item_search_blockchain, null);
        mSearchBlockchainRlv.setAdapter(adapter);
        // Rows hold BlockChainBean items, because the filter passes only BlockChainBean lists to
        // setNewData, so the cast on getItem is safe.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("blockchain", ((BlockChainBean)adapter.getItem(position)).getBlockChain());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Read once; every later search filters this same list.
        ArrayList<BlockChainBean> blockChains = BlockChainRegistry.getInstance().getBlockChains();
        // The adapter is created above because RxTextView.textChanges emits the current text as
        // soon as it is subscribed, and that first emission already calls setNewData.
        RxTextView.textChanges(mSearchEditText)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // Trimmed, so a query of only spaces counts as empty and takes the
                        // clearing branch.
                        String chain = charSequence.toString().trim();
                        if (!TextUtils.isEmpty(chain)) {
                            ArrayList<BlockChainBean> chainModels = new ArrayList<>();
                            // Match by chain name until the keyword list is loaded, then by keywords
                            if (chainBeans == null || chainBeans.isEmpty()) {
                                for (BlockChainBean blockChainBean : blockChains) {
                                    // Case-insensitive substring match, so typing "eth" matches a
                                    // name such as "Ethereum".
                                    if (blockChainBean.getBlockChainName().toLowerCase().contains(chain.toLowerCase())) {
                                        chainModels.add(blockChainBean);
                                    }
                                }
                            } else {
                                for (AllBlockchain.DataBean chainsBean : chainBeans) {
                                    List<String> keywords = chainsBean.getKeywords();
                                    if (keywords != null && !keywords.isEmpty()) {
                                        for (String key : keywords) {
                                            // The first keyword that contains the query is enough
                                            // for this entry; the break below stops checking its
                                            // other keywords.
                                            if (key.toLowerCase().contains(chain.toLowerCase())) {
                                                for (BlockChainBean blockChainBean : blockChains) {
                                                    // Connects keyword data to the registry by comparing
                                                    // the chain type with chain_no, and adds only the
                                                    // first registry chain that matches.
                                                    if (blockChainBean.getBlockChainType() == chainsBean.getChain_no()) {
                                                        chainModels.add(blockChainBean);
                                                        break;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            adapter.setNewData(chainModels);
                            // The returned flag drives the clear icon: true means the query is
                            // non-empty.
                            return true;
                        }
                        adapter.setNewData(null);
                        return false;
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Shows the clear icon for a non-empty query and hides it otherwise.
                        RxView.visibility(mClearDataImg).call(aBoolean);
                    }
                });
        // Setting the text to empty fires textChanges again, which clears the list and hides the
        // icon.
        mClearDataImg.setOnClickListener(v -> mSearchEditText.setText(""));
        // Results arrive later through returnChains; until then, searches match by name.
        presenter.loadChains();
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the screen closes, whether the user pressed the toolbar action
        // or the system back button.
        hideKeyboard();
        finish();
    }

    @Override
    public void returnChains(List<AllBlockchain.DataBean> chainsBean) {
        if (chainsBean != null && !chainsBean.isEmpty()) {
            chainBeans.addAll(chainsBean);
        }
    }
}
