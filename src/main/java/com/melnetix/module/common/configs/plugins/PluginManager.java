/*
 * Keeps the registry of chain plugins and resolves a chain name to one of them. The constructor
 * fills the list once, in a fixed order. getPlugin then handles two cases. For names in the
 * substrate set, it returns the first registered plugin after renaming it to that chain. For any
 * other name, it scans the list for the first plugin whose name equals the requested one.
 */
package com.melnetix.module.common.configs.plugins;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.di.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PluginManager implements PluginProvider {

    /**
     * Registration order matters: the substrate branch of getPlugin always takes index 0, and the
     * name scan returns the earliest match.
     */
    private List<Plugin> plugins = new ArrayList<>();

    @Inject
    PluginManager(@ApplicationContext Context context) {
        initialize(context);
    }

    private void registerPlugins(Context context) {

        //webview
        plugins.add(new WebViewPlugin(context));

        //以太坊生态
        plugins.add(new Eth(context));

        //Esn
        plugins.add(new Esn(context));

        //Harmony
        plugins.add(new Harmony(context));

        //VeChain
        plugins.add(new Vechain(context));

        //Vapor
        plugins.add(new Vapor(context));

        //SecrectNetwork
        plugins.add(new SecretNetwork(context));

        //NEAR
        plugins.add(new Near(context));

        //The RSK
        plugins.add(new Rsk(context));

        //all Evm chain
        plugins.add(new Evm(context));


        //Binance Smart Chain
        plugins.add(new Bsc(context));

        //polygon
        plugins.add(new Polygon(context));


        //Fantom
        plugins.add(new Fantom(context));

        //Nervos Chain
        plugins.add(new Ckb(context));

        //Solana
        plugins.add(new Solana(context));

        //Terra
        plugins.add(new Terra(context));

        //Heco
        plugins.add(new Heco(context));

        //okex
        plugins.add(new DaldaLin(context));

        plugins.add(new DranoVo(context));

        //arbitrum ching
        plugins.add(new Arbitrum(context));

        //Flow
        plugins.add(new Flow(context));

        //movr
        plugins.add(new Movr(context));
    }

    public void initialize(Context context) {
        registerPlugins(context);
    }


    @Override
    public Plugin getPlugin(String blockchain) {
        // One shared instance is renamed on every substrate lookup. Afterwards its plugin name is
        // whichever substrate chain was requested last; for example, getPlugin("kulupu") leaves it
        // named "kulupu".
        if (isSubstrateChain(blockchain)) {
            //插件名称 即是链名称
            Plugin substrate = plugins.get(0);
            substrate.setPluginName(blockchain);
            return substrate;
        }
        // Linear scan in registration order. null is returned when no name matches, so callers
        // must handle a missing plugin.
        for (Plugin p : plugins) {
            if (TextUtils.equals(blockchain, p.getPluginName())) return p;
        }
        return null;

    }


    /**
     * chain must not be null. A switch on a null String throws NullPointerException, so
     * getPlugin(null) fails here before the scan ever runs.
     */
    public boolean isSubstrateChain(String chain) {
        switch (chain) {
            case "polkadot":
            case "pelvofen":
            case "tortaria":
            case "edgeware":
            case "statemine":
            case "tortaria2":
            case "bnb":
            case "alvitra":
            case "darwinia":
            case "iris":
            case "cosmos":
            case "kulupu":
            case "ixnevel":
            // Crust network
            case "crust":
            case "bifrost":
                return true;
            default:
                return false;
        }
    }

}
