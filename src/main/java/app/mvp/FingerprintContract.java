/*
 * MVP contract for fingerprint verification: the presenter reports whether verification is
 * available and starts it, and the view hears either success with its flags and mnemonic, or
 * cancellation.
 */
package app.mvp;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class FingerprintContract {

    public interface FingerprintPresenter<V extends FingerprintView> extends MvpPresenter<V> {
        void startVerify();

        boolean isVerifyAvailable();
    }

    public interface FingerprintView extends BaseView {
        void fingerVerifySuccess(boolean open, String mnemonic, boolean fromNoSecret);

        void fingerVerifyCancle();
    }

}
