/*
 * Collects a recipient, an amount and gas settings for sending either the native coin or a token,
 * and gathers them into a TransactionExtra that it passes to the confirm screen by route.
 * initViews reads the token, an optional contact and a scanned address from the intent. It then
 * wires RxBinding listeners for the address and amount fields, a seekbar for the gas price and a
 * bottom-sheet shard picker, and asks the presenter for balances and shard routes. Addresses that
 * pass the bech32 check are looked up through the presenter, and getAddressInfoSuccess decides
 * which recipient header shows and whether a warning scrolls. The transaction object, the two
 * balance strings, gasLimit and totalGasFee are shared across these callbacks, and validParams
 * reads them all when Next is tapped.
 */
package com.melnetix.module.harmony.ui.activity.transfer;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnetix.module.common.adpter.HarmonyShardAdapter;
import com.melnetix.module.common.bean.AddressInfo;
import com.melnetix.module.common.bean.EthAndTokenBalance;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.configs.MonetaryUnitBean;
import com.melnetix.module.common.bean.harmony.ShardingStructure;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.utils.NumberFormatUtils;
import com.melnetix.module.common.utils.harmony.HarmonyAddress;
import com.melnetix.module.common.widgets.MarqueeView;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.seekbar.CrystalSeekbar;
import com.melnetix.module.common.widgets.seekbar.SeekbarChangeListener;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;
import com.melnetix.module.harmony.R;
import com.melnetix.module.harmony.R2;
import com.melnetix.module.harmony.ui.activity.base.BaseHarmonyActivity;

import app.token.harmony.TokenMarkets;
import app.wallet.AppDataManager;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the screen with ARouter under this path, so other modules can open it with
 * ARouter.build using the same string.
 */
@Route(path = "/harmony/transfer")
public class HarmonyTransferActivity extends BaseHarmonyActivity implements HarmonyTransferContract.HarmonyTransferView {

    static {
        // Runs once when the class loads, so AppCompat may inflate vector drawables that are
        // referenced through other drawable resources, such as selectors, on older platform
        // versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Injected in initInjector before attachView is called, so every use in initViews and later
     * callbacks finds it set and attached.
     */
    @Inject
    HarmonyTransferPresenter<HarmonyTransferContract.HarmonyTransferView> presenter;

    /**
     * Request code passed to the route opened after camera permission is granted in
     * requestCameraPermission.
     */
    public static final int TRANSLOG_REQUESTCODE = 0x401;

    @BindView(R2.id.mi_import_wallet_toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.mi_toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.transfer_asseteth_tv)
    AppCompatTextView mTransferAssetethTv;

    @BindView(R2.id.transfer_pasteaddress_edit)
    AppCompatEditText mTransferPasteaddressEdit;

    @BindView(R2.id.transfer_paste_btn)
    AppCompatButton mTransferPasteBtn;

    @BindView(R2.id.transfer_money_edit)
    AppCompatEditText mTransferMoneyEdit;

    @BindView(R2.id.transfer_yMoney_tv)
    AppCompatTextView mTransferYmoneyTv;

    @BindView(R2.id.transfer_alias_tv)
    AppCompatTextView mTransferAliasTv;
    @BindView(R2.id.transfer_next_btn)
    AppCompatButton mTransferNextBtn;

    @BindView(R2.id.transfer_settingIv)
    AppCompatImageView mTransferSettingIv;
    @BindView(R2.id.transfer_setting_ll)
    LinearLayout mTransferSettingLl;

    @BindView(R2.id.marquee)
    LinearLayout mMarqueeView;

    @BindView(R2.id.transfer_gaslimit)
    AppCompatEditText mTransferGaslimit;
    @BindView(R2.id.transfer_gasprice)
    AppCompatEditText mTransferGasprice;
    @BindView(R2.id.transfer_collier_tv)
    AppCompatTextView mTransferCollierTv;

    @BindView(R2.id.transfer_seekbar)
    CrystalSeekbar mTransferSeekbar;
    @BindView(R2.id.transfer_seekbar_ll)
    View mTransferSeekBarLl;
    @BindView(R2.id.transfer_decimal_edit)
    AppCompatEditText mTransferDecimalEdit;

    @BindView(R2.id.transfer_continer_setting)
    LinearLayout mTransferSettingBtnLl;

    @BindView(R2.id.transfer_address_header)
    View mTransferAddressHeader;//地址文本View

    @BindView(R2.id.transfer_contact_header)
    View mTransferContactHeader;//联系人文本View

    @BindView(R2.id.transfer_header_civ)
    CircleImageView mTransferHeaderCiv;//头像

    @BindView(R2.id.transfer_toname_tv)
    AppCompatTextView mTransferTonameTv;//名字

    @BindView(R2.id.transfer_toaddress_tv)
    AutofitTextView mTransferToaddressTv;

    @BindView(R2.id.transfer_namebadge_tv)
    AppCompatImageView mTransferNamebadgeTv;

    @BindView(R2.id.transfer_detection_ll)
    LinearLayout mTransferDetectionLl;

    @BindView(R2.id.transfer_detection_iv)
    AppCompatImageView mTransferDetectionIv;


    @BindView(R2.id.select_shard_ll)
    LinearLayout mSelectShardLl;
    @BindView(R2.id.selected_shard_tv)
    AppCompatTextView mSelectedShardTv;
    /**
     * Content views of the shard bottom sheet, looked up once in initViews after setContentView.
     */
    private RecyclerView coinListView;
    private AppCompatTextView selectTitleTv;
    /**
     * Shard picker sheet, created in initViews and reused by showShardDialog and the item click
     * listener.
     */
    private BottomSheetDialog coinDialog;
    private HarmonyShardAdapter shardAdapter;



    /**
     * Toggled by toggleSettingPanel; when true, validParams takes the gas price and limit from the
     * manual fields instead of the seekbar.
     */
    private boolean advancedMode;// 高级设置
    /**
     * Set by the amount watcher: false for an empty or lone "." entry, true otherwise. validParams
     * refuses to continue while it is false.
     */
    private boolean hasValidAmount;//有效输入的金额
    /**
     * Shared draft that the intent data, address lookups, contact data and validParams all write
     * into before it is sent to the confirm screen as TRANSFERINFO.
     */
    private TransactionExtra transaction;
    private TokenMarketBean token;
    private TokenMarketBean parentToken;
    private MonetaryUnitBean monetaryUnit;
    /**
     * Both balances start as "0" and are replaced by the intent token's balance and then by
     * presenter results. validParams compares the amount with one of them, chosen by whether the
     * token address is empty.
     */
    private String nativeBalance = "0";
    private String tokenBalance = "0";
    /**
     * Gas limit used by the seekbar fee estimate and by queryAddressInfo. initViews replaces this
     * default with the token's own limit, and validParams refreshes it in simple mode.
     */
    private String gasLimit = "720000";
    private String baseBalance;

    /**
     * Latest seekbar position. In the fee formula it is multiplied by gasLimit, so it acts as the
     * gas price.
     */
    private double seekbarValue = 1.0;
    /**
     * Price times limit, recomputed by the seekbar listener and by advanced validation, and
     * forwarded as gasPriceCoef.
     */
    private double totalGasFee = 100.0;

    public static final int REQUEST_CARMERACODE = 4000;

    private Float seekMin = 1.0f;
    private Float seekStep = 5.0f;
    private Float seekMax = 20.0f;
    private Float seekInitial = seekMax;
    private MarqueeView marquee;

    /**
     * Gas price written into the transaction in simple mode. It holds 110 until the seekbar first
     * reports a value.
     */
    private double defaultGasPrice = 110;
    private boolean gasLimitEdited = false;

    /**
     * Stays null until a shard is tapped in the sheet; goToConfirmTransfer then sends 0 as
     * TO_SHARD.
     */
    private ShardingStructure.RPCRoutes selectedShard = null;

    /**
     * Builds the sheet's item listener. It reads the tapped route from the adapter data, so the
     * position must index the current list.
     */
    private BaseQuickAdapter.OnItemClickListener createShardClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedShard = (ShardingStructure.RPCRoutes) adapter.getData().get(position);
                // Tells the adapter which shard id to mark as selected, then shows that id in the
                // trigger text before the sheet closes.
                shardAdapter.setSelectedShardId(selectedShard.getShardID());
                mSelectedShardTv.setText(String.valueOf(selectedShard.getShardID()));
                coinDialog.dismiss();
            }
        };
    }

    /**
     * 旋转设置按钮动画
     */
    private void rotateSettingIconUp() {
        // Half turn from 0 to 180 degrees over 300 ms; rotateSettingIconDown plays the reverse, so
        // the icon points back to its rest angle when the panel closes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 0f, 180f);
        animator.setDuration(300);
        animator.start();
    }

    private void rotateSettingIconDown() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTransferSettingIv, "rotation", 180f, 0f);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.harmony_activity_transfer;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // The presenter must be injected before attachView can be called on it, and both happen
        // before the base class continues its own setup.
        getHarmonyActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }


    /**
     * Runs setup in order: intent data, then recipient, then listeners, then balance queries, then
     * the shard sheet. The address watcher's skip count depends on the contact and scanned address
     * read here.
     */
    @Override
    public void initViews() {
        mTransferDecimalEdit.setVisibility(View.GONE);
        onToast("");
        // Registered here and unregistered in onDestroy; onMessageEvent receives WalletSession
        // posts while the screen exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        transaction = new TransactionExtra();
        //返回选择联系人信息
        ContactAddressBean contact = getIntent().getParcelableExtra("CONTACT_INFO");
        //获取token信息
        token = getIntent().getParcelableExtra("TOKENMARKETBEAN");
        // The parent token is read from the intent only for the "HARMONY" symbol. The seekbar uses
        // its last price for the fee estimate, and the balance query receives it as well.
        if (token.getSymbol().equals("HARMONY")) {
            parentToken = getIntent().getParcelableExtra(TokenMarkets.PARAM_HARMONY_TOKEN);
        }

        //扫码成功后结果地址
        String address = getIntent().getStringExtra("TRANSFER_RESULT_ADDRESS");
        //获取货币单位
        monetaryUnit = AppDataManager.getInstance().getMonetaryUnit();


        if (token != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.token_tranfer), token.getAlias()));
            // The balance string must parse as a decimal for BigDecimal. It is shown here with up
            // to ten decimals, while returnHarmony later reformats it to eight.
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToTenDecimals(new BigDecimal(token.getBalance())), token.getAlias()));

            mTransferAliasTv.setText(token.getAlias());//token名字

            transaction.setAlias(token.getAlias());
            transaction.setTokenLogo(token.getImg());

            transaction.setDecimal(token.getDecimals());//精度

            // Copies the token's gas limit into both the draft and the gasLimit field, so the fee
            // estimate and later address lookups start from the token's value instead of 720000.
            transaction.setGasLimit(token.getGasLimit());// from token

            gasLimit = transaction.getGasLimit();


            // A token of type 1001 with symbol "HARMONY" and an empty contract address is treated
            // as the native coin, and its balance goes to nativeBalance. Every other token keeps
            // tokenBalance and sets the contract address on the draft. The same three-part test is
            // repeated in onViewClicked and validParams.
            if (token.getType() == 1001 && "HARMONY".equals(token.getSymbol()) && "".equals(token.getAddress())) {
                nativeBalance = token.getBalance();
            } else {
                tokenBalance = token.getBalance();
                transaction.setContractAddress(token.getAddress());
            }

            HarmonyWalletInfoBean activeHarmonyWallet = presenter.getActiveHarmonyWallet();
            if (activeHarmonyWallet != null) {
                transaction.setFromHeadImg(activeHarmonyWallet.getHeadImg());
                // The sender is stored in lowercase, the same way every recipient address on this
                // screen is stored.
                transaction.setFrom(activeHarmonyWallet.getAddress().toLowerCase());
                transaction.setFromName(activeHarmonyWallet.getWalletName());
                transaction.setWalletType(activeHarmonyWallet.getWalletType());
            }

        }

        // A scanned address fills the input, becomes the lowercased recipient and starts a lookup.
        // A contact handled just below overrides the recipient, because applyContact writes the
        // address afterwards.
        if (!TextUtils.isEmpty(address)) {
            mTransferPasteaddressEdit.setText(address);
            transaction.setTo(address.toLowerCase());
            queryAddressInfo(address);
        }


        //检测联系人信息
        if (contact != null && transaction != null) {
            applyContact(contact);
            queryAddressInfo(contact.getAddress());
        } else {
            mTransferAddressHeader.setVisibility(View.VISIBLE);
            mTransferContactHeader.setVisibility(View.GONE);
        }

        // RxBinding emits the field's current text as soon as the subscription starts. When both a
        // contact and a scanned address arrived, that first emission is dropped, so it does not
        // replace the contact's recipient through onAddressInput. A cleared field brings back the
        // paste button and hides any warning marquee.
        RxTextView.textChanges(mTransferPasteaddressEdit).skip(contact != null && !TextUtils.isEmpty(address) ? 1 : 0).compose(bindLifecycle()).subscribe(new rx.functions.Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    onAddressInput(charSequence.toString().trim());
                } else {
                    mTransferPasteBtn.setVisibility(View.VISIBLE);
                    if (mMarqueeView.getVisibility() == View.VISIBLE) {
                        mMarqueeView.setVisibility(View.GONE);
                    }

                }
            }
        });

        mTransferSeekbar.setThumbDrawable(R.mipmap.oval_white).setThumbHighlightDrawable(R.mipmap.oval_white).apply();
        // Sets the seekbar's starting bounds to 50 before the listener is attached.
        mTransferSeekbar.setNormalizedMinValue(50);
        mTransferSeekbar.setMinStartValue(50);

        // Each move sets the gas price and recomputes the fee label. For example, a value of 50
        // with a gas limit of 25200 gives 1,260,000, which divided by 10^9 is about 0.00126 ONE
        // and is then cut, not rounded, to eight decimals.
        mTransferSeekbar.setOnSeekbarChangeListener(new SeekbarChangeListener() {
            @Override
            public void valueChanged(Number value) {
                seekbarValue = value.doubleValue();
                defaultGasPrice = value.doubleValue();
                if (transaction != null) {
                    totalGasFee = seekbarValue * Double.valueOf(gasLimit);
                    // The token's own last price is used unless the symbol is "HARMONY" and a
                    // parent token was passed, in which case the fee is priced in the parent's
                    // last price. A missing price counts as 0.00, so the fiat part becomes zero.
                    String lastPrice = token.getLast();
                    if (token.getSymbol().equals("HARMONY")) {
                        if (parentToken != null) {
                            lastPrice = parentToken.getLast();
                        }
                    }
                    BigDecimal gas = new BigDecimal(totalGasFee / Math.pow(10d, 9d)).setScale(8, BigDecimal.ROUND_DOWN);
                    String unit = monetaryUnit.getUnitFormat(HarmonyTransferActivity.this, gas.multiply(new BigDecimal(lastPrice != null ? lastPrice : "0.00")));
                    String costPre = getResources().getString(R.string.btc_cost);
                    mTransferCollierTv.setText(String.format(costPre, gas.toString(), "ONE", unit));
                }

            }
        });


        // Each amount change reprices the entry in fiat. For example, a price of 0.02 and an
        // amount of 150 give 3.00, which is formatted by the monetary unit. The empty and lone "."
        // checks run first because new BigDecimal cannot parse either of them.
        RxTextView.textChanges(mTransferMoneyEdit).compose(bindLifecycle())
                .subscribe(charSequence -> {
                    //显示转账信息
                    if (TextUtils.isEmpty(charSequence.toString().trim())
                            || ".".equals(charSequence.toString().trim())
                            || token == null
                            || transaction == null) {
                        mTransferYmoneyTv.setText(String.format("≈ %s", monetaryUnit.getUnit()));
                        hasValidAmount = false;
                        return;
                    }

                    hasValidAmount = true;

                    BigDecimal lastPrice = new BigDecimal(token.getLast() != null ? token.getLast() : "0.00");
                    BigDecimal bTotalPrice = lastPrice.multiply(new BigDecimal(charSequence.toString().trim()));
                    String totalMoney = monetaryUnit.getUnitFormat(this, bTotalPrice);
                    transaction.setTotalMoney(totalMoney);
                    mTransferYmoneyTv.setText(totalMoney);

                    transaction.setValue(charSequence.toString().trim());
                });

        //显示或隐藏Gas费用设置
        com.jakewharton.rxbinding.view.RxView.clicks(mTransferSettingBtnLl).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void unused) {
                toggleSettingPanel();
            }
        });

        // An empty contract address means the native coin. It shows the shard picker and queries
        // the balance only once a shard with an http endpoint is chosen, while tokens hide the
        // picker and query their balance directly.
        if (token != null) {
            if (TextUtils.isEmpty(token.getAddress())) {
                mSelectShardLl.setVisibility(View.VISIBLE);
                if (selectedShard != null && !TextUtils.isEmpty(selectedShard.getHttp()))
                    presenter.queryHarmonyBalance(parentToken, selectedShard.getHttp());
            } else {
                mSelectShardLl.setVisibility(View.GONE);
                presenter.queryBalance(token);
            }


        }

        TokenMarketBean tokenMarket = presenter.getTokenMarket("");
        if (tokenMarket != null) {
            baseBalance = tokenMarket.getLast();
        }

        // The shard sheet is built once with an empty list. getToShardingStructure fills it when
        // loadShardingStructure delivers routes.
        coinDialog = new BottomSheetDialog(this);//配置弹出框

        coinDialog.setContentView(R.layout.pop_coinlist);
        coinListView = coinDialog.findViewById(R.id.swft_coinList_rlv);
        selectTitleTv = coinDialog.findViewById(R.id.select_title_tv);
        selectTitleTv.setText(R.string.shard);
        coinListView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        shardAdapter = new HarmonyShardAdapter(R.layout.item_swft_choose_coin, new ArrayList<>(), 0);
        coinListView.setAdapter(shardAdapter);
        // Clicks on the shard label are throttled to one per two seconds before showShardDialog is
        // called, and showShardDialog also ignores calls while the sheet is open.
        com.jakewharton.rxbinding.view.RxView.clicks(mSelectedShardTv).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(vv -> {
            showShardDialog();
        });
        shardAdapter.setOnItemClickListener(createShardClickListener());

        presenter.loadShardingStructure();

    }

    @Override
    public void getAddressInfoSuccess(final AddressInfo addressInfo) {
        //获取信息成功
        mTransferDetectionIv.postDelayed(() -> {
            mTransferDetectionIv.clearAnimation();
            mTransferDetectionLl.setVisibility(View.GONE);
            if (addressInfo != null) {
                // A warning value of 1 shows the orange scrolling notice with the lookup's
                // message.
                if (addressInfo.getWarning() == 1) {
                    mMarqueeView.setVisibility(View.VISIBLE);
                    marquee = mMarqueeView.findViewById(R.id.marqueeview_tv);
                    marquee.setContent(addressInfo.getMsg());
                    marquee.setTextColor(R.color.primary_colors_orange);
                    marquee.setTextDistance(100);

                }
                // If a contact header is already showing, the lookup only adds its picture, badge
                // and name. Otherwise a nonzero isKYC value switches to the contact header for the
                // typed address, and a zero value looks for a saved contact with the same
                // lowercased address and uses the first match.
                if (mTransferContactHeader.getVisibility() == View.VISIBLE) {
                    applyAddressInfo(addressInfo);
                } else {
                    if (addressInfo.getIsKYC() != 0) {
                        mTransferAddressHeader.setVisibility(View.GONE);
                        mTransferContactHeader.setVisibility(View.VISIBLE);
                        applyAddressInfo(addressInfo);
                        mTransferToaddressTv.setText(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                        transaction.setTo(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                    } else {
                        if (mTransferAddressHeader.getVisibility() == View.VISIBLE) {
                            List<ContactAddressBean> contactAddressBeans = presenter.getContactAddresses(mTransferPasteaddressEdit.getText().toString().trim().toLowerCase());
                            if (contactAddressBeans != null && !contactAddressBeans.isEmpty() && transaction != null) {
                                applyContact(contactAddressBeans.get(0));
                            } else {
                                mTransferContactHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }, 1000);

        rx.Observable.timer(3, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (null != marquee) marquee.startScroll();
                    }
                });

    }

    @Override
    public void getToShardingStructure(List<ShardingStructure.RPCRoutes> toShards) {
        // Replaces the sheet's list with the shards delivered by the presenter, including any
        // current selection.
        shardAdapter.setNewData(toShards);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter before the base teardown, matching
        // the register call in initViews and attachView in initInjector.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Only a WalletSession of type 8 closes this screen; every other type is ignored here.
        if (walletSession.getType() == 8) {
            finish();//完成和关闭转账页
        }
    }

    /**
     * Opens the confirm screen with the draft, the fee product as gasPriceCoef, FROM_SHARD taken
     * from this screen's own intent (defaulting to 0) and TO_SHARD from the picked shard
     * (defaulting to 0).
     */
    private void goToConfirmTransfer() {
        if (transaction != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/harmony/confirmTrans")
                    .withDouble("gasPriceCoef", totalGasFee)
                    .withInt("FROM_SHARD", getIntent().getIntExtra("FROM_SHARD", 0))
                    .withInt("TO_SHARD", selectedShard != null ? selectedShard.getShardID() : 0)
                    .withParcelable("TRANSFERINFO", transaction)
                    .navigation();
        }
    }

    @OnClick({
            R2.id.transfer_paste_btn,
            R2.id.transfer_next_btn,
            R2.id.transfer_asseteth_tv
    })
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.transfer_paste_btn) {
            pasteAddressFromClipboard();
            /*
             * 下一步
             * */
        } else if (viewId == R.id.transfer_next_btn) {
            validParams();
            /*
             * 最大值
             * */
        } else if (viewId == R.id.transfer_asseteth_tv) {
            if (token != null) {
                if (token.getType() == 1001 && "HARMONY".equals(token.getSymbol()) && "".equals(token.getAddress())) {
                    mTransferMoneyEdit.setText(nativeBalance);
                } else {
                    mTransferMoneyEdit.setText(tokenBalance);
                }
            }
        }
    }

    /**
     * 粘贴地址
     */
    private void pasteAddressFromClipboard() {
        // Only the first item of the primary clip is read. Non-text or empty content is ignored,
        // so the field and the recipient stay unchanged.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb == null || transaction == null) {
            return;
        }
        ClipData cd = cmb.getPrimaryClip();
        if (cd != null) {
            ClipData.Item item = cd.getItemAt(0);
            if (item != null) {
                String trim = item.getText() != null ? item.getText().toString() : "";
                if (!TextUtils.isEmpty(trim)) {
                    onCompleted(getString(R.string.pasted));//成功的提示
                    mTransferPasteaddressEdit.setText(trim);
                    onAddressInput(trim);
                }
            }
        }

    }

    /**
     * 请求摄像头权限
     */
    private void requestCameraPermission() {
        // Asks for camera permission with REQUEST_CARMERACODE. The rationale dialog's buttons
        // resume or cancel the request, and a matching success opens a route for a result under
        // TRANSLOG_REQUESTCODE.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_CARMERACODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(HarmonyTransferActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rationale.cancel();
                            }
                        }).show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> list) {

                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> list) {
                        if (requestCode == REQUEST_CARMERACODE) {//权限
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/faceLievenss").navigation(HarmonyTransferActivity.this, TRANSLOG_REQUESTCODE);

                        }
                    }
                }).start();

    }


    private void showShardDialog() {
        //显示弹出框
        if (coinDialog != null && !coinDialog.isShowing()) {
            if (shardAdapter != null) {
                coinDialog.show();
                // The sheet opens only if it is not already showing and the adapter exists; the
                // refresh redraws the selected-shard mark set by the click listener.
                shardAdapter.notifyDataSetChanged();
            }

        }
    }


    /**
     * Flips the mode and swaps the manual gas fields with the seekbar row. validParams reads
     * advancedMode to choose between the two sources.
     */
    private void toggleSettingPanel() {
        advancedMode = !advancedMode;
        if (advancedMode) {
            mTransferSettingLl.setVisibility(View.VISIBLE);
            mTransferSeekBarLl.setVisibility(View.GONE);
            rotateSettingIconUp();
        } else {
            mTransferSettingLl.setVisibility(View.GONE);
            mTransferSeekBarLl.setVisibility(View.VISIBLE);
            rotateSettingIconDown();
        }
    }

    /**
     * Checks run in this order: a bech32 recipient, an entered amount, an amount within balance,
     * then the gas values and the minimum gas limit. The first failure shows an error and stops;
     * only a full pass reaches goToConfirmTransfer.
     */
    private void validParams() {
        if (transaction == null || token == null) return;
        if (!HarmonyAddress.isBech32Address(transaction.getTo())) {
            onError(String.format(getString(R.string.please_enter_the_correct_module_address), "Harmony"));
            return;
        }
        if (!hasValidAmount) {
            onError(getString(R.string.please_enter_ammount));
            return;
        }

        // 金额不足
        if ((new BigDecimal(transaction.getValue())).compareTo(new BigDecimal(TextUtils.isEmpty(token.getAddress()) ? nativeBalance : tokenBalance)) > 0) {
            onError(getString(R.string.insufficient_balance));
            return;
        }

        //高级模式时
        if (advancedMode) {
            // gasLimit 和 gasPrice 为空
            if (TextUtils.isEmpty(mTransferGaslimit.getText().toString().trim()) || ".".equals(mTransferGaslimit.getText().toString().trim())) {
                onError(getString(R.string.gas_limit_is_null));
                return;
            } else if (TextUtils.isEmpty(mTransferGasprice.getText().toString().trim()) || ".".equals(mTransferGasprice.getText().toString().trim())) {
                onError(getString(R.string.gas_price_is_null));
                return;
            } else {
                transaction.setGasPrice(mTransferGasprice.getText().toString().trim());
                transaction.setGasLimit(mTransferGaslimit.getText().toString().trim());
            }
            // The fee in advanced mode is price times limit, for example 100 × 25200 = 2,520,000,
            // which is about 0.00252 ONE after division by 10^9 and truncation to eight decimals.
            // That amount is priced with the token's last price, which must parse as a decimal
            // here.
            totalGasFee = Double.valueOf(transaction.getGasPrice()) * Double.valueOf(transaction.getGasLimit());

            BigDecimal gasFeeETH = new BigDecimal(totalGasFee / Math.pow(10d, 9d)).setScale(8, BigDecimal.ROUND_DOWN);
            BigDecimal gasFeeMoney = new BigDecimal(token.getLast()).multiply(gasFeeETH);
            NumberFormatUtils.formatWithScale(gasFeeMoney, monetaryUnit.getPoint());
            String unit = monetaryUnit.getUnitFormat(HarmonyTransferActivity.this, gasFeeMoney);
            String costPre = getResources().getString(R.string.btc_cost);
            transaction.setAboutGasUsed(String.format(costPre, gasFeeETH, "ONE", unit));

        } else {
            //低级模式时 默认参数
            transaction.setGasPrice(String.valueOf(defaultGasPrice));
            if (!gasLimitEdited) {
                transaction.setGasLimit(token.getGasLimit());
            }
            gasLimit = transaction.getGasLimit();
            transaction.setData("");
            transaction.setAboutGasUsed(mTransferCollierTv.getText().toString());
        }

        // ONE gasLimit 不能小于 default value
        if (token.getType() == 1001 && "HARMONY".equals(token.getSymbol()) && "".equals(token.getAddress())) {
            if ((new BigDecimal(transaction.getGasLimit())).compareTo(new BigDecimal("25200")) < 0) {
                onError(getString(R.string.gas_should_be_more_than_25200));
                return;
            }
        } else {
            if ((new BigDecimal(transaction.getGasLimit())).compareTo(new BigDecimal(token.getGasLimit())) < 0) {
                onError(String.format(getString(R.string.gas_should_be_more_than), token.getGasLimit()));
                return;
            }
        }

        if (transaction.getTo().startsWith("0x")) {
            transaction.setTo(HarmonyAddress.hexToBech32(transaction.getTo()));
        }

        goToConfirmTransfer();

    }


    @Override
    public void returnHarmony(String ethWalletBalance) {
        // An empty reply keeps the previous native balance. A non-empty one replaces it and is
        // shown with up to eight decimals.
        if (!TextUtils.isEmpty(ethWalletBalance)) {
            nativeBalance = ethWalletBalance;
            mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), NumberFormatUtils.formatUpToEightDecimals(new BigDecimal(nativeBalance)), token.getAlias()));
        }
    }

    @Override
    public void returnHarmonyAndTokenBalance(EthAndTokenBalance harmonyAndTokenBalance) {
        // Each balance is replaced only when the reply carries a non-empty value. The label shows
        // the native balance when the alias is "ONE" and the token balance otherwise.
        if (harmonyAndTokenBalance != null) {
            if (!TextUtils.isEmpty(harmonyAndTokenBalance.getEthBalance())) {
                nativeBalance = harmonyAndTokenBalance.getEthBalance();
            }

            if (!TextUtils.isEmpty(harmonyAndTokenBalance.getTokenBalance())) {
                tokenBalance = harmonyAndTokenBalance.getTokenBalance();
            }

            if (token.getAlias().equals("ONE")) {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), new BigDecimal(nativeBalance), token.getAlias()));
            } else {
                mTransferAssetethTv.setText(String.format(getString(R.string.current_asset), new BigDecimal(tokenBalance), token.getAlias()));
            }
        }

    }

    /**
     * Only addresses that pass the bech32 check start a lookup. The spinner started here is
     * cleared in getAddressInfoSuccess, and any other input just hides a visible warning marquee.
     */
    private void queryAddressInfo(final String address) {
        //查询地址信息
        if (HarmonyAddress.isBech32Address(address)) {
            // Puts the current gasLimit back on the draft before each lookup, because validParams
            // may have changed the draft's limit since the last one.
            transaction.setGasLimit(gasLimit);//每一个方法的gas值
            mTransferDetectionLl.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            mTransferDetectionIv.startAnimation(animation);
            presenter.getAddressInfo(address, "HARMONY");
        } else {
            if (mMarqueeView.getVisibility() == View.VISIBLE) mMarqueeView.setVisibility(View.GONE);
        }
    }


    /**
     * 当从输入框输入地址的时候
     *
     * @param address 输入的地址
     */
    private void onAddressInput(final String address) {
        // Hides the paste button once an address is present, lowercases it into the recipient and
        // starts the lookup. Both typing and pasting arrive here.
        if (mTransferPasteBtn.getVisibility() == View.VISIBLE) {
            mTransferPasteBtn.setVisibility(View.GONE);
        }
        transaction.setTo(address.toLowerCase());

        //查询地址信息
        queryAddressInfo(address);


    }


    /**
     * Copies lookup data to the header and the draft. A picture or name is set only when present,
     * while an isKYC value of exactly 2 turns on the badge and the kyc flag and any other value
     * clears both.
     */
    private void applyAddressInfo(AddressInfo addressInfo) {
        if (!TextUtils.isEmpty(addressInfo.getHeadimgUrl())) {
            Glide.with(HarmonyTransferActivity.this).load(addressInfo.getHeadimgUrl()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
            transaction.setToContactImg(addressInfo.getHeadimgUrl());
        }
        if (addressInfo.getIsKYC() == 2) {
            transaction.setKyc(true);
            mTransferNamebadgeTv.setVisibility(View.VISIBLE);
        } else {
            transaction.setKyc(false);
            mTransferNamebadgeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(addressInfo.getName())) {
            mTransferTonameTv.setText(addressInfo.getName());
            transaction.setToName(addressInfo.getName());
        }
    }

    /**
     * Shows the contact header and writes the contact's name, picture and lowercased address into
     * the draft. It always clears the kyc flag and the badge, which a later lookup may set again
     * through applyAddressInfo.
     */
    private void applyContact(ContactAddressBean contactAddressBean) {
        mTransferAddressHeader.setVisibility(View.GONE);
        mTransferContactHeader.setVisibility(View.VISIBLE);
        Glide.with(HarmonyTransferActivity.this).load(contactAddressBean.getHeaderimg()).error(R.mipmap.portrait_default).dontAnimate().into(mTransferHeaderCiv);
        transaction.setKyc(false);
        mTransferNamebadgeTv.setVisibility(View.GONE);
        mTransferTonameTv.setText(String.format("%s", contactAddressBean.getName()));
        transaction.setToName(contactAddressBean.getName());
        mTransferToaddressTv.setText(contactAddressBean.getAddress());
        transaction.setTo(contactAddressBean.getAddress().toLowerCase());
        transaction.setToContactImg(contactAddressBean.getHeaderimg());

    }

}
