package lib.wallet.module.common.helper;

import android.content.Context;
import android.widget.Toast;

import app.remote.api.PayPasswordManager;

/**
 * Runs the pay-password (fingerprint) check of a wallet before a signing step. The step itself
 * asks for the wallet password, so it runs once the check has passed or when no pay password is
 * set; a failed check shows its message and the step does not run.
 */
public final class WalletVerifyHelper {

    private static volatile WalletVerifyHelper instance;

    private WalletVerifyHelper() {
    }

    public static WalletVerifyHelper getInstance() {
        if (instance == null) {
            synchronized (WalletVerifyHelper.class) {
                if (instance == null) {
                    instance = new WalletVerifyHelper();
                }
            }
        }
        return instance;
    }

    public void verify(final Context context, String blockchain, String address, int walletType, final Runnable next) {
        PayPasswordManager.getInstance().verifyPassword(context, blockchain, address, walletType,
                new PayPasswordManager.PasswordCallback() {
                    @Override
                    public void onPassword(String password) {
                        next.run();
                    }

                    @Override
                    public void onNoPassword() {
                        next.run();
                    }

                    @Override
                    public void onError3(String info) {
                        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
