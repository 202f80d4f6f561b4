/*
 * Shows the details of one BSC transaction handed over in the launching intent, and lets the user
 * copy addresses or the hash and open block explorers or promotional banners. initViews reads the
 * transaction, alias and display amount from the intent and compares the sender with the active
 * wallet address to choose the outgoing or incoming layout. It then fills in amounts, fee,
 * addresses, time and hash, and asks the presenters for the explorer list and the banner. Those
 * presenters answer through returnGetChainExplorers and returnGetBanner, which fill the explorer
 * grid and the banner carousel. initInjector attaches the four presenters right after injection,
 * and onDestroy detaches them.
 */
package com.melnetix.module.bsc.ui.activity.assets;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.melnetix.module.bsc.ui.activity.base.BaseBscActivity;
import com.melnetix.module.common.adpter.DappBlockAdapter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.bean.GetChainExplorers;
import com.melnetix.module.common.bean.TransactionInterface;
import com.melnetix.module.common.bean.dapp.GetBanner;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.AppConfigUtils;
import com.melnetix.module.common.utils.GlideBannerLoader;
import com.melnetix.module.common.utils.TimeUtils;
import com.melnetix.module.common.widgets.banner.Banner;
import com.melnetix.module.common.widgets.banner.BannerStyle;
import com.melnetix.module.common.widgets.imageview.CircleImageView;

import java.math.BigDecimal;

import javax.inject.Inject;

import org.web3j.crypto.Keys;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import com.wallet.core.res.R;
import com.wallet.core.res.R2;

/**
 * Opened through the ARouter path below; callers pass the transaction as the Parcelable extra
 * "TRANSATION", plus optional "ALIAS" and "CURRENTMONEY" strings.
 */
@Route(path = "/bsc/transDetail" )
public class BscTransationDetailActivity extends BaseBscActivity implements ChainExplorerContract.ChainExplorerView,
        AnalyticsContract.AnalyticsView, BannerContract.BannerView {

    /**
     * Loads the explorer entries for the transaction hash and reports them back through
     * returnGetChainExplorers.
     */
    @Inject
    ChainExplorerPresenter<ChainExplorerContract.ChainExplorerView> transactionPresenter;

    /**
     * Used only to read the active wallet address, which decides whether the transaction counts as
     * outgoing or incoming.
     */
    @Inject
    WalletPresenter<BaseView> accountPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> bannerPresenter;

    @Inject
    BannerPresenter<BannerContract.BannerView> explorerPresenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.transdetail_money_tv)
    AppCompatTextView mTransdetailMoneyTv;
    @BindView(R2.id.transdetail_action_tv)
    AppCompatTextView mTransdetailActionTv;
    @BindView(R2.id.transdetail_balance_tv)
    AppCompatTextView mTransdetailBalanceTv;
    @BindView(R2.id.transdetail_status_tv)
    AppCompatTextView mTransdetailStatusTv;
    @BindView(R2.id.transdetail_fromname_tv)
    AppCompatTextView mTransdetailFromnameTv;
    @BindView(R2.id.transdetail_fromheaderimg_civ)
    CircleImageView mTransdetailFromheaderimgCiv;
    @BindView(R2.id.transdetail_fromheaderimg_iv)
    AppCompatImageView mTransdetailFromheaderimgIv;
    @BindView(R2.id.transdetail_from_ll)
    LinearLayout mTransdetailFromLl;
    @BindView(R2.id.transdetail_toname_tv)
    AppCompatTextView mTransdetailTonameTv;
    @BindView(R2.id.transdetail_toheaderimg_civ)
    CircleImageView mTransdetailToheaderimgCiv;
    @BindView(R2.id.transdetail_toheaderimg_iv)
    AppCompatImageView mTransdetailToheaderimgIv;
    @BindView(R2.id.transdetail_to_ll)
    LinearLayout mTransdetailToLl;
    @BindView(R2.id.transdetail_alias_tv)
    AppCompatTextView mTransdetailAliasTv;
    @BindView(R2.id.transdetail_fromaddress_tv)
    AppCompatTextView mTransdetailFromaddressTv;
    @BindView(R2.id.transdetail_toaddress_tv)
    AppCompatTextView mTransdetailToaddressTv;
    @BindView(R2.id.transdetail_gascost_tv)
    AppCompatTextView mTransdetailGascostTv;
    @BindView(R2.id.transdetail_timestep_tv)
    AppCompatTextView mTransdetailTimestepTv;
    @BindView(R2.id.transdetail_block_tv)
    AppCompatTextView mTransdetailBlockTv;
    @BindView(R2.id.transdetail_note_tv)
    AppCompatTextView mTransdetailNoteTv;
    @BindView(R2.id.transdetail_txhash_tv)
    AppCompatTextView mTransdetailTxhashTv;

    @BindView(R2.id.transdetail_etherscan_ll)
    LinearLayout mTransdetailEtherscanLl;

    @BindView(2131428406)
    AppCompatTextView mLogoTv;
    @BindView(R2.id.transaction_block_rlv)
    RecyclerView mTransactionBlockRlv;

    @BindView(R2.id.transfer_success_banner)
    Banner mTransferSuccessBanner;

    /**
     * Stays null when the intent carries no transaction; onViewClicked checks for that before
     * building the explorer URL.
     */
    private TransactionInterface transaction;
    private String alias;

    /**
     * Created only inside the transaction branch of initViews, so it exists only when an explorer
     * request has been sent.
     */
    private DappBlockAdapter blockAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_transationdetail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because the presenter fields are null until the component
        // fills them; super runs after the views are attached.
        getActivityComponent().injectBscTransationDetailActivity(this);
        transactionPresenter.attachView(this);
        accountPresenter.attachView(this);
        bannerPresenter.attachView(this);
        explorerPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.transaction_detail_title);

        transaction = getIntent().getParcelableExtra("TRANSATION");
        alias = getIntent().getStringExtra("ALIAS");
        // Shown as it arrives, with no formatting; if the extra is missing the text view is simply
        // cleared.
        String currentMoney = getIntent().getStringExtra("CURRENTMONEY");
        mTransdetailMoneyTv.setText(currentMoney);
        String address = accountPresenter.getActiveWalletAddress();

        // Without a transaction or an active wallet address, the whole detail block and the
        // explorer request are skipped, and only the title, the passed amount and the banner
        // request remain.
        if (transaction != null && !TextUtils.isEmpty(address)) {
            // Letter case is ignored when the two addresses are compared for the transaction to
            // count as outgoing.
            if (address.equalsIgnoreCase(transaction.getFrom())) {
                //转出
                mTransdetailActionTv.setText(R.string.tranfer);

                // The value is a hex wei string that Numeric.toBigInt parses (with or without the
                // 0x prefix) and fromWei divides by 10^18, truncated to 8 places:
                // "0x2386f26fc10000" is 10^16 wei, which becomes 0.01000000, and 1 wei truncates
                // to 0.00000000.
                BigDecimal value = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("-%s", NumberFormatUtils.formatUpToTenDecimals(value)));

                // On an outgoing transfer the receiver's contact image takes precedence and goes
                // into the round view, with the default portrait if loading fails; otherwise the
                // plain head image is used, and if there is none, both image views are hidden.
                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());

                    if (TextUtils.isEmpty(transaction.getToContactImg())) {
                        mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transaction.getToHeadeImg())) {
                            mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transaction.getToHeadeImg()).dontAnimate().into(mTransdetailToheaderimgIv);
                        }
                    } else {
                        mTransdetailToheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getToContactImg()).dontAnimate().error(R.mipmap.portrait_default).into(mTransdetailToheaderimgCiv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                // On an outgoing transfer the sender row never uses the round contact view, only
                // the plain head image when one is present.
                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());

                    mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transaction.getFromHeadImg())) {
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transaction.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                // The status is accepted in hex or decimal form: "0x0" or "0" shows failure in
                // red, "0x1" or "1" shows success, and any other value, null included, shows the
                // waiting text.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                } else {
                    mTransdetailStatusTv.setText(R.string.wait_to_processing);
                }
            } else {
                mTransdetailActionTv.setText(R.string.receipt);

                // Same wei-to-BNB conversion and 8-place truncation as the outgoing branch, but
                // with a plus sign.
                BigDecimal value = Convert.fromWei(new BigDecimal(Numeric.toBigInt(transaction.getValue())), Convert.Unit.ETHER).setScale(8, BigDecimal.ROUND_DOWN);
                mTransdetailBalanceTv.setText(String.format("+%s", NumberFormatUtils.formatUpToTenDecimals(value)));

                if (!TextUtils.isEmpty(transaction.getFromName())) {
                    mTransdetailFromLl.setVisibility(View.VISIBLE);
                    mTransdetailFromnameTv.setText(transaction.getFromName());
                    // For incoming transfers the roles swap: the sender may show a contact image
                    // in the round view, while the receiver row shows only the plain head image.
                    if (TextUtils.isEmpty(transaction.getFromContactImg())) {
                        mTransdetailFromheaderimgCiv.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(transaction.getFromHeadImg())) {
                            mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        } else {
                            mTransdetailFromheaderimgIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(transaction.getFromHeadImg()).into(mTransdetailFromheaderimgIv);
                        }
                    } else {
                        mTransdetailFromheaderimgCiv.setVisibility(View.VISIBLE);
                        mTransdetailFromheaderimgIv.setVisibility(View.GONE);
                        Glide.with(this).load(transaction.getFromContactImg()).error(R.mipmap.portrait_default).into(mTransdetailFromheaderimgCiv);
                    }
                } else {
                    mTransdetailFromLl.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(transaction.getToName())) {
                    mTransdetailToLl.setVisibility(View.VISIBLE);
                    mTransdetailTonameTv.setText(transaction.getToName());

                    mTransdetailToheaderimgCiv.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(transaction.getToHeadeImg())) {
                        mTransdetailToheaderimgIv.setVisibility(View.GONE);
                    } else {
                        mTransdetailToheaderimgIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(transaction.getToHeadeImg()).into(mTransdetailToheaderimgIv);
                    }
                } else {
                    mTransdetailToLl.setVisibility(View.GONE);
                }

                // Only the failure and success codes change the status text here; any other value
                // leaves it as it was.
                if ("0x0".equals(transaction.getStatus()) || "0".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_fail);
                    mTransdetailStatusTv.setTextColor(ContextCompat.getColor(this, R.color.primary_colors_red));
                } else if ("0x1".equals(transaction.getStatus()) || "1".equals(transaction.getStatus())) {
                    mTransdetailStatusTv.setText(R.string.transfer_status_success);
                }
            }

            // Block number and fee are filled only once a block hash is present, so a transaction
            // without one leaves both fields as the layout set them.
            if (!TextUtils.isEmpty(transaction.getBlockHash())) {
                mTransdetailBlockTv.setText(transaction.getBlockNumber());

                // network fee = gasUsed * gasPrice, shown in BNB
                if (!TextUtils.isEmpty(transaction.getGasUsed()) && !TextUtils.isEmpty(transaction.getGasPrice())) {
                    // The fee is gasUsed times gasPrice in wei: gasUsed "0x5208" (21000) times
                    // gasPrice "0x12a05f200" (5000000000) gives 105000000000000 wei.
                    BigDecimal fee = new BigDecimal(Numeric.toBigInt(transaction.getGasUsed())).multiply(new BigDecimal
                            (Numeric.toBigInt(transaction.getGasPrice())));
                    // Dividing by 10^18 and truncating to 8 places turns the example above into
                    // "0.00010500 BNB".
                    fee = Convert.fromWei(fee.toPlainString(), Convert.Unit.ETHER);
                    mTransdetailGascostTv.setText( String.format("%s %s", fee.setScale(8, BigDecimal.ROUND_DOWN).toPlainString(),
                            "BNB"));
                }
            }

            // The alias view is left untouched when no alias extra was passed.
            if (alias != null) {
                mTransdetailAliasTv.setText(alias);
            }
            // Non-empty addresses are shown in EIP-55 mixed-case checksum form; an empty or null
            // address is written as it is instead of being handed to the checksum helper.
            if (!TextUtils.isEmpty(transaction.getTo())){
                mTransdetailToaddressTv.setText(Keys.toChecksumAddress(transaction.getTo()));
            } else {
                mTransdetailToaddressTv.setText(transaction.getTo());
            }
            if (!TextUtils.isEmpty(transaction.getFrom())){
                mTransdetailFromaddressTv.setText(Keys.toChecksumAddress(transaction.getFrom()));
            } else {
                mTransdetailFromaddressTv.setText(transaction.getFrom());
            }

            mTransdetailTimestepTv.setText(TimeUtils.formatTimestamp(transaction.getTimestamp()));

            mTransdetailNoteTv.setText(transaction.getNote());
            mTransdetailTxhashTv.setText(transaction.getHash());

            // The footer text combines a fixed prefix with the app name resource.
            mLogoTv.setText(String.format("Powered By %s", getString(R.string.app_name)));

            // Explorer shortcuts are laid out three per row; the adapter starts with no data and
            // is filled by returnGetChainExplorers.
            mTransactionBlockRlv.setLayoutManager(new GridLayoutManager(this, 3));
            blockAdapter = new DappBlockAdapter(R.layout.item_rlv_block, null);
            mTransactionBlockRlv.setAdapter(blockAdapter);
            // Tapping an explorer opens its base URL as given, in the in-app web view route, using
            // the same "URL" extra as the other links in this screen.
            blockAdapter.setOnItemClickListener((adapter, view, position) -> {
                GetChainExplorers.ExplorersBean explorers = (GetChainExplorers.ExplorersBean) adapter.getData().get(position);
                if (explorers != null) {
                    ARouter.getInstance().build("/main/webviewClient").withString("URL", explorers.getBaseUrl()).navigation();
                }

            });

            // The explorer list is requested for this transaction's hash on the "BSC" chain, and
            // the answer arrives in returnGetChainExplorers.
            transactionPresenter.loadChainExplorers(1, "BSC", transaction.getHash());
        }

        // The banner is requested whether or not a transaction was passed; the result comes back
        // through returnGetBanner.
        explorerPresenter.loadBanner("5");
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super.onDestroy so that no callback reaches this view
        // once it is being torn down.
        accountPresenter.detachView();
        transactionPresenter.detachView();
        bannerPresenter.detachView();
        explorerPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The annotation takes R2 ids, while the body compares against the matching R ids at run time.
     */
    @OnClick({R2.id.transdetail_etherscan_ll, R2.id.transdetail_fromaddress_tv, R2.id.transdetail_toaddress_tv, R2.id.transdetail_txhash_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.transdetail_etherscan_ll) {
            //etherscan按钮
            //根据txid来去查找，而非headhash
            if (transaction != null) {
                // The explorer link is the configured transaction URL prefix with the transaction
                // hash appended.
                ARouter.getInstance().build("/main/webviewClient").withString("URL", AppConfigUtils.getEtherscanTxUrl() + transaction.getHash()).navigation();
            }
        } else if (i == R.id.transdetail_fromaddress_tv) {
            copyToClipboard(mTransdetailFromaddressTv);
        } else if (i == R.id.transdetail_toaddress_tv) {
            copyToClipboard(mTransdetailToaddressTv);
        } else if (i == R.id.transdetail_txhash_tv) {
            copyToClipboard(mTransdetailTxhashTv);
        }
    }

    /**
     * Copies the text currently shown in the given view, so addresses are copied in the checksum
     * form set in initViews.
     */
    private void copyToClipboard(AppCompatTextView textView) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(
                getApplicationContext().CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("title", textView.getText());
        // 将ClipData内容放到系统剪贴板里。
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
        }
        // The confirmation message is shown after the copy attempt.
        onCompleted(R.string.copied);
    }

    @Override
    public void returnGetBanner(GetBanner getBanner) {
        // A null response hides the carousel; a non-null one shows it with the returned banner
        // list.
        if (getBanner != null) {
            mTransferSuccessBanner.setVisibility(View.VISIBLE);
            // The carousel loads images with Glide and starts at position 1, and its click
            // listener uses the clicked position as an index into the same banner list.
            mTransferSuccessBanner.setImageLoader(new GlideBannerLoader())
                    .setImages(getBanner.getBanners()) //设置图片集合
                    .setStartPosition(1)
                    .setBannerStyle(BannerStyle.DEFAULT)
                    .setOnBannerListener(position -> {
                        GetBanner.BannersBean bannersBean = getBanner.getBanners().get(position);
                        if (bannersBean != null && !TextUtils.isEmpty(bannersBean.getOpenUrl())) {
                            // The click is logged only for banners that have an open URL, under
                            // the event name "mds_banner_" plus the banner ID, so ID 12 gives
                            // "mds_banner_12".
                            bannerPresenter.logClickEvent("mds_banner_" + bannersBean.getID());
                            // "inner" opens the URL in the in-app web view, "outer" hands it to
                            // the system, and any other open type is logged but navigates nowhere.
                            if ("inner".equals(bannersBean.getOpenType())) {
                                //内部跳转
                                ARouter.getInstance().build("/main/webviewClient").withString("URL", bannersBean.getOpenUrl()).navigation();
                            } else if ("outer".equals(bannersBean.getOpenType())) {
                                //外部跳转
                                try {
                                    Uri uri = Uri.parse(bannersBean.getOpenUrl());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // FLAG_ACTIVITY_NEW_TASK starts the external viewer in its own
                                    // task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }).start();
        } else {
            mTransferSuccessBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnGetChainExplorers(GetChainExplorers explorers) {
        // A null response leaves the grid as it is; otherwise the adapter's data is replaced by
        // the returned explorer list.
        if (explorers != null) {
            blockAdapter.setNewData(explorers.getExplorers());
        }
    }
}
