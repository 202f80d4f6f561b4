/*
 * Holds shared String key constants and three int request codes in one class, so code that stores
 * a value and code that reads it back can name the same constant instead of repeating the literal.
 * The class has no methods, and each key matches only by its exact string value, not by its field
 * name.
 */
package app.extras;

/**
 * @description： 通用
 */

public class IntentKeys {
    public static final String WALLET_CONNECT_MESSAGE = "WALLET_CONNECT_MESSAGE";
    public static final String TRANSFER_RESULT_ADDRESS = "TRANSFER_RESULT_ADDRESS";
    public static final String QR_TO_TRANSFER = "QR_TO_TRANSFER";
    public static final String WALLETNAME_RESULTCODE = "WALLETNAME_RESULTCODE";
    public static final String WALLETPASSWORD_RESULTCODE = "WALLETPASSWORD_RESULTCODE";
    /**
     * Its value is lower case while most keys here are upper case, so any lookup by the literal
     * must use this exact spelling.
     */
    public static final String FROM_ADD_ASSET = "from_add_asset";
    public static final String ADDTOKENLIST = "ADDTOKENLIST";
    public static final String NOADDTOKENLIST = "NOADDTOKENLIST";
    public static final String KEYSTORE = "KEYSTORE";
    public static final String PRIVATEKEY = "PRIVATEKEY";
    public static final String WIF = "WIF";
    public static final String QRCODE = "QRCODE";
    /**
     * MN and MNEMONIC are two separate keys with different values, so a value stored under one is
     * not found under the other.
     */
    public static final String MN = "MN";
    public static final String MNEMONIC = "MNEMONIC";
    public static final String NOWALLET = "NOWALLET";
    /**
     * Like FROM_ADD_ASSET, this value is lower case.
     */
    public static final String BLOCKCHAIN = "blockchain";
    public static final String IS_CREATE = "IS_CREATE";
    public static final String TORUS_WECHAT = "TORUS_WECHAT";
    public static final String GAS_BALANCE = "GAS_BALANCE";
    public static final String ONG_BALANCE = "ONG_BALANCE";
    public static final String TOTAL_BALANCE = "TOTAL_BALANCE";
    public static final String CONTACT_INFO = "CONTACT_INFO";
    public static final String POINT_TYPE = "POINT_TYPE";
    public static String PARAMS_VTHO_TOKEN = "PARAMS_VTHO_TOKEN";
    public static String CONTACT_TYPE = "CONTACT_TYPE";
    public static final String ACTION_TYPE = "ACTION_TYPE";
    /**
     * Unlike the surrounding String keys, this is an int, and its value equals the number in its
     * name, as with REQUEST_CODE_101 and REQUEST_CODE_1050.
     */
    public static final int REQUEST_CODE_102 = 102;
    public static final String QR_TO_EOS_TRANSFER = "QR_TO_EOS_TRANSFER";
    public static final int REQUEST_CODE_101 = 101;
    public static final String TRANSFER_INFO = "TRANSFERINFO";
    public static final String SIMPLE_WALLET_PARAM = "SIMPLEWALLET_PARAM";
    /**
     * The stored value is "TRANSATION", which differs from the field name, so code reading by
     * literal must use that spelling.
     */
    public static final String TRANSACTION = "TRANSATION";
    public static final String EXCHANGE_PARAMS = "EXCHANGE_PARAMS";
    public static final String ALIAS = "ALIAS";
    public static final String GO_MAIN = "GOMAIN";
    public static final String CURRENT_MONEY = "CURRENTMONEY";
    public static final String SHOW_FINGER = "SHOWFINGER";
    public static final String BEST_FACE_IMAGE = "BESTFACEIMAGE";
    public static final String FIRST_ENTER = "FIRSTENTER";
    public static final String SET_NEW_PIN = "SET_NEW_PIN";
    public static final String APP_NAME = "mathwallet";
    public static final String COLLECTIONS_NAME = "COLLECTIONS_NAME";
    public static final String URL = "URL";
    public static final String COLLECTIONS_ASSETS = "COLLECTIONS_ASSETS";
    public static final String NEWS_ID = "NEWSID";
    public static final String COLLECTIONS_DETAIL = "COLLECTIONS_DETAIL";
    public static final String CREATE_WALLET_SUCCESS = "CREATE_WALLET_SUCCESS";
    public static final String UTXO = "UTXO";
    public static final String TOKEN_MARKET_BEAN = "TOKENMARKETBEAN";
    public static final int REQUEST_CODE_1050 = 1050;
    public static final String SOCIAL_TYPE = "SOCIAL_TYPE";
    public static final String FROM_DAPP_SEARCH = "FROM_DAPP_SEARCH";
    /**
     * Despite its name this is a String key, not an int code like REQUEST_CODE_101.
     */
    public static final String ADDED_ASSETS_REQUEST_CODE = "ADDEDASSETS_REQUESTCODE";
    public static final String MN_PATH = "MN_PATH";
    public static final String ADDED_ASSETS_REQUEST_CODE_TYPE = "ADDEDASSETS_REQUESTCODE_TYPE";
    public static final String ORIGIN_MN_PATH = "ORIGIN_MN_PATH";
    public static final String ADDED_ASSETS_RESULT_CODE = "ADDEDASSETS_RESULTCODE";
    public static final String WALLET_INFO = "WALLETINFO";
    public static final String PASSWORD = "PASSWORD";
    public static final String IDENTITY_INFO = "IDENTITYINFO";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String LIQUID = "LIQUID";
    public static final String STAKE = "STAKE";
    public static final String REFUND_TIME = "REFUNDTIME";
    public static final String EOS_SCAN_PROTOCOL = "EOS_SCAN_PROTOCOL";
    public static final String UNSTAKING = "UNSTAKING";
    /**
     * As with TRANSACTION, the value "REWORD" differs from the field name.
     */
    public static final String REWARD = "REWORD";
}
