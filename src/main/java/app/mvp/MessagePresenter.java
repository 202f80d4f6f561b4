/*
 * Saves the chosen language as the local language in the node config.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class MessagePresenter<V extends BaseView> extends BasePresenter<V> {
    @Inject
    public MessagePresenter(Context context, WalletApi walletApi, PluginProvider config) {
        super(context, walletApi, config);
    }

    /**
     * Only stores language through setLocalLanguage and displays nothing; without a node config
     * the call does nothing.
     */
    public void  showMessage(String language){
        if (this.getNodeConfig() !=  null){
            this.getNodeConfig().setLocalLanguage(language);
        }
    }
}
