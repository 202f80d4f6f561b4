/*
 * Builds the default token entries for one chain type code. createTokenMarkets picks a branch by
 * the int type and fills fresh TokenMarketBean objects. Most branches set the given tmId, the
 * branch's own type, and literal symbols, aliases, names, decimals, positions, gas limits, token
 * ids, addresses and image URLs. Some branches read these values at call time from chain config
 * classes or AppConfigUtils, and types 25 and 30 get their whole entry from DalritorConfig. Types
 * 2, 5, 20 and 1004 give two entries; every other matched type gives one, and an unmatched type
 * gives none.
 */
package app.remote.api;

import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.utils.AppConfigUtils;

import java.util.ArrayList;

import app.remote.api.chain.evm.NetworkConstants;
import app.dalritor.DalritorConfig;
import app.flow.FlowConfig;
import app.token.heco.HecoChainConfig;
import matic.config.MaticConfig;
import v.k.c.g.f.n.daldalin.DaldaLinConfig;

/**
 * Holds only one static method and no state, so each call builds new bean objects and a new list.
 */
public class TokenMarketFactory {

    /**
     * Every tested constant is distinct, so the order of the else-if chain, which is not numeric,
     * never changes the result. A value such as 18 matches no test and returns the empty list,
     * never null. Any field a branch does not set keeps whatever default TokenMarketBean gives it.
     */
    public static ArrayList<TokenMarketBean> createTokenMarkets(int type, Long tmId) {
        ArrayList<TokenMarketBean> tokenMarketBeans = new ArrayList<>();
        // Type 1 sets only tmId, type and gas limit "25200". Symbol, alias, name, decimals,
        // position and address are left unset here.
        if (1 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setGasLimit("25200");
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(type);
            tokenMarketBeans.add(tokenMarketBean);
        } else if (2 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setTokenId("1");
            tokenMarketBean.setAlias("NEO");
            tokenMarketBean.setSymbol("NEO");
            tokenMarketBean.setType(2);
            tokenMarketBean.setName("AntShare");
            tokenMarketBean.setAddress("c56f33fc6ecfcd0c225c4ab356fee59390af8560be0e930faebe74a6daff7c9b");
            tokenMarketBeans.add(tokenMarketBean);

            TokenMarketBean gasTokenMarketBean = new TokenMarketBean();
            gasTokenMarketBean.setTmId(tmId);
            gasTokenMarketBean.setType(2);
            gasTokenMarketBean.setTokenId("2");
            gasTokenMarketBean.setAlias("GAS");
            gasTokenMarketBean.setSymbol("GAS");
            gasTokenMarketBean.setName("AntCoin");
            gasTokenMarketBean.setAddress("602c79718b16e442de58778e148d0b1084e3b2dffd5de6b7b16cee7969282de7");
            tokenMarketBeans.add(gasTokenMarketBean);
        } else if (3 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(3);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("EOS");
            tokenMarketBean.setName("EOS");
            tokenMarketBean.setSymbol("EOS");
            tokenMarketBean.setDecimals(4);
            tokenMarketBean.setAddress("eosio.token");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (4 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(4);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("EOSC");
            tokenMarketBean.setName("EOS FORCE");
            tokenMarketBean.setSymbol("EOS");
            tokenMarketBean.setDecimals(4);
            tokenMarketBean.setAddress("eosio");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (5 == type) {
            // Both type 5 addresses are read from AppConfigUtils on each call: getContractHashTwo
            // for this first entry and getContractHashOne for the second. The result depends on
            // that configuration at call time.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setAlias("ONT");
            tokenMarketBean.setSymbol("ONT");
            tokenMarketBean.setType(5);
            tokenMarketBean.setName("OntologyToken");
            tokenMarketBean.setAddress(AppConfigUtils.getContractHashTwo());
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/ONT_OntologyNetworkONTToken.png");
            // Both type 5 entries use gas limit "20000" but differ in decimals, 1 here and 9 on
            // the second. Read as a power of ten, 5 base units are 0.5 of this token but
            // 0.000000005 of the second.
            tokenMarketBean.setGasLimit("20000");
            tokenMarketBean.setDecimals(1);
            tokenMarketBeans.add(tokenMarketBean);

            TokenMarketBean tokenMarketBean_1 = new TokenMarketBean();
            tokenMarketBean_1.setTmId(tmId);
            tokenMarketBean_1.setAlias("ONG");
            tokenMarketBean_1.setSymbol("ONG");
            tokenMarketBean_1.setType(5);
            tokenMarketBean_1.setName("OntologyGas");
            tokenMarketBean_1.setAddress(AppConfigUtils.getContractHashOne());
            tokenMarketBean_1.setGasLimit("20000");
            tokenMarketBean_1.setImg("http://doc.wallet.example/token-logo/5_ONG.png");
            tokenMarketBean_1.setDecimals(9);
            tokenMarketBeans.add(tokenMarketBean_1);
        } else if (6 == type) {
            // Type 6 sets 10 decimals and an image URL but no address, position, gas limit or
            // token id.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setAlias("BTC");
            tokenMarketBean.setSymbol("BTC");
            tokenMarketBean.setName("Bitcoin");
            tokenMarketBean.setDecimals(10);
            tokenMarketBean.setImg("http://cdn.wallet.example/token-logo/BTC_Bitcoin.png");
            tokenMarketBean.setType(6);
            tokenMarketBeans.add(tokenMarketBean);
        } else if (7 == type) {
            // Type 7 uses token id "2", built with String.valueOf(2), and position 0, and sets no
            // decimals, address or gas limit. tmId is set last here, unlike most branches.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setAlias("ESN");
            tokenMarketBean.setSymbol("ESN");
            tokenMarketBean.setName("EtherSocial Network");
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(7);
            tokenMarketBean.setTokenId(String.valueOf(2));
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/ESN_EthersocialNetwork.png");
            tokenMarketBean.setTmId(tmId);
            tokenMarketBeans.add(tokenMarketBean);

        } else if (8 == type) {
            // Type 8 sets 6 decimals and an image but no position; read as a power of ten, 1500000
            // base units make 1.5 whole units.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setAlias("TRX");
            tokenMarketBean.setSymbol("TRX");
            tokenMarketBean.setDecimals(6);
            tokenMarketBean.setName("Tronix");
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/TRX_Tron2.png");
            tokenMarketBean.setType(8);
            tokenMarketBeans.add(tokenMarketBean);
        } else if (9 == type) {
            // Type 9 mirrors type 7's layout with token id "1", position 0 and an image, again
            // without decimals.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setAlias("NAS");
            tokenMarketBean.setSymbol("NAS");
            tokenMarketBean.setName("Nebulas");
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(9);
            tokenMarketBean.setTokenId(String.valueOf(1));
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/9_NAS_Nebulas.png");
            tokenMarketBean.setTmId(tmId);
            tokenMarketBeans.add(tokenMarketBean);
        } else if (10 == type) {
            // Types 10 and 12 copy type 3's layout: 4 decimals, position 0 and the same address
            // literal, with their own symbol, alias and name.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(10);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("BOS");
            tokenMarketBean.setName("BOS");
            tokenMarketBean.setSymbol("BOS");
            tokenMarketBean.setDecimals(4);
            tokenMarketBean.setAddress("eosio.token");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (11 == type) {
            // Type 11 follows the same layout with 4 decimals but its own address literal.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(11);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("ENU");
            tokenMarketBean.setName("ENU");
            tokenMarketBean.setSymbol("ENU");
            tokenMarketBean.setDecimals(4);
            tokenMarketBean.setAddress("enu.token");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (12 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(12);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("TLOS");
            tokenMarketBean.setName("TELOS");
            tokenMarketBean.setSymbol("TLOS");
            tokenMarketBean.setDecimals(4);
            tokenMarketBean.setAddress("eosio.token");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (13 == type) {
            // Type 13 sets 12 decimals and an image but no position. Read as a power of ten, one
            // whole unit is 1000000000000 base units.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setAlias("ZIL");
            tokenMarketBean.setSymbol("ZIL");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setName("Torrenix");
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/13_ZIL_Torrenix.png");
            tokenMarketBean.setType(13);

            tokenMarketBeans.add(tokenMarketBean);
        } else if (14 == type) {
            // From here through type 19, each branch sets only tmId, position 0, type, symbol,
            // decimals, alias and name, with no gas limit, address or image.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(14);
            bnbTokenMarketBean.setSymbol("BNB");
            bnbTokenMarketBean.setDecimals(8);
            bnbTokenMarketBean.setAlias("BNB");
            bnbTokenMarketBean.setName("Binance Chain Native Token");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (15 == type) {
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(15);
            bnbTokenMarketBean.setSymbol("IRIS");
            bnbTokenMarketBean.setDecimals(6);
            bnbTokenMarketBean.setAlias("IRIS");
            bnbTokenMarketBean.setName("IRISnet");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (16 == type) {
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(16);
            bnbTokenMarketBean.setSymbol("ATOM");
            bnbTokenMarketBean.setDecimals(6);
            bnbTokenMarketBean.setAlias("ATOM");
            bnbTokenMarketBean.setName("Cosmos");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (17 == type) {
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(17);
            bnbTokenMarketBean.setSymbol("PCX");
            bnbTokenMarketBean.setDecimals(8);
            bnbTokenMarketBean.setAlias("PCX");
            bnbTokenMarketBean.setName("TortaRia");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (39 == type) {
            // Type 39 repeats type 17's symbol, alias and 8 decimals; only the type code and name
            // differ.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(39);
            bnbTokenMarketBean.setSymbol("PCX");
            bnbTokenMarketBean.setDecimals(8);
            bnbTokenMarketBean.setAlias("PCX");
            bnbTokenMarketBean.setName("TortaRia 2.0");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (19 == type) {
            // Type 19 sets 10 decimals. Read as a power of ten, 25000000000 base units give 2.5
            // whole units.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(19);
            bnbTokenMarketBean.setSymbol("DOT");
            bnbTokenMarketBean.setDecimals(10);
            bnbTokenMarketBean.setAlias("DOT");
            bnbTokenMarketBean.setName("Polkadot");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (20 == type) {
            // Type 20 gives two entries at positions 0 and 1. The second adds token id "2326" and
            // a fixed 40-hex-digit address, and neither sets decimals.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setAlias("VET");
            tokenMarketBean.setSymbol("VET");
            tokenMarketBean.setName("VeChain");
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(20);
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/20_VET_VeChain.png");
            tokenMarketBean.setTmId(tmId);
            tokenMarketBeans.add(tokenMarketBean);

            TokenMarketBean vthoTokenMarketBean = new TokenMarketBean();
            vthoTokenMarketBean.setAlias("VTHO");
            vthoTokenMarketBean.setSymbol("VTHO");
            vthoTokenMarketBean.setName("VeThor");
            vthoTokenMarketBean.setPosition(1);
            vthoTokenMarketBean.setTokenId("2326");
            vthoTokenMarketBean.setType(20);
            vthoTokenMarketBean.setAddress("0x0000000000000000000000000000456e65726779");
            vthoTokenMarketBean.setImg("http://doc.wallet.example/token-logo/20_VTHO_VeThor.png");
            vthoTokenMarketBean.setTmId(tmId);
            tokenMarketBeans.add(vthoTokenMarketBean);
        } else if (21 == type) {
            // Type 21 uses token id "2", position 0 and an image, with no decimals.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setAlias("FT");
            tokenMarketBean.setSymbol("FT");
            tokenMarketBean.setName("ftoken");
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(21);
            tokenMarketBean.setTokenId(String.valueOf(2));
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/21_FT_ftoken.png");
            tokenMarketBean.setTmId(tmId);
            tokenMarketBeans.add(tokenMarketBean);
        } else if (22 == type) {
            // Type 22's symbol is the lower-case form of its alias, so the two compare equal only
            // when case is ignored.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(22);
            tokenMarketBean.setSymbol("cet");
            tokenMarketBean.setDecimals(8);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("CET");
            tokenMarketBean.setName("QuareNia Token");
            tokenMarketBean.setImg("http://doc.wallet.example/token-logo/22_CET_CET.png");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (25 == type) {
            // Types 25 and 30 delegate to DalritorConfig.buildTokenList, passing tmId and a
            // test-net flag from isTestNetId, called with a different string for each type. The
            // single returned bean is added as the only entry.
            TokenMarketBean tokenMarketBeanCampare = DalritorConfig.buildTokenList(tmId, DalritorConfig.isTestNetId("dalritor"));
            tokenMarketBeans.add(tokenMarketBeanCampare);
        } else if (30 == type) {
            TokenMarketBean tokenMarketBeanCampare = DalritorConfig.buildTokenList(tmId, DalritorConfig.isTestNetId("filecointest"));
            tokenMarketBeans.add(tokenMarketBeanCampare);

        } else if (28 == type) {
            // Type 28 is the only branch with gas limit "100000"; it also sets 8 decimals and
            // position 0.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(28);
            bnbTokenMarketBean.setSymbol("CKB");
            bnbTokenMarketBean.setDecimals(8);
            bnbTokenMarketBean.setGasLimit("100000");
            bnbTokenMarketBean.setAlias("CKB");
            bnbTokenMarketBean.setName("CKB");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (29 == type) {
            // Type 29 sets 8 decimals and position 0 with no gas limit.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(29);
            tokenMarketBean.setSymbol("BTM");
            tokenMarketBean.setDecimals(8);
            tokenMarketBean.setAlias("BTM");
            tokenMarketBean.setName("Vapor");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (19007 == type) {
            // Types 19007, 19021, 19017, 19015 and 19019 each set 12 decimals and position 0 and
            // differ in type code, symbol, alias and name.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(19007);
            tokenMarketBean.setSymbol("KLP");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("KLP");
            tokenMarketBean.setName("Kulupu");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (19021 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(19021);
            tokenMarketBean.setSymbol("KAR");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("KAR");
            tokenMarketBean.setName("Ixnevel");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (19017 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(19017);
            tokenMarketBean.setSymbol("BNC");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("BNC");
            tokenMarketBean.setName("Bifrost");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (19015 == type) {
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(19015);
            tokenMarketBean.setSymbol("CRU");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("CRU");
            tokenMarketBean.setName("Crust");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (19019 == type) {
            // Type 19019 has the same symbol, alias and decimals as type 19001 further down; only
            // the type code and name differ.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(19019);
            tokenMarketBean.setSymbol("KSM");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("KSM");
            tokenMarketBean.setName("Statemine");
            tokenMarketBeans.add(tokenMarketBean);
        } else if (1005 == type) {
            // Types 1005, 1011, 1012, 1008 and 1015 share gas limit "25200" with type 1. Calling
            // setPosition(0) twice leaves position 0.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(1005);
            bnbTokenMarketBean.setSymbol("BNB");
            bnbTokenMarketBean.setDecimals(8);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setGasLimit("25200");
            bnbTokenMarketBean.setAlias("BNB");
            bnbTokenMarketBean.setName("BNB");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (1011 == type) {
            // Type 1011 reads its symbol, decimals, alias and name from MaticConfig getters on
            // each call, so the entry follows that config's current values.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(1011);
            bnbTokenMarketBean.setSymbol(MaticConfig.getTokenSymbol());
            bnbTokenMarketBean.setDecimals(MaticConfig.getDecimals());
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setGasLimit("25200");
            bnbTokenMarketBean.setAlias(MaticConfig.getSymbol());
            bnbTokenMarketBean.setName(MaticConfig.getChainName());

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (1012 == type) {
            // Type 1012 follows the same pattern with NetworkConstants getters, taking its symbol
            // from getTokenSymbol and its alias from getSymbol.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(1012);
            bnbTokenMarketBean.setSymbol(NetworkConstants.getTokenSymbol());
            bnbTokenMarketBean.setDecimals(NetworkConstants.getDecimals());
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setGasLimit("25200");
            bnbTokenMarketBean.setAlias(NetworkConstants.getSymbol());
            bnbTokenMarketBean.setName(NetworkConstants.getChainName());

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (1008 == type) {
            // Type 1008 reads its values from HecoChainConfig getters at call time.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(1008);
            bnbTokenMarketBean.setSymbol(HecoChainConfig.getAlias());
            bnbTokenMarketBean.setDecimals(HecoChainConfig.getDecimals());
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setGasLimit("25200");
            bnbTokenMarketBean.setAlias(HecoChainConfig.getSymbol());
            bnbTokenMarketBean.setName(HecoChainConfig.getChainName());

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (1015 == type) {
            // Type 1015 reads its values from DaldaLinConfig getters at call time, with its name
            // from getName.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(1015);
            bnbTokenMarketBean.setSymbol(DaldaLinConfig.getAlias());
            bnbTokenMarketBean.setDecimals(DaldaLinConfig.getDecimals());
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setGasLimit("25200");
            bnbTokenMarketBean.setAlias(DaldaLinConfig.getSymbol());
            bnbTokenMarketBean.setName(DaldaLinConfig.getName());

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (19003 == type) {
            // Type 19003 sets 18 decimals. Read as a power of ten, one whole unit is 10^18 base
            // units, which fits a long, but ten units (10^19) exceed Long.MAX_VALUE, about
            // 9.22×10^18.
            TokenMarketBean bnbTokenMarketBean = new TokenMarketBean();
            bnbTokenMarketBean.setTmId(tmId);
            bnbTokenMarketBean.setPosition(0);
            bnbTokenMarketBean.setType(19003);
            bnbTokenMarketBean.setSymbol("EDG");
            bnbTokenMarketBean.setDecimals(18);
            bnbTokenMarketBean.setAlias("EDG");
            bnbTokenMarketBean.setName("Edgeware");

            tokenMarketBeans.add(bnbTokenMarketBean);
        } else if (1001 == type) {
            // Type 1001 gives its alias and symbol different strings, sets gas limit "25200" and
            // an image, and sets no decimals.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setAlias("ONE");
            tokenMarketBean.setSymbol("HARMONY");
            tokenMarketBean.setName("Harmony");
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(1001);
            tokenMarketBean.setImg("http://cdn.wallet.example/token-logo/1001_ONE_Harmony.png");
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setGasLimit("25200");
            tokenMarketBeans.add(tokenMarketBean);
        }
        else if (19001 == type) {
            // Type 19001 sets 12 decimals and position 0.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setType(19001);
            tokenMarketBean.setSymbol("KSM");
            tokenMarketBean.setDecimals(12);
            tokenMarketBean.setAlias("KSM");
            tokenMarketBean.setName("Pelvofen");

            tokenMarketBeans.add(tokenMarketBean);
        }
        else if (1004 == type) {
            // Type 1004 gives two entries, both at position 0 with 18 decimals and gas limit
            // "25200". Only the second carries an address literal and an image.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(1004);
            tokenMarketBean.setSymbol("RBTC");
            tokenMarketBean.setDecimals(18);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setGasLimit("25200");
            tokenMarketBean.setAlias("RBTC");
            tokenMarketBean.setName("Rsk");
            tokenMarketBeans.add(tokenMarketBean);

            TokenMarketBean rifTokenMarketBean = new TokenMarketBean();
            rifTokenMarketBean.setTmId(tmId);
            rifTokenMarketBean.setType(1004);
            rifTokenMarketBean.setSymbol("RIF");
            rifTokenMarketBean.setDecimals(18);
            rifTokenMarketBean.setPosition(0);
            rifTokenMarketBean.setGasLimit("25200");
            rifTokenMarketBean.setAlias("RIF");
            rifTokenMarketBean.setName("RIF");
            rifTokenMarketBean.setImg("http://doc.wallet.example/token-logo/1004_RIF_RIF1.png");
            rifTokenMarketBean.setAddress("0x2acc95758f8b5f583470ba265eb685a8f45fc9d5");
            tokenMarketBeans.add(rifTokenMarketBean);
        } else if (3005 == type) {
                    // Type 3005 copies type 3's layout: 4 decimals, position 0 and the same
                    // address literal.
                    TokenMarketBean tokenMarketBean = new TokenMarketBean();
                    tokenMarketBean.setTmId(tmId);
                    tokenMarketBean.setType(3005);
                    tokenMarketBean.setPosition(0);
                    tokenMarketBean.setAlias("YAS");
                    tokenMarketBean.setName("YAS");
                    tokenMarketBean.setSymbol("YAS");
                    tokenMarketBean.setDecimals(4);
                    tokenMarketBean.setAddress("eosio.token");
                    tokenMarketBeans.add(tokenMarketBean);
        } else if (34 == type) {
            // Type 34 sets 6 decimals and position 0 with no gas limit or address.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(34);
            tokenMarketBean.setSymbol("SCRT");
            tokenMarketBean.setDecimals(6);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("SCRT");
            tokenMarketBean.setName("Secret Network");

            tokenMarketBeans.add(tokenMarketBean);
        } else if (31 == type) {
            // Type 31 sets 24 decimals, the largest value in this method. Read as a power of ten,
            // one whole unit is 10^24 base units, beyond Long.MAX_VALUE, about 9.22×10^18.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(31);
            tokenMarketBean.setSymbol("NEAR");
            tokenMarketBean.setDecimals(24);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("NEAR");
            tokenMarketBean.setName("Near");

            tokenMarketBeans.add(tokenMarketBean);
        } else if (43 == type) {
            // Type 43 reads its symbol from FlowConfig.getCode and its decimals, alias and name
            // from the other FlowConfig getters on each call.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(43);
            tokenMarketBean.setSymbol(FlowConfig.getCode());
            tokenMarketBean.setDecimals(FlowConfig.getDecimals());
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias(FlowConfig.getSymbol());
            tokenMarketBean.setName(FlowConfig.getName());

            tokenMarketBeans.add(tokenMarketBean);
        } else if (35 == type) {
            // Type 35 sets 9 decimals and position 0, with symbol, alias and name all the same
            // string.
            TokenMarketBean tokenMarketBean = new TokenMarketBean();
            tokenMarketBean.setTmId(tmId);
            tokenMarketBean.setType(35);
            tokenMarketBean.setSymbol("SOL");
            tokenMarketBean.setDecimals(9);
            tokenMarketBean.setPosition(0);
            tokenMarketBean.setAlias("SOL");
            tokenMarketBean.setName("SOL");

            tokenMarketBeans.add(tokenMarketBean);
        }  else if (40 == type) {
                // Type 40's symbol and alias are different strings; it sets 6 decimals and
                // position 0.
                TokenMarketBean tokenMarketBean_1 = new TokenMarketBean();
                tokenMarketBean_1.setTmId(tmId);
                tokenMarketBean_1.setType(40);
                tokenMarketBean_1.setSymbol("uluna");
                tokenMarketBean_1.setDecimals(6);
                tokenMarketBean_1.setPosition(0);
                tokenMarketBean_1.setAlias("LUNC");
                tokenMarketBean_1.setName("Terra");

            tokenMarketBeans.add(tokenMarketBean_1);
        }



        // Holds two entries for types 2, 5, 20 and 1004, one for every other matched type, and
        // none for an unmatched type.
        return tokenMarketBeans;
    }

}
