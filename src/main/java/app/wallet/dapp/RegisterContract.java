/*
 * Pairs the device-registration presenter, which takes a push id, with the view callback it
 * signals once registration finishes.
 */
package app.wallet.dapp;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.MvpPresenter;

public class RegisterContract {
    public interface RegisterPresenterContract<V extends RegisterContract.RegisterView> extends MvpPresenter<V> {
        void register(Context context, String pushId);
    }

    public interface RegisterView extends BaseView {
        void returnRegDevice();
    }
}
