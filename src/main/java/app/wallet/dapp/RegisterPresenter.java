/*
 * Registers this device with the backend through the node configuration's registerApp call. It
 * gathers the OS version, device model, app version, a cached or newly chosen device id and the
 * push id. It then maps the reply to its registration id, stores that id when it has changed, and
 * calls returnRegDevice on an attached view after either success or error.
 */
package app.wallet.dapp;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.RegisterApp;
import com.melnetix.module.common.bean.SystemSittingsBean;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.AppVersionUtils;
import com.melnetix.module.common.utils.DeviceUtils;

import rx.functions.Func1;

import javax.inject.Inject;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

public class RegisterPresenter<V extends RegisterContract.RegisterView> extends BasePresenter<V> implements RegisterContract.RegisterPresenterContract<V>  {


    public interface SettingsCallback {
        void onSettings(SystemSittingsBean settings);
    }

    @Inject
    public RegisterPresenter(Context context, WalletApi api, PluginProvider pluginProvider) {
        super(context, api, pluginProvider);
    }

    @Override
    public void register(Context context, String pushID) {
        // Without a node configuration nothing is sent and the view is never called back.
        if (getNodeConfig() == null) {
            return;
        }

        String osVersion = DeviceUtils.getOsVersion();
        String deviceModel = DeviceUtils.getDeviceModel();
        String versionName = AppVersionUtils.getVersionName(context);
        String deviceId = getNodeConfig().getDeviceId();
        // The device id is chosen only once: after it is stored below, later calls reuse it and
        // skip these lookups.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getImei();
            // Fall back to the Android ID when no usable IMEI is available
            if (TextUtils.isEmpty(deviceId) || "000000000000000".equals(deviceId)) {
                deviceId = DeviceUtils.getAndroidId();
            }
            getNodeConfig().setDeviceId(deviceId);
        }

        //noinspection ResultOfMethodCallIgnored
        applyRxSchedulers(getNodeConfig()
                .registerApp(osVersion
                        , deviceModel
                        , deviceId
                        , versionName
                        , pushID)
                .map(new Func1<RegisterApp, String>() {
                    @Override
                    public String call(RegisterApp registerApp) {
                        // An empty or missing reply maps to null instead of failing, and the
                        // stored registration id is rewritten only when the new one differs.
                        if (registerApp != null && !TextUtils.isEmpty(registerApp.getRegID())) {
                            if (!TextUtils.isEmpty(registerApp.getRegID()) && !registerApp.getRegID().equals(getNodeConfig().getRegId())) {
                                getNodeConfig().setRegId(registerApp.getRegID());
                            }

                            return registerApp.getRegID();
                        } else {
                            return null;
                        }
                    }
                }))
                .subscribe(new BaseSubscriber<String>() {

                    @Override
                    public void onError(ApiException e) {
                        // Errors and successes end the same way, so the view learns only that
                        // registration finished, not whether it worked.
                        if (isViewAttached()) {
                            getView().returnRegDevice();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // A null id produced by the map step still arrives here.
                        if (isViewAttached()) {
                            getView().returnRegDevice();
                        }
                    }
                });
    }
}
