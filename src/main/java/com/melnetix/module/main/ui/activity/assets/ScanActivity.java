/*
 * Runs the QR scanning screen and routes each decoded text by the ACTION_TYPE extra given at
 * launch. initViews puts a camera capture fragment into the container and hands it scanCallback,
 * and onActivityResult sends an album image through analyzeBitmap to that same callback, so camera
 * and album scans follow one routing. Depending on the action, the text opens a transfer screen
 * through the router, is returned to the caller with setResult under a result key, or opens a web
 * view after a risk dialog. Most successful branches call finish, while failures only show a toast
 * and leave the scanner open.
 */
package com.melnetix.module.main.ui.activity.assets;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.eos.account.EosCreateAccountSet;
import com.melnetix.module.common.bean.eos.account.EosCreateAccountSetData;
import com.melnetix.module.common.bean.eos.protocol.EosScanProtocol;
import com.melnetix.module.common.bean.simplewallet.base.BaseSimpleWallet;
import com.melnetix.module.common.bean.simplewallet.login.SimpleLogin;
import com.melnetix.module.common.bean.simplewallet.pay.SimplePay;
import com.melnetix.module.common.bean.simplewallet.signMessage.SimpleSignMessage;
import com.melnetix.module.common.bean.simplewallet.transaction.SimpleTranscation;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.common.utils.AddressValidator;
import com.melnetix.module.common.widgets.album.AlbumHelper;
import com.melnetix.module.main.ui.activity.DappSearchActivity;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import app.wallet.AppDataManager;
import app.extras.IntentKeys;
import app.wallet.core.main.R;

import java.util.Hashtable;
import java.util.Vector;

@Route(path = "/main/scan")
public class ScanActivity extends MainLockActivity {

    /**
     * Request code passed to the album picker and checked in onActivityResult, so that only
     * results from that picker are decoded.
     */
    private static final int albumRequestCode         = 0x0087;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R.id.fl_zxing_container)
    FrameLayout       mFlZxingContainer;

    /**
     * Read once in initViews and compared against constants in onAnalyzeSuccess; a missing extra
     * leaves it null, and since every check calls equals on a constant, null falls through to the
     * final default branch.
     */
    private String actionType;

    public static final String QR_TO_EOS_WALLET = "QR_TO_EOS_WALLET";

    public static final String QR_TO_ADD_EXCHANGE_API_KEY = "QR_TO_ADD_EXCHANGE_API_KEY";
    public static final String QR_TO_ADD_EXCHANGE_SECRER_KEY = "QR_TO_ADD_EXCHANGE_SECRER_KEY";
    public static final String QR_TO_ADD_EXCHANGE_API_SECRER_KEY = "QR_TO_ADD_EXCHANGE_API_SECRER_KEY";

    /**
     * Filled with the chain's route segment, e.g. "dalritor" gives "/dalritor/transfer".
     */
    public static final String TRANSFER_PATH = "/%s/transfer";
    /**
     * Balances from the launch intent, forwarded to the transfer screen only for the ont and neo
     * chains; both default to 0 when the extra is absent.
     */
    private Double gasBalance = 0.0d;
    private Double ongBalance = 0.0d;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // Intent extras must be read here, before the fragment can deliver a scan to the callback
        // that uses them.
        actionType = getIntent().getStringExtra("ACTION_TYPE");
        gasBalance = getIntent().getDoubleExtra("GAS_BALANCE", 0);
        ongBalance = getIntent().getDoubleExtra("ONG_BALANCE", 0);
        mToolbarTitleTv.setText(R.string.transaction_menu_scan_qrcode);
        mToolbarActionTv.setText(R.string.alum);
        mToolbarActionTv.setVisibility(View.VISIBLE);

        mToolbarActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumHelper.start(ScanActivity.this, albumRequestCode, 1, false, false);
            }
        });

        com.uuzuche.lib_zxing.activity.CaptureFragment captureFragment = new com.uuzuche.lib_zxing.activity.CaptureFragment();

        // The callback is attached before the transaction is committed, so the fragment has it
        // before any frame can be decoded.
        captureFragment.setAnalyzeCallback(scanCallback);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();

        // Camera start-up errors are only logged, and no message is shown to the user.
        captureFragment.setCameraInitCallBack(new com.uuzuche.lib_zxing.activity.CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                if (e != null) {

                    Log.e("TAG", "callBack: ", e);
                }
            }
        });
    }

    /**
     * 二维码解析回调函数
     */
    com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback scanCallback = new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String s) {
            // Transfer branch: the scanned text must be a valid address for the current chain's
            // type; if no chain is set, nothing happens and the scanner stays open.
            if ("QR_TO_TRANSFER".equals(actionType)) {
                BlockChainBean blockChainBean = AppDataManager.getInstance().getBlockChain();
                if (blockChainBean != null) {
                    if (AddressValidator.isValid(blockChainBean.getBlockChainType(), s)) {
                        String blockChain = blockChainBean.getBlockChain();
                        // These block systems use a fixed route segment instead of the chain name,
                        // e.g. "SDOT" gives "/pelvofen/transfer".
                        if ("DALRITOR".equals(blockChainBean.getBlockSystem())) {
                            blockChain = "dalritor";
                        } else if("SDOT".equals(blockChainBean.getBlockSystem())) {
                            blockChain = "pelvofen";
                        }
                        // The route is built from the chain name unless overridden above, e.g.
                        // chain "ont" gives "/ont/transfer"; the scanned text is passed on as the
                        // recipient address.
                        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(String.format(TRANSFER_PATH, blockChain))
                                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                .withString("TRANSFER_RESULT_ADDRESS", s);
                        // Each chain's extra data is added on top of the common extras: ont gets
                        // ONG_BALANCE, neo gets GAS_BALANCE, and vechain gets the VTHO token.
                        if ("ont".equals(blockChainBean.getBlockChain())) {
                            postcard.withDouble("ONG_BALANCE", ongBalance.doubleValue());
                        } else if ("neo".equals(blockChainBean.getBlockChain())) {
                            postcard.withDouble("GAS_BALANCE", gasBalance.doubleValue());
                        } else if ("vechain".equals(blockChainBean.getBlockChain())) {
                            postcard.withParcelable(IntentKeys.PARAMS_VTHO_TOKEN, getIntent().getParcelableExtra(IntentKeys.PARAMS_VTHO_TOKEN));
                        }
                        postcard.navigation();
                        // Finishing after navigation keeps the scanner out of the back stack.
                        finish();

                    } else {
                        onError(R.string.invaild_address);
                    }
                }
            } else if ("QR_TO_EOS_TRANSFER".equals(actionType)){
                // A failed parse leaves the protocol null, and the text is then treated as a plain
                // account or address.
                EosScanProtocol eosScanProtocol = null;
                try {
                    eosScanProtocol = new Gson().fromJson(s, EosScanProtocol.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TokenMarketBean tokenMarketBean = getIntent().getParcelableExtra("TOKENMARKETBEAN");
                if (eosScanProtocol == null) {
                    /**
                     * 进入普通的转账界面
                     */
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/transfer")
                            .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                            .withString("TRANSFER_RESULT_ADDRESS", s)
                            .navigation();
                } else {
                    // The protocol is used only when its symbol and contract match the symbol and
                    // address of the token passed in; otherwise a check-tokens toast is shown and
                    // no screen opens.
                    if (tokenMarketBean != null && eosScanProtocol.getSymbol() != null && eosScanProtocol.getContract() != null
                            && eosScanProtocol.getSymbol().equals(tokenMarketBean.getSymbol()) && eosScanProtocol.getContract().equals(tokenMarketBean.getAddress())) {
                        /**
                         * 带着扫码协议进入转账界面
                         */
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/transfer")
                                .withParcelable("TOKENMARKETBEAN", getIntent().getParcelableExtra("TOKENMARKETBEAN"))
                                .withParcelable("EOS_SCAN_PROTOCOL", eosScanProtocol)
                                .withString("TRANSFER_RESULT_ADDRESS", eosScanProtocol.getAddress())
                                .navigation();
                    } else {
                        Toast.makeText(ScanActivity.this, getString(R.string.check_tokens), Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached from every sub-branch, so this action always closes the scanner, even
                // after the mismatch toast.
                finish();
            } else if (QR_TO_ADD_EXCHANGE_API_KEY.equals(actionType)) {
                // The three exchange-key actions return the raw text unchanged and differ only in
                // the result key, the last one using the constant's own name as its key.
                Intent intent = new Intent();
                intent.putExtra("EXCHANGE_API_KEY_RESULT", s);
                setResult(RESULT_OK, intent);
                finish();
            } else if (QR_TO_ADD_EXCHANGE_SECRER_KEY.equals(actionType)) {
                Intent intent = new Intent();
                intent.putExtra("EXCHANGE_SECRET_KEY_RESULT", s);
                setResult(RESULT_OK, intent);
                finish();
            } else if (QR_TO_ADD_EXCHANGE_API_SECRER_KEY.equals(actionType)) {
                Intent intent = new Intent();
                intent.putExtra(QR_TO_ADD_EXCHANGE_API_SECRER_KEY, s);
                setResult(RESULT_OK, intent);
                finish();
            } else if (QR_TO_EOS_WALLET.equals(actionType)) {
                // A text that already passes account-name validation is returned directly as an
                // address, before any JSON parsing is tried.
                if (AccountNameValidator.isValidAccountName(s)) {
                    Intent intent = new Intent();
                    intent.putExtra("TRANSFER_RESULT_ADDRESS", s);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                try {
                    final Gson gson = new Gson();
                    // First parse into the base type only to read the protocol and action fields
                    // that choose the handler below.
                    BaseSimpleWallet baseSimpleWallet = gson.fromJson(s, BaseSimpleWallet.class);

                    EosScanProtocol eosScanProtocol = null;
                    try {
                        if (baseSimpleWallet != null) {
                            // A second, independent parse into the scan-protocol type; its own
                            // exceptions are swallowed so the base result is still used.
                            eosScanProtocol = new Gson().fromJson(s, EosScanProtocol.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // For this protocol each action is parsed again into its own type, marked with
                    // type "0", and an empty or "eos" blockchain is set to "eosio" (e.g. "EOS" is
                    // lowercased to "eos" and becomes "eosio"); an unknown action returns nothing
                    // and falls through to the failure toast.
                    if (baseSimpleWallet != null && "SimpleWallet".equalsIgnoreCase(baseSimpleWallet.getProtocol())) {
                        String action = baseSimpleWallet.getAction();
                        if ("transfer".equalsIgnoreCase(action)) {
                            SimplePay simplePay = gson.fromJson(s, SimplePay.class);
                            simplePay.setType("0");
                            if (TextUtils.isEmpty(simplePay.getBlockchain()) || "eos".equals(simplePay.getBlockchain().toLowerCase())) {
                                simplePay.setBlockchain("eosio");
                            }
                            Intent intent = new Intent();
                            intent.putExtra("EOS_RESULT_PAY_SIMPLEWALLET", simplePay);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        } else if ("login".equalsIgnoreCase(action)) {
                            SimpleLogin simpleLogin = gson.fromJson(s, SimpleLogin.class);
                            simpleLogin.setType("0");
                            if (TextUtils.isEmpty(simpleLogin.getBlockchain()) || "eos".equals(simpleLogin.getBlockchain().toLowerCase())) {
                                simpleLogin.setBlockchain("eosio");
                            }
                            Intent intent = new Intent();
                            intent.putExtra("EOS_RESULT_LOGIN_SIMPLEWALLET", simpleLogin);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        } else if ("transaction".equalsIgnoreCase(action)) {
                            SimpleTranscation simpleTranscation = gson.fromJson(s, SimpleTranscation.class);
                            simpleTranscation.setType("0");
                            if (TextUtils.isEmpty(simpleTranscation.getBlockchain()) || "eos".equals(simpleTranscation.getBlockchain().toLowerCase())) {
                                simpleTranscation.setBlockchain("eosio");
                            }
                            Intent intent = new Intent();
                            intent.putExtra("EOS_RESULT_TRANSCATION_SIMPLEWALLET", simpleTranscation);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        } else if ("signMessage".equalsIgnoreCase(action)) {
                            SimpleSignMessage simpleSignMessage = gson.fromJson(s, SimpleSignMessage.class);
                            simpleSignMessage.setType("0");
                            if (TextUtils.isEmpty(simpleSignMessage.getBlockchain()) || "eos".equals(simpleSignMessage.getBlockchain().toLowerCase())) {
                                simpleSignMessage.setBlockchain("eosio");
                            }
                            Intent intent = new Intent();
                            intent.putExtra("EOS_RESULT_SIGNMESSAGE_SIMPLEWALLET", simpleSignMessage);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }
                    } else if (eosScanProtocol != null && "ScanProtocol".equalsIgnoreCase(eosScanProtocol.getProtocol())) {
                        /**
                         * 代表二维码是直接扫描EOS转账二维码
                         */
                        Intent intent = new Intent();
                        intent.putExtra("EOS_SCAN_PROTOCOL", eosScanProtocol);
                        setResult(RESULT_OK, intent);
                        finish();
                        return;
                    } else {
                        // Last format tried: a create-account request, accepted only when the
                        // client, type and action fields all match, with its data object returned.
                        final EosCreateAccountSet eosCreateAccountSet = gson.fromJson(s, EosCreateAccountSet.class);
                        if (eosCreateAccountSet != null
                                && "MathWallet".equalsIgnoreCase(eosCreateAccountSet.getClient())
                                && "EOS".equalsIgnoreCase(eosCreateAccountSet.getType())
                                && "createAccount".equalsIgnoreCase(eosCreateAccountSet.getAction())) {
                            EosCreateAccountSetData eosCreateAccountSetData = eosCreateAccountSet.getData();
                            Intent intent = new Intent();
                            intent.putExtra("EOS_RESULT_CREATEACCOUNTDATA", eosCreateAccountSetData);
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shown whenever no branch above returned, and the scanner stays open for another
                // try.
                onToast(getString(R.string.scan_qr_failed));
            } else {
                // Default branch: texts containing these hosts are returned raw as SCAN_RESULT
                // instead of being opened as links.
                if (s.contains("poap.test.dego.finance") || s.contains("poap.treasureland.market") || s.contains("poap.dego.finance")) {
                    Intent intent = new Intent();
                    intent.putExtra("SCAN_RESULT", s);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Links open in the in-app web view only after the user confirms the risk
                    // dialog; on cancel the scanner stays open.
                    if (s.startsWith("http") || s.startsWith("https:")) {
                        String msg = getString(R.string.dapps_open_risk_disclaimer);
                        showRiskDialog(msg, () -> {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", s).navigation();
                            finish();
                        });
                    } else {
                        // Any other text is handed back to the caller unchanged.
                        Intent intent = new Intent();
                        intent.putExtra("SCAN_RESULT", s);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // Also reached from analyzeBitmap when an album image holds no readable code.
            onToast(getString(R.string.scan_qr_failed));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == albumRequestCode) {
            if (data == null) {
                return;
            }
            try {
                // Only the first selected path is used, since the picker was started with a
                // selection count of 1.
                Bitmap bitmap =  BitmapFactory.decodeFile(AlbumHelper.obtainPaths(data).get(0));

                // Decoding is synchronous, so the callback has already routed the result by the
                // time this returns.
                analyzeBitmap(bitmap, scanCallback);

                if (bitmap != null) {
                    // Recycling after the call is possible because the callback does not keep the
                    // bitmap.
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must choose; cancel
     * only closes it, and the listener runs only on confirm.
     */
    private void showRiskDialog(String msg, DappSearchActivity.OnConfirmListener onConfirmListener) {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                })
                .create().show();
    }

    /**
     * 同步解析二维码
     *
     * @param bitmap 二维码图片
     * @param callback 回调
     */
    public static void analyzeBitmap(Bitmap bitmap, final com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback callback) {
        // Decodes on the calling thread with a fresh reader each call, limited to the
        // one-dimensional, QR and Data Matrix formats, and reports to the callback exactly once; a
        // null callback is allowed and simply gets no report.
        MultiFormatReader multiFormatReader = new MultiFormatReader();

        // 解码的参数
        Hashtable<DecodeHintType, Object> hints_compound = new Hashtable<DecodeHintType, Object>(2);
        // 可以解析的编码类型
        Vector<BarcodeFormat> decodeFormats = null;
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<BarcodeFormat>();

            // 这里设置可扫描的类型，我这里选择了都支持
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.ONE_D_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.QR_CODE_FORMATS);
            decodeFormats.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.DATA_MATRIX_FORMATS);
        }
        // The hints must be set before decoding, or the reader would not be limited to these
        // formats.
        hints_compound.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        multiFormatReader.setHints(hints_compound);
        Result rawResult = null;
        try {
            // Any decode exception, including when no code is found, leaves rawResult null and is
            // reported as a failure.
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rawResult != null) {
            if (callback != null) callback.onAnalyzeSuccess(bitmap, rawResult.getText());
        } else {
            if (callback != null) callback.onAnalyzeFailed();
        }
    }
}
