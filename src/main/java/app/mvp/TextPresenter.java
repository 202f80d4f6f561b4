/*
 * Saves a text value as the monetary unit in the node config.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import javax.inject.Inject;

import app.remote.api.WalletApi;

public class TextPresenter<V extends BaseView>extends BasePresenter<V> {
    @Inject
public TextPresenter(Context context,
        WalletApi walletApi,
        PluginProvider config){
        super(context,walletApi,config);
        }

    /**
     * Stores text through setMonetaryUnit and displays nothing; a missing node config makes the
     * call a no-op.
     */
    public void showText(String text){
        if (getNodeConfig() != null){
            getNodeConfig().setMonetaryUnit(text);
        }
    }
}
