/*
 * Holds the request paths and full URLs the wallet uses, both for its own API and for outside
 * hosts, together with static builders that add query or path values to them. Most constants are
 * relative paths. Their version is fixed by a `v=` query value, and a base URL has to be joined to
 * them elsewhere. A few builders add `AppConfigUtils.getApiBaseUrl()` themselves, and some return
 * complete absolute URLs. Language-dependent URLs read the `AppDataManager` singleton on every
 * call, so a language change shows up at once. The only shared state is the group of non-final
 * static fields, which any code can reassign.
 */
package app.chain.api;

import app.wallet.AppDataManager;
import com.melnetix.module.common.bean.configs.LanguageBean;
import com.melnetix.module.common.utils.AppConfigUtils;

/**
 * API URL 常量与拼接集中类
 */
public class ApiUrls {

    /**
     * Most of these paths already contain `?` with a version, so any caller adding more parameters
     * must start them with `&`. For example, `BASE_COIN` plus `"&a=1"` gives
     * `"api/baseCoin?v=1.0&a=1"`.
     */
    public static final String BASE_COIN = "api/baseCoin?v=1.0";
    public static final String EXIST_TRADING_PAIRS = "market/exist-trading-pairs";
    public static final String CANDY_LIST = "apiCandy/getList?v=1.0";
    public static final String APPLY_CANDY = "apiCandy/applyCandy?v=1.1";
    public static final String RANKING = "api/ranking?v=1.0";
    public static final String SWAP_ORDER = "apiSwap/order?v=2.1";
    public static final String SWAP_STATUS = "apiSwap/getStatus?v=2.0";
    /**
     * Not final, so any code can replace this value at runtime. The trailing slash lets a caller
     * append an identifier straight after it.
     */
    public static String ALLOWANCE = "api/v1/allowance/";
    public static final String APP_NEWS_TAG = "apiApp/appNewsTag?v=1.0";
    public static final String WITHDRAW_TOKEN = "apiUser/withdrawToken?v=3.4";
    /**
     * Some paths, such as this one, carry no version or query string, so a caller's first
     * parameter needs `?` rather than `&`.
     */
    public static final String SWFT_FEE = "apiOther/swftFee";
    public static final String TOKEN_LIST_PUB = "api/tokenListPub?v=1.0";
    /**
     * Some paths begin with `/` while others do not; the string is used exactly as written.
     */
    public static final String BEHAVIOR_CAPTCHA_VERIFY = "/apiSecurity/behaviorCaptchaVerify?v=1.0";
    public static final String WHITE_LIST = "apiEnt/getWhiteList?v=1.0";
    public static final String ANDROID_VERSION = "apiApp/androidVersion?v=1.0";
    public static final String USER_LOGIN_LOG = "/apiUser/userLoginLog?v=1.0";
    public static final String REG_DEVICE = "apiApp/regDevice?v=1.0";
    /**
     * Ends in a bare `?`, so the caller appends its query directly with no separator. For example,
     * `"a=1"` gives `"api/exchange/kgraph?a=1"`.
     */
    public static final String EXCHANGE_KGRAPH = "api/exchange/kgraph?";
    /**
     * Absolute URLs such as this one carry their own host and are not meant to be joined to the
     * API base.
     */
    public static final String BSC_COLLECTIBLES_URL = "https://app.service.example/api/v1/bsc_collectibles";
    /**
     * The `chain_id` value is fixed inside the string. `BSC_COLLECTIBLES_URL` is the same endpoint
     * without any query, for callers that supply their own parameters.
     */
    public static final String BSC_COLLECTIBLES_CHAIN72 = "https://app.service.example/api/v1/bsc_collectibles?chain_id=72";
    public static final String UPDATE_CLOUD_PIN = "/apiUser/updateCloudPin?v=2.0";
    public static final String SWAP_LIST = "apiSwap/list";
    public static final String IDENTITY_INFO = "/apiChain/getIdentityInfo?v=1.0";
    public static final String VERIFY_CLOUD_PIN = "/apiUser/verifyCloudPin?v=2.0";
    public static final String GAS_PRICE_V1 = "api/v1/gasprice";
    /**
     * The trailing slash lets a sub-path be appended. `BINANCE_BRIDGE_TOKENS` is this same prefix
     * with `"tokens/"` already added.
     */
    public static final String BINANCE_BRIDGE = "https://api.binance.org/bridge/api/v2/";
    public static final String WALLET_LOG = "apiDapp/getWalletLog?v=1.0";
    public static final String CROSS_SWAP_LIST = "apiCrossSwap/list";
    public static final String WITHDRAW_TOKEN_V2 = "apiUser/withdrawToken?v=2.0";
    public static final String TX_TXS = "tx/txs";
    public static final String USER_MINE = "apiUser/getMine?v=1.0";
    public static final String DAPP_LIST = "apiDapp/getList?v=1.0";
    public static final String WITHDRAW_LIST = "apiUser/withdrawList?v=1.0";
    public static final String APP_NEWS = "apiApp/appNews?v=1.0";
    public static final String BITCOIN_FEES = "https://bitcoinfees.earn.com/api/v1/fees/";
    public static final String WITHDRAW_FEE = "apiUser/withdrawFee?v=1.0";
    public static final String CLOUD_TRANS = "apiUser/cloudTrans?v=3.0";
    public static final String CROSS_SWAP_TRANS_DETAIL = "apiCrossSwap/transDetail";
    public static final String GOOGLE_AUTH_VERIFY = "/apiSecurity/googleAuthVerify";
    /**
     * Holds the same string as `EXIST_TRADING_PAIRS`. The other `_2` constants likewise repeat
     * their un-suffixed twin, so editing one copy leaves the other unchanged.
     */
    public static final String EXIST_TRADING_PAIRS_2 = "market/exist-trading-pairs";
    /**
     * Differs from `WITHDRAW_LIST` only in its `v` value. `WITHDRAW_TOKEN` and `WITHDRAW_TOKEN_V2`
     * pair up the same way.
     */
    public static final String WITHDRAW_LIST_V2 = "apiUser/withdrawList?v=2.0";
    public static final String SYSTEM_SETTING = "apiApp/systemSetting";
    public static final String EOS_ACCOUNT_TRANSFER = "apiEos/getAccountTransfer?v=2.1";
    public static final String ACCOUNT_BACKUP = "apiEos/accountBackup?v=1.0";
    public static final String CHAIN_TAGS = "/apiChain/getChainTags?v=1.0";
    public static final String TRX_DEX = "apiOther/trxDex";
    public static final String BINANCE_BRIDGE_TOKENS = "https://api.binance.org/bridge/api/v2/tokens/";
    public static final String YAS_ACCOUNT_TRANSFER = "apiYas/getAccountTransfer?v=1.0";
    public static final String DEBANK_API = "https://openapi.debank.com/v1/";
    public static final String ADDRESS_INFO = "apiTools/getAddressInfo?v=1.0";
    public static final String BSC_COLLECTIBLES_ITEMS_CHAIN72 = "https://app.service.example/api/v1/bsc_collectibles/items?chain_id=72";
    public static final String DAPP_RANKING = "apiDapp/getRanking?v=1.0";
    /**
     * Uses plain http, unlike the other absolute URLs here.
     */
    public static final String MATHWALLET_S3 = "http://assets-bucket.example/";
    /**
     * Not final. The variant without a slash is used as it stands, and `TRANSACTION_API_SLASH`
     * lets an identifier be appended after it.
     */
    public static String TRANSACTION_API = "api/v1/transaction";
    public static final String MARKET_TICKERS = "market/tickers";
    public static final String WALLETS_JOIN_PRODS = "apiProduct/isWalletsJoinProds?v=1.0";
    public static final String MARKET_DEPTHS = "market/depths";
    public static final String PROPERTY_DETAIL = "api/propertyDetial?v=1.0";
    public static final String SOLTARIX_ACCOUNT_TRANSFER = "apiSoltarix/getAccountTransfer?v=1.0";
    public static final String SWAP_HISTORY = "apiSwap/history?v=1.0";
    public static final String SWAP_PRICE = "apiSwap/price";
    public static String TRANSACTION_API_SLASH = "api/v1/transaction/";
    public static final String CLOUD_TRANS_DETAIL = "apiCloud/transDetail?v=2.0";
    /**
     * The sort order is part of the constant, so further parameters must be joined with `&`.
     */
    public static final String EXCHANGES_LIST = "api/exchanges/list?sort=-balance";
    public static final String APP_STRATEGY = "apiApp/appStrategy?v=1.0";
    public static final String WITHDRAW_ORDER = "apiUser/withdrawOrder?v=2.0";
    public static final String ETH_BATCH_ADDRESS_TRANS = "apiEth/getBatchAddressTrans?v=2.0";
    public static final String EXCHANGE_TRANSACTION = "api/exchange/transaction?sort=-timestamp";
    public static final String PRICE_BY_SYMBOL = "api/getPriceBySymbol?v=2.0";
    public static final String APP_LOG = "apiApp/appLog?v=1.0";
    /**
     * Ends with `/` and has no query, so the caller appends the remaining path segment directly.
     */
    public static final String CROSS_SWAP_NONCE = "apiCrossSwap/getNonce/";
    public static final String EXCHANGE_HOST_LIST = "api/exchangeApiHostList?v=1.0";
    public static final String CROSS_SWAP_TRANS_LOG = "apiCrossSwap/transLog";
    public static final String KYC_UPLOAD = "apiUser/kycUpload?v=3.0";
    public static final String MARKET_CANDLE_STICKS = "market/candle-sticks";
    public static final String SOLLET_API = "https://swap.sollet.io/api/";
    public static final String DAPP_LABELS = "apiDapp/getLabels?v=1.0";
    public static final String MARKET_DEALS = "market/deals";
    public static final String SEARCH_DAPPS = "apiDapp/searchDapps?v=2.0";
    public static final String TOKEN_LIST = "api/tokenlist?v=1.1";
    public static final String PROPERTY_TRANS = "api/propertyTrans?v=1.0";
    public static final String TX_TXS_2 = "tx/txs";
    public static final String SERUM_MARKETS_JSON = "https://files.example/serum/serumMarkets.json";
    public static final String MARKET_CANDLE_STICKS_2 = "market/candle-sticks";
    public static final String HOT_SEARCH = "apiDapp/getHotSearch?v=1.0";
    public static final String MARKET_USER_ORDERS = "market/user-orders";
    public static final String QUERY_COIN_LIST = "api/v1/queryCoinList";
    public static final String SWAP_DETAIL = "apiSwap/detail";
    public static final String VOICE_CODE = "apiTools/generateVoiceCode?v=1.1";
    public static final String ROLES = "apiEnt/getRoles?v=1.0";
    public static final String MARKET_TICKERS_2 = "market/tickers";
    public static final String QUERY_ORDER_STATE = "api/v2/queryOrderState";
    public static final String SWFT = "apiOther/swft?v=3.0";
    public static final String BANCOR_SELL_TRANSACTION = "apiEos/getBancorSellTransaction?v=1.0";
    public static final String MARKET_USER_ORDERS_2 = "market/user-orders";
    /**
     * Carries two fixed parameters, `v` and `cancel`, so a caller appends anything further with
     * `&`.
     */
    public static final String CREATE_MDS_ORDER = "apiOrder/createMdsOrder?v=1.0&cancel=1";
    public static final String SWAP_KLINE_TYPE = "apiSwap/klineType";
    public static final String SAVE_DAPP_LOG = "apiDapp/saveLog?v=1.0";
    public static final String SOLLET_SWAPS_FROM_SOL = "https://swap.sollet.io/api/swaps_from/sol/";
    public static final String UPDATE_MOBILE = "apiUser/updateMobile";
    public static final String IS_INTERNAL_ADDRESS = "apiCloud/isInternalAddress?v=2.0";
    public static final String MARKET_DEALS_2 = "market/deals";
    /**
     * Not final, like the other `api/v1/...` constants declared as plain `static String`. Those
     * ending in `/` expect an identifier appended to them.
     */
    public static String SMARTCODE_EVENT_TRANSACTIONS = "api/v1/smartcode/event/transactions/";
    public static final String QUERY_ALL_TRADE = "api/v2/queryAllTrade";
    public static String SMARTCODE_EVENT_TXHASH = "api/v1/smartcode/event/txhash/";
    public static final String BASE_INFO = "api/v1/getBaseInfo";
    public static final String SWAP_KLINE = "apiSwap/kline";
    public static final String WALLET_BY_MOBILES = "apiUser/getWalletByMobiles?v=1.1";
    public static final String WALLET_REG = "apiApp/walletReg?v=1.0";
    /**
     * The path keeps this exact spelling, because the server matches the path text character by
     * character.
     */
    public static String UNBOUNDONG = "api/v1/unboundong/";
    public static final String USER_REG = "apiUser/userReg?v=1.0";
    public static final String SERUM_TRADES = "https://serum-api.bonfida.com/trades/";
    public static final String BSC_COLLECTIBLES_ITEMS_URL = "https://app.service.example/api/v1/bsc_collectibles/items";
    public static final String SERUM_ORDERBOOKS = "https://serum-api.bonfida.com/orderbooks/";
    public static final String SERUM_TRADES_ADDRESS = "https://serum-api.bonfida.com/trades/address/";
    /**
     * These four are not final and have no query string. `getNftAsset`, `getNftAssets` and
     * `getDefiList` read the current value and add `?...` to it, so reassigning a field changes
     * what those builders return.
     */
    public static String NFT_COLLECTIONS = "apiEth/getNftCollections";
    public static String DEFI_LIST = "apiEth/getDefiList";
    public static String NFT_ASSETS = "apiEth/getNftAssets";
    public static String NFT_ASSET = "apiEth/getNftAsset";
    public static final String MARKET_KLINE = "apiEos/getMarketKline?v=1.0";
    public static final String MARKET_PAIR = "apiEos/getMarketPair?v=1.0";
    public static final String CREATE_ACCOUNT_SET = "apiEos/getCreateAccountSet";
    public static final String ACCOUNT_EXCHANGE = "api/v2/accountExchange";
    public static final String MARKET_DEPTHS_2 = "market/depths";
    public static final String BANCOR_BUY_TRANSACTION = "apiEos/getBancorBuyTransaction?v=1.0";
    public static final String BANCOR_PAIRS = "apiEos/getBancorPairs?v=1.0";
    public static final String ACCOUNT_FIND_APPLY_STATUS = "apiEos/accountFindApplyStatus?v=1.0";
    public static final String ACCOUNT_FIND_APPLY = "apiEos/accountFindApply?v=1.0";
    public static final String ACCOUNT_ALIVE_IMG_CHECK = "apiEos/accountAliveImgCheck?v=1.0";
    public static final String SAFE_WALLET_TRANS_LOG_EXTEND = "apiSafeWallet/transLogExtend?v=1.0";
    public static final String SAFE_WALLET_TRANS_LOG = "apiSafeWallet/transLog?v=1.0";
    public static final String BIND_ADDRESS = "apiEnt/bindAddress?v=1.0";
    public static final String CHECK_CODE = "apiEnt/checkCode?v=1.0";
    public static final String WHITE_LIST_SELF = "apiEnt/getWhiteListSelf?v=1.0";
    public static final String GAS_PRICE = "apiApp/getGasPrice?v=1.0";
    public static final String IS_SET_CLOUD_PIN = "/apiUser/isSetCloudPin?v=2.0";
    public static final String SWAP_LIST_2 = "apiSwap/list";
    public static final String FACE_WITHDRAW = "apiCloud/faceWithdraw?v=1.0";
    public static final String CREATE_UPDATE_ORDER = "apiUser/createUpdateOrder";
    public static final String GOOGLE_AUTH_BIND = "/apiSecurity/googleAuthBind?v=1.0";
    public static final String GOOGLE_AUTH_CLOSE = "/apiSecurity/googleAuthClose?v=1.0";
    public static final String RECHARGE_ADDRESS = "/apiCloud/getRechargeAddress?v=2.0";
    public static final String CROSS_SWAP_UPLOAD_LOG = "apiCrossSwap/uploadLog";
    public static final String CROSS_SWAP_CLICK_LOG = "apiCrossSwap/clickLog";
    public static final String APP_NOTICE = "apiApp/appNotice?v=1.0";
    /**
     * These node, block and mempool paths are not final either. The ones ending in `/` take a
     * height, hash or address appended by the caller.
     */
    public static String GENERATE_BLOCK_TIME = "api/v1/node/generateblocktime";
    public static String CONNECTION_COUNT = "api/v1/node/connectioncount";
    public static final String UPDATE_HEAD_IMG = "apiUser/updateHeadimg?v=1.0";
    public static String BLOCK_HEIGHT = "api/v1/block/height";
    public static String BLOCK_DETAILS_BY_HEIGHT = "api/v1/block/details/height/";
    public static final String CONFIRM_MDS_ORDER = "apiOrder/confirmMdsOrder?v=1.0";
    public static String BLOCK_DETAILS_BY_HASH = "api/v1/block/details/hash/";
    public static String BALANCE_V2 = "api/v1/balancev2/";
    public static String CONTRACT = "api/v1/contract/";
    public static final String TICKERS = "api/tickers?v=1.0";
    public static String BLOCK_HEIGHT_BY_TXHASH = "api/v1/block/height/txhash/";
    public static final String SEARCH = "api/search?v=1.1";
    public static String STORAGE = "api/v1/storage/";
    public static final String SEARCH_BY_CONTRACT = "api/searchByContract?v=1.0";
    public static String MERKLE_PROOF = "api/v1/merkleproof/";
    public static final String SEARCH_BY_NAME = "api/searchByName?v=1.0";
    public static String MEMPOOL_TX_COUNT = "api/v1/mempool/txcount";
    public static final String SEARCH_BY_CONTRACT_V2 = "api/searchByContract?v=2.0";
    public static String MEMPOOL_TX_STATE = "api/v1/mempool/txstate/";
    public static final String VPOS_PORTFOLIO = "apiVpos/getVposPortfolio";
    public static final String JPUSH_TAGS = "apiApp/jpushTags?v=1.0";
    public static final String RED_PACKET_INFO = "apiRedpacket/getInfo?v=1.0";
    public static final String ANALYTICS = "apiTools/analytics?v=1.0";
    public static final String UPDATE_EMAIL = "apiUser/updateEmail";

    /**
     * Each `time` builder appends its argument unchanged, without URL encoding. For example,
     * `getEthTokenTrans("123")` gives `"apiEth/getTokenTrans?v=1.0&time=123"`. A null argument
     * becomes the text `"null"` through Java string concatenation.
     */
    public static String getEthTokenTrans(String time) {
        return "apiEth/getTokenTrans?v=1.0&time=" + time;
    }

    public static String getEthTokensByAddress(String time) {
        return "apiEth/getTokensByAddress?v=2.0&time=" + time;
    }

    public static String getTrc20TransByAddress(String time) {
        return "apiTron/getTrc20TransByAddress?v=2.0&time=" + time;
    }

    /**
     * Returns a full URL by prefixing `AppConfigUtils.getApiBaseUrl()`, read at each call. The
     * path is joined with no separator, so the base value itself must end in `/` for the result to
     * be well formed.
     */
    public static String getVerifyPhotoUrl(String token) {
        return AppConfigUtils.getApiBaseUrl() + "apiTools/getVerifyPhoto?v=1.0&token=" + token;
    }

    public static String getYasInviteCode(String time) {
        return "apiYas/getInviteCode?v=1.0&time=" + time;
    }

    /**
     * Returns exactly the same string as `getDelayOrderByHashPath`. `confirmDelayOrder` and
     * `confirmDelayOrderPath` match each other in the same way.
     */
    public static String getDelayOrderByHash(String time) {
        return "apiOrder/getDelayOrderByHash?v=1.0&time=" + time;
    }

    public static String confirmDelayOrder(String time) {
        return "apiOrder/confirmDelayOrder?v=1.0&time=" + time;
    }

    public static final String getDelayOrderByHashPath(String time) {
        return "apiOrder/getDelayOrderByHash?v=1.0&time=" + time;
    }

    public static String saveOriginalFace(String time) {
        return "apiTools/saveOriginalFace?v=1.0&time=" + time;
    }

    public static String createDelayOrder(String time) {
        return "apiOrder/createDelayOrder?v=1.0&time=" + time;
    }
    public static String saveUserOriginalFace(String timestamp) {
        return "apiTools/saveUserOriginalFace?v=1.0&time=" + timestamp;
    }

    /**
     * The `int` type is turned into decimal text. For example, `(3, "w")` gives
     * `"apiTools/getChainExplorers?v=1.0&type=3&wallet=w"`.
     */
    public static String getChainExplorers(int type, String wallet) {
        return "apiTools/getChainExplorers?v=1.0&type=" + type + "&wallet=" + wallet;
    }

    /**
     * The argument order differs from the query order. For example, `("7", "0xc", "0xa")` gives
     * `NFT_ASSET + "?contractAddress=0xc&tokenID=7&accountAddress=0xa"`. Note that `NFT_ASSET` is
     * read at call time.
     */
    public static String getNftAsset(String tokenId, String contractAddress, String accountAddress) {
        return NFT_ASSET + "?contractAddress=" + contractAddress + "&tokenID=" + tokenId + "&accountAddress=" + accountAddress;
    }


    public static String createEosAccount(String time) {
        return "apiEos/createAccount?v=1.0&time=" + time;
    }

    public static String createBosAccount(String time) {
        return "apiBos/createAccount?v=1.0&time=" + time;
    }

    public static String createEnuAccount(String timestamp) {
        return "apiEnu/createAccount?v=1.0&time=" + timestamp;
    }

    public static String createSoltarixAccount(String timestamp) {
        return "apiSoltarix/createAccount?v=1.0&time=" + timestamp;
    }

    /**
     * Here the version comes last in the query, after `code` and `time`. `joinRanking` and
     * `updateProperty` follow the same layout.
     */
    public static String checkJoinRanking(String code, String timestamp) {
        return "api/checkJoinRanking?code=" + code + "&time=" + timestamp + "&v=1.0";
    }

    /**
     * Both values go into the path as segments, not into the query. For example, `("5", "1")` ends
     * in `"favorites/5/1"`.
     */
    public static String getDappFavorites(String prodId, String recharge) {
        return "https://app.service.example/api/v1/dapp/favorites/" + prodId + "/" + recharge;
    }

    /**
     * The caller picks the `v` value, so this builder does not pin a version. `generateSmsCode`
     * works the same way.
     */
    public static String generateEmailCode(String version, String time) {
        return "apiTools/generateEmailCode?v=" + version + "&time=" + time;
    }

    public static String generateSmsCode(String version, String time) {
        return "apiTools/generateSmsCode?v=" + version + "&time=" + time;
    }

    public static String joinRanking(String code, String timestamp) {
        return "api/joinRanking?code=" + code + "&time=" + timestamp + "&v=1.0";
    }

    /**
     * The page size is fixed at 9999 inside the query, and `owner` and `collection` are appended
     * without encoding.
     */
    public static String getNftAssets(String owner, String collection) {
        return NFT_ASSETS + "?owner=" + owner + "&collection=" + collection + "&limit=9999";
    }

    public static String updateProperty(String code, String timestamp) {
        return "api/updateProperty?code=" + code + "&time=" + timestamp + "&v=1.0";
    }

    /**
     * Adds both `time` and `nonce`. The signed builders further down (`verifyCloudPin`,
     * `withdrawToken`, `swapOrder` and the like) use this same `time` then `nonce` order.
     */
    public static String getWithdrawCode(String time, String nonce) {
        return "apiCloud/getWithdrawCode?v=2.1&time=" + time + "&nonce=" + nonce;
    }

    /**
     * The page size is fixed at 10. This path and `getAddress` and `getTx` have no version
     * parameter, and the address or hash becomes a path segment.
     */
    public static String getAddressTxs(String address) {
        return "address/" + address + "/tx/?pagesize=10";
    }

    public static String getAddress(String address) {
        return "address/" + address;
    }

    public static String getBtcBalance(String time) {
        return "apiBtc/getBalance?time=" + time;
    }

    public static String getTx(String hash) {
        return "tx/" + hash;
    }

    /**
     * Gives the same text as `CHAIN_TAGS` followed by `"&lang="` and the code. For example, `"en"`
     * gives `"/apiChain/getChainTags?v=1.0&lang=en"`.
     */
    public static String getChainTags(String lang) {
        return "/apiChain/getChainTags?v=1.0" + "&lang=" + lang;
    }

    public static String getEnuInviteCode(String time) {
        return "apiEnu/getInviteCode?v=1.0&time=" + time;
    }

    public static String getEthTransByAddress(String time) {
        return "apiEth/getEthTransByAddress?v=1.0&time=" + time;
    }

    public static String getSoltarixInviteCode(String time) {
        return "apiSoltarix/getInviteCode?v=1.0&time=" + time;
    }

    /**
     * The address sits between fixed path parts, and the trailing slash is part of the returned
     * URL.
     */
    public static final String getNeoBalance(String address) {
        return "https://api.neoscan.io/api/main_net/v1/get_balance/" + address + "/";
    }

    public static String getProductById(String productId) {
        return "apiProduct/getProductById?v=1.0&ID=" + productId;
    }

    public static String getDappReportUrl(String prodId) {
        return "https://m.service.example/other/report?dappID=" + prodId;
    }

    public static String getTelosInviteCode(String time) {
        return "apiTelos/getInviteCode?v=1.0&time=" + time;
    }

    public static String getDappBanner(String type, String market, String position) {
        return "apiDapp/getBanner?v=1.0&type=" + type + "&market=" + market + "&position=" + position;
    }


    /**
     * The language code comes from `AppDataManager` on every call, so the URL follows the current
     * setting. For example, a short code of `"en"` gives a URL ending in `"/privacy/en"`.
     */
    public static String privacyPolicyUrl() {
        return "http://homepage.example/privacy/" + AppDataManager.getInstance().getLanguage().getLanguageSimple();
    }

    public static String getArticle8Url() {
        return "https://m.service.example/article?id=8&lang=" + AppDataManager.getInstance().getLanguage().getLanguageSimple();
    }

    public static String getArticle6Url() {
        return "https://m.service.example/article?id=6&lang=" + AppDataManager.getInstance().getLanguage().getLanguageSimple();
    }

    /**
     * Equals `VERIFY_CLOUD_PIN` plus `time` and `nonce`. In the same way, `withdrawToken`,
     * `updateCloudPin`, `faceWithdraw`, `swapOrder` and `getSwapStatus` extend their matching
     * constants.
     */
    public static String verifyCloudPin(String time, String nonce) {
        return "/apiUser/verifyCloudPin?v=2.0&time=" + time + "&nonce=" + nonce;
    }

    public static String withdrawToken(String time, String nonce) {
        return "apiUser/withdrawToken?v=3.4&time=" + time + "&nonce=" + nonce;
    }

    public static String createTelosAccount(String time) {
        return "apiTelos/createAccount?v=1.0&time=" + time;
    }

    public static String createYasAccount(String timestamp) {
        return "apiYas/createAccount?v=1.0&time=" + timestamp;
    }

    public static String generateFace(String time) {
        return "apiTools/generateFace?v=1.0&time=" + time;
    }

    /**
     * Returns a full URL built from the configured base, with `v` placed after the address. For
     * example, `"0xa"` gives base + `"apiTools/getAddressHead?address=0xa&v=1.0"`.
     */
    public static String addressHeadUrl(String address) {
        return AppConfigUtils.getApiBaseUrl() + "apiTools/getAddressHead?address=" + address + "&v=1.0";
    }

    public static String getBosInviteCode(String time) {
        return "apiBos/getInviteCode?v=1.0&time=" + time;
    }

    public static String getBscTokenTrans(String time) {
        return "apiBsc/getTokenTrans?v=1.0&time=" + time;
    }

    public static String getBscTokensByAddress(String time) {
        return "apiBsc/getTokensByAddress?v=2.0&time=" + time;
    }

    public static String getBscTransByAddress(String time) {
        return "apiBsc/getBscTransByAddress?v=1.0&time=" + time;
    }

    /**
     * The page number goes into the path as decimal text, before a trailing slash. For example,
     * `("A", 2)` ends in `"/A/2/"`.
     */
    public static final String getNeoAddressAbstracts(String address, int page) {
        return "https://neoscan.io/api/main_net/v1/get_address_abstracts/" + address + "/" + page + "/";
    }

    public static final String confirmDelayOrderPath(String time) {
        return "apiOrder/confirmDelayOrder?v=1.0&time=" + time;
    }

    public static String faceWithdraw(String time, String nonce) {
        return "apiCloud/faceWithdraw?v=1.0&time=" + time + "&nonce=" + nonce;
    }

    public static String updateCloudPin(String time, String nonce) {
        return "/apiUser/updateCloudPin?v=2.0&time=" + time + "&nonce=" + nonce;
    }

    /**
     * The argument is sent as the `address` parameter, and the version is added here because
     * `DEFI_LIST` carries none. For example, `"0xa"` gives
     * `"apiEth/getDefiList?v=1.0&address=0xa"`.
     */
    public static String getDefiList(String questionTag) {
        return DEFI_LIST + "?v=1.0&address=" + questionTag;
    }

    public static String swapOrder(String time, String nonce) {
        return "apiSwap/order?v=2.1&time=" + time + "&nonce=" + nonce;
    }

    public static String getSwapStatus(String time, String nonce) {
        return "apiSwap/getStatus?v=2.0&time=" + time + "&nonce=" + nonce;
    }

    /**
     * Reads the language bean once and tests it in order: `isCn` first, then `isKo`, and any other
     * language falls through to the default blog. If `getLanguage()` returned null, the `isCn`
     * call would throw a `NullPointerException`.
     */
    public static String helpBlogUrl() {
        LanguageBean languageBean = AppDataManager.getInstance().getLanguage();
        // This check runs before the Korean one, so a bean reporting both flags gets the Chinese
        // URL.
        if (languageBean.isCn()) {
            return "http://blog.homepage-cn.example/?p=1241";
        } else if (languageBean.isKo()) {
            return "https://blog-alt.example/221508404470";
        } else {
            return "http://blog.homepage.example/?p=846";
        }
    }
}
