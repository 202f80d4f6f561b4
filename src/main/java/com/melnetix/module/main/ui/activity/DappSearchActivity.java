/*
 * Runs a dapp search screen: while the search box is empty it shows hot search tags and the
 * current chain's dapp history, and once text is entered it asks the presenter for results and
 * swaps to a result list. Text changes, the Enter key and tag taps all call presenter.loadRanking
 * with the trimmed query, and returnSearchDapps takes a list of dapps and toggles the result list
 * against the history and header blocks. History is reloaded on every onResume from the node
 * config for the current blockchain. Both presenters are injected and attached in initInjector and
 * detached in onDestroy.
 */
package com.melnetix.module.main.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.DappAdapter;
import com.melnetix.module.common.adpter.DappHistoryAdapter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.dapp.GetHotSearch;
import com.melnetix.module.common.bean.dapp.GetList;
import com.melnetix.module.common.bean.dapp.GetRanking;
import com.melnetix.module.common.data.db.model.TokenRecordBean;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.DensityUtils;
import com.melnetix.module.common.widgets.flowlayout.FlowLayout;
import com.melnetix.module.common.widgets.flowlayout.TagAdapter;
import com.melnetix.module.common.widgets.flowlayout.TagFlowLayout;
import com.melnetix.module.common.widgets.itemdecoration.DividerDecoration;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import app.wallet.AppDataManager;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import com.melnetix.module.common.http.rx.RxSchedulers;
import app.wallet.module.main.R;
import app.wallet.module.main.R2;

import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/dappSearch")
public class DappSearchActivity extends MainLockActivity implements DappContract.DappView, AnalyticsContract.AnalyticsView {
    @Inject
    DappSearchPresenter<DappContract.DappView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> dappPresenter;

    @BindView(R2.id.searchEditText)
    AppCompatEditText mSearchEditText;
    @BindView(R2.id.clearDataImg)
    AppCompatImageView mClearDataImg;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.dapp_search_rlv)
    RecyclerView mDappSearchRlv;
    @BindView(R2.id.dapp_history_rlv)
    RecyclerView mDappHistoryRlv;
    @BindView(R2.id.dapp_header_top_search_tfl)
    TagFlowLayout mDappHeaderTopSearchTfl;
    @BindView(R2.id.dapp_search_header_ll)
    LinearLayout mDappSearchHeaderLl;
    @BindView(R2.id.dapp_history_ll)
    LinearLayout mDappHistoryLl;
    @BindView(R2.id.delete_history_iv)
    AppCompatImageView mDeleteHistoryIv;

    /**
     * Stays null until the first history result arrives in loadDappHistory, then the same adapter
     * is reused for every later load.
     */
    private DappHistoryAdapter historyAdapter;
    /**
     * footTv is in the result list footer, while emptyTv, emptyFootTv and linkInfoTv belong to the
     * view the adapter shows when it holds no items.
     */
    private AppCompatTextView footTv, emptyTv, emptyFootTv, linkInfoTv;
    private DappAdapter dappAdapter;
    private LinearLayout emptyHeaderLl;
    private TagAdapter<String> tagAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dappsearch;
    }

    @Override
    public void initViews() {
        mToolbarActionTv.setOnClickListener(v -> onBackPressed());
        // Starts with no data; results are put in later through setNewData in returnSearchDapps.
        dappAdapter = new DappAdapter(R.layout.rlv_dapprn_item, null);
        // This layout becomes the adapter's empty view, so its link header and no-result text only
        // show when the result list has no items.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_dappsearch_empty,null,false);
        emptyHeaderLl = headerView.findViewById(R.id.dapp_search_empty_header_ll);
        emptyFootTv = headerView.findViewById(R.id.dapp_search_foot_tv);
        // The link header is the one shown for a dotted query with no matches; tapping it hands
        // that trimmed query itself to openSearchResult.
        emptyHeaderLl.setOnClickListener(v -> {

            presenter.openSearchResult(mSearchEditText.getText().toString().trim());
        });
        mDeleteHistoryIv.setOnClickListener(v -> showDeleteHistoryDialog());
        linkInfoTv = emptyHeaderLl.findViewById(R.id.dapp_search_header_linkInfo_tv);
        emptyTv = headerView.findViewById(R.id.dapp_search_empty_tv);
        dappAdapter.setEmptyView(headerView);
        View footView = LayoutInflater.from(this).inflate(R.layout.layout_dappsearch_foot, null, false);
        footTv = footView.findViewById(R.id.dapp_search_foot_tv);
        dappAdapter.setFooterView(footView);
        mDappSearchRlv.setLayoutManager(new LinearLayoutManager(this));
        mDappSearchRlv.setNestedScrollingEnabled(false);
        mDappSearchRlv.setAdapter(dappAdapter);
        dappAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the list last passed to setNewData in returnSearchDapps,
                // so the cast to GetList.DappsBean matches it.
                GetList.DappsBean dapp = (GetList.DappsBean) adapter.getData().get(position);
                if (dapp == null) {
                    return;
                }
                // A dapp whose type differs from the presenter's chain key only gets a message
                // naming that type, with an empty confirm action; nothing is logged or opened.
                // Example: chain key A and dapp type B stop here.
                if (!TextUtils.equals(presenter.getChainKey(), dapp.getType())) {
                    showConfirmDialog(String.format(getString(R.string.dapp_search_open_otherwallet_message), dapp.getType()), () -> {});
                    return;
                }
                // For a matching chain the click is logged with the dapp's tag, passed to
                // searchDapps by its ID, then opened with the analytics presenter handed along.
                dappPresenter.logClickEvent(dapp.getTag());
                presenter.searchDapps(dapp.getID());
                presenter.openDappDetail(dappPresenter, dapp, null);
            }
        });
        mSearchEditText.setHint(R.string.dapp_search_hint);
        // textChanges emits the current text as soon as it is subscribed, so this chain also runs
        // once at start with an empty box, hiding the clear button and showing history and header.
        RxTextView.textChanges(mSearchEditText)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // Non-blank text loads on every change with false as second argument,
                        // while Enter and tag taps pass true; blank text clears results and brings
                        // back history and header. Example: typing "ab" loads for "a" then "ab";
                        // editing down to " " trims to empty and resets.
                        if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                            presenter.loadRanking(mSearchEditText.getText().toString().trim(), false);
                            return true;
                        } else {
                            dappAdapter.setNewData(null);
                            mDappSearchRlv.setVisibility(View.GONE);
                            mDappHistoryLl.setVisibility(View.VISIBLE);
                            mDappSearchHeaderLl.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Show the clear button only while there is search text
                        RxView.visibility(mClearDataImg).call(aBoolean);
                    }
                });
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checks the untrimmed text, so it only acts when the box is truly empty, and only
                // resets the views if the result list is showing.
                if (TextUtils.isEmpty(editable.toString())) {
                    if (mDappSearchRlv.getVisibility() == View.VISIBLE) {
                        mDappSearchRlv.setVisibility(View.GONE);
                        mDappSearchHeaderLl.setVisibility(View.VISIBLE);
                        mDappHistoryLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter acts, so one press does not load twice; the listener
                // always returns false, leaving the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // A blank query shows an error instead of loading.
                    if (TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
                        onError(getString(R.string.search_contend_cannot_be_empty));
                        return false;
                    }
                    hideKeyboard();
                    presenter.loadRanking(mSearchEditText.getText().toString().trim(), true);
                }
                return false;
            }
        });
        // throttleFirst passes the first tap and drops further taps for one second; the submission
        // page gets the getBlockChain() value as its type parameter, and nothing opens when no
        // blockchain is set.
        RxView.clicks(footTv).throttleFirst(1L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
                if (blockChainBean != null) {
                    presenter.openDappUrl("https://m.wallet.example/submit/dapp?type=" + blockChainBean.getBlockChain());
                }
            }
        });
        // Same handler for the footer inside the empty view, so the submission page is reachable
        // with or without results.
        RxView.clicks(emptyFootTv).throttleFirst(1L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
                if (blockChainBean != null) {
                    presenter.openDappUrl("https://m.wallet.example/submit/dapp?type=" + blockChainBean.getBlockChain());
                }
            }
        });
        presenter.loadHotSearch();
    }

    @Override
    public void initInjector() {
        // The injector must fill both presenter fields before attachView is called on them, and
        // all of this runs before super.initInjector.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        dappPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the superclass tears the activity down.
        presenter.detachView();
        dappPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnRanking(List<GetRanking.DappsBean> list, boolean isDirect) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the history list match the stored history each time the
        // screen comes back to the front.
        loadDappHistory();
    }

    // Loads the dapp history of the current chain into the history list
    private void loadDappHistory() {
        // Reads the history for the current blockchain from the presenter's node config, emitting
        // an empty list when no blockchain is set, and runs under the shared RxSchedulers
        // transformer.
        rx.Observable.create(new rx.Observable.OnSubscribe<List<TokenRecordBean>>() {
            @Override
            public void call(rx.Subscriber<? super List<TokenRecordBean>> subscriber) {

                BlockChainBean blockChain = AppDataManager.getInstance().getBlockChain();
                List<TokenRecordBean> history = new ArrayList<>();
                if (blockChain != null) {
                    history = presenter.getNodeConfig().getDappHistory(blockChain.getBlockChain());
                }
                subscriber.onNext(history);
            }
        }).compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<List<TokenRecordBean>>() {
                    @Override
                    public void onNext(List<TokenRecordBean> tokenRecordBeans) {
                        // The first result sets up the adapter, layout manager, divider and click
                        // handling; later results only replace the data, so the divider decoration
                        // is added once instead of stacking on every resume.
                        if (historyAdapter == null) {
                            historyAdapter = new DappHistoryAdapter(R.layout.item_dapp_history, tokenRecordBeans);
                            mDappHistoryRlv.setLayoutManager(new LinearLayoutManager(DappSearchActivity.this));
                            DividerDecoration dividerDecoration =
                                    new DividerDecoration(
                                            DappSearchActivity.this,
                                            null,
                                            1,
                                            DensityUtils.dp2px(DappSearchActivity.this, 48.0f),
                                            DensityUtils.dp2px(DappSearchActivity.this, 16.0f),
                                            false);
                            mDappHistoryRlv.addItemDecoration(dividerDecoration);
                            mDappHistoryRlv.setNestedScrollingEnabled(false);
                            mDappHistoryRlv.setAdapter(historyAdapter);
                            // A history entry's name is opened as a dapp URL.
                            historyAdapter.setOnItemClickListener((adapter, view, position) -> {
                                TokenRecordBean bean = historyAdapter.getData().get(position);
                                presenter.openDappUrl(bean.getName());
                            });
                        } else {
                            historyAdapter.setNewData(tokenRecordBeans);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
    }

    @OnClick(R2.id.clearDataImg)
    public void onViewClicked(View view) {
        // Clearing the text also sends the textChanges chain through its reset branch, which hides
        // the clear button; the explicit resets here take effect at once.
        if (view.getId() == R.id.clearDataImg) {
            mSearchEditText.setText("");
            dappAdapter.setNewData(null);
            mDappSearchRlv.setVisibility(View.GONE);
            mDappHistoryLl.setVisibility(View.VISIBLE);
            mDappSearchHeaderLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void returnDappHotSearch(GetHotSearch getHotSearch) {
        // No tags are shown for a null response or an empty word list.
        if (getHotSearch == null || getHotSearch.getWords().isEmpty()) {
            return;
        }
        tagAdapter = new TagAdapter<String>(getHotSearch.getWords()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tagV = LayoutInflater.from(DappSearchActivity.this).inflate(R.layout.newsletter_tag_item, null);
                ((AppCompatTextView) tagV.findViewById(R.id.item_tag_tv)).setText(getHotSearch.getWords().get(position));
                return tagV;
            }
        };
        mDappHeaderTopSearchTfl.setAdapter(tagAdapter);
        mDappHeaderTopSearchTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires the textChanges path, which loads with false; the next
                // call then loads the same word again with true.
                mSearchEditText.setText(getHotSearch.getWords().get(position));
                presenter.loadRanking(getHotSearch.getWords().get(position), true);
                hideKeyboard();
                return true;
            }
        });
    }

    @Override
    public void returnSearchDapps(List<GetList.DappsBean> dapps) {
        // Results are applied only while the box holds non-blank text, so a response that arrives
        // after the box was cleared does not bring the list back.
        if (!TextUtils.isEmpty(mSearchEditText.getText().toString().trim())) {
            mDappSearchRlv.setVisibility(View.VISIBLE);
            mDappHistoryLl.setVisibility(View.GONE);
            mDappSearchHeaderLl.setVisibility(View.GONE);
            // Hands the adapter the presenter's current chain key before the new data is set.
            dappAdapter.setSelectedType(presenter.getChainKey());
            if (dapps.isEmpty()) {
                // For an empty result the empty view depends on the query: one containing a dot,
                // such as "a.b", shows the link header with that text; any other shows the plain
                // no-result text.
                if (mSearchEditText.getText().toString().trim().contains(".")) {
                    emptyHeaderLl.setVisibility(View.VISIBLE);
                    linkInfoTv.setText(mSearchEditText.getText().toString().trim());
                    emptyTv.setVisibility(View.GONE);
                } else {
                    emptyHeaderLl.setVisibility(View.GONE);
                    emptyTv.setVisibility(View.VISIBLE);
                }
            }
            dappAdapter.setNewData(dapps);
        } else if (mDappSearchRlv.getVisibility() == View.VISIBLE) {
            mDappSearchRlv.setVisibility(View.GONE);
            mDappHistoryLl.setVisibility(View.GONE);
            mDappSearchHeaderLl.setVisibility(View.VISIBLE);
        }
    }


    public void showDeleteHistoryDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.confrim_delete_search_record)
                .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                    hideKeyboard();
                    // The current history list goes to saveDbModels before the visible list is
                    // emptied; historyAdapter is the one created by the first history load.
                    presenter.saveDbModels(historyAdapter.getData());
                    historyAdapter.setNewData(null);
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    /**
     * Not cancelable, so the dialog only closes through its confirm button; a null listener just
     * closes it.
     */
    private void showConfirmDialog(String message, OnConfirmListener onConfirmListener) {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if(onConfirmListener != null){
                        onConfirmListener.onConfirm();
                    }
                })
                .create()
                .show();
    }

    /**
     * Callback run by the confirm button of showConfirmDialog.
     */
    public interface OnConfirmListener {

        void onConfirm();
    }
}
