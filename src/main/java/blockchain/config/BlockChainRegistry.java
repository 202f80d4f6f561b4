/*
 * Builds and serves one shared, in-memory table of the blockchains this Android app supports. Each
 * chain becomes a BlockChainBean. It is made from a symbol, a lowercase key, a display name, an
 * integer chain type, three drawable or mipmap resource ids and a block system string, and some
 * entries add a trailing true. The private constructor fills the list once through
 * initBlockChains, and a lazy holder class makes getInstance hand out that single instance. Each
 * lookup walks the list in insertion order, compares one field and returns the first hit. When
 * nothing matches, the find methods return BlockChainBean.defInit(), but getBlockSystemByChainName
 * returns null.
 */
package blockchain.config;

import app.common.res.R;
import com.melnetix.module.common.bean.configs.BlockChainBean;

import java.util.ArrayList;

/**
 * Holds the chain constants and the single list built from them. Outside code reaches the data
 * only through getInstance(), because the constructor is private.
 */
public class BlockChainRegistry {

    /**
     * Each chain has three strings. The symbol is what findByChainName and
     * getBlockSystemByChainName compare. The key is what findByChainKey compares. The display
     * string is passed as the bean's third argument, and no lookup here ever compares it. For most
     * chains the key is the symbol in lower case, so "BTC" and "btc" find the same bean by name,
     * and the key lookup finds it too.
     */
    public final static String BTC_SYMBOL = "BTC";
    public final static String BTC_KEY = "btc";
    public final static String BTC_DISPLAY = "BTC";

    /**
     * ETH is the only entry whose logo comes from R.mipmap among the first few. The rest of its
     * triple follows the usual symbol, lowercase key and display pattern.
     */
    public final static String ETH_SYMBOL = "ETH";
    public final static String ETH_KEY = "eth";
    public final static String ETHEREUM_DISPLAY = "Ethereum";

    /**
     * Symbols such as POLKADOT are whole words rather than ticker codes. Callers passing a
     * ticker-style string must use exactly this text, in any case, for a name lookup to hit.
     */
    public final static String POLKADOT_SYMBOL = "POLKADOT";
    public final static String POLKADOT_KEY = "polkadot";
    public final static String POLKADOT_DISPLAY = "Polkadot";

    /**
     * BSC and the BINANCE entry further down are two separate chains with separate symbols, keys
     * and types. A lookup for one never returns the other.
     */
    public final static String BSC_SYMBOL = "BSC";
    public final static String BSC_KEY = "bsc";
    public final static String BINANCE_SMART_CHAIN_DISPLAY = "Binance Smart Chain";

    public final static String SOLANA_SYMBOL = "SOLANA";
    public final static String SOLANA_KEY = "solana";
    public final static String SOLANA_DISPLAY = "Solana";

    public final static String DALRITOR_SYMBOL = "DALRITOR";
    public final static String DALRITOR_KEY = "dalritor";
    public final static String DALRITOR_DISPLAY = "Dalritor";

    public final static String ARBITRUM_SYMBOL = "ARBITRUM";
    public final static String ARBITRUM_KEY = "arbitrum";
    public final static String ARBITRUM_ONE_DISPLAY = "Arbitrum One";

    public final static String HECO_SYMBOL = "HECO";
    public final static String HECO_KEY = "heco";
    public final static String HUOBI_ECO_CHAIN_DISPLAY = "Huobi Eco Chain";

    public final static String STATEMINE_SYMBOL = "STATEMINE";
    public final static String STATEMINE_KEY = "statemine";
    public final static String STATEMINE_DISPLAY = "Statemine";

    /**
     * EVM uses the same string for symbol and display, and its key is the lowercase form. The bean
     * built from it is one of the SETH-system chains.
     */
    public final static String EVM_SYMBOL = "EVM";
    public final static String EVM_KEY = "evm";
    public final static String EVM_DISPLAY = "EVM";

    public final static String FLOW_SYMBOL = "FLOW";
    public final static String FLOW_KEY = "flow";
    public final static String FLOW_DISPLAY = "Flow";

    public final static String NEAR_SYMBOL = "NEAR";
    public final static String NEAR_KEY = "near";
    public final static String NEAR_DISPLAY = "Near";

    public final static String PELVOFEN_SYMBOL = "PELVOFEN";
    public final static String PELVOFEN_KEY = "pelvofen";
    public final static String PELVOFEN_DISPLAY = "Pelvofen";

    public final static String FANTOM_SYMBOL = "FANTOM";
    public final static String FANTOM_KEY = "fantom";
    public final static String FANTOM_DISPLAY = "Fantom";

    public final static String POLYGON_SYMBOL = "POLYGON";
    public final static String POLYGON_KEY = "polygon";
    public final static String POLYGON_DISPLAY = "Polygon";

    public final static String EOS_SYMBOL = "EOS";
    public final static String EOS_KEY = "eos";
    public final static String EOS_DISPLAY = "EOS";

    public final static String TRX_SYMBOL = "TRX";
    public final static String TRX_KEY = "trx";
    public final static String TRON_DISPLAY = "TRON";

    /**
     * Here the key does not follow the symbol. findByChainKey("binance") misses and falls back to
     * defInit(), and so does findByChainName("bnb"). Callers must pass "bnb" to the key lookup and
     * "BINANCE" to the name lookup.
     */
    public final static String BINANCE_SYMBOL = "BINANCE";
    public final static String BNB_KEY = "bnb";
    public final static String BINANCE_CHAIN_DISPLAY = "Binance Chain";

    public final static String TERRA_SYMBOL = "TERRA";
    public final static String TERRA_KEY = "terra";
    public final static String TERRA_DISPLAY = "Terra";

    public final static String DALDALIN_SYMBOL = "DALDALIN";
    public final static String DALDALIN_KEY = "daldalin";
    public final static String DALDALIN_DISPLAY = "DaldaLin";

    public final static String MELDAVEL_SYMBOL = "MELDAVEL";
    public final static String MELDAVEL_KEY = "meldavel";
    public final static String MELDAVEL_DISPLAY = "Meldavel";

    public final static String IXNEVEL_SYMBOL = "IXNEVEL";
    public final static String IXNEVEL_KEY = "ixnevel";
    public final static String IXNEVEL_DISPLAY = "Ixnevel";

    public final static String BIFROST_SYMBOL = "BIFROST";
    public final static String BIFROST_KEY = "bifrost";
    public final static String BIFROST_DISPLAY = "Bifrost";

    public final static String COSMOS_SYMBOL = "COSMOS";
    public final static String COSMOS_KEY = "cosmos";
    public final static String COSMOS_DISPLAY = "Cosmos";

    public final static String IRIS_SYMBOL = "IRIS";
    public final static String IRIS_KEY = "iris";
    public final static String IRISNET_DISPLAY = "IRISnet";

    public final static String ONT_SYMBOL = "ONT";
    public final static String ONT_KEY = "ont";
    public final static String ONTOLOGY_DISPLAY = "Ontology";

    public final static String KULUPU_SYMBOL = "KULUPU";
    public final static String KULUPU_KEY = "kulupu";
    public final static String KULUPU_DISPLAY = "Kulupu";

    /**
     * The TORTARIA2 strings differ from the TORTARIA strings further down only by the trailing
     * digit. Because every comparison is on the whole string, "tortaria" never matches this entry
     * and "tortaria2" never matches that one.
     */
    public final static String TORTARIA2_SYMBOL = "TORTARIA2";
    public final static String TORTARIA2_KEY = "tortaria2";
    public final static String TORTARIA_2_DISPLAY = "TortaRia 2.0";

    public final static String CRUST_SYMBOL = "CRUST";
    public final static String CRUST_KEY = "crust";
    public final static String CRUST_DISPLAY = "Crust";

    /**
     * TortaRia 1.0 is added to the list after TortaRia 2.0. Search order does not matter for these
     * two, since their symbols, keys and types are all distinct.
     */
    public final static String TORTARIA_SYMBOL = "TORTARIA";
    public final static String TORTARIA_KEY = "tortaria";
    public final static String TORTARIA_1_DISPLAY = "TortaRia 1.0";

    public final static String EDGEWARE_SYMBOL = "EDGEWARE";
    public final static String EDGEWARE_KEY = "edgeware";
    public final static String EDGEWARE_DISPLAY = "Edgeware";

    public final static String DARWINIA_SYMBOL = "DARWINIA";
    public final static String DARWINIA_KEY = "darwinia";
    public final static String DARWINIA_DISPLAY = "Darwinia";

    public final static String ALVITRA_SYMBOL = "ALVITRA";
    public final static String ALVITRA_KEY = "alvitra";
    public final static String ALVITRA_DISPLAY = "Alvitra";

    public final static String VAPOR_SYMBOL = "VAPOR";
    public final static String VAPOR_KEY = "vapor";
    public final static String VAPOR_DISPLAY = "Vapor";

    public final static String TORRENIX_SYMBOL = "TORRENIX";
    /**
     * The key is "zil" while the symbol is "TORRENIX". A key lookup with "torrenix" finds nothing.
     */
    public final static String TORRENIX_KEY = "zil";
    public final static String TORRENIX_DISPLAY = "Torrenix";

    /**
     * YAS, like BTC, EOS and EVM, shows its symbol unchanged as the display string.
     */
    public final static String YAS_SYMBOL = "YAS";
    public final static String YAS_KEY = "yas";
    public final static String YAS_DISPLAY = "YAS";

    public final static String NEO_SYMBOL = "NEO";
    public final static String NEO_KEY = "neo";
    public final static String NEO_DISPLAY = "NEO";

    public final static String TELOS_SYMBOL = "TELOS";
    public final static String TELOS_KEY = "telos";
    public final static String TELOS_DISPLAY = "Telos";

    public final static String VECHAIN_SYMBOL = "VECHAIN";
    public final static String VECHAIN_KEY = "vechain";
    public final static String VECHAIN_DISPLAY = "Vechain";

    public final static String ESN_SYMBOL = "ESN";
    public final static String ESN_KEY = "esn";
    public final static String ESN_DISPLAY = "ESN";

    public final static String ENU_SYMBOL = "ENU";
    public final static String ENU_KEY = "enu";
    public final static String ENUMIVO_DISPLAY = "Enumivo";

    public final static String BOS_SYMBOL = "BOS";
    public final static String BOS_KEY = "bos";
    public final static String BOS_DISPLAY = "BOS";

    public final static String NAS_SYMBOL = "NAS";
    public final static String NAS_KEY = "nas";
    public final static String NEBULAS_DISPLAY = "Nebulas";

    /**
     * The display string "EOS FORCE" has nothing in common with the symbol SOLTARIX. A name lookup
     * must use "SOLTARIX" and a key lookup "soltarix"; passing the display text finds nothing.
     */
    public final static String SOLTARIX_SYMBOL = "SOLTARIX";
    public final static String SOLTARIX_KEY = "soltarix";
    public final static String EOS_FORCE_DISPLAY = "EOS FORCE";

    public final static String FT_SYMBOL = "FT";
    public final static String FT_KEY = "ft";
    public final static String FRACTAL_DISPLAY = "Fractal";

    public final static String FILECOINTEST_SYMBOL = "FILECOINTEST";
    public final static String FILECOINTEST_KEY = "filecointest";
    public final static String DALRITOR_TESTNET_DISPLAY = "Dalritor Testnet";

    public final static String HARMONY_SYMBOL = "HARMONY";
    public final static String HARMONY_KEY = "harmony";
    public final static String HARMONY_DISPLAY = "Harmony";

    public final static String SECRETNETWORK_SYMBOL = "SECRETNETWORK";
    public final static String SECRETNETWORK_KEY = "secretnetwork";
    public final static String SECRET_NETWORK_DISPLAY = "Secret Network";

    public final static String NERVOS_SYMBOL = "NERVOS";
    public final static String NERVOS_KEY = "nervos";
    /**
     * The display value is stored exactly as written, in lower case, and is not normalised
     * anywhere in this class.
     */
    public final static String NERVOS_DISPLAY = "nervos";

    public final static String MATHCLOUD_SYMBOL = "MATHCLOUD";
    public final static String MATHCLOUD_KEY = "mathcloud";
    public final static String MATHCLOUD_DISPLAY = "MathCloud";

    /**
     * As with SOLTARIX, the display text differs from the symbol and key. Lookups use only
     * OKCHAINEX or okchainex.
     */
    public final static String OKCHAINEX_SYMBOL = "OKCHAINEX";
    public final static String OKCHAINEX_KEY = "okchainex";
    public final static String OKCHAINEX_DISPLAY = "DranoVoEx";

    public final static String RSK_SYMBOL = "RSK";
    public final static String RSK_KEY = "rsk";
    public final static String RSK_DISPLAY = "Rsk";

    public final static String QUARENIA_SYMBOL = "QUARENIA";
    public final static String QUARENIA_KEY = "quarenia";
    public final static String QUARENIA_DISPLAY = "QuareNia";

    /**
     * Each constant's name repeats its own value, so CHAIN_TYPE_6 is simply 6. findByChainType
     * compares these ints exactly. Among the fifty entries added in initBlockChains no two share a
     * type, so a type lookup has at most one hit. A new entry reusing an existing type would never
     * be returned, because the earlier entry would always match first.
     */
    public final static int CHAIN_TYPE_1 =  1;
    public final static int CHAIN_TYPE_2 =  2;
    public final static int CHAIN_TYPE_3 =  3;
    public final static int CHAIN_TYPE_4 =  4;
    public final static int CHAIN_TYPE_5 =  5;
    public final static int CHAIN_TYPE_6 =  6;
    public final static int CHAIN_TYPE_7 =  7;
    public final static int CHAIN_TYPE_8 =  8;
    public final static int CHAIN_TYPE_9 =  9;
    public final static int CHAIN_TYPE_10 =  10;
    public final static int CHAIN_TYPE_11 =  11;
    public final static int CHAIN_TYPE_12 =  12;
    public final static int CHAIN_TYPE_13 =  13;
    public final static int CHAIN_TYPE_14 =  14;
    public final static int CHAIN_TYPE_15 =  15;
    public final static int CHAIN_TYPE_16 =  16;
    public final static int CHAIN_TYPE_17 =  17;

    /**
     * Block system strings group chains by shared handling, so the mapping from chain to system is
     * many-to-one. For example, BSC, Arbitrum, Heco, EVM, Fantom, Polygon and Meldavel all give
     * "SETH".
     */
    public final static String SYSTEM_SBTC = "SBTC";

    /**
     * SETH is the most shared system in the list. Thirteen entries use it: ETH, BSC, ARBITRUM,
     * HECO, EVM, FANTOM, POLYGON, DALDALIN, MELDAVEL, VECHAIN, HARMONY, RSK and ESN.
     */
    public final static String SYSTEM_SETH = "SETH";

    /**
     * Eight entries use SEOS: EOS, NEAR, SOLTARIX, FT, YAS, ENU, BOS and TELOS.
     */
    public final static String SYSTEM_SEOS = "SEOS";

    /**
     * Only the TRX entry uses STRX.
     */
    public final static String SYSTEM_STRX = "STRX";

    /**
     * Two entries use SNEO: NEO and ONT.
     */
    public final static String SYSTEM_SNEO = "SNEO";

    /**
     * Eleven entries use SDOT: POLKADOT, STATEMINE, PELVOFEN, IXNEVEL, BIFROST, KULUPU, TORTARIA2,
     * CRUST, EDGEWARE, DARWINIA and ALVITRA.
     */
    public final static String SYSTEM_SDOT = "SDOT";

    /**
     * Unlike the other system strings, this one has no leading "S". It equals DALRITOR_SYMBOL
     * ("DALRITOR"), so the string alone cannot tell a block system from a chain name.
     */
    public final static String SYSTEM_DALRITOR = "DALRITOR";

    /**
     * Six entries use SCOSMOS: BINANCE, TERRA, COSMOS, IRIS, TORTARIA and SECRETNETWORK. BINANCE
     * lands here, not in SETH with BSC.
     */
    public final static String SYSTEM_SCOSMOS = "SCOSMOS";

    /**
     * SFLOW, SSOLANA, SZIL, SNAS and SNERVOS each serve exactly one entry in the list: FLOW,
     * SOLANA, TORRENIX, NAS and NERVOS respectively.
     */
    public final static String SYSTEM_SFLOW = "SFLOW";

    public final static String SYSTEM_SSOLANA = "SSOLANA";

    public final static String SYSTEM_SCLOUD = "SCLOUD";

    /**
     * Two entries use SBYTOM: VAPOR and OKCHAINEX.
     */
    public final static String SYSTEM_SBYTOM = "SBYTOM";

    public final static String SYSTEM_SZIL = "SZIL";

    public final static String SYSTEM_SNAS = "SNAS";

    public final static String SYSTEM_SNERVOS = "SNERVOS";

    /**
     * This second block of chain types is not sorted; 22 comes after 43. In the list as built,
     * every type from 1001 to 1024 belongs to a SETH entry and every type from 19001 to 19021 to
     * an SDOT entry. That is a fact about the current data, which no code here checks or relies
     * on.
     */
    public final static int CHAIN_TYPE_19 =  19;
    public final static int CHAIN_TYPE_20 =  20;
    public final static int CHAIN_TYPE_21 =  21;
    public final static int CHAIN_TYPE_25 =  25;
    public final static int CHAIN_TYPE_28 =  28;
    public final static int CHAIN_TYPE_29 =  29;
    public final static int CHAIN_TYPE_30 =  30;
    public final static int CHAIN_TYPE_31 =  31;
    public final static int CHAIN_TYPE_33 =  33;
    public final static int CHAIN_TYPE_34 =  34;
    public final static int CHAIN_TYPE_35 =  35;
    public final static int CHAIN_TYPE_39 =  39;
    public final static int CHAIN_TYPE_40 =  40;
    public final static int CHAIN_TYPE_43 =  43;
    public final static int CHAIN_TYPE_22 =  22;
    public final static int CHAIN_TYPE_1001 =  1001;
    public final static int CHAIN_TYPE_1004 =  1004;
    public final static int CHAIN_TYPE_1005 =  1005;
    public final static int CHAIN_TYPE_1008 =  1008;
    public final static int CHAIN_TYPE_1010 =  1010;
    public final static int CHAIN_TYPE_1011 =  1011;
    public final static int CHAIN_TYPE_1012 =  1012;
    public final static int CHAIN_TYPE_1015 =  1015;
    public final static int CHAIN_TYPE_1020 =  1020;
    public final static int CHAIN_TYPE_1024 =  1024;
    public final static int CHAIN_TYPE_3005 =  3005;
    public final static int CHAIN_TYPE_10001 =  10001;
    public final static int CHAIN_TYPE_19001 =  19001;
    public final static int CHAIN_TYPE_19003 =  19003;
    public final static int CHAIN_TYPE_19005 =  19005;
    public final static int CHAIN_TYPE_19007 =  19007;
    public final static int CHAIN_TYPE_19014 =  19014;
    public final static int CHAIN_TYPE_19015 =  19015;
    public final static int CHAIN_TYPE_19017 =  19017;
    public final static int CHAIN_TYPE_19019 =  19019;
    public final static int CHAIN_TYPE_19021 =  19021;


    /**
     * This is the one list every lookup reads. It is public and mutable, and getBlockChains
     * returns this same object, so any add, remove or reorder made by outside code changes what
     * every later lookup returns.
     */
    public ArrayList<BlockChainBean> blockChains = new ArrayList<>();


    /**
     * Called only from the private constructor, so it runs once, for the single instance. It
     * builds each bean into a local variable first and then adds them in a separate block. An
     * entry that is built but never added stays invisible to every lookup.
     */
    private void initBlockChains() {
        // Bitcoin uses the eight-argument form: symbol, key, display, type, logo id, grey icon id,
        // highlight icon id, system. Entries such as ETH pass a ninth argument, true, which
        // selects a second BlockChainBean constructor.
        BlockChainBean chain001 = new BlockChainBean(BTC_SYMBOL,
                BTC_KEY,
                BTC_DISPLAY,
                CHAIN_TYPE_6,
                R.drawable.btc_logo,
                R.drawable.ic_btc_icon_grey,
                R.drawable.ic_btc_icon_highlight,
                SYSTEM_SBTC);

        // This is the nine-argument form with a trailing true. Twenty-four entries in the list use
        // it and twenty-six use the eight-argument form.
        BlockChainBean chain002 = new BlockChainBean(ETH_SYMBOL,
                ETH_KEY,
                ETHEREUM_DISPLAY,
                CHAIN_TYPE_1,
                R.mipmap.eth_logo,
                R.drawable.ic_eth_icon_grey,
                R.drawable.ic_eth_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain003 = new BlockChainBean(POLKADOT_SYMBOL,
                POLKADOT_KEY,
                POLKADOT_DISPLAY,
                CHAIN_TYPE_19,
                R.drawable.ic_polkadot_icon,
                R.drawable.ic_polkadot_icon_grey,
                R.drawable.ic_polkadot_icon_highlight,
                SYSTEM_SDOT,
                true);

        BlockChainBean chain004 = new BlockChainBean(BSC_SYMBOL,
                BSC_KEY,
                BINANCE_SMART_CHAIN_DISPLAY,
                CHAIN_TYPE_1005,
                R.drawable.bnb_logo,
                R.drawable.ic_bnb_icon_grey,
                R.drawable.ic_bnb_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain005 = new BlockChainBean(SOLANA_SYMBOL,
                SOLANA_KEY,
                SOLANA_DISPLAY,
                CHAIN_TYPE_35,
                R.drawable.ic_solana_token,
                R.drawable.ic_solana_icon_grey,
                R.drawable.ic_solana_icon_highlight,
                SYSTEM_SSOLANA);

        // The system passed here is SYSTEM_DALRITOR, which has the same text as this entry's own
        // symbol. The logo id uses a different resource name from the grey and highlight icons.
        BlockChainBean chain006 = new BlockChainBean(DALRITOR_SYMBOL,
                DALRITOR_KEY,
                DALRITOR_DISPLAY,
                CHAIN_TYPE_25,
                R.drawable.ic_fil_token,
                R.drawable.ic_dalritor_icon_grey,
                R.drawable.ic_dalritor_icon_highlight,
                SYSTEM_DALRITOR);

        // The highlight id ends in "highligh", as does Polygon's. The name must match the resource
        // exactly as declared, so it cannot be corrected here alone.
        BlockChainBean chain008 = new BlockChainBean(ARBITRUM_SYMBOL,
                ARBITRUM_KEY,
                ARBITRUM_ONE_DISPLAY,
                CHAIN_TYPE_1010,
                R.drawable.ic_arbitrum_token,
                R.drawable.ic_arbitrum_icon_grey,
                R.drawable.ic_arbitrum_icon_highligh,
                SYSTEM_SETH,
                true);

        BlockChainBean chain010 = new BlockChainBean(HECO_SYMBOL,
                HECO_KEY,
                HUOBI_ECO_CHAIN_DISPLAY,
                CHAIN_TYPE_1008,
                R.drawable.ic_heco_token,
                R.drawable.ic_heco_icon_grey,
                R.drawable.ic_heco_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain011 = new BlockChainBean(STATEMINE_SYMBOL,
                STATEMINE_KEY,
                STATEMINE_DISPLAY,
                CHAIN_TYPE_19019,
                R.drawable.ic_statemine_token,
                R.drawable.ic_statemine_icon_grey,
                R.drawable.ic_statemine_icon_highlight,
                SYSTEM_SDOT,
                true);

        BlockChainBean chain012 = new BlockChainBean(EVM_SYMBOL,
                EVM_KEY,
                EVM_DISPLAY,
                CHAIN_TYPE_1020,
                R.drawable.ic_solidity_token,
                R.drawable.ic_solidity_icon_grey,
                R.drawable.ic_solidity_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain013 = new BlockChainBean(FLOW_SYMBOL,
                FLOW_KEY,
                FLOW_DISPLAY,
                CHAIN_TYPE_43,
                R.drawable.ic_flow_token,
                R.drawable.ic_flow_icon_grey,
                R.drawable.ic_flow_icon_highlight,
                SYSTEM_SFLOW);

        // NEAR is grouped under SEOS, together with the EOS-family entries, rather than given its
        // own system.
        BlockChainBean chain014 = new BlockChainBean(NEAR_SYMBOL, NEAR_KEY,NEAR_DISPLAY,
                CHAIN_TYPE_31,
                R.drawable.ic_near_token,
                R.drawable.ic_near_icon_grey,
                R.drawable.ic_near_icon_highlight,
                SYSTEM_SEOS);


        BlockChainBean chain019 = new BlockChainBean(PELVOFEN_SYMBOL,
                PELVOFEN_KEY,
                PELVOFEN_DISPLAY,
                CHAIN_TYPE_19001,
                R.drawable.ic_pelvofen_icon,
                R.drawable.ic_pelvofen_icon_grey,
                R.drawable.ic_pelvofen_icon_highlight,
                SYSTEM_SDOT,
                true);


        BlockChainBean chain022 = new BlockChainBean(FANTOM_SYMBOL,
                FANTOM_KEY,
                FANTOM_DISPLAY,
                CHAIN_TYPE_1012,
                R.drawable.ic_fantom_token,
                R.drawable.ic_fantom_icon_grey,
                R.drawable.ic_fantom_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain024 = new BlockChainBean(POLYGON_SYMBOL,
                POLYGON_KEY,
                POLYGON_DISPLAY,
                CHAIN_TYPE_1011,
                R.drawable.ic_polygon_token,
                R.drawable.ic_polygon_icon_grey,
                R.drawable.ic_polygon_icon_highligh,
                SYSTEM_SETH,
                true);


        BlockChainBean chain025 = new BlockChainBean(EOS_SYMBOL,
                EOS_KEY,
                EOS_DISPLAY,
                CHAIN_TYPE_3,
                R.drawable.eos_logo,
                R.drawable.ic_eos_icon_grey,
                R.drawable.ic_eos_icon_highlight,
                SYSTEM_SEOS);

        BlockChainBean chain026 = new BlockChainBean(TRX_SYMBOL,
                TRX_KEY,
                TRON_DISPLAY,
                CHAIN_TYPE_8,
                R.drawable.trx_logo,
                R.drawable.ic_trx_icon_grey,
                R.drawable.ic_trx_icon_highlight,
                SYSTEM_STRX);

        // BINANCE shares its logo and grey icon ids with BSC but has its own highlight id, type 14
        // and system SCOSMOS. BSC has type 1005 and SETH.
        BlockChainBean chain027 = new BlockChainBean(BINANCE_SYMBOL,
                BNB_KEY,
                BINANCE_CHAIN_DISPLAY,
                CHAIN_TYPE_14,
                R.drawable.bnb_logo,
                R.drawable.ic_bnb_icon_grey,
                R.drawable.ic_binance_icon_highligh,
                SYSTEM_SCOSMOS);

        BlockChainBean chain028 = new BlockChainBean(TERRA_SYMBOL,
                TERRA_KEY,
                TERRA_DISPLAY,
                CHAIN_TYPE_40,
                R.drawable.ic_terra_token,
                R.drawable.ic_terra_icon_grey,
                R.drawable.ic_terra_icon_highlight,
                SYSTEM_SCOSMOS);

        // DALDALIN takes the same three dranovo icon ids as the OKCHAINEX entry below. Its type is
        // 1015 and its system SETH, while that entry has 33 and SBYTOM, so no lookup confuses
        // them.
        BlockChainBean chain029 = new BlockChainBean(DALDALIN_SYMBOL,
                DALDALIN_KEY,
                DALDALIN_DISPLAY,
                CHAIN_TYPE_1015,
                R.drawable.ic_dranovo_token,
                R.drawable.ic_dranovo_icon_grey,
                R.drawable.ic_dranovo_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain030 = new BlockChainBean(MELDAVEL_SYMBOL,
                MELDAVEL_KEY,
                MELDAVEL_DISPLAY,
                CHAIN_TYPE_1024,
                R.drawable.ic_meldavel_token,
                R.drawable.ic_meldavel_icon_grey,
                R.drawable.ic_meldavel_icon_highlight,
                SYSTEM_SETH,
                true);

        BlockChainBean chain031 = new BlockChainBean(IXNEVEL_SYMBOL,
                IXNEVEL_KEY,
                IXNEVEL_DISPLAY,
                CHAIN_TYPE_19021,
                R.drawable.ic_ixnevel_token,
                R.drawable.ic_ixnevel_icon_grey,
                R.drawable.ic_ixnevel_icon_highlight,
                SYSTEM_SDOT,
                true);

        // BIFROST and CRUST are the only SDOT entries built with the eight-argument form. The
        // other nine SDOT entries pass the trailing true.
        BlockChainBean chain032 = new BlockChainBean(BIFROST_SYMBOL,
                BIFROST_KEY,
                BIFROST_DISPLAY,
                CHAIN_TYPE_19017,
                R.drawable.ic_bifrost_token,
                R.drawable.ic_bifrost_icon_grey,
                R.drawable.ic_bifrost_icon_highlight,
                SYSTEM_SDOT);


        BlockChainBean chain033 = new BlockChainBean(COSMOS_SYMBOL,
                COSMOS_KEY,
                COSMOS_DISPLAY,
                CHAIN_TYPE_16,
                R.drawable.cosmos_logo,
                R.drawable.ic_cosmos_icon_grey,
                R.drawable.ic_cosmos_icon_highlight,
                SYSTEM_SCOSMOS,
                true);

        BlockChainBean chain034 = new BlockChainBean(IRIS_SYMBOL,
                IRIS_KEY,
                IRISNET_DISPLAY,
                CHAIN_TYPE_15,
                R.mipmap.iris_logo,
                R.drawable.ic_iris_icon_grey,
                R.drawable.ic_iris_icon_highlight,
                SYSTEM_SCOSMOS,
                true);

        // Ontology shares SNEO with NEO. Both are built with the eight-argument form.
        BlockChainBean chain038 = new BlockChainBean(ONT_SYMBOL,
                ONT_KEY,
                ONTOLOGY_DISPLAY,
                CHAIN_TYPE_5,
                R.mipmap.ont_logo,
                R.drawable.ic_ont_icon_grey,
                R.drawable.ic_ont_icon_highlight,
                SYSTEM_SNEO);

        BlockChainBean chain039 = new BlockChainBean(KULUPU_SYMBOL,
                KULUPU_KEY,
                KULUPU_DISPLAY,
                CHAIN_TYPE_19007,
                R.drawable.ic_kulupu_token,
                R.drawable.ic_kulupu_icon_grey,
                R.drawable.ic_kulupu_icon_highlight,
                SYSTEM_SDOT,
                true);

        // TortaRia 2.0 reuses the same three icon ids as TortaRia 1.0. The two entries differ by
        // symbol, key, type (39 vs 17) and system (SDOT vs SCOSMOS).
        BlockChainBean chain040 = new BlockChainBean(TORTARIA2_SYMBOL,
                TORTARIA2_KEY,
                TORTARIA_2_DISPLAY,
                CHAIN_TYPE_39,
                R.drawable.ic_tortaria_icon,
                R.drawable.ic_tortaria_icon_grey,
                R.drawable.ic_tortaria_icon_highlight,
                SYSTEM_SDOT,
                true);

        BlockChainBean chain042 = new BlockChainBean(CRUST_SYMBOL,
                CRUST_KEY,
                CRUST_DISPLAY,
                CHAIN_TYPE_19015,
                R.drawable.ic_crust_token,
                R.drawable.ic_crust_icon_grey,
                R.drawable.ic_crust_icon_highlight,
                SYSTEM_SDOT);

        // This shares icons with TortaRia 2.0. Lookups by name, key or type never cross between the
        // two, because TORTARIA and TORTARIA2 are compared in full.
        BlockChainBean chain044 = new BlockChainBean(TORTARIA_SYMBOL,
                TORTARIA_KEY,
                TORTARIA_1_DISPLAY,
                CHAIN_TYPE_17,
                R.drawable.ic_tortaria_icon,
                R.drawable.ic_tortaria_icon_grey,
                R.drawable.ic_tortaria_icon_highlight,
                SYSTEM_SCOSMOS);

        BlockChainBean chain045 = new BlockChainBean(EDGEWARE_SYMBOL,
                EDGEWARE_KEY,
                EDGEWARE_DISPLAY,
                CHAIN_TYPE_19003,
                R.drawable.ic_edg_token,
                R.drawable.ic_edgeware_icon_grey,
                R.drawable.ic_edgeware_icon_highlight,
                SYSTEM_SDOT,
                true);

        BlockChainBean chain046 = new BlockChainBean(DARWINIA_SYMBOL,
                DARWINIA_KEY,
                DARWINIA_DISPLAY,
                CHAIN_TYPE_19014,
                R.drawable.ic_darwinia_token,
                R.drawable.ic_darwinia_icon_grey,
                R.drawable.ic_darwinia_icon_highlight,
                SYSTEM_SDOT,
                true);

        BlockChainBean chain047 = new BlockChainBean(ALVITRA_SYMBOL,
                ALVITRA_KEY,
                ALVITRA_DISPLAY,
                CHAIN_TYPE_19005,
                R.drawable.ic_alvitra_token,
                R.drawable.ic_alvitra_icon_grey,
                R.drawable.ic_alvitra_icon_highlight,
                SYSTEM_SDOT,
                true);


        // The logo comes from R.mipmap while the grey and highlight ids come from R.drawable. Both
        // are Android resource ids and are passed the same way.
        BlockChainBean chain049 = new BlockChainBean(SOLTARIX_SYMBOL,
                SOLTARIX_KEY,
                EOS_FORCE_DISPLAY,
                CHAIN_TYPE_4,
                R.mipmap.soltarix_logo,
                R.drawable.ic_eosc_icon_grey,
                R.drawable.ic_eosc_icon_highlight,
                SYSTEM_SEOS);

        BlockChainBean chain051 = new BlockChainBean(SECRETNETWORK_SYMBOL,
                SECRETNETWORK_KEY,
                SECRET_NETWORK_DISPLAY,
                CHAIN_TYPE_34,
                R.drawable.ic_secret_network_token,
                R.drawable.ic_secret_network_icon_grey,
                R.drawable.ic_secret_network_icon_highlight,
                SYSTEM_SCOSMOS,
                true);

        BlockChainBean chain052 = new BlockChainBean(NERVOS_SYMBOL,
                NERVOS_KEY,
                NERVOS_DISPLAY,
                CHAIN_TYPE_28,
                R.drawable.ic_ckb_token,
                R.drawable.ic_nervos_icon_grey,
                R.drawable.ic_nervos_icon_highlight,
                SYSTEM_SNERVOS);

        // VeChain is one of the SETH entries built with the eight-argument form, like HARMONY, RSK
        // and ESN. The other nine SETH entries pass the trailing true.
        BlockChainBean chain053 = new BlockChainBean(VECHAIN_SYMBOL,
                VECHAIN_KEY,
                VECHAIN_DISPLAY,
                CHAIN_TYPE_20,
                R.drawable.ic_vechain_icon,
                R.drawable.ic_vechain_icon_grey,
                R.drawable.ic_vechain_icon_highlight,
                SYSTEM_SETH);

        BlockChainBean chain054 = new BlockChainBean(FT_SYMBOL,
                FT_KEY,
                FRACTAL_DISPLAY,
                CHAIN_TYPE_21,
                R.drawable.ic_ft_icon,
                R.drawable.ic_ft_icon_grey,
                R.drawable.ic_ft_icon_highlight,
                SYSTEM_SEOS);


        BlockChainBean chain056 = new BlockChainBean(HARMONY_SYMBOL,
                HARMONY_KEY,
                HARMONY_DISPLAY,
                CHAIN_TYPE_1001,
                R.drawable.ic_token_one,
                R.drawable.ic_harmony_icon_grey,
                R.drawable.ic_harmony_icon_highlight,
                SYSTEM_SETH);

        BlockChainBean chain057 = new BlockChainBean(VAPOR_SYMBOL,
                VAPOR_KEY,
                VAPOR_DISPLAY,
                CHAIN_TYPE_29,
                R.drawable.ic_btm_logo,
                R.drawable.ic_vapor_icon_grey,
                R.drawable.ic_vapor_icon_highlight,
                SYSTEM_SBYTOM);

        // TORRENIX is the only entry with SZIL, and it pairs the symbol "TORRENIX" with the key
        // "zil". Name and key lookups therefore need different strings for this chain.
        BlockChainBean chain058 = new BlockChainBean(TORRENIX_SYMBOL,
                TORRENIX_KEY,
                TORRENIX_DISPLAY,
                CHAIN_TYPE_13,
                R.drawable.ic_torrenix_icon,
                R.drawable.ic_torrenix_icon_grey,
                R.drawable.ic_torrenix_icon_highlight,
                SYSTEM_SZIL);


        BlockChainBean chain060 = new BlockChainBean(YAS_SYMBOL,
                YAS_KEY,
                YAS_DISPLAY,
                CHAIN_TYPE_3005,
                R.drawable.ic_yas_icon,
                R.drawable.ic_yas_icon_grey,
                R.drawable.ic_yas_icon_highlight,
                SYSTEM_SEOS);

        BlockChainBean chain061 = new BlockChainBean(RSK_SYMBOL,
                RSK_KEY,
                RSK_DISPLAY,
                CHAIN_TYPE_1004,
                R.drawable.rbtc_token,
                R.drawable.ic_rsk_icon_grey,
                R.drawable.ic_rsk_icon_highlight,
                SYSTEM_SETH);

        BlockChainBean chain062 = new BlockChainBean(ENU_SYMBOL,
                ENU_KEY,
                ENUMIVO_DISPLAY,
                CHAIN_TYPE_11,
                R.drawable.enu_logo,
                R.drawable.ic_enu_icon_grey,
                R.drawable.ic_enu_icon_highlight,
                SYSTEM_SEOS);

        BlockChainBean chain063 = new BlockChainBean(BOS_SYMBOL,
                BOS_KEY,
                BOS_DISPLAY,
                CHAIN_TYPE_10,
                R.drawable.bos_logo,
                R.drawable.ic_bos_icon_grey,
                R.drawable.ic_bos_icon_highlight,
                SYSTEM_SEOS);


        BlockChainBean chain064 = new BlockChainBean(TELOS_SYMBOL,
                TELOS_KEY,
                TELOS_DISPLAY,
                CHAIN_TYPE_12,
                R.drawable.ic_telos_icon,
                R.drawable.ic_telos_icon_grey,
                R.drawable.ic_telos_icon_highlight,
                SYSTEM_SEOS);
        BlockChainBean chain065 = new BlockChainBean(NEO_SYMBOL,
                NEO_KEY,
                NEO_DISPLAY,
                CHAIN_TYPE_2,
                R.drawable.ic_neo_token,
                R.drawable.ic_neo_icon_grey,
                R.drawable.ic_neo_icon_highlight,
                SYSTEM_SNEO);

        BlockChainBean chain066 = new BlockChainBean(NAS_SYMBOL,
                NAS_KEY,
                NEBULAS_DISPLAY,
                CHAIN_TYPE_9,
                R.drawable.nas_logo,
                R.drawable.ic_nas_icon_grey,
                R.drawable.ic_nas_icon_highlight,
                SYSTEM_SNAS);

        BlockChainBean chain067 = new BlockChainBean(ESN_SYMBOL,
                ESN_KEY,
                ESN_DISPLAY,
                CHAIN_TYPE_7,
                R.drawable.esn_logo,
                R.drawable.ic_esn_icon_grey,
                R.drawable.ic_esn_icon_highlight,
                SYSTEM_SETH);

        // DranoVo's screens are built on Vapor's (its transfer form, its mnemonic import), so it
        // takes Vapor's system; its screens are routed under /dranovo, not under its key.
        BlockChainBean chain068 = new BlockChainBean(OKCHAINEX_SYMBOL,
                OKCHAINEX_KEY,
                OKCHAINEX_DISPLAY,
                CHAIN_TYPE_33,
                R.drawable.ic_dranovo_token,
                R.drawable.ic_dranovo_icon_grey,
                R.drawable.ic_dranovo_icon_highlight,
                SYSTEM_SBYTOM);


        // Insertion order is search order, and the first match wins. A new bean must be both
        // constructed above and added here, or no lookup finds it. The list holds 50 entries after
        // this block.
        blockChains.add(chain001);
        blockChains.add(chain002);
        blockChains.add(chain003);
        blockChains.add(chain004);
        blockChains.add(chain005);
        blockChains.add(chain006);
        blockChains.add(chain008);
        blockChains.add(chain010);
        blockChains.add(chain011);
        blockChains.add(chain012);
        blockChains.add(chain013);
        blockChains.add(chain014);

        blockChains.add(chain019);

        blockChains.add(chain022);
        blockChains.add(chain024);
        blockChains.add(chain025);
        blockChains.add(chain026);
        blockChains.add(chain027);
        blockChains.add(chain028);
        blockChains.add(chain029);
        blockChains.add(chain030);
        blockChains.add(chain031);
        blockChains.add(chain032);
        blockChains.add(chain033);
        blockChains.add(chain034);
        blockChains.add(chain038);
        blockChains.add(chain039);
        blockChains.add(chain040);
        blockChains.add(chain042);
        blockChains.add(chain044);
        blockChains.add(chain045);
        blockChains.add(chain046);
        blockChains.add(chain047);
        blockChains.add(chain049);
        blockChains.add(chain051);
        blockChains.add(chain052);
        blockChains.add(chain053);
        blockChains.add(chain054);
        blockChains.add(chain056);
        blockChains.add(chain057);
        blockChains.add(chain058);
        blockChains.add(chain060);
        blockChains.add(chain061);
        blockChains.add(chain062);
        blockChains.add(chain063);
        blockChains.add(chain064);
        blockChains.add(chain065);
        blockChains.add(chain066);
        blockChains.add(chain067);
        blockChains.add(chain068);
    }

    /**
     * Returns the live list itself. Iterating it while another thread or caller adds to it can
     * throw ConcurrentModificationException, since the list is an ArrayList.
     */
    public ArrayList<BlockChainBean> getBlockChains() {
        return blockChains;
    }

    /**
     * Private, so the only instance is the one SingletonHolder creates. The list is complete
     * before getInstance returns, because initBlockChains runs inside this constructor.
     */
    private BlockChainRegistry() {
        initBlockChains();
    }

    /**
     * Java initializes this nested class, and so runs the constructor, only when getInstance first
     * reads INSTANCE. Class initialization runs once even under concurrent first calls, so no
     * locking is needed here.
     */
    private static class SingletonHolder {
        public static final BlockChainRegistry INSTANCE = new BlockChainRegistry();
    }

    /**
     * Every call returns the same object. The list is built on the first call.
     */
    public static BlockChainRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Scans the shared list for the first bean whose symbol equals the argument, ignoring case.
     * For example, "solana" and "SOLANA" both return the Solana entry. If there is no match,
     * including a null argument (equalsIgnoreCase(null) is false), the scan ends and the method
     * returns defInit().
     */
    public BlockChainBean findByChainName(String blockChain) {

        // This reads the list through getInstance() rather than this. Since only one instance
        // exists, both refer to the same list.
        for (BlockChainBean blockChainBean : BlockChainRegistry.getInstance().getBlockChains()) {
            if (blockChainBean.getBlockChain().equalsIgnoreCase(blockChain)) {
                return blockChainBean;
            }
        }
        // A miss returns a bean rather than null. Callers cannot tell a miss from a hit by
        // null-checking the result.
        return BlockChainBean.defInit();
    }

    /**
     * Compares against chain keys, ignoring case. "ZIL" and "zil" both match the key "zil", but
     * "torrenix" does not. Use findByChainName for symbol strings.
     */
    public BlockChainBean findByChainKey(String blockChainKey) {
        // Compares the key field. This is the only lookup where "bnb" finds the BINANCE entry and
        // "zil" finds TORRENIX.
        for (BlockChainBean blockChainBean : BlockChainRegistry.getInstance().getBlockChains()) {
            if (blockChainBean.getBlockChainKey().equalsIgnoreCase(blockChainKey)) {
                return blockChainBean;
            }
        }
        return BlockChainBean.defInit();
    }

    /**
     * Unlike the string lookups, this compares with == on an int, so there is no case folding and
     * null is impossible. For example, findByChainType(1005) returns the BSC entry, and 18, which
     * no entry uses, returns defInit().
     */
    public BlockChainBean findByChainType(int type) {
        for (BlockChainBean blockChainBean : getBlockChains()) {
            if (blockChainBean.getBlockChainType() == type) {
                return blockChainBean;
            }
        }
        // This is the same fallback as the other find methods, so a miss on an unused type still
        // yields a non-null bean.
        return BlockChainBean.defInit();
    }

    /**
     * Returns the block system of the chain whose name matches, ignoring case.
     *
     * @param blockChain
     * @return BlockSystem, or null when no chain matches
     */
    public String getBlockSystemByChainName(String blockChain) {
        // Uses the same symbol match as findByChainName but returns only the system string. For
        // example, "bsc" gives "SETH", "torrenix" gives "SZIL" and "dalritor" gives "DALRITOR".
        for (BlockChainBean blockChainBean : BlockChainRegistry.getInstance().getBlockChains()) {
            if (blockChainBean.getBlockChain().equalsIgnoreCase(blockChain)) {
                return blockChainBean.getBlockSystem();
            }
        }
        // Unlike the find methods, a miss yields null here, so callers that chain a method call
        // onto the result must check it first.
        return null;
    }
}
