/*
 * Turns wallet inputs such as passwords, mnemonics, keystores, addresses and transaction beans
 * into string-keyed HashMaps, and turns some of them into javascript: calls for a web page. The
 * map builders only collect values and leave serializing to the caller. The *Script methods
 * serialize their map with Gson and format a call of the form name('callbackId', params). They
 * pass params in one of two ways: toJsString makes the JSON a quoted JS string literal, and
 * toJsObject inserts it as a bare object literal. Several builders reuse others, and most share
 * passwordKey as the password key.
 */
package app.wallet.js;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.module.common.bean.TransactionExtra;
import com.melnetix.module.common.bean.cosmos.CosmosSignTx;
import com.melnetix.module.common.bean.enigma.EnigmaTxSignBean;
import com.melnetix.module.common.bean.iris.IrisSignTx;
import com.melnetix.module.common.bean.zalralix.ZalraLixTxSign;
import com.melnetix.module.common.bean.vapor.VaporUtxoAsset;
import com.melnetix.module.common.configs.plugins.Dalritor;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.utils.crypto.core.keys.KeyPair2;
import app.util.hex.ByteEncoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds parameter maps and "javascript:" calls for the wallet's JS bridge.
 */
public class JsParams {

	/**
	 * Key under which the password-carrying builders and scripts store the password, apart from
	 * those taking an old and a new password, which use oldpassword and newpassword. Because it is
	 * a non-final static, assigning it renames the key in every map and script built afterwards.
	 */
	public static String passwordKey = "password";

	public static HashMap<String, String> buildPasswordParams(String password) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * The map holds blockchain and password. For example, callbackId cb1 gives
	 * javascript:generateKeyPair('cb1',"{\"blockchain\":...}"), with key order set by HashMap
	 * iteration rather than insertion order.
	 */
	public static String generateKeyPairScript(String callbackId, String blockchain, String password) {
		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put(passwordKey, password);
		String params = new Gson().toJson(map);
		// the JSON is passed to the script as an escaped JS string literal
		return String.format("javascript:generateKeyPair('%s',%s)", callbackId, toJsString(params));
	}

	private static String toJsString(String json) {
		return new Gson().toJson(json).replace("%", "\\u0025");
	}

	private static String toJsObject(String json) {
		return json.replace("%", "\\u0025");
	}

	/**
	 * Two keys, password and type, both stored even when null.
	 */
	public static HashMap<String, String> buildPasswordTypeParams(String password, String type) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("type", type);
		return map;
	}

	/**
	 * Same keys as buildMnemonicParams, plus the signature type under the key held by
	 * Dalritor.sigTypeKey.
	 */
	public static HashMap<String, String> buildDalritorMnemonicParams(String password, String mnemonic, String type) {
		HashMap<String, String> map = buildMnemonicParams(password, mnemonic);
		map.put(Dalritor.sigTypeKey, type);
		return map;
	}

	/**
	 * Reuses buildPrivateKeyParams and adds algorithm, giving three keys: password, privateKey and
	 * algorithm.
	 */
	public static HashMap<String, String> buildAlgorithmPrivateKeyParams(String algorithm, String password, String privateKey) {
		HashMap<String, String> map = buildPrivateKeyParams(password, privateKey);
		map.put("algorithm", algorithm);
		return map;
	}

	public static HashMap<String, String> buildKeystoreParams(String password, String keystore) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("keystore", keystore);
		return map;
	}

	public static HashMap<String, String> buildMnemonicParams(String password, String mnemonic) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		return map;
	}

	public static HashMap<String, String> buildPrivateKeyParams(String password, String privateKey) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("privateKey", privateKey);
		return map;
	}


	/**
	 * Passes an empty path, which buildMnemonicTypePathParams leaves out. The result holds exactly
	 * password, mnemonic and type.
	 */
	public static HashMap<String, String> buildMnemonicTypeNoPathParams(String password, String mnemonic, String type) {
		return buildMnemonicTypePathParams(password, mnemonic, type, "");
	}

	public static HashMap<String, String> buildMnemonicAccountParams(String password, String mnemonic, String account) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("account", account);
		return map;
	}

	/**
	 * walletType is stored as decimal text, for example 2 becomes "2", because this map holds only
	 * strings.
	 */
	public static HashMap<String, String> buildWalletTypeParams(String password, int walletType) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("walletType", String.valueOf(walletType));
		return map;
	}

	public static HashMap<String, Object> buildApiAddressParams(String api, String address) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("api", api);
		map.put("address", address);
		return map;
	}

	/**
	 * Nests both values one level down. The outer map has the single key param, whose value is a
	 * map holding assetId and api, for example {param={assetId=A, api=U}}.
	 */
	public static HashMap<String, Object> buildAssetApiParams(String assetId, String api) {
		HashMap<String, Object> map = new HashMap<>();
		HashMap<String, String> paramMap = new HashMap<>();
		paramMap.put("assetId", assetId);
		paramMap.put("api", api);
		map.put("param", paramMap);
		return map;
	}

	public static HashMap<String, String> buildMnemonicTypeParams(String password, String mnemonic, String type) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("type", type);
		return map;
	}

	/**
	 * Unlike buildWalletTypeParams, walletType already arrives as a String and is stored as given.
	 */
	public static HashMap<String, String> buildKeystoreWalletTypeParams(String password, String keystore, String walletType) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("keystore", keystore);
		map.put("walletType", walletType);
		return map;
	}

	public static HashMap<String, String> buildMnemonicPathParams(String password, String mnemonic, String mnPath) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("mnPath", mnPath);
		return map;
	}

	public static HashMap<String, String> buildPrivateKeyTypeParams(String password, String privateKey, String type) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("privateKey", privateKey);
		// TextUtils.isEmpty is true for both null and "". In either case the type key is absent,
		// rather than mapped to an empty value.
		if (!TextUtils.isEmpty(type)) {
			map.put("type", type);
		}
		return map;
	}

	/**
	 * Builds on buildPasswordTypeParams and adds blockchain, so it calls the same generateKeyPair
	 * function as generateKeyPairScript but its params also carry type.
	 */
	public static String generateKeyPairWithTypeScript(String callbackId, String blockchain, String password, String type) {
		Map<String, String> map = buildPasswordTypeParams(password, type);
		map.put("blockchain", blockchain);
		String params = new Gson().toJson(map);
		return String.format("javascript:generateKeyPair('%s',%s)", callbackId, toJsString(params));
	}

	public static HashMap<String, String> buildKeyPairParams(String password, String type, KeyPair2 keyPair2, String mn) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("type", type);
		// Both keys go through ByteEncoder.encode so the map stays String-valued. The byte arrays
		// returned by KeyPair2 are not stored themselves.
		map.put("publicKey", ByteEncoder.encode(keyPair2.getPublicKey()));
		map.put("privateKey", ByteEncoder.encode(keyPair2.getPrivateKey()));
		map.put("mn", mn);
		return map;
	}

	/**
	 * Reuses buildKeystoreParams and adds blockchain before serializing. The recover scripts
	 * differ only in which builder fills the map and which JS function is named.
	 */
	public static String recoverKeystoreScript(String callbackId, String blockchain, String password, String keystore) {
		Map<String, String> map = buildKeystoreParams(password, keystore);
		map.put("blockchain", blockchain);
		String params = new Gson().toJson(map);
		return String.format("javascript:recoverKeypairByKeyStore('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * Calls the same recoverKeypairByMnemonic function as recoverMnemonicScript; its params also
	 * carry type.
	 */
	public static String recoverMnemonicWithTypeScript(String callbackId, String blockchain, String password, String mnemonic, String type) {
		Map<String, String> map = buildMnemonicTypeParams(password, mnemonic, type);
		map.put("blockchain", blockchain);
		String params = new Gson().toJson(map);
		return String.format("javascript:recoverKeypairByMnemonic('%s',%s)", callbackId, toJsString(params));
	}

	public static String recoverMnemonicScript(String callbackId, String blockchain, String password, String mnemonic) {
		Map<String, String> map = buildMnemonicParams(password, mnemonic);
		map.put("blockchain", blockchain);
		String params = new Gson().toJson(map);
		return String.format("javascript:recoverKeypairByMnemonic('%s',%s)", callbackId, toJsString(params));
	}

	public static String recoverPrivateKeyScript(String callbackId, String blockchain, String password, String privateKey) {
		Map<String, String> map = buildPrivateKeyParams(password, privateKey);
		map.put("blockchain", blockchain);
		String params = new Gson().toJson(map);
		return String.format("javascript:recoverKeypairByPrivateKey('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * path is optional: a null or empty path leaves the key out. mnemonic and type are always put,
	 * even when null.
	 */
	public static HashMap<String, String> buildMnemonicTypePathParams(String password, String mnemonic, String type, String path) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("type", type);
		if (!TextUtils.isEmpty(path)) {
			map.put("path", path);
		}
		return map;
	}

	/**
	 * Same lowercase keys as updateKeystoreScript except blockchain. The map is returned for the
	 * caller to serialize.
	 */
	public static HashMap<String, Object> buildKeystoreUpdateParams(String oldKeystore, String oldPassword, String newPassword, String address) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("oldkeystore", oldKeystore);
		map.put("oldpassword", oldPassword);
		map.put("newpassword", newPassword);
		map.put("address", address);
		return map;
	}

	/**
	 * Unlike the string-literal scripts, this one passes params through toJsObject, so signMessage
	 * receives an object. The message map becomes a nested JSON object when Gson serializes the
	 * outer map.
	 */
	public static String signMessageScript(String callbackId, String blockchain, HashMap<String, Object> message, String address, String keystore, String password) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("message", message);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		String params = new Gson().toJson(map);
		return String.format("javascript:signMessage('%s',%s)", callbackId, toJsObject(params));
	}

	public static HashMap<String, String> buildMnemonicPathOriginParams(String password, String mnemonic, String mnPath, String originMnPath, boolean flag) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("mnPath", mnPath);
		// ORIGIN_MN_PATH is added only for a non-empty originMnPath, while mnPath is always
		// stored.
		if (!TextUtils.isEmpty(originMnPath)) {
			map.put("ORIGIN_MN_PATH", originMnPath);
		}
		return map;
	}

	/**
	 * Three string entries serialized into a JSON string literal for getFee.
	 */
	public static String getFeeScript(String callbackId, String blockchain, String api, String address) {

		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("api", api);
		map.put("address", address);

		String param = new Gson().toJson(map);
		return String.format("javascript:getFee('%s',%s)", callbackId, toJsString(param));
	}

	/**
	 * Passes params as an object literal via toJsObject, like the signing scripts, rather than as
	 * a string.
	 */
	public static String getPublicKeyFromPrivateKeyScript(String callbackId, String blockchain, String address, String keystore, String password) {

		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);

		String params = new Gson().toJson(map);
		return String.format("javascript:getPublicKeyFromPrivateKey('%s',%s)", callbackId, toJsObject(params));
	}

	/**
	 * isCn is stored as the text "true" or "false", keeping the map String-valued.
	 */
	public static HashMap<String, String> buildMnemonicCnParams(String password, String mnemonic, boolean isCn) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("isCn", String.valueOf(isCn));
		return map;
	}

	public static HashMap<String, String> buildMnemonicPathCnParams(String password, String mnemonic, String mnPath, boolean isCn) {
		HashMap<String, String> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("mnemonic", mnemonic);
		map.put("mnPath", mnPath);
		map.put("isCn", String.valueOf(isCn));
		return map;
	}

	/**
	 * Eight string entries serialized into one JSON string literal. amount stays a string, so its
	 * text reaches the script unchanged: "0.10" is not turned into 0.1.
	 */
	public static String transferScript(String callbackId, String blockchain, String password, String address, String keystore, String api, String type, String to, String amount) {

		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put(passwordKey, password);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put("api", api);
		map.put("type", type);
		map.put("to", to);
		map.put("amount", amount);

		String params = new Gson().toJson(map);

		return String.format("javascript:transfer('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * put stores a reference to the wallet object itself. It is turned into JSON only when the
	 * caller serializes the map.
	 */
	public static HashMap<String, Object> buildWalletParams(String password, BaseWalletAbstract baseWalletAbstract) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("wallet", baseWalletAbstract);
		return map;
	}

	public static HashMap<String, Object> buildWalletPasswordChangeParams(BaseWalletAbstract baseWalletAbstract, String oldPassword, String newPassword) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("wallet", baseWalletAbstract);
		map.put("oldpassword", oldPassword);
		map.put("newpassword", newPassword);
		return map;
	}

	/**
	 * The raw transaction bean goes under transaction, alongside address, keystore and password.
	 */
	public static HashMap<String, Object> buildCosmosSignParams(CosmosSignTx tx, String address, String keystore, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("transaction", tx);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * Same four keys as buildCosmosSignParams; only the transaction type differs.
	 */
	public static HashMap<String, Object> buildIrisSignParams(IrisSignTx tx, String address, String keystore, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("transaction", tx);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * Same key layout as the Cosmos and Iris builders, with a ZalraLixTxSign as the transaction.
	 */
	public static HashMap<String, Object> buildZalraLixSignParams(ZalraLixTxSign txSign, String address, String keystore, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("transaction", txSign);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * Here the wallet object replaces the separate address and keystore keys used by the
	 * Cosmos-style builders.
	 */
	public static HashMap<String, Object> buildEnigmaSignParams(EnigmaTxSignBean txSignBean, BaseWalletAbstract baseWalletAbstract, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("transaction", txSignBean);
		map.put("wallet", baseWalletAbstract);
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * Same layout as buildEnigmaSignParams, with a StdSignMsg as the transaction.
	 */
	public static HashMap<String, Object> buildStdSignParams(StdSignMsg stdSignMsg, BaseWalletAbstract baseWalletAbstract, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("transaction", stdSignMsg);
		map.put("wallet", baseWalletAbstract);
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * Signs plain text: message is a String here, not the nested map used by signMessageScript.
	 */
	public static HashMap<String, Object> buildMessageSignParams(String message, BaseWalletAbstract baseWalletAbstract, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("message", message);
		map.put("wallet", baseWalletAbstract);
		map.put(passwordKey, password);
		return map;
	}

	/**
	 * Accepts any transaction object and adds api to the usual address, keystore and password
	 * keys.
	 */
	public static HashMap<String, Object> buildContractParams(String api, Object transaction, String address, String keystore, String password) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("transaction", transaction);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		map.put("api", api);
		return map;
	}

	/**
	 * Uses the key keyStore with a capital S, unlike the keystore key of most other builders. Map
	 * keys are case-sensitive, so a lookup by keystore would not find this entry.
	 */
	public static HashMap<String, Object> buildExtraParams(String password, String url, String keyStore, TransactionExtra extra) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("url", url);
		map.put("keyStore", keyStore);
		map.put("transactionExtra", extra);
		return map;
	}

	/**
	 * Same keys as buildExtraParams plus totalBalance, which is kept as a string.
	 */
	public static HashMap<String, Object> buildExtraBalanceParams(String password, String url, String keyStore, String totalBalance, TransactionExtra extra) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("url", url);
		map.put("keyStore", keyStore);
		map.put("transactionExtra", extra);
		map.put("totalBalance", totalBalance);
		return map;
	}

	/**
	 * No password key: the private key is supplied directly. The message sits under StdSignMsg
	 * rather than transaction.
	 */
	public static HashMap<String, Object> buildStdSignPrivateKeyParams(StdSignMsg stdSignMsg, String privateKey) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("StdSignMsg", stdSignMsg);
		map.put("privateKey", privateKey);
		return map;
	}

	/**
	 * Eight string entries. tip is stored even when null or empty, unlike assetId in
	 * buildTransferParams.
	 */
	public static HashMap<String, Object> buildTransactionSignParams(String password, String address, String keystore, String api, String type, String to, String amount, String tip) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put("api", api);
		map.put("type", type);
		map.put("to", to);
		map.put("amount", amount);
		map.put("tip", tip);
		return map;
	}

	public static HashMap<String, Object> buildTransferParams(String password, String address, String keystore, String api, String type, String to, String amount, String tip, String assetId) {
		HashMap<String, Object> map = new HashMap<>();
		map.put(passwordKey, password);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put("api", api);
		map.put("type", type);
		map.put("to", to);
		map.put("amount", amount);
		map.put("tip", tip);
		// assetId is added only when non-empty, so a null or "" asset gives the same eight keys as
		// buildTransactionSignParams.
		if (!TextUtils.isEmpty(assetId)) {
			map.put("assetId", assetId);
		}
		return map;
	}

	/**
	 * The UTXO asset bean is stored under VaporUtxo, next to the private key, with no password.
	 */
	public static HashMap<String, Object> buildVaporUtxoParams(String address, String to, String amount, String gas, String privateKey, VaporUtxoAsset vaporUtxoAsset, String type) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("address", address);
		map.put("to", to);
		map.put("amount", amount);
		map.put("gas", gas);
		map.put("privateKey", privateKey);
		map.put("VaporUtxo", vaporUtxoAsset);
		map.put("type", type);
		return map;
	}

	/**
	 * nonce is autoboxed to Long, so it stays numeric in the map, while amount remains a string.
	 */
	public static HashMap<String, Object> buildNonceTransferParams(String address, String to, String amount, long nonce, String blockHash, String privateKey) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("address", address);
		map.put("to", to);
		map.put("amount", amount);
		map.put("privateKey", privateKey);
		map.put("nonce", nonce);
		map.put("blockHash", blockHash);
		return map;
	}

	/**
	 * ISSOL is stored as a Boolean, not as text like isCn elsewhere. The keys mix styles
	 * (recentBlockHash, newspl, contract_address, transfer_from_address), and each spelling is
	 * exact.
	 */
	public static HashMap<String, Object> buildSolanaTransferParams(String address, String to, String amount, String privateKey, String recentBlockHash,
																	 boolean isSol, String owner, String newspl, String contractAddress, String transferFromAddress) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("address", address);
		map.put("to", to);
		map.put("amount", amount);
		map.put("privateKey", privateKey);
		map.put("recentBlockHash", recentBlockHash);
		map.put("ISSOL", isSol);
		map.put("owner", owner);
		map.put("newspl", newspl);
		map.put("contract_address", contractAddress);
		map.put("transfer_from_address", transferFromAddress);

		return map;
	}

	/**
	 * Delegates with an empty assetId, which the three-argument overload leaves out, so only
	 * address and api are present.
	 */
	public static HashMap<String, Object> buildAddressApiParams(String address, String api) {
		return buildAddressApiParams(address, api, "");
	}

	public static HashMap<String, Object> buildAddressApiParams(String address, String api, String assetId) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("address", address);
		map.put("api", api);
		if (!TextUtils.isEmpty(assetId)) {
			map.put("assetId", assetId);
		}
		return map;
	}

	/**
	 * rpc may be any object and is stored as given, next to address and contractAddress.
	 */
	public static HashMap<String, Object> buildAlgorithmParams(Object rpc, String address, String contractAddress) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("rpc", rpc);
		map.put("address", address);
		map.put("contractAddress", contractAddress);
		return map;
	}

	/**
	 * Four string entries serialized into a JSON string literal for backUpKeypair.
	 */
	public static String backUpKeypairScript(String callbackId, String blockchain, String password, String keystore, String address) {
		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put(passwordKey, password);
		map.put("keystore", keystore);
		map.put("address", address);
		String params = new Gson().toJson(map);
		return String.format("javascript:backUpKeypair('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * Same keys as buildKeystoreUpdateParams plus blockchain, but serialized here into a JSON
	 * string literal.
	 */
	public static String updateKeystoreScript(String callbackId, String blockchain, String oldKeystore, String oldPassword, String newPassword, String address) {
		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("oldkeystore", oldKeystore);
		map.put("oldpassword", oldPassword);
		map.put("newpassword", newPassword);
		map.put("address", address);
		String params = new Gson().toJson(map);
		return String.format("javascript:updateKeystore('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * Calls the same signMessage function as signMessageScript. The only difference is that the
	 * nested map goes under messages instead of message.
	 */
	public static String signMessagesScript(String callbackId, String blockchain, HashMap<String, Object> messages, String address, String keystore, String password) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("messages", messages);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		String params = new Gson().toJson(map);
		return String.format("javascript:signMessage('%s',%s)", callbackId, toJsObject(params));
	}

	/**
	 * Passes params as an object literal. The typed transaction bean becomes a nested JSON object
	 * under transaction.
	 */
	public static String signTransactionScript(String callbackId, String blockchain, ZalraLixTxSign transaction, String address, String keystore, String password) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("transaction", transaction);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		String params = new Gson().toJson(map);
		return String.format("javascript:signTransaction('%s',%s)", callbackId, toJsObject(params));
	}

	/**
	 * Same as signTransactionScript but takes any transaction object, which Gson serializes by its
	 * runtime fields.
	 */
	public static String signTransactionObjectScript(String callbackId, String blockchain, Object transaction, String address, String keystore, String password) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("transaction", transaction);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		String params = new Gson().toJson(map);
		return String.format("javascript:signTransaction('%s',%s)", callbackId, toJsObject(params));
	}

	/**
	 * Same call as signTransactionObjectScript with an extra api entry.
	 */
	public static String signTransactionApiScript(String callbackId, String blockchain, String api, Object transaction, String address, String keystore, String password) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("transaction", transaction);
		map.put("address", address);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		map.put("api", api);
		String params = new Gson().toJson(map);
		return String.format("javascript:signTransaction('%s',%s)", callbackId, toJsObject(params));
	}


	/**
	 * Three string entries serialized into a JSON string literal for balance.
	 */
	public static String balanceScript(String callbackId, String blockchain, String address, String api) {
		Map<String, String> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("address", address);
		map.put("api", api);
		String params = new Gson().toJson(map);
		return String.format("javascript:balance('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * Gson writes a JsonObject as the JSON tree it holds, so signPayload nests as an object inside
	 * params. The whole params then becomes a string literal via toJsString, unlike the
	 * signTransaction scripts.
	 */
	public static String decodeMethodScript(String callbackId, String blockchain, JsonObject jsonObject) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("signPayload", jsonObject);
		String params = new Gson().toJson(map);

		return String.format("javascript:decodeMethod('%s',%s)", callbackId, toJsString(params));
	}

	/**
	 * Puts the JsonObject payload next to the address, type, keystore and password entries, then
	 * passes the whole map as a string literal, like decodeMethodScript.
	 */
	public static String signPayloadScript(String callbackId, String blockchain, JsonObject jsonObject, String address, String keystore, String password, String type) {
		Map<String, Object> map = new HashMap<>();
		map.put("blockchain", blockchain);
		map.put("address", address);
		map.put("type", type);
		map.put("keystore", keystore);
		map.put(passwordKey, password);
		map.put("signPayload", jsonObject);
		String params = new Gson().toJson(map);
		return String.format("javascript:signPayload('%s',%s)", callbackId, toJsString(params));
	}

	public static Map<String, String> createEmptyMap(String mnemonic, String blockchain) {
		return null;
	}

}
