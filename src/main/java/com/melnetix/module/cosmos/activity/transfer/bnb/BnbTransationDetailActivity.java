/*
 * Detail screen for one BNB transaction record, read from the intent under "TRANSATION", plus a
 * preformatted amount under "CURRENTMONEY". initViews fills in the text fields, signs the value by
 * direction and asks the explorer presenter for explorers matching the transaction hash.
 * returnGetChainExplorers puts the result into a three-column grid, and tapping an entry opens its
 * base URL in the in-app web view. Tapping either address, the hash or the memo copies its text to
 * the clipboard.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.bnb.BnbTransactionRecord;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import lib.app.core.cosmos.R;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

@Route(path = "/bnb/transactionDetail")
public class BnbTransationDetailActivity extends BaseCosmosActivity implements ExplorerContract.ExplorerView {

    @BindView(2131428355)
    AppCompatTextView                                 mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar                                           mToolbar;
    @BindView(2131428392)
    AppCompatTextView                                 mTransdetailMoneyTv;
    @BindView(2131428387)
    CircleImageView                                   mTransdetailFromheaderimgCiv;
    @BindView(2131428389)
    AppCompatTextView                                 mTransdetailFromnameTv;
    @BindView(2131428386)
    AppCompatTextView                                 mTransdetailFromaddressTv;
    @BindView(2131428381)
    AppCompatTextView                                 mTransdetailAliasTv;
    @BindView(2131428380)
    AppCompatTextView                                 mTransdetailActionTv;
    @BindView(2131428382)
    AppCompatTextView                                 mTransdetailBalanceTv;
    @BindView(2131428397)
    AppCompatTextView                                 mTransdetailTimestepTv;
    @BindView(2131428383)
    AppCompatTextView                                 mTransdetailBlockTv;
    @BindView(2131428403)
    AppCompatTextView                                 mTransdetailTxhashTv;
    @BindView(2131428394)
    AppCompatTextView                                 mTransdetailNoteTv;
    @BindView(2131428402)
    AppCompatTextView                                 mTransdetailTonameTv;
    @BindView(2131428398)
    LinearLayout                                      mTransdetailToLl;
    @BindView(2131428400)
    CircleImageView                                   mTransdetailToheaderimgCiv;
    @BindView(2131428385)
    LinearLayout                                      mTransdetailFromLl;
    @BindView(2131428399)
    AppCompatTextView                                 mTransdetailToaddressTv;
    /**
     * Attached in initInjector after injection and detached in onDestroy. It delivers explorer
     * lists through returnGetChainExplorers.
     */
    @Inject
    ExplorerPresenterImpl<ExplorerContract.ExplorerView> detailPresenter;
    @BindView(2131428371)
    RecyclerView                                      mTransactionBlockRlv;
    /**
     * Created in initViews with no data. Its data is replaced each time returnGetChainExplorers
     * runs.
     */
    private DappBlockAdapter                          explorerAdapter;
    @BindView(2131428391)
    AppCompatTextView                                 mLogoTv;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getCosmosActivityComponent().inject(this);
        detailPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);

        // With no record, only the amount is shown. No explorer request is made, so the grid stays
        // empty.
        BnbTransactionRecord.TxBean txBean = getIntent().getParcelableExtra("TRANSATION");
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        if (txBean != null) {
            mTransdetailAliasTv.setText(txBean.getTxAsset());
            // The record's timestamp is passed to TimeUtils.formatTimestamp for display.
            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(txBean.getTimeStamp()));
            mTransdetailBlockTv.setText(String.valueOf(txBean.getBlockHeight()));
            mTransdetailTxhashTv.setText(txBean.getTxHash());
            // The footer is built from the app_name string, giving "Powered By " followed by that
            // name.
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));
            mTransdetailNoteTv.setText(txBean.getMemo());
            mTransdetailToaddressTv.setText(txBean.getToAddr());
            mTransdetailFromaddressTv.setText(txBean.getFromAddr());
            // Both the from and to containers are hidden for every record, even though their
            // address texts were set just above.
            mTransdetailToLl.setVisibility(View.GONE);
            mTransdetailFromLl.setVisibility(View.GONE);
            // Action 0 is shown as a receipt with a plus sign, and any other action as a transfer
            // with a minus sign. For example, a value of "1.5" gives "+1.5" for action 0 and
            // "-1.5" for action 1.
            if (txBean.getAction() == 0) {
                mTransdetailActionTv.setText(R.string.receipt);
                mTransdetailBalanceTv.setText("+" + txBean.getValue());
            } else {
                mTransdetailActionTv.setText(R.string.tranfer);
                mTransdetailBalanceTv.setText("-" + txBean.getValue());
            }
        }

        if (txBean != null) {
            // Asks for explorers using the arguments 1, "BINANCE" and the transaction hash. The
            // answer arrives asynchronously in returnGetChainExplorers.
            detailPresenter.loadExplorers(1, "BINANCE", txBean.getTxHash());
        }

        // A three-column grid, so explorer entries are laid out three per row.
        mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
        explorerAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
        mTransactionBlockRlv.setAdapter(explorerAdapter);
        // Items are cast to ExplorersBean, and a null item is ignored. Only the explorer's base
        // URL is opened; the hash is not added to it here.
        explorerAdapter.setOnItemClickListener((adapter, view, position) -> {
            GetChainExplorers.ExplorersBean explorersBean = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
            if (explorersBean != null) {
                ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", explorersBean.getBaseUrl())
                        .navigation();
            }
        });

    }

    @Override
    public void onDestroy() {
        detailPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Clicks from the four listed views arrive here. The id decides which text view gets copied,
     * and any other id does nothing.
     */
    @OnClick({2131428386, 2131428399, 2131428403, 2131428394})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        } else if (i == R.id.transdetail_note_tv) {
            copyToClipboard(mTransdetailNoteTv);
        }
    }

    /**
     * Copies the view's current text as plain text labelled "title". If the clipboard service is
     * unavailable, nothing is copied, yet the "copied" message is still shown.
     */
    private void copyToClipboard(AppCompatTextView appCompatTextView) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData cd = ClipData.newPlainText("title", appCompatTextView.getText());
        if (null != cmb) {
            cmb.setPrimaryClip(cd);
        }
        onCompleted(R.string.copied);

    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers explorers) {
        // setNewData replaces any earlier list instead of appending to it.
        explorerAdapter.setNewData(explorers.getExplorers());
    }

}
