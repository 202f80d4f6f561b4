/*
 * Collects exchange API credentials and hands them to the injected presenter, which binds an
 * exchange account. initViews reads the exchange from the intent and shows the key, passphrase,
 * memo or LBank signing-method rows according to the exchange's name and scan status. It also
 * keeps the bind button enabled only while both key fields hold non-blank text. Tapping a key row
 * asks for camera permission and opens a scan screen for a result, which onActivityResult copies
 * into the key fields. The presenter is attached in initInjector and detached in onDestroy; on
 * success returnBindStatus posts an event and closes the screen.
 */
package com.melnetix.module.position.ui.activity.bindatonce;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import exchange.signing.SignMethod;
import app.core.module.position.R;
import app.core.module.position.R2;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melnetix.module.common.bean.position.BindExchangeBean;
import com.melnetix.module.common.bean.position.ExchangeKey;
import com.melnetix.module.common.bean.position.PositionExchangeBean;
import com.melnetix.module.common.utils.helper.*;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.position.base.BasePositionActivity;
import com.melnetix.module.position.ui.adapter.LBankAlgorithmAdapter;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@Route(path = "/position/bindAtOnce")
public class BindAtOnceActivity extends BasePositionActivity implements BindAtOnceContract.View2 {

    /**
     * Filled by the component's inject call in initInjector, so it is null before that call and
     * must not be used earlier.
     */
    @Inject
    BindAtOncePresenter<BindAtOnceContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.bindatonce_api_key_et)
    AppCompatEditText mBindatonceApiKeyEt;
    @BindView(R2.id.bindatonce_secret_key_et)
    AppCompatEditText mBindatonceSecretKeyEt;
    @BindView(R2.id.bindatonce_api_key_et_ll)
    LinearLayout mBindatonceApiKeyEtLl;
    @BindView(R2.id.bindatonce_secret_key_et_ll)
    LinearLayout mBindatonceSecretKeyEtLl;

    @BindView(R2.id.bindatonce_passphrase_viewtop)
    View mBindatoncePassphraseViewTop;
    @BindView(R2.id.bindatonce_passphrase_ll)
    LinearLayout mBindatoncePassphraseLl;
    @BindView(R2.id.bindatonce_passphrase_key_et)
    AppCompatEditText mBindatoncePassphraseKeyEt;

    @BindView(R2.id.bindatonce_memo_viewtop)
    View mBindatonceMemoViewTop;
    @BindView(R2.id.bindatonce_memo_ll)
    LinearLayout mBindatonceMemoLl;
    @BindView(R2.id.bindatonce_memo_et)
    AppCompatEditText mBindatonceMemoEt;

    @BindView(R2.id.bindatonce_algorithm_viewtop)
    View mBindatonceAlgorithmViewTop;
    @BindView(R2.id.bindatonce_algorithm_ll)
    LinearLayout mBindatonceAlgorithmLl;
    @BindView(R2.id.bindatonce_algorithm_tv)
    AppCompatTextView mBindatonceAlgorithmTv;

    @BindView(R2.id.bindatonce_btn)
    AppCompatButton mBindatonceBtn;
    @BindView(R2.id.view_tutorial_tv)
    AppCompatTextView mViewTutorialTv;

    /**
     * Created only in showAlgorithmDialog, which runs only for LBank; the algorithm-row click
     * reuses it instead of building a new sheet.
     */
    private BottomSheetDialog coinListDialog;

    /**
     * Set together with coinListDialog in showAlgorithmDialog; its adapter is refreshed each time
     * the sheet is reopened.
     */
    private RecyclerView coinRecyclerView;

    private ProgressDialog progressDialog;

    /**
     * Null when the intent carries no "BINDEXCHANGEBEAN" extra; in that case every
     * exchange-specific row setup is skipped, and the bind click passes it to the presenter
     * unchanged.
     */
    BindExchangeBean exchangeBean;

    /**
     * Each of these three strings is sent to the scan screen as ACTION_TYPE; the combined one is
     * also the extra key read back in onActivityResult.
     */
    public static final String QR_TO_ADD_EXCHANGE_API_KEY = "QR_TO_ADD_EXCHANGE_API_KEY";
    public static final String QR_TO_ADD_EXCHANGE_API_SECRER_KEY = "QR_TO_ADD_EXCHANGE_API_SECRER_KEY";
    public static final String QR_TO_ADD_EXCHANGE_SECRER_KEY = "QR_TO_ADD_EXCHANGE_SECRER_KEY";
    /**
     * Permission request code, checked again in onSucceed before the scan screen is opened.
     */
    public static final int REQUEST_QRCODE = 4000;
    /**
     * Activity request code for the scan screen; onActivityResult only acts on results that carry
     * this code.
     */
    public static final int REQUEST_ADDCONTACT = 2004;


    @Override
    public int getLayoutId() {
        return R.layout.position_activity_bindatonce;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first because attachView is called on the injected presenter, which
        // is still null before inject runs.
        getPositionActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        exchangeBean = getIntent().getParcelableExtra("BINDEXCHANGEBEAN");
        if (exchangeBean != null) {
            // Builds the title from three space-separated parts: the bind string, the exchange
            // name, then the amount string.
            mToolbarTitleTv.setText(String.format("%s %s %s", getResources().getString(R.string.position_Amount_bind), exchangeBean.getName(), getResources().getString(R.string.position_Amount_amount)));
            // The lookup is by exact exchange name.
            PositionExchangeBean positionExchangeBean = ExchangeUrls.getExchanges().get(exchangeBean.getName());
            // Scan status decides which key row is made visible: 0 hides the API key row but keeps
            // its space (INVISIBLE), 1 or 3 shows it, and 2 shows the secret row instead. Any
            // other value changes nothing, and an exchange missing from the map hides the API key
            // row.
            if (positionExchangeBean != null) {
                if (positionExchangeBean.getScanStatus() == 0) {
                    mBindatonceApiKeyEtLl.setVisibility(View.INVISIBLE);
                } else if (positionExchangeBean.getScanStatus() == 3 || positionExchangeBean.getScanStatus() == 1) {
                    mBindatonceApiKeyEtLl.setVisibility(View.VISIBLE);
                } else if (positionExchangeBean.getScanStatus() == 2) {
                    mBindatonceSecretKeyEtLl.setVisibility(View.VISIBLE);
                }
            } else {
                mBindatonceApiKeyEtLl.setVisibility(View.INVISIBLE);
            }

            // Name checks are exact and case-sensitive, so "OKEX" or "okex" would not show the
            // passphrase row.
            if (exchangeBean.getName().equals("OKEx") || exchangeBean.getName().equals("KuCoin")) {
                mBindatoncePassphraseLl.setVisibility(View.VISIBLE);
                mBindatoncePassphraseViewTop.setVisibility(View.VISIBLE);
            }
            if (exchangeBean.getName().equals("Bitmart")) {//bitmart 需要 memo
                mBindatonceMemoLl.setVisibility(View.VISIBLE);
                mBindatonceMemoViewTop.setVisibility(View.VISIBLE);
            }
            if (exchangeBean.getName().equals("LBank")) {//增加签名方式选择（LBank）
                mBindatonceAlgorithmLl.setVisibility(View.VISIBLE);
                mBindatonceAlgorithmViewTop.setVisibility(View.VISIBLE);
                // RSA is shown as the default so the label matches the adapter, which starts with
                // the same item selected.
                mBindatonceAlgorithmTv.setText(SignMethod.METHOD_RSA.getValue());
                // The sheet is built here, once, so that later taps on the algorithm row only
                // refresh and show it.
                showAlgorithmDialog();
            }
        }
        // Both watchers run the same check and read both fields, so an edit to either one
        // re-evaluates the button. Whitespace-only text counts as empty: an API key "abc" with a
        // secret of "  " leaves the button disabled.
        mBindatonceSecretKeyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mBindatonceApiKeyEt.getText().toString().trim().length() > 0 && mBindatonceSecretKeyEt.getText().toString().trim().length() > 0) {
                    mBindatonceBtn.setClickable(true);
                    mBindatonceBtn.setEnabled(true);
                } else {
                    mBindatonceBtn.setClickable(false);
                    mBindatonceBtn.setEnabled(false);
                }
            }
        });

        // Mirror of the secret-key watcher; it is needed because a field can also change through
        // scan results, and each of those setText calls fires this check.
        mBindatonceApiKeyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mBindatonceApiKeyEt.getText().toString().trim().length() > 0 && mBindatonceSecretKeyEt.getText().toString().trim().length() > 0) {
                    mBindatonceBtn.setClickable(true);
                    mBindatonceBtn.setEnabled(true);
                } else {
                    mBindatonceBtn.setClickable(false);
                    mBindatonceBtn.setEnabled(false);
                }
            }
        });
        // The watchers react only to later edits, so the button starts disabled until both fields
        // get text.
        mBindatonceBtn.setClickable(false);
        mBindatonceBtn.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled scans and results from any other request.
        if (Activity.RESULT_OK == resultCode && REQUEST_ADDCONTACT == requestCode) {
            if (data != null) {
                // Single-key scans fill only their own field; an empty or missing value leaves
                // that field as it was.
                String apikey = data.getStringExtra("EXCHANGE_API_KEY_RESULT");
                if (!TextUtils.isEmpty(apikey)) {
                    mBindatonceApiKeyEt.setText(apikey);
                }
                String secretKey = data.getStringExtra("EXCHANGE_SECRET_KEY_RESULT");
                if (!TextUtils.isEmpty(secretKey)) {
                    mBindatonceSecretKeyEt.setText(secretKey);
                }
                String apiAndSecretKey = data.getStringExtra(QR_TO_ADD_EXCHANGE_API_SECRER_KEY);
                if (!TextUtils.isEmpty(apiAndSecretKey)) {
                    // A quick substring filter runs before parsing: the payload is dropped unless
                    // it contains at least one of the four key names.
                    if (!apiAndSecretKey.contains("apiKey") && !apiAndSecretKey.contains("secretKey") && !apiAndSecretKey.contains("access_key") && !apiAndSecretKey.contains("secret_key")) {
                        return;
                    }
                    ExchangeKey exchangeKey;
                    // Malformed JSON is dropped without any message; Gson's syntax errors extend
                    // JsonParseException, so they land here too.
                    try {
                        exchangeKey = new Gson().fromJson(apiAndSecretKey, ExchangeKey.class);
                    } catch (JsonParseException e) {
                        return;
                    }
                    if (exchangeKey != null) {
                        // The apiKey/secretKey pair is preferred, and access_key/secret_key is
                        // used only when that pair is incomplete. For example,
                        // {"access_key":"a","secret_key":"b"} fills the fields with a and b. If
                        // neither pair is complete, nothing changes.
                        if (exchangeKey.getApiKey() != null && exchangeKey.getSecretKey() != null
                                && !TextUtils.isEmpty(exchangeKey.getApiKey())
                                && !TextUtils.isEmpty(exchangeKey.getSecretKey())) {
                            mBindatonceApiKeyEt.setText(exchangeKey.getApiKey());
                            mBindatonceSecretKeyEt.setText(exchangeKey.getSecretKey());
                        } else if (exchangeKey.getAccess_key() != null && exchangeKey.getSecret_key() != null
                                && !TextUtils.isEmpty(exchangeKey.getAccess_key())
                                && !TextUtils.isEmpty(exchangeKey.getSecret_key())) {
                            mBindatonceApiKeyEt.setText(exchangeKey.getAccess_key());
                            mBindatonceSecretKeyEt.setText(exchangeKey.getSecret_key());
                        }
                    }
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches before the base teardown so the presenter no longer refers to a destroyed view.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.bindatonce_btn, R2.id.view_tutorial_tv, R2.id.bindatonce_api_key_et_ll, R2.id.bindatonce_secret_key_et_ll, R2.id.bindatonce_algorithm_ll})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.view_tutorial_tv) {
            if (exchangeBean != null) {
                // The tutorial page is looked up by exchange name and opened through the web view
                // route as the "URL" extra; without an exchange the tap does nothing.
                ARouter.getInstance().build("/main/webviewClient").withString("URL", ExchangeUrls.getExchangeUrl(exchangeBean.getName())).navigation();
            }
        } else if (view.getId() == R.id.bindatonce_btn) {
            // Keys are trimmed before sending, and the empty checks repeat the button rule in case
            // a click arrives while a field is blank.
            String apiKey = mBindatonceApiKeyEt.getText().toString().trim();
            String secretKey = mBindatonceSecretKeyEt.getText().toString().trim();

            if (TextUtils.isEmpty(apiKey)) {
                return;
            }
            if (TextUtils.isEmpty(secretKey)) {
                return;
            }
            // Only rows that are currently visible add their entry, and the passphrase and memo
            // are sent untrimmed. Note the lowercase "params_memo" key. With no extra rows
            // visible, the map serialises to "{}"; for LBank it holds only PARAMS_ALGORITHM with
            // the label's current text.
            HashMap map = new HashMap();
            if (mBindatoncePassphraseLl.getVisibility() == View.VISIBLE) {
                map.put("PARAMS_PWD", mBindatoncePassphraseKeyEt.getText().toString());
            }
            if (mBindatonceMemoLl.getVisibility() == View.VISIBLE) {
                map.put("params_memo", mBindatonceMemoEt.getText().toString());
            }
            if (mBindatonceAlgorithmLl.getVisibility() == View.VISIBLE) {
                map.put("PARAMS_ALGORITHM", mBindatonceAlgorithmTv.getText().toString());
            }
            bindExchange(exchangeBean, apiKey, secretKey, new Gson().toJson(map));
        } else if (view.getId() == R.id.bindatonce_api_key_et_ll) {
            // Only INVISIBLE counts here; a secret row that is GONE or VISIBLE leads to a scan of
            // the API key alone.
            if (mBindatonceSecretKeyEtLl.getVisibility() == View.INVISIBLE) {//一次扫描 API Key 与 Secret Key
                startQrScan(QR_TO_ADD_EXCHANGE_API_SECRER_KEY);
            } else {
                startQrScan(QR_TO_ADD_EXCHANGE_API_KEY);
            }
        } else if (view.getId() == R.id.bindatonce_secret_key_et_ll) {
            startQrScan(QR_TO_ADD_EXCHANGE_SECRER_KEY);
        } else if (view.getId() == R.id.bindatonce_algorithm_ll) {
            // Refreshes the list so that it shows the item last chosen through the adapter's
            // selection before the sheet opens.
            coinRecyclerView.getAdapter().notifyDataSetChanged();
            coinListDialog.show();
        }
    }

    @Override
    public void returnBindStatus(boolean success) {
        // A failed bind leaves the screen open with the entered keys and does nothing else here.
        if (success) {
            EventBus.getDefault().post(new WalletSession(29));
            finish();
        }
    }

    /**
     * keyType is captured by the callback and sent to the scan screen, whose result comes back
     * through onActivityResult under REQUEST_ADDCONTACT.
     */
    private void startQrScan(String keyType) {

        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shown when the permission library asks for a rationale; confirm resumes
                        // the pending request and cancel abandons it.
                        new AlertDialog.Builder(BindAtOnceActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                })
                                .show();
                    }
                }).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                if (requestCode == REQUEST_QRCODE) {
                    // Opened for a result with this activity as the caller, so the scanned text
                    // returns to onActivityResult.
                    ARouter.getInstance().build("/main/scan").withString("ACTION_TYPE", keyType).navigation(BindAtOnceActivity.this, REQUEST_ADDCONTACT);
                }
            }

            // A denied camera permission ends the flow here, and no scan screen opens.
            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        }).start();
    }

    private void bindExchange(BindExchangeBean exchangeBean, String apikey, String secret, String others) {
        // Thin pass-through; the outcome arrives later through returnBindStatus.
        presenter.bindExchange(exchangeBean, apikey, secret, others);
    }

    private void showAlgorithmDialog() {
        // Reuses the shared coin-list sheet layout for the signing-method list.
        coinListDialog = new BottomSheetDialog(this);
        coinListDialog.setContentView(R.layout.pop_coinlist);
        coinRecyclerView = (RecyclerView) coinListDialog.findViewById(R.id.swft_coinList_rlv);
        coinRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // requireNonNull makes a layout without the title view fail right away with
        // NullPointerException.
        AppCompatTextView text = (AppCompatTextView) Objects.requireNonNull(coinListDialog.findViewById(R.id.select_title_tv));
        text.setText(getResources().getString(R.string.verification_means));

        // The list follows the enum's declaration order, and RSA is passed as the item selected at
        // start.
        List<SignMethod> algorithms = Arrays.asList(SignMethod.values());
        LBankAlgorithmAdapter algorithmAdapter = new LBankAlgorithmAdapter(R.layout.item_swft_choose_coin, algorithms, SignMethod.METHOD_RSA);
        coinRecyclerView.setAdapter(algorithmAdapter);
        algorithmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps three things in step: the adapter's highlighted item, the label that the
                // bind click reads as PARAMS_ALGORITHM, and the sheet, which closes after the
                // choice.
                SignMethod algorithm = (SignMethod) adapter.getData().get(position);
                algorithmAdapter.setSelectedItem(algorithm);
                mBindatonceAlgorithmTv.setText(algorithm.getValue());
                coinListDialog.dismiss();
            }
        });
    }
}
