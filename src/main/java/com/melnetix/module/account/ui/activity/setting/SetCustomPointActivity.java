/*
 * Lets the user enter a custom node address and name for one chain type, checks the address
 * format, and passes the values to the presenter method for that type. The type comes from the
 * POINT_TYPE extra. initViews titles the screen with the chain's name and shows a token field for
 * two of the types. It also enables the confirm action only while both the address and the name
 * are non-blank, and on confirm picks a presenter call by type. The presenter reports back through
 * SetPointView, and returnAddPointSuccess closes the screen with RESULT_OK.
 */
package com.melnetix.module.account.ui.activity.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.data.db.model.PointBean;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import v.app.module.account.R;
import v.app.module.account.R2;
import app.token.heco.HecoChainConfig;
import matic.config.MaticConfig;
import app.remote.api.chain.evm.NetworkConstants;
import blockchain.config.BlockChainRegistry;

import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/account/setCustomPoint")
public class SetCustomPointActivity extends BaseAccountActivity implements SetPointContract.SetPointView {

    /**
     * Injected and attached in initInjector, and detached in onDestroy.
     */
    @Inject
    CustomPointPresenter<SetPointContract.SetPointView> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.custom_point_edit)
    AppCompatEditText mCustomPointEdit;
    @BindView(R2.id.custom_point_token_ll)
    LinearLayout mCustomPointTokenLl;
    @BindView(R2.id.custom_point_token_edit)
    AppCompatEditText mCustomPointTokenEdit;
    @BindView(R2.id.custom_point_name_edit)
    AppCompatEditText mCustomPointNameEdit;

    /**
     * Chain type read from the intent in initViews; it chooses the address rule and the presenter
     * call.
     */
    private int pointType;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_custom_point;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first because attachView is called on the injected presenter,
        // which is null until then.
        getAccountActivityComponent().injectSetCustomPointActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // If the extra is missing, the type falls back to 1.
        pointType = getIntent().getIntExtra("POINT_TYPE", 1);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        BlockChainBean chainBean = BlockChainRegistry.getInstance().findByChainType(pointType);
        // For an unknown type the method stops here, so the title and the confirm action are never
        // set up or wired and nothing can be submitted.
        if (chainBean == null) {
            return;
        }

        // The chain name fills the format placeholder in the custom_node string.
        mToolbarTitleTv.setText(String.format(getString(R.string.custom_node), chainBean.getBlockChainName()));
        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbarActionTv.setText(R.string.confirm);
        // Only types 25 and 30 need the extra token field, which their confirm branches below
        // read.
        if (25 == pointType || 30 == pointType) {
            mCustomPointTokenLl.setVisibility(View.VISIBLE);
        } else {
            mCustomPointTokenLl.setVisibility(View.GONE);
        }

        // combineLatest emits only after both text streams have emitted. RxTextView sends the
        // current text at once, so the action starts disabled while either field is blank; for
        // example, an address of "  " trims to empty and gives false.
        rx.Observable.combineLatest(RxTextView.textChanges(mCustomPointEdit), RxTextView.textChanges(mCustomPointNameEdit), new rx.functions.Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence address, CharSequence name) {
                return !TextUtils.isEmpty(address.toString().trim())
                        && !TextUtils.isEmpty(name.toString().trim());
            }
        }).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                com.jakewharton.rxbinding.view.RxView.enabled(mToolbarActionTv).call(aBoolean);
            }
        });

        // throttleFirst keeps the first click and drops any others within two seconds, so a double
        // tap submits once. bindLifecycle comes from the base activity.
        com.jakewharton.rxbinding.view.RxView.clicks(mToolbarActionTv)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Any exception thrown while reading the fields or calling the presenter
                        // is shown as the invalid-address message instead of crashing the screen.
                        try {
                            String custom = mCustomPointEdit.getText().toString().trim();
                            String nodeName = mCustomPointNameEdit.getText().toString().trim();
                            // The address format is checked before any presenter call; the node
                            // name is passed on trimmed.
                            if (isValidAddress(custom)) {
                                if (1 == pointType) {
                                    // Types 1 and 7 pass the literal "1" as the third argument.
                                    // Types 1005, 1011, 1012 and 1008 pass 56 or a value from
                                    // their config class, turned into a string.
                                    presenter.addEvmPoint(custom, pointType, "1", nodeName);
                                } else if (3 == pointType) {
                                    presenter.checkEosNode(custom, nodeName);
                                } else if (4 == pointType) {
                                    presenter.saveNodeCredentials(custom, nodeName);
                                } else if (2 == pointType) {
                                    presenter.checkNeoNode(custom, nodeName);
                                } else if (5 == pointType) {
                                    presenter.checkOntNode(custom, nodeName);
                                } else if (7 == pointType) {
                                    presenter.addEvmPoint(custom, pointType, "1", nodeName);
                                } else if (8 == pointType) {
                                    presenter.addHostPortNode(custom, nodeName);
                                } else if (9 == pointType) {
                                    presenter.checkNasNode(custom, nodeName);
                                } else if (3005 == pointType) {
                                    presenter.checkEosApiNode(custom, nodeName);
                                } else if (10 == pointType) {
                                    presenter.checkSoltarixNode(custom, nodeName);
                                } else if (11 == pointType) {
                                    presenter.checkTelosNode(custom, nodeName);
                                } else if (12 == pointType) {
                                    presenter.checkWaxNode(custom, nodeName);
                                } else if (14 == pointType) {
                                    presenter.checkBnbNode(custom, nodeName);
                                } else if (15 == pointType) {
                                    presenter.checkIrisNode(custom, nodeName);
                                } else if (16 == pointType) {
                                    presenter.checkCosmosNode(custom, nodeName);
                                } else if (34 == pointType) {
                                    presenter.checkSecretNode(custom, nodeName);
                                } else if (17 == pointType) {
                                    presenter.checkTortariaNode(custom, nodeName);
                                } else if (20 == pointType) {
                                    presenter.checkPeerListNode(custom, nodeName);
                                } else if (1001 == pointType) {
                                    presenter.checkHarmonyNode(custom, nodeName);
                                } else if (25 == pointType) {
                                    // For types 25 and 30, an empty token means nothing is
                                    // submitted and no error is shown; a non-empty token is passed
                                    // untrimmed.
                                    if (!TextUtils.isEmpty(mCustomPointTokenEdit.getText().toString())) {
                                        presenter.addDalritorPoint24(custom, mCustomPointTokenEdit.getText().toString(), nodeName);
                                    }
                                } else if (1004 == pointType) {
                                    presenter.checkEthNode(custom, nodeName);
                                } else if (1005 == pointType) {
                                    presenter.addEvmPoint(custom, pointType, String.valueOf(56), nodeName);
                                } else if (1011 == pointType) {
                                    presenter.addEvmPoint(custom, pointType, String.valueOf(MaticConfig.getChainId()), nodeName);
                                } else if (1012 == pointType) {
                                    presenter.addEvmPoint(custom, pointType, String.valueOf(NetworkConstants.getChainId()), nodeName);
                                } else if (1008 == pointType) {
                                    presenter.addEvmPoint(custom, pointType, String.valueOf(HecoChainConfig.getAddressBits()), nodeName);
                                } else if (30 == pointType) {
                                    if (!TextUtils.isEmpty(mCustomPointTokenEdit.getText().toString())) {
                                        presenter.addDalritorPoint29(custom, mCustomPointTokenEdit.getText().toString(), nodeName);
                                    }
                                } else {
                                    // Any other type that passes the format check is stored
                                    // through addPointRecord.
                                    presenter.addPointRecord(custom, pointType, nodeName);
                                }
                            } else {
                                // A failed format check reports the invalid-address message
                                // through onError.
                                onError(R.string.input_point_address_notvalid);
                            }
                        } catch (Exception e) {
                            onError(R.string.input_point_address_notvalid);
                        }
                    }
                });
    }

    /**
     * 验证所有带协议头的URL输入
     */
    public static boolean isHttpUrl(String inputStr) {
        String regex = "[a-zA-z]+://[^\\s]*";
        return Pattern.matches(regex, inputStr.trim());
    }

    /**
     * 验证包含IP和端口的输入
     */
    public boolean isIP(String inputStr) {
        String regex = "(\\d{0,9}[.]\\d{0,9}[.]\\d{0,9}[.]\\d{0,9}[:]\\d{0,9})";
        return Pattern.compile(regex).matcher(inputStr).find();
    }

    // 部分链只接受wss://节点，其余接受IP或URL
    private boolean isValidAddress(String custom) {
        boolean falg;
        if (custom == null) {
            falg = false;
        } else if (19001 == pointType
                || 19 == pointType
                || 19003 == pointType
                || 39 == pointType
                || 19019 == pointType
                || 19014 == pointType
                || 19021 == pointType
                || 19017 == pointType
                || 19015 == pointType
                || 19007 == pointType) {
            falg = custom.startsWith("wss://");
        } else {
            falg = isIP(custom) || isHttpUrl(custom);
        }
        return falg;
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy removes the presenter's reference to this view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnAddPointSuccess() {
        // Reports success to a caller that started this screen for a result, then finish plays the
        // slide-out animation.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void returnPointData(int code, PointBean bean) {

    }
}
