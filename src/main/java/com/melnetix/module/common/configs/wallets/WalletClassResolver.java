/*
 * Maps a chain key, given either as a lowercase symbol string or as a numeric id, to the wallet
 * bean class for that chain, returning a Class object rather than an instance. Both methods are
 * static switches with no shared state and no required call order. The two tables cover the same
 * 51 bean classes, and each class has exactly one symbol and exactly one id. Both tables fall back
 * to EthWalletInfoBean for anything unmatched, so an unknown or mistyped key is never reported as
 * an error and quietly yields the Eth wallet type instead.
 */
package com.melnetix.module.common.configs.wallets;

import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.common.data.db.model.bifrost.BifrostWalletInfoBean;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria.TortariaWalletInfoBean;
import com.melnetix.module.common.data.db.model.tortaria2.Tortaria2WalletInfoBean;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.data.db.model.quarenia.QuareNiaWalletInfoBean;
import com.melnetix.module.common.data.db.model.cosmos.CosmosWalletInfoBean;
import com.melnetix.module.common.data.db.model.crust.CrustWalletInfoBean;
import com.melnetix.module.common.data.db.model.darwinia.DarwiniaWalletInfoBean;
import com.melnetix.module.common.data.db.model.edgeware.EdgewareWalletInfoBean;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.data.db.model.harmony.HarmonyWalletInfoBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
import com.melnetix.module.common.data.db.model.iris.IrisWalletInfoBean;
import com.melnetix.module.common.data.db.model.ixnevel.IxnevelWalletInfoBean;
import com.melnetix.module.common.data.db.model.kulupu.KulupuWalletInfoBean;
import com.melnetix.module.common.data.db.model.pelvofen.PelvofenWalletInfoBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.data.db.model.alvitra.AlvitraWalletInfoBean;
import com.melnetix.module.common.data.db.model.polkadot.PolkadotWalletInfoBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.common.data.db.model.secretnetwork.SecretNetworkWalletInfoBean;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.data.db.model.statemine.StatemineWalletInfoBean;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.data.db.model.vechain.VeChainWalletInfoBean;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;

/**
 * Holds the two lookups and nothing else. A new wallet type needs a case in both switches; if it
 * is added to only one, the other lookup sends that chain to the Eth default without any error.
 */
public class WalletClassResolver {

    /**
     * Returns the class, not an instance. Matching is exact and case-sensitive, so "BTC" or " btc"
     * does not match "btc" and falls through to the default. The bean class names do not always
     * follow the symbol: "nervos" gives CkbWalletInfoBean and "meldavel" gives
     * MovrWalletInfoBean.
     */
    public static Class<? extends BaseWalletAbstract> getWalletClassBySymbol(String symbol) {
        // Java compares String cases with equals after a hashCode check. A null symbol throws
        // NullPointerException at this switch rather than reaching the default.
        switch (symbol) {
            case "btc":
                return BtcWalletInfoBean.class;
            case "neo":
                return NeoWalletInfoBean.class;
            // "zil" resolves to TorrenixWalletInfoBean, another key whose text does not follow the
            // class name, so match keys by this table and not by name.
            case "zil":
                return TorrenixWalletInfoBean.class;
            case "bnb":
                return BnbWalletInfoBean.class;
            case "ont":
                return OntWalletInfoBean.class;
            case "iris":
                return IrisWalletInfoBean.class;
            case "cosmos":
                return CosmosWalletInfoBean.class;
            case "tortaria":
                return TortariaWalletInfoBean.class;
            case "trx":
                return TrxWalletInfoBean.class;
            case "nas":
                return NasWalletInfoBean.class;
            // Six symbols ("eos", "soltarix", "yas", "bos", "enu", "telos") resolve to AccountBean
            // classes rather than WalletInfoBean classes. The return type only requires a
            // BaseWalletAbstract subtype, so the compiler accepts both kinds.
            case "eos":
                return EosAccountBean.class;
            case "esn":
                return EsnWalletInfoBean.class;
            case "vechain":
                return VeChainWalletInfoBean.class;
            case "soltarix":
                return SoltaRixAccountBean.class;
            // "filecointest" gives DalriTorTestWalletInfoBean, while "dalritor" below gives
            // DalriTorWalletInfoBean, so these two keys must stay separate cases.
            case "filecointest":
                return DalriTorTestWalletInfoBean.class;
            case "dalritor":
                return DalriTorWalletInfoBean.class;
            case "harmony":
                return HarmonyWalletInfoBean.class;
            case "ft":
                return FTWalletInfoBean.class;
            case "pelvofen":
                return PelvofenWalletInfoBean.class;
            case "quarenia":
                return QuareNiaWalletInfoBean.class;
            case "edgeware":
                return EdgewareWalletInfoBean.class;
            case "yas":
                return YasAccountBean.class;
            case "bos":
                return BosAccountBean.class;
            case "enu":
                return EnuAccountBean.class;
            case "telos":
                return TelosAccountBean.class;
            case "vapor":
                return VaporWalletInfoBean.class;
            case "near":
                return NearWalletInfoBean.class;
            case "flow":
                return FlowWalletInfoBean.class;
            case "secretnetwork":
                return SecretNetworkWalletInfoBean.class;
            case "rsk":
                return RskWalletInfoBean.class;
            case "bsc":
                return BscWalletInfoBean.class;
            case "polygon":
                return PolygonWalletInfoBean.class;
            case "fantom":
                return FantomWalletInfoBean.class;
            case "heco":
                return HecoWalletInfoBean.class;
            case "daldalin":
                return DaldalinWalletInfoBean.class;
            case "polkadot":
                return PolkadotWalletInfoBean.class;
            case "ixnevel":
                return IxnevelWalletInfoBean.class;
            case "bifrost":
                return BifrostWalletInfoBean.class;
            case "crust":
                return CrustWalletInfoBean.class;
            case "kulupu":
                return KulupuWalletInfoBean.class;
            case "statemine":
                return StatemineWalletInfoBean.class;
            case "nervos":
                return CkbWalletInfoBean.class;
            // "okchainex" and "daldalin" are separate keys that resolve to different classes.
            // Swapping them still compiles and loads the wrong wallet type.
            case "okchainex":
                return DranoVoWalletInfoBean.class;
            case "solana":
                return SolanaWalletInfoBean.class;
            case "tortaria2":
                return Tortaria2WalletInfoBean.class;
            case "terra":
                return TerraWalletInfoBean.class;
            case "alvitra":
                return AlvitraWalletInfoBean.class;
            case "darwinia":
                return DarwiniaWalletInfoBean.class;
            case "evm":
                return EvmWalletInfoBean.class;
            case "arbitrum":
                return ArbitrumWalletInfoBean.class;
            case "meldavel":
                return MovrWalletInfoBean.class;
            // Every symbol not listed above reaches this default, including wrongly cased input.
            // EthWalletInfoBean has no case of its own, so this default is the only way to get it.
            // For example, "eth", "BTC" and "unknown" all return EthWalletInfoBean.
            default:
                return EthWalletInfoBean.class;

        }
    }

    /**
     * Gives the same mapping as getWalletClassBySymbol but is keyed by an int. Each id returns the
     * same class as exactly one symbol: 6 and "btc" both give BtcWalletInfoBean, and 1024 and
     * "meldavel" both give MovrWalletInfoBean. The ids are not contiguous and fall into several
     * separate ranges, so values between them, such as 1 or 18, are not keys and return the
     * default.
     */
    public static Class<? extends BaseWalletAbstract> getWalletClassById(int id) {
        // An int switch cannot receive null, so the only fallback path here is the default case.
        switch (id) {
            case 6:
                return BtcWalletInfoBean.class;
            case 2:
                return NeoWalletInfoBean.class;
            case 13:
                return TorrenixWalletInfoBean.class;
            case 14:
                return BnbWalletInfoBean.class;
            case 5:
                return OntWalletInfoBean.class;
            case 15:
                return IrisWalletInfoBean.class;
            case 16:
                return CosmosWalletInfoBean.class;
            case 17:
                return TortariaWalletInfoBean.class;
            case 8:
                return TrxWalletInfoBean.class;
            case 9:
                return NasWalletInfoBean.class;
            case 3:
                return EosAccountBean.class;
            case 7:
                return EsnWalletInfoBean.class;
            case 20:
                return VeChainWalletInfoBean.class;
            case 4:
                return SoltaRixAccountBean.class;
            case 30:
                return DalriTorTestWalletInfoBean.class;
            case 25:
                return DalriTorWalletInfoBean.class;
            case 21:
                return FTWalletInfoBean.class;
            // The cases come in a different order from the symbol switch: 21 comes before 1001
            // here, while "harmony" comes before "ft" there, and 10 and 3005 are likewise swapped.
            // Each case returns at once, so order has no effect. Check that the two tables agree
            // by comparing classes, not positions.
            case 1001:
                return HarmonyWalletInfoBean.class;
            case 19001:
                return PelvofenWalletInfoBean.class;
            case 22:
                return QuareNiaWalletInfoBean.class;
            case 19003:
                return EdgewareWalletInfoBean.class;
            case 10:
                return BosAccountBean.class;
            case 3005:
                return YasAccountBean.class;
            case 11:
                return EnuAccountBean.class;
            case 12:
                return TelosAccountBean.class;
            case 29:
                return VaporWalletInfoBean.class;
            case 31:
                return NearWalletInfoBean.class;
            case 34:
                return SecretNetworkWalletInfoBean.class;
            case 43:
                return FlowWalletInfoBean.class;
            case 1004:
                return RskWalletInfoBean.class;
            case 1005:
                return BscWalletInfoBean.class;
            case 1011:
                return PolygonWalletInfoBean.class;
            case 1012:
                return FantomWalletInfoBean.class;
            case 1008:
                return HecoWalletInfoBean.class;
            case 1015:
                return DaldalinWalletInfoBean.class;
            case 19:
                return PolkadotWalletInfoBean.class;
            case 19021:
                return IxnevelWalletInfoBean.class;
            case 19017:
                return BifrostWalletInfoBean.class;
            case 19015:
                return CrustWalletInfoBean.class;
            case 19007:
                return KulupuWalletInfoBean.class;
            case 19019:
                return StatemineWalletInfoBean.class;
            // 28 pairs with "nervos" and returns CkbWalletInfoBean, whose name does not follow the
            // symbol.
            case 28:
                return CkbWalletInfoBean.class;
            // 33 pairs with "okchainex" and DranoVoWalletInfoBean. "daldalin" pairs with 1015, so
            // confusing the two ids loads the wrong wallet type.
            case 33:
                return DranoVoWalletInfoBean.class;
            case 35:
                return SolanaWalletInfoBean.class;
            case 39:
                return Tortaria2WalletInfoBean.class;
            case 40:
                return TerraWalletInfoBean.class;
            case 19005:
                return AlvitraWalletInfoBean.class;
            case 19014:
                return DarwiniaWalletInfoBean.class;
            case 1020:
                return EvmWalletInfoBean.class;
            case 1010:
                return ArbitrumWalletInfoBean.class;
            case 1024:
                return MovrWalletInfoBean.class;
            // Any unlisted id, including 0 and negative values, returns EthWalletInfoBean. No id
            // selects that class explicitly.
            default:
                return EthWalletInfoBean.class;
        }
    }
}
