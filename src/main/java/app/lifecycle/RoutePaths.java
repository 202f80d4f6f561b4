/*
 * Collects the app's screen route paths as public static final String constants; the class has no
 * methods and keeps no state beyond these values. Each value is a two-segment path, /group/name:
 * the first segment groups screens by chain or feature, and the second names the screen. Chain
 * sections usually put their top-level fragment in the main group and their other screens in a
 * group named after the chain, with exceptions noted below. Every initializer is a string literal,
 * so each field is a compile-time constant that Java copies into any class reading it; a changed
 * value reaches those classes only when they are recompiled.
 */
package app.lifecycle;

/**
 * 路由地址
 */
public class RoutePaths {
    //main
    public static final String mainPage = "/main/Main";
    /**
     * The identity screens share the main group with the home and settings screens, so only the
     * second segment tells them apart. A new main-group constant needs a name not already used
     * here, or two fields would hold the same path.
     */
    public static final String identityManager = "/main/identityManager";
    public static final String createIdentity = "/main/createIdentity";
    public static final String addIdentity = "/main/addIdentity";
    public static final String searchIdentity = "/main/searchIdentity";
    public static final String modifyIdentityName = "/main/modifyIdentityName";
    public static final String modifyIdentityPs = "/main/modifyIdentityPs";
    public static final String importIdentityPath = "/main/importIdentityPath";
    /**
     * The value keeps the spelling repetPin, and repetPinAgain on the next line adds only the
     * Again suffix. Reading the constant instead of retyping the literal keeps a caller on the
     * exact string, because any other spelling is a different path.
     */
    public static final String repetPin = "/main/repetPin";
    public static final String repetPinAgain = "/main/repetPinAgain";
    public static final String setPin = "/main/setPin";
    public static final String walletPasswordLock = "/main/walletPasswordLock";
    /**
     * The fragment paths in this class, from homeFragment here to the per-chain fragments further
     * down, use the main group. Their second segments therefore have to differ from one another
     * across the whole class.
     */
    public static final String homeFragment = "/main/homeFragment";
    public static final String mineFragment = "/main/mineFragment";
    public static final String dappFragment = "/main/dappFragment";
    public static final String addAssets = "/main/addAssets";
    public static final String backUpPrivateKey = "/main/backUpPrivateKey";
    public static final String backUpMnemonic = "/main/backUpMnemonic";
    public static final String backUpKeystore = "/main/backUpKeystore";
    public static final String noWallet = "/main/noWallet";
    public static final String modifyWalletName = "/main/modifyWalletName";
    /**
     * The field name writes Wif but the value writes WIF in upper case, as /main/backupWIFPath. A
     * path rebuilt from the field name would not equal the constant.
     */
    public static final String backupWifPath = "/main/backupWIFPath";
    public static final String scan = "/main/scan";
    public static final String searchToken = "/main/searchToken";
    public static final String searchBlockchain = "/main/searchBlockchain";
    public static final String exchangeActivity = "/main/exchangeActivity";
    public static final String exchangeHistory = "/main/exchangeHistory";
    public static final String addCustomToken = "/main/addCustomToken";
    public static final String switchWallet = "/main/switchWallet";
    public static final String walletQrCode = "/main/walletQrCode";
    public static final String scheme = "/main/scheme";
    /**
     * crustFragment and the edgeware, statemine, darwinia and polkadot fragments below it are
     * chain fragments declared here in the main section. None of these chains has a group of its
     * own further down, so these are the only paths for them in the class.
     */
    public static final String crustFragment = "/main/crustFragment";
    /**
     * socialWallet is the entry path; the related socialWalletShow and socialWalletCreate values
     * are declared far below in the social and cloud wallet section, still in the main group.
     */
    public static final String socialWallet = "/main/socialWallet";
    public static final String edgewareFragment = "/main/edgewareFragment";
    public static final String statemineFragment = "/main/statemineFragment";
    public static final String darwiniaFragment = "/main/darwiniaFragment";
    public static final String polkadotFragment = "/main/polkadotFragment";
    /**
     * The four simpleWallet paths, from login through the choose-wallet step, are in the main
     * group. Only simpleWalletChooseWalletPath keeps a Path suffix in its value.
     */
    public static final String simpleWalletLogin = "/main/simpleWalletLogin";
    public static final String simpleWalletPay = "/main/simpleWalletPay";
    public static final String simpleWalletAction = "/main/simpleWalletAction";
    public static final String simpleWalletChooseWalletPath = "/main/simpleWalletChooseWalletPath";
    public static final String fingerLock = "/main/fingerLock";
    public static final String settingPage = "/main/setting";
    /**
     * settingSafeLock and settingNoSecretPay extend the setting prefix but are separate paths;
     * settingPage's own value is /main/setting, with no suffix.
     */
    public static final String settingSafeLock = "/main/settingSafeLock";
    /**
     * cloudAssetDetail and cloudWalletBill here, and cloudWalletBillDetail, cloudTransfer,
     * commonWallet and cloudAddress further down, sit in the main group rather than in a cloud
     * group of their own.
     */
    public static final String cloudAssetDetail = "/main/cloudAssetDetail";
    /**
     * swftDetail is a separate value from swftCloudDetail in the SWFTCLOUD section. The two
     * strings differ by the Cloud part, so they are two distinct paths in the main group.
     */
    public static final String swftDetail = "/main/swftDetail";
    public static final String cloudWalletBill = "/main/cloudWalletBill";
    public static final String settingNoSecretPay = "/main/settingNoSecretPay";
    public static final String walletConnect = "/main/walletConnect";
    public static final String joinWx = "/main/joinWx";
    public static final String splash = "/main/splash";
    public static final String webviewClient = "/main/webviewClient";
    /**
     * The screen segments here and on the next line start with an upper-case letter and end in
     * Activity, unlike most main-group values. ethImportByOtherChainWallet and
     * cosmosImportWalletByOtherChainPath use other spellings under their own groups, so none of
     * these strings match.
     */
    public static final String exportToM5ListActivity = "/main/ExportToM5ListActivity";
    public static final String importByOtherChainActivity = "/main/ImportByOtherChainActivity";
    /**
     * This is the main-group path for importing from another wallet. The eth and cosmos sections
     * each declare their own importByOtherWallet variant under their own group.
     */
    public static final String importByOtherWalletPath = "/main/importByOtherWalletPath";


    //BTC
    public static final String btcFragment = "/main/btcFragment";
    /**
     * From here the BTC screens use the btc group, while btcFragment just above stays in main like
     * the other fragments.
     */
    public static final String btcAssetsDetail = "/btc/assetsDetail";
    /**
     * Several BTC values keep a Path suffix in the screen segment, as in confirmTransferPath and
     * transactionDetailPath, while transfer, createWallet and manageWallet do not. The suffix is
     * part of the string and has to be kept wherever the value is used.
     */
    public static final String btcConfirmTransferPath = "/btc/confirmTransferPath";
    public static final String btcImportWallet = "/btc/importWallet";
    public static final String btcTransactionDetailPath = "/btc/transactionDetailPath";
    public static final String btcTransfer = "/btc/transfer";
    public static final String btcAddressPath = "/btc/addressPath";
    public static final String btcCreateWallet = "/btc/createWallet";
    public static final String btcImportWalletByMnCodePath = "/btc/importWalletByMnCodePath";
    public static final String btcTransferListPath = "/btc/transferListPath";
    public static final String btcManageWallet = "/btc/manageWallet";


    //CKB
    public static final String ckbTransactionDetailPath = "/ckb/transactionDetailPath";

    //BNB
    public static final String bnbFragment = "/main/bnbFragment";
    /**
     * BNB has only transfer, confirm and detail screens in its bnb group, and its confirm segment
     * is the short confirmTrans form.
     */
    public static final String bnbTransfer = "/bnb/transfer";
    public static final String bnbConfirmTrans = "/bnb/confirmTrans";
    public static final String bnbTransactionDetail = "/bnb/transactionDetail";

    //ONT
    public static final String ontFragment = "/main/ontFragment";
    /**
     * Within the ont group some screen segments repeat the chain name and end in Path, as
     * ontTransferListPath does here. importWallet, createWallet, assetsDetail, manageWallet and
     * transfer are plain names, and the two forms are different strings.
     */
    public static final String ontTransferListPath = "/ont/ontTransferListPath";
    public static final String ontConfirmTransferPath = "/ont/ontConfirmTransferPath";
    public static final String ontImportWallet = "/ont/importWallet";
    public static final String ontImportByPrivateKeyPath = "/ont/ontImportByPrivateKeyPath";
    /**
     * The value spells WIF in upper case where the field name has Wif. It also keeps the ont
     * prefix and the Path suffix inside the segment.
     */
    public static final String ontImportWalletByWifPath = "/ont/ontImportWalletByWIFPath";
    public static final String ontCreateWallet = "/ont/createWallet";
    public static final String ontImportWalletByMnPath = "/ont/ontImportWalletByMnPath";
    public static final String ontModifyPasswordPath = "/ont/ontModifyPasswordPath";
    public static final String ontImportByKeystorePath = "/ont/ontImportByKeystorePath";
    public static final String ontTransDetailPath = "/ont/ontTransDetailPath";
    public static final String ontAssetsDetail = "/ont/assetsDetail";
    public static final String ontManageWallet = "/ont/manageWallet";
    public static final String ontTransfer = "/ont/transfer";

    //NEO
    public static final String neoFragment = "/main/neoFragment";
    /**
     * The neo group also mixes forms. neoTransferList and neoNote repeat the chain name in the
     * segment, while createWallet, assetsDetail, transfer and importWallet do not.
     */
    public static final String neoTransferList = "/neo/neoTransferList";
    public static final String neoNote = "/neo/neoNote";
    /**
     * The field is neoModifyNeoWallet, but the value is /neo/modifyNeoWallet, dropping the leading
     * neo from the segment.
     */
    public static final String neoModifyNeoWallet = "/neo/modifyNeoWallet";
    public static final String neoTransactionRecordDetailPath = "/neo/neoTransactionRecordDetailPath";
    public static final String neoCreateWallet = "/neo/createWallet";
    public static final String neoAssetsDetail = "/neo/assetsDetail";
    public static final String neoManageWallet = "/neo/manageWallet";
    public static final String neoTransfer = "/neo/transfer";
    public static final String neoConfirmTransfer = "/neo/confirmTransfer";
    public static final String neoImportWallet = "/neo/importWallet";
    /**
     * The value keeps Neo inside the segment as createNeoWalletSuccessful, which is the field name
     * without its leading neo.
     */
    public static final String neoCreateNeoWalletSuccessful = "/neo/createNeoWalletSuccessful";
    public static final String neoImportNeoWalletByEncryptedText = "/neo/importNeoWalletByEncryptedText";

    //TORTARIA
    public static final String tortariaFragment = "/main/tortariaFragment";
    /**
     * This TortaRia screen is under "main" rather than "tortaria", although it is declared in the
     * TortaRia section.
     */
    public static final String tortariaBackUpMn = "/main/tortariaBackUpMn";
    /**
     * These TortaRia screens use the tortaria group, unlike tortariaBackUpMn above, which stays in
     * main.
     */
    public static final String tortariaTransactionDetail = "/tortaria/transactionDetail";
    public static final String tortariaTransfer = "/tortaria/transfer";
    public static final String tortariaConfirmTrans = "/tortaria/confirmTrans";
    /**
     * This is a second TortaRia fragment, also in the "main" group. Its path is distinct from
     * tortariaFragment only by the "2" in the name.
     */
    public static final String tortaria2Fragment = "/main/chainx2Fragment";

    //solana
    public static final String solanaFragment = "/main/solanaFragment";
    /**
     * Solana screens from here on use the solana group, except the two record-address paths below,
     * which sit in main.
     */
    public static final String solanaAssetsDetail = "/solana/assetsDetail";
    public static final String solanaTransfer = "/solana/transfer";
    public static final String solanaConfirmTransfer = "/solana/confirmTransfer";
    public static final String solanaManageWallet = "/solana/manageWallet";
    public static final String solanaTransactionDetail = "/solana/transactionDetail";
    public static final String solanaTransferList = "/solana/transferList";
    public static final String solanaCreateWallet = "/solana/createWallet";
    public static final String solanaImportByPrivateKey = "/solana/importByPrivateKey";
    /**
     * The value repeats the chain name as solanaImportByMn, while solanaImportByPrivateKey uses
     * the plain importByPrivateKey segment.
     */
    public static final String solanaImportByMn = "/solana/solanaImportByMn";
    /**
     * This path and solanaMineRecordAddress two lines down are in the main group although they are
     * declared in the Solana section, so they share a namespace with the home screens.
     */
    public static final String solanaRecentRecordAddress = "/main/solanaRecentRecordAddress";
    public static final String solanaImportWallet = "/solana/importWallet";
    public static final String solanaMineRecordAddress = "/main/solanaMineRecordAddress";


    //NAS
    public static final String nasFragment = "/main/nasFragment";
    /**
     * NAS screens use the nas group. The list, confirm, success, detail, import and password
     * values carry the nas prefix and a Path suffix inside the segment, while assetsDetail,
     * transfer, manageWallet, createWallet and importWallet are plain.
     */
    public static final String nasAssetsDetail = "/nas/assetsDetail";
    public static final String nasTransfer = "/nas/transfer";
    public static final String nasTransferListPath = "/nas/nasTransferListPath";
    public static final String nasConfirmTransPath = "/nas/nasConfirmTransPath";
    public static final String nasCreateWalletSuccessfulPath = "/nas/nasCreateWalletSuccessfulPath";
    public static final String nasTransDetailPath = "/nas/nasTransDetailPath";
    public static final String nasManageWallet = "/nas/manageWallet";
    public static final String nasCreateWallet = "/nas/createWallet";
    public static final String nasImportWalletByKeystorePath = "/nas/nasImportWalletByKeystorePath";
    public static final String nasImportWalletByPrivateKeyPath = "/nas/nasImportWalletByPrivateKeyPath";
    public static final String nasImportWallet = "/nas/importWallet";
    public static final String nasModifyWalletPasswordPath = "/nas/nasModifyWalletPasswordPath";

    //TRX
    public static final String trxFragment = "/main/trxFragment";
    public static final String trxAssetsDetail = "/trx/assetsDetail";
    /**
     * trxExchangeRecord and trxMarketPath on the next line are in the main group despite the TRX
     * section; the other TRX screens use the trx group.
     */
    public static final String trxExchangeRecord = "/main/trxExchangeRecord";
    public static final String trxMarketPath = "/main/trxMarketPath";
    public static final String trxManageWallet = "/trx/manageWallet";
    public static final String trxImportByPrivateKeyPath = "/trx/trxImportByPrivateKeyPath";
    /**
     * The field name doubles trx, as trxModifyTrxWalletPwdPath, while the value segment is
     * modifyTrxWalletPwdPath.
     */
    public static final String trxModifyTrxWalletPwdPath = "/trx/modifyTrxWalletPwdPath";
    public static final String trxTransactionDetailPath = "/trx/transactionDetailPath";
    public static final String trxTransferListPath = "/trx/trxTransferListPath";
    public static final String trxConfirmTransferPath = "/trx/trxConfirmTransferPath";
    /**
     * The bandwidth and energy resource screens here and on the next line keep the trx prefix and
     * the Path suffix inside their segments.
     */
    public static final String trxBandWidthPath = "/trx/trxBandWidthPath";
    public static final String trxEnergyPath = "/trx/trxEnergyPath";
    /**
     * The value segment createTrxWalletSuccessfulPath drops the field's leading trx but keeps Trx
     * in the middle.
     */
    public static final String trxCreateTrxWalletSuccessfulPath = "/trx/createTrxWalletSuccessfulPath";
    public static final String trxCreateWallet = "/trx/createWallet";
    public static final String trxImportWallet = "/trx/importWallet";
    public static final String trxTransfer = "/trx/transfer";

    //ETH
    public static final String ethFragment = "/main/ethFragment";
    /**
     * ETH values use short screen segments: transList, confirmTrans and transDetail stand for the
     * list, confirm and detail screens whose fields say TransferList, ConfirmTransfer and
     * TransactionDetail. Several later EVM-style groups copy these short forms.
     */
    public static final String ethTransferList = "/eth/transList";
    public static final String ethTransfer = "/eth/transfer";
    public static final String ethConfirmTransfer = "/eth/confirmTrans";
    public static final String ethTransactionDetail = "/eth/transDetail";
    public static final String ethAssetsDetail = "/eth/assetsDetail";
    public static final String ethManageWallet = "/eth/manageWallet";
    public static final String ethImportWallet = "/eth/importWallet";
    public static final String ethCreateWallet = "/eth/createWallet";
    public static final String ethImportByMnWallet = "/eth/importByMn";
    public static final String ethImportByKeystoreWallet = "/eth/importByKeystore";
    public static final String ethImportByPrivateKeyWallet = "/eth/importByPrivateKey";
    /**
     * ethImportByOtherChainWallet and ethImportByOtherWalletWallet drop the Wallet suffix in their
     * values, giving importByOtherChain and importByOtherWallet.
     */
    public static final String ethImportByOtherChainWallet = "/eth/importByOtherChain";
    public static final String ethImportByOtherWalletWallet = "/eth/importByOtherWallet";
    public static final String ethModifyWalletPasswordWallet = "/eth/modifyWalletPassword";
    /**
     * The value segment is spelled faceLievenss, not the Liveness spelling of the field name. The
     * constant holds that exact string.
     */
    public static final String ethFaceLivenessWallet = "/eth/faceLievenss";
    /**
     * The collection fragment here and the DeFi fragment on the next line are in the main group
     * like the other fragments. The DeFi value writes DEFI in upper case, as ethDEFIFragment.
     */
    public static final String ethCollectionFragment = "/main/ethCollectionFragment";
    public static final String ethDefiFragment = "/main/ethDEFIFragment";
    public static final String ethCollectionTransfer = "/eth/collectionTransfer";
    /**
     * The collections list and detail screens, and collectionTransfer above, stay in the eth group
     * while their fragment is in main.
     */
    public static final String ethCollectionsList = "/eth/collectionsList";
    public static final String ethCollectionsDetail = "/eth/collectionsDetail";
    public static final String ethJoinGuarantee = "/eth/joinGuarantee";
    /**
     * ethDefiDetail is in the main group, unlike the other ETH detail screens, which use eth.
     */
    public static final String ethDefiDetail = "/main/ethDefiDetail";

    //bsc
    public static final String bscFragment = "/main/bscFragment";
    /**
     * BSC repeats the ETH layout under the bsc group with the same short transList, confirmTrans
     * and transDetail segments, so matching screens of the two chains differ only in their first
     * segment.
     */
    public static final String bscTransfer = "/bsc/transfer";
    public static final String bscConfirmTransfer = "/bsc/confirmTrans";
    public static final String bscTransactionDetail = "/bsc/transDetail";
    public static final String bscAssetsDetail = "/bsc/assetsDetail";
    public static final String bscTransList = "/bsc/transList";
    public static final String bscCollectionFragment = "/main/bscCollectionFragment";
    public static final String bscCollectionTransfer = "/bsc/collectionTransfer";
    public static final String bscCollectionsList = "/bsc/collectionsList";
    public static final String bscCollectionsDetail = "/bsc/collectionsDetail";
    /**
     * The value writes DEFI in upper case and, unlike ethDefiFragment, ends in Path:
     * /main/bscDEFIFragmentPath.
     */
    public static final String bscDefiFragmentPath = "/main/bscDEFIFragmentPath";


    //heco
    public static final String hecoFragment = "/main/hecoFragment";
    /**
     * HECO mirrors the BSC layout under the heco group, including the collection screens, but
     * declares no DeFi fragment.
     */
    public static final String hecoTransfer = "/heco/transfer";
    public static final String hecoConfirmTransfer = "/heco/confirmTrans";
    public static final String hecoTransactionDetail = "/heco/transDetail";
    public static final String hecoAssetsDetail = "/heco/assetsDetail";
    public static final String hecoTransList = "/heco/transList";
    public static final String hecoCollectionFragment = "/main/hecoCollectionFragment";
    public static final String hecoCollectionTransfer = "/heco/collectionTransfer";
    public static final String hecoCollectionsList = "/heco/collectionsList";
    public static final String hecoCollectionsDetail = "/heco/collectionsDetail";

    //polygon
    public static final String polygonFragment = "/main/polygonFragment";
    /**
     * Polygon has the ETH-style transfer, confirm, detail, asset and list screens and a
     * collectionTransfer screen, but no collection fragment or collections list path of its own.
     */
    public static final String polygonTransfer = "/polygon/transfer";
    public static final String polygonConfirmTransfer = "/polygon/confirmTrans";
    public static final String polygonTransactionDetail = "/polygon/transDetail";
    public static final String polygonAssetsDetail = "/polygon/assetsDetail";
    public static final String polygonTransList = "/polygon/transList";
    public static final String polygonCollectionTransfer = "/polygon/collectionTransfer";


    //ZIL
    public static final String zilFragment = "/main/zilFragment";
    /**
     * ZIL uses the spelled-out segments transferList, confirmTransfer and transactionDetail rather
     * than the ETH-style short forms.
     */
    public static final String zilTransfer = "/zil/transfer";
    public static final String zilTransferList = "/zil/transferList";
    public static final String zilConfirmTransfer = "/zil/confirmTransfer";
    public static final String zilTransactionDetail = "/zil/transactionDetail";
    public static final String zilManageWallet = "/zil/manageWallet";
    public static final String zilCreateWallet = "/zil/createWallet";
    public static final String zilImportWallet = "/zil/importWallet";
    public static final String zilImportByPrivateKey = "/zil/importByPrivateKey";
    public static final String zilModifyWalletPassword = "/zil/modifyWalletPassword";
    public static final String zilAssetsDetail = "/zil/assetsDetail";
    public static final String zilCreateWalletSuccessful = "/zil/createWalletSuccessful";


    //EOS
    public static final String eosFragment = "/main/eosFragment";
    /**
     * Beyond the transfer screens, the eos group holds resource screens (cpuNet, ram, ramRecord,
     * ramExChange and ramMarket), account creation and permission screens, and the add-account,
     * add-key and add-wait steps.
     */
    public static final String eosTransfer = "/eos/transfer";
    public static final String eosCpuNet = "/eos/cpuNet";
    public static final String eosRam = "/eos/ram";
    public static final String eosRamRecord = "/eos/ramRecord";
    /**
     * The value keeps the mixed case ramExChange, with an upper-case C, as eosCreateExChange does
     * further down.
     */
    public static final String eosRamExChange = "/eos/ramExChange";
    public static final String eosRamMarket = "/eos/ramMarket";
    public static final String eosTransactionDetail = "/eos/transDetail";
    public static final String eosCreateAccount = "/eos/createAccount";
    public static final String eosCreateExChange = "/eos/createExChange";
    /**
     * The field is eosCreateFriend, but the value segment is createFriendPay.
     */
    public static final String eosCreateFriend = "/eos/createFriendPay";
    public static final String eosAssetsDetail = "/eos/assetsDetail";
    public static final String eosTransferList = "/eos/transList";
    public static final String eosConfirmTransfer = "/eos/confirmTrans";
    public static final String eosManageWallet = "/eos/manageWallet";
    public static final String eosImportWallet = "/eos/importWallet";
    public static final String eosImportAccount = "/eos/importAccount";
    public static final String eosImportByPrivateKey = "/eos/importByPrivateKey";
    public static final String eosImportByMn = "/eos/importByMn";
    /**
     * The add-wait, add-account and add-key values repeat eos inside the segment, as eosAddWait,
     * eosAddAccount and eosAddKey. The enu, yas, telos and bos groups reuse these eos-prefixed
     * segments under their own groups.
     */
    public static final String eosAddWait = "/eos/eosAddWait";
    public static final String eosAddAccount = "/eos/eosAddAccount";
    public static final String eosAddKey = "/eos/eosAddKey";
    public static final String eosModifyWalletPassword = "/eos/modifyWalletPassword";
    public static final String eosBackUpMn = "/eos/backUpMn";
    /**
     * This value's segment starts with an upper-case B, /eos/BackUpMnemonic, and it is a separate
     * path from eosBackUpMn on the line above. The main section also has its own backUpMnemonic
     * path.
     */
    public static final String eosBackUpMnemonic = "/eos/BackUpMnemonic";
    public static final String eosManagePermission = "/eos/managePermission";
    public static final String eosUpdatePermission = "/eos/updatePermission";
    public static final String eosCreateName = "/eos/createName";
    public static final String eosCreateAccountWay = "/eos/createAccountWay";

    //soltarix
    public static final String soltarixFragment = "/main/soltarixFragment";
    /**
     * SoltaRix reuses EOS screen names under its own "soltarix" group.
     */
    public static final String soltarixAssetsDetail = "/soltarix/assetsDetail";
    public static final String soltarixManageWallet = "/soltarix/manageWallet";
    public static final String soltarixCreateWallet = "/soltarix/createWallet";
    public static final String soltarixImportWallet = "/soltarix/importWallet";
    public static final String soltarixTransfer = "/soltarix/transfer";
    public static final String soltarixImportAccount = "/soltarix/importAccount";
    /**
     * soltarixCreateAccountSuccess here and soltarixCreateKeys below use the createAccountSuccess
     * and createKeys segments that the enu, yas and telos groups also use.
     */
    public static final String soltarixCreateAccountSuccess = "/soltarix/createAccountSuccess";
    public static final String soltarixManagePermission = "/soltarix/managePermission";
    public static final String soltarixUpdatePermission = "/soltarix/updatePermission";
    /**
     * The value spells "soltaRix" with a capital F, while the field and group use "soltarix". This
     * applies here and on the next two lines.
     */
    public static final String soltarixAddWait = "/soltarix/soltaRixAddWait";
    public static final String soltarixAddKey = "/soltarix/soltaRixAddKey";
    public static final String soltarixAddAccount = "/soltarix/soltaRixAddAccount";
    /**
     * importByPrivateKey and modifyWalletPassword here have the same segments as in the eos group,
     * so only the soltarix group keeps these paths apart from the EOS ones.
     */
    public static final String soltarixImportByPrivateKey = "/soltarix/importByPrivateKey";
    public static final String soltarixModifyWalletPassword = "/soltarix/modifyWalletPassword";
    public static final String soltarixConfirmTrans = "/soltarix/confirmTrans";
    public static final String soltarixTransList = "/soltarix/transList";
    public static final String soltarixTransDetail = "/soltarix/transDetail";
    public static final String soltarixCreateKeys = "/soltarix/createKeys";

    //enu
    public static final String enuFragment = "/main/enuFragment";
    /**
     * ENU follows the EOS-style layout under the enu group, with the ram and cpuNet resource
     * screens at the end of the section.
     */
    public static final String enuAssetsDetail = "/enu/assetsDetail";
    public static final String enuManageWallet = "/enu/manageWallet";
    public static final String enuCreateWallet = "/enu/createWallet";
    public static final String enuImportWallet = "/enu/importWallet";
    public static final String enuTransfer = "/enu/transfer";
    public static final String enuImportByPrivateKey = "/enu/importByPrivateKey";
    public static final String enuImportAccount = "/enu/importAccount";
    public static final String enuCreateAccountSuccess = "/enu/createAccountSuccess";
    public static final String enuCreateKeys = "/enu/createKeys";
    public static final String enuManagePermission = "/enu/managePermission";
    /**
     * These three fields carry Eos in their names and eos in their values, such as /enu/eosAddKey,
     * although they live in the enu group.
     */
    public static final String enuEosAddKey = "/enu/eosAddKey";
    public static final String enuEosAddAccount = "/enu/eosAddAccount";
    public static final String enuEosAddWait = "/enu/eosAddWait";
    public static final String enuUpdatePermission = "/enu/updatePermission";
    public static final String enuModifyWalletPassword = "/enu/modifyWalletPassword";
    public static final String enuConfirmTrans = "/enu/confirmTrans";
    public static final String enuTransList = "/enu/transList";
    public static final String enuTransDetail = "/enu/transDetail";
    public static final String enuRam = "/enu/ram";
    public static final String enuCpuNet = "/enu/cpuNet";

    //ft
    public static final String ftFragment = "/main/ftFragment";
    /**
     * FT has import screens for mnemonic, private key and keystore, plus permission management,
     * under the ft group.
     */
    public static final String ftAssetsDetail = "/ft/assetsDetail";
    public static final String ftManageWallet = "/ft/manageWallet";
    public static final String ftImportWallet = "/ft/importWallet";
    public static final String ftTransfer = "/ft/transfer";
    public static final String ftImportByMn = "/ft/importByMn";
    public static final String ftImportByPrivateKey = "/ft/importByPrivateKey";
    public static final String ftImportByKeystore = "/ft/importByKeystore";
    public static final String ftModifyWalletPassword = "/ft/modifyWalletPassword";
    public static final String ftManagePermission = "/ft/managePermission";
    public static final String ftTransList = "/ft/transList";
    public static final String ftConfirmTrans = "/ft/confirmTrans";
    /**
     * The value segment starts with an upper-case V, /ft/VerificationAccount, unlike the other ft
     * values.
     */
    public static final String ftVerificationAccount = "/ft/VerificationAccount";

    //terra
    public static final String terraFragment = "/main/terraFragment";
    /**
     * Terra has transfer, confirm and detail screens in spelled-out form, plus a private-key
     * import.
     */
    public static final String terraTransfer = "/terra/transfer";
    public static final String terraConfirmTransfer = "/terra/confirmTransfer";
    public static final String terraTransactionDetail = "/terra/transactionDetail";
    /**
     * The value writes Privatekey with a lower-case k, /terra/importByPrivatekey, unlike the
     * importByPrivateKey segment other groups use.
     */
    public static final String terraImportByPrivateKey = "/terra/importByPrivatekey";

    //iris
    public static final String irisFragment = "/main/irisFragment";
    /**
     * IRIS spells out transactionDetail but uses the short confirmTrans for its confirm screen.
     */
    public static final String irisTransfer = "/iris/transfer";
    public static final String irisTransactionDetail = "/iris/transactionDetail";
    public static final String irisConfirmTrans = "/iris/confirmTrans";
    //rsk
    public static final String rskFragment = "/main/rskFragment";
    /**
     * RSK uses the ETH-style short transList and confirmTrans segments and declares no transaction
     * detail path.
     */
    public static final String rskTransfer = "/rsk/transfer";
    public static final String rskAssetsDetail = "/rsk/assetsDetail";
    public static final String rskTransList = "/rsk/transList";
    public static final String rskConfirmTrans = "/rsk/confirmTrans";

    //FANTOM
    public static final String fantomFragment = "/main/fantomFragment";
    /**
     * Fantom's detail field is named fantomTransactionDetail, but its value uses the short
     * transDetail segment, matching the ETH style of the other fantom values.
     */
    public static final String fantomAssetsDetail = "/fantom/assetsDetail";
    public static final String fantomTransList = "/fantom/transList";
    public static final String fantomTransfer = "/fantom/transfer";
    public static final String fantomConfirmTrans = "/fantom/confirmTrans";
    public static final String fantomTransactionDetail = "/fantom/transDetail";
    public static final String fantomModifyWalletPassword = "/fantom/modifyWalletPassword";

    //ARBITRUM
    public static final String arbitrumFragment = "/main/arbitrumFragment";
    /**
     * Arbitrum's confirm field is arbitrumConfirmTransfer, while its value is the short
     * /arbitrum/confirmTrans.
     */
    public static final String arbitrumTransfer = "/arbitrum/transfer";
    public static final String arbitrumConfirmTransfer = "/arbitrum/confirmTrans";
    public static final String arbitrumAssetsDetail = "/arbitrum/assetsDetail";
    public static final String arbitrumTransList = "/arbitrum/transList";


    //kulupu
    public static final String kulupuFragment = "/main/kulupuFragment";

    //meldavel
    public static final String meldavelFragment = "/main/meldavelFragment";
    /**
     * Meldavel uses the ETH-style short names.
     */
    public static final String meldavelAssetsDetail = "/meldavel/assetsDetail";
    public static final String meldavelTransList = "/meldavel/transList";
    public static final String meldavelTransDetail = "/meldavel/transDetail";
    public static final String meldavelTransfer = "/meldavel/transfer";
    public static final String meldavelConfirmTransfer = "/meldavel/confirmTrans";

    //quarenia
    public static final String quareniaFragment = "/main/quareniaFragment";
    /**
     * QuareNia uses "transactionDetail" and "confirmTransfer" spelled out, unlike the ETH-style
     * "transDetail" and "confirmTrans". New screens here should copy this section's own form.
     */
    public static final String quareniaTransfer = "/quarenia/transfer";
    public static final String quareniaTransactionDetail = "/quarenia/transactionDetail";
    public static final String quareniaConfirmTransfer = "/quarenia/confirmTransfer";

    //vechain
    public static final String vechainFragment = "/main/vechainFragment";
    /**
     * VeChain has transfer, confirm, asset and list screens under the vechain group, with the
     * short confirmTrans and transList segments.
     */
    public static final String vechainTransfer = "/vechain/transfer";
    public static final String vechainConfirmTrans = "/vechain/confirmTrans";
    public static final String vechainAssetsDetail = "/vechain/assetsDetail";
    public static final String vechainTransList = "/vechain/transList";


    //secretnetwork
    public static final String secretnetworkFragment = "/main/secretnetworkFragment";
    /**
     * Secret Network's section has only detail, confirm and transfer screens, and the detail and
     * confirm segments use the short forms.
     */
    public static final String secretnetworkTransDetail = "/secretnetwork/transDetail";
    public static final String secretnetworkConfirmTrans = "/secretnetwork/confirmTrans";
    public static final String secretnetworkTransfer = "/secretnetwork/transfer";


    //harmony
    public static final String harmonyFragment = "/main/harmonyFragment";
    /**
     * Harmony adds a password-change screen to the ETH-style set, and its modifyWalletPassword
     * segment matches the one in the eos, ft and fantom groups.
     */
    public static final String harmonyAssetsDetail = "/harmony/assetsDetail";
    public static final String harmonyTransList = "/harmony/transList";
    public static final String harmonyConfirmTrans = "/harmony/confirmTrans";
    public static final String harmonyTransfer = "/harmony/transfer";
    public static final String harmonyModifyWalletPassword = "/harmony/modifyWalletPassword";


    //IDENTITY
    public static final String identityWallet = "/identity/identityWallet";

    //CosmosSdk
    public static final String cosmosFragment = "/main/cosmosFragment";
    /**
     * Cosmos screens use the cosmos group, mixing the spelled-out transactionDetail with the short
     * confirmTrans and transList.
     */
    public static final String cosmosTransfer = "/cosmos/transfer";
    public static final String cosmosTransactionDetail = "/cosmos/transactionDetail";
    public static final String cosmosConfirmTrans = "/cosmos/confirmTrans";
    public static final String cosmosAssetsDetail = "/cosmos/assetsDetail";
    public static final String cosmosTransList = "/cosmos/transList";
    public static final String cosmosCreateWallet = "/cosmos/createWallet";
    public static final String cosmosImportByMn = "/cosmos/importByMn";
    public static final String cosmosImportByPrivateKey = "/cosmos/importByPrivateKey";
    public static final String cosmosImportWallet = "/cosmos/importWallet";
    /**
     * Apart from cosmosFragment, this is the only Cosmos path in the main group; the other Cosmos
     * screens use the cosmos group.
     */
    public static final String cosmosModifyWalletPassword = "/main/cosmosModifyWalletPassword";
    public static final String cosmosManageWallet = "/cosmos/manageWallet";
    /**
     * The two import-from-other-source paths here keep the Path suffix in their segments, unlike
     * the other cosmos values.
     */
    public static final String cosmosImportWalletByOtherChainPath = "/cosmos/importWalletByOtherChainPath";
    public static final String cosmosImportWalletByOtherWalletPath = "/cosmos/importWalletByOtherWalletPath";

    //NEAR
    public static final String nearFragment = "/main/nearFragment";
    /**
     * NEAR uses the spelled-out transferList, confirmTransfer and transactionDetail segments.
     */
    public static final String nearTransferList = "/near/transferList";
    public static final String nearTransfer = "/near/transfer";
    public static final String nearConfirmTransfer = "/near/confirmTransfer";
    public static final String nearAssetsDetail = "/near/assetsDetail";
    public static final String nearTransactionDetail = "/near/transactionDetail";
    public static final String nearImportWallet = "/near/importWallet";
    public static final String nearCreateWallet = "/near/createWallet";
    /**
     * The value repeats the chain name as nearImportByMn, and nearAddKey below does the same,
     * while createName and managePermission are plain.
     */
    public static final String nearImportByMn = "/near/nearImportByMn";
    public static final String nearCreateName = "/near/createName";
    public static final String nearManagePermission = "/near/managePermission";
    public static final String nearAddKey = "/near/nearAddKey";
    public static final String nearManageWallet = "/near/manageWallet";

    //FLOW
    public static final String flowFragment = "/main/flowFragment";
    /**
     * Flow's three import fields double the chain name, as flowFlowImportByMn, while their values
     * have it once, as flowImportByMn. flowFlowAddKey follows the same pattern.
     */
    public static final String flowImportWallet = "/flow/importWallet";
    public static final String flowCreateWallet = "/flow/createWallet";
    public static final String flowFlowImportByMn = "/flow/flowImportByMn";
    public static final String flowFlowImportByKeystore = "/flow/flowImportByKeystore";
    public static final String flowFlowImportByPrivateKey = "/flow/flowImportByPrivateKey";
    public static final String flowManageWallet = "/flow/manageWallet";
    public static final String flowAssetsDetail = "/flow/assetsDetail";
    public static final String flowTransferList = "/flow/transferList";
    public static final String flowTransfer = "/flow/transfer";
    public static final String flowConfirmTransfer = "/flow/confirmTransfer";
    public static final String flowTransactionDetail = "/flow/transactionDetail";
    public static final String flowManagePermission = "/flow/managePermission";
    public static final String flowFlowAddKey = "/flow/flowAddKey";
    public static final String flowCreateName = "/flow/createName";

    //YAS
    public static final String yasFragment = "/main/yasFragment";
    /**
     * YAS reuses the EOS-style screen set under the yas group, including the eos-prefixed
     * add-account, add-key and add-wait segments and the cpuNet and ram resource screens.
     */
    public static final String yasImportWallet = "/yas/importWallet";
    public static final String yasImportByPrivateKey = "/yas/importByPrivateKey";
    public static final String yasImportAccount = "/yas/importAccount";
    public static final String yasCreateKeys = "/yas/createKeys";
    public static final String yasCreateAccountSuccess = "/yas/createAccountSuccess";
    public static final String yasManagePermission = "/yas/managePermission";
    public static final String yasEosAddAccount = "/yas/eosAddAccount";
    public static final String yasEosAddKey = "/yas/eosAddKey";
    public static final String yasEosAddWait = "/yas/eosAddWait";
    public static final String yasUpdatePermission = "/yas/updatePermission";
    public static final String yasCpuNet = "/yas/cpuNet";
    public static final String yasRam = "/yas/ram";
    public static final String yasCreateWallet = "/yas/createWallet";
    public static final String yasModifyWalletPassword = "/yas/modifyWalletPassword";
    public static final String yasManageWallet = "/yas/manageWallet";
    public static final String yasAssetsDetail = "/yas/assetsDetail";
    public static final String yasTransList = "/yas/transList";
    public static final String yasTransfer = "/yas/transfer";
    public static final String yasConfirmTrans = "/yas/confirmTrans";

    //telos
    public static final String telosFragment = "/main/telosFragment";
    /**
     * Telos has the same EOS-style set as yas under the telos group, and adds a transDetail path
     * for transaction details.
     */
    public static final String telosImportWallet = "/telos/importWallet";
    public static final String telosImportByPrivateKey = "/telos/importByPrivateKey";
    public static final String telosImportAccount = "/telos/importAccount";
    public static final String telosManagePermission = "/telos/managePermission";
    public static final String telosEosAddAccount = "/telos/eosAddAccount";
    public static final String telosEosAddKey = "/telos/eosAddKey";
    public static final String telosEosAddWait = "/telos/eosAddWait";
    public static final String telosUpdatePermission = "/telos/updatePermission";
    public static final String telosCpuNet = "/telos/cpuNet";
    public static final String telosRam = "/telos/ram";
    public static final String telosCreateWallet = "/telos/createWallet";
    public static final String telosModifyWalletPassword = "/telos/modifyWalletPassword";
    public static final String telosCreateKeys = "/telos/createKeys";
    public static final String telosCreateAccountSuccess = "/telos/createAccountSuccess";
    public static final String telosManageWallet = "/telos/manageWallet";
    public static final String telosAssetsDetail = "/telos/assetsDetail";
    public static final String telosTransList = "/telos/transList";
    public static final String telosTransfer = "/telos/transfer";
    public static final String telosConfirmTrans = "/telos/confirmTrans";
    public static final String telosTransDetail = "/telos/transDetail";


    //dalritor
    public static final String dalritorFragment = "/main/dalritorFragment";
    /**
     * Dalritor screens are in the "dalritor" group.
     */
    public static final String dalritorTransList = "/dalritor/transList";
    public static final String dalritorAssetsDetail = "/dalritor/assetsDetail";
    public static final String dalritorTransfer = "/dalritor/transfer";
    public static final String dalritorConfirmTrans = "/dalritor/confirmTrans";
    public static final String dalritorTransDetail = "/dalritor/transDetail";
    /**
     * The value is longer than the field name suggests: "dalritorCreateWalletSuccessfulPath"
     * includes the chain name and "Path".
     */
    public static final String dalritorCreateWalletSuccessful = "/dalritor/dalritorCreateWalletSuccessfulPath";
    /**
     * The create, import and password screens from here use plain segments that other groups also
     * use, so only the dalritor group keeps them apart.
     */
    public static final String dalritorCreateWallet = "/dalritor/createWallet";
    public static final String dalritorImportByPrivateKey = "/dalritor/importByPrivateKey";
    public static final String dalritorImportByMn = "/dalritor/importByMn";
    public static final String dalritorImportByKeystore = "/dalritor/importByKeystore";
    public static final String dalritorImportWallet = "/dalritor/importWallet";
    public static final String dalritorModifyWalletPassword = "/dalritor/modifyWalletPassword";
    public static final String dalritorManageWallet = "/dalritor/manageWallet";

    //ixnevel
    public static final String ixnevelFragment = "/main/ixnevelFragment";

    //pelvofen
    public static final String pelvofenFragment = "/main/pelvofenFragment";
    /**
     * The Pelvofen group uses "transferList" for the list screen. The field is named
     * pelvofenTransList, but the value is "transferList".
     */
    public static final String pelvofenImportWallet = "/pelvofen/importWallet";
    /**
     * Pelvofen uses the spelled-out confirmTransfer and transactionDetail segments alongside a
     * plain transfer screen.
     */
    public static final String pelvofenTransfer = "/pelvofen/transfer";
    public static final String pelvofenConfirmTransfer = "/pelvofen/confirmTransfer";
    public static final String pelvofenTransList = "/pelvofen/transferList";
    public static final String pelvofenManageWallet = "/pelvofen/manageWallet";
    public static final String pelvofenAssetsDetail = "/pelvofen/assetsDetail";
    public static final String pelvofenCreateWallet = "/pelvofen/createWallet";
    public static final String pelvofenTransactionDetail = "/pelvofen/transactionDetail";
    /**
     * The value repeats "pelvofen" in the second segment; pelvofenImportByMn below does the same.
     */
    public static final String pelvofenImportByKeystore = "/pelvofen/pelvofenImportByKeystore";
    /**
     * Among the three import-by methods, only the private-key one uses a plain segment without the
     * repeated chain name.
     */
    public static final String pelvofenImportByPrivateKey = "/pelvofen/importByPrivateKey";
    public static final String pelvofenImportByMn = "/pelvofen/pelvofenImportByMn";


    //NERVOS
    public static final String nervosFragment = "/main/nervosFragment";
    /**
     * Nervos uses the ETH-style short segments under the nervos group. Several field names end in
     * Path while their values do not; nervosConfirmTransferPath, for example, holds
     * /nervos/confirmTrans.
     */
    public static final String nervosTransfer = "/nervos/transfer";
    public static final String nervosTransferList = "/nervos/transList";
    public static final String nervosImportWallet = "/nervos/importWallet";
    public static final String nervosConfirmTransferPath = "/nervos/confirmTrans";
    public static final String nervosImportByKeystorePath = "/nervos/importByKeystore";
    public static final String nervosImportByPrivateKeyPath = "/nervos/importByPrivateKey";
    public static final String nervosCreateWalletPath = "/nervos/createWallet";
    public static final String nervosImportByMnPath = "/nervos/importByMn";
    public static final String nervosModifyPasswordPath = "/nervos/modifyWalletPassword";
    public static final String nervosAssetsDetail = "/nervos/assetsDetail";
    public static final String nervosManageWallet = "/nervos/manageWallet";

    //alvitra
    public static final String alvitraFragment = "/main/alvitraFragment";

    //chain
    public static final String chain = "/main/chainFragment";

    //information
    public static final String informationFragment = "/main/informationFragment";

    //地址簿
    public static final String walletAddress = "/main/walletAddress";
    /**
     * sonAddress and cloudAddress sit with walletAddress in the main group and make up the
     * address-book screens of this section.
     */
    public static final String sonAddress = "/main/sonAddress";
    public static final String cloudAddress = "/main/cloudAddress";

    //exchange
    public static final String exchangeFragment = "/main/exchangeFragment";
    /**
     * advance and exchangeMarket are main-group exchange screens. coinExchangeHistory and
     * coinExchangeMarket below are separate strings from exchangeHistory in the main section and
     * from exchangeMarket here.
     */
    public static final String advance = "/main/advance";
    public static final String exchangeMarket = "/main/exchangeMarket";
    public static final String coinExchangeHistory = "/main/coinExchangeHistory";
    public static final String coinExchangeMarket = "/main/coinExchangeMarket";


    //enigma
    public static final String enigmaFragment = "/main/enigmaFragment";
    /**
     * Enigma uses the short transDetail and confirmTrans segments with a plain transfer screen.
     */
    public static final String enigmaTransfer = "/enigma/transfer";
    public static final String enigmaTransDetail = "/enigma/transDetail";
    public static final String enigmaConfirmTrans = "/enigma/confirmTrans";

    //vapor
    public static final String vaporFragment = "/main/vaporFragment";
    public static final String vaporAssetsDetail = "/vapor/assetsDetail";
    public static final String vaporCreateWallet = "/vapor/createWallet";
    /**
     * Vapor's field names use the Trans forms, but the values spell them out: vaporTransList is
     * /vapor/transferList and vaporTransDetail is /vapor/transactionDetail.
     */
    public static final String vaporTransList = "/vapor/transferList";
    public static final String vaporTransfer = "/vapor/transfer";
    public static final String vaporTransDetail = "/vapor/transactionDetail";
    public static final String vaporImportWallet = "/vapor/importWallet";
    public static final String vaporConfirmTransfer = "/vapor/confirmTransfer";
    public static final String vaporManageWallet = "/vapor/manageWallet";
    /**
     * The same second segment appears under "dranovo" as dranovoVaporImportByMn. The group alone
     * keeps these two paths apart.
     */
    public static final String vaporImportByMn = "/vapor/vaporImportByMn";

    //whitelist
    public static final String whiteList = "/whitelist/whiteList";
    /**
     * The whitelist group's own list screen, on the line above, has an upper-case L in its
     * segment, as whiteList. forTransfer, positionDetail and withPosition are plain lower-camel
     * segments.
     */
    public static final String whitelistForTransfer = "/whitelist/forTransfer";
    /**
     * positionDetail also appears in the position group as positionPositionDetail. The group
     * segment is what keeps these two paths distinct.
     */
    public static final String whitelistPositionDetail = "/whitelist/positionDetail";
    public static final String whitelistWithPosition = "/whitelist/withPosition";

    //newsletter
    public static final String newsletterSingle = "/newsletter/newsletterSingle";
    /**
     * The four newsletter values repeat the group name in their segments, so each reads
     * /newsletter/newsletter followed by the screen part.
     */
    public static final String newsletterSearch = "/newsletter/newsletterSearch";
    public static final String newsletterPhoto = "/newsletter/newsletterPhoto";
    public static final String newsletterShare = "/newsletter/newsletterShare";

    //strategy
    public static final String strategySearch = "/strategy/strategySearch";

    //account
    public static final String accountPassword = "/account/accountPassword";
    /**
     * The account group holds profile, contact, verification and display-setting screens.
     * accountPassword, accountEmail and accountPhone repeat the group name in their segments,
     * while most other account values do not.
     */
    public static final String accountEmail = "/account/accountEmail";
    public static final String accountPhone = "/account/accountPhone";
    /**
     * The value segment is emialVerify, spelled differently from the field name emailVerify; the
     * constant holds that exact spelling.
     */
    public static final String emailVerify = "/account/emialVerify";
    public static final String addEmail = "/account/addEmail";
    public static final String useRegByMobile = "/account/useRegByMobile";
    /**
     * The value segment is useRgeByEmail, while its mobile counterpart on the line above is
     * useRegByMobile. Each letter order is part of its string.
     */
    public static final String useRgeByEmail = "/account/useRgeByEmail";
    public static final String mineContact = "/account/mineContact";
    public static final String manualContact = "/account/manualContact";
    public static final String setLanguage = "/account/setLanguage";
    public static final String searchContact = "/account/searchContact";
    public static final String updateEmail = "/account/updateEmail";
    public static final String getOldEmailActivity = "/account/getOldEmailActivity";
    public static final String addContact = "/account/addContact";
    public static final String chooseContact = "/account/chooseContact";
    public static final String logHisPath = "/account/logHisPath";
    /**
     * accountVerifiedInfoPath here and the two Google paths after it keep the account prefix and a
     * Path suffix in their segments.
     */
    public static final String accountVerifiedInfoPath = "/account/accountVerifiedInfoPath";
    public static final String accountGooglePath = "/account/accountGooglePath";
    public static final String accountGoogleBindPath = "/account/accountGoogleBindPath";
    public static final String updateMobile = "/account/updateMobile";
    public static final String mobileVerify = "/account/mobileVerify";
    public static final String addMobile = "/account/addMobile";
    public static final String kycPhoto = "/account/kycPhoto";
    public static final String kycUpload = "/account/kycUpload";
    /**
     * getOldVerifyPath and mobileOldVerifyPath end in Path, unlike getOldEmailActivity above,
     * which ends in Activity.
     */
    public static final String getOldVerifyPath = "/account/getOldVerifyPath";
    public static final String mobileOldVerifyPath = "/account/mobileOldVerifyPath";
    public static final String accountSetting = "/account/accountSetting";
    public static final String chooseArea = "/account/chooseArea";
    public static final String accountInfo = "/account/accountInfo";
    public static final String aboutMds = "/account/aboutMds";
    public static final String setPoint = "/account/setPoint";
    public static final String point = "/account/point";
    public static final String setCustomPoint = "/account/setCustomPoint";
    public static final String contactDetail = "/account/contactDetail";
    public static final String setMonetaryUnit = "/account/setMonetaryUnit";


    //MATHCLOUD
    public static final String mathcloudFragment = "/main/mathcloudFragment";

    //SWFTCLOUD
    public static final String swftCloudFragment = "/main/swftCloudFragment";
    /**
     * swftCloudDetail and swftRecordList stay in the main group with their fragment, so
     * swftCloudDetail has to remain distinct from swftDetail in the main section.
     */
    public static final String swftCloudDetail = "/main/swftCloudDetail";
    public static final String swftRecordList = "/main/swftRecordList";

    //social and cloud wallet
    public static final String socialWalletShow = "/main/socialWalletShow";
    /**
     * socialWalletShow and socialWalletCreate extend the name of socialWallet in the main section,
     * and all three are main-group paths.
     */
    public static final String socialWalletCreate = "/main/socialWalletCreate";
    public static final String cloudWalletBillDetail = "/main/cloudWalletBillDetail";
    public static final String cloudTransfer = "/main/cloudTransfer";
    public static final String redPacket = "/main/redPacket";
    /**
     * The field is cloudCommonWallet, but the value segment is commonWallet, without the cloud
     * prefix.
     */
    public static final String cloudCommonWallet = "/main/commonWallet";


    /**
     * The EVM screens have no section comment. evmFragment is in main, and the rest use the evm
     * group with the short transList and confirmTrans segments.
     */
    public static final String evmFragment = "/main/evmFragment";
    public static final String evmTransfer = "/evm/transfer";
    public static final String evmTransList = "/evm/transList";
    public static final String evmConfirmTrans = "/evm/confirmTrans";
    public static final String evmAssetsDetail = "/evm/assetsDetail";

    /**
     * bosFragment is declared here, apart from the BOS section further down, which holds the other
     * BOS screens in the bos group.
     */
    public static final String bosFragment = "/main/bosFragment";

    public static final String bifrostFragment = "/main/bifrostFragment";

    /**
     * ESN follows the ETH-style short segments under the esn group, including transDetail.
     */
    public static final String esnFragment = "/main/esnFragment";
    public static final String esnTransfer = "/esn/transfer";
    public static final String esnTransList = "/esn/transList";
    public static final String esnConfirmTrans = "/esn/confirmTrans";
    public static final String esnAssetsDetail = "/esn/assetsDetail";
    public static final String esnTransDetail = "/esn/transDetail";

    public static final String dappAbout = "/main/dappAbout";
    public static final String transferSuccess = "/main/transferSuccess";

    /**
     * The value keeps a Path suffix, /main/crossSwapFragmentPath, while the list and detail
     * screens below do not.
     */
    public static final String crossSwapFragmentPath = "/main/crossSwapFragmentPath";
    public static final String crossSwapTransactionList = "/main/crossSwapTransactionList";
    public static final String crossSwapTransactionDetail = "/main/crossSwapTransactionDetail";

    /**
     * dappSearch and dappRanking join dappFragment and dappAbout in the main group.
     */
    public static final String dappSearch = "/main/dappSearch";
    public static final String dappRanking = "/main/dappRanking";

    //BOS
    public static final String bosTransferList = "/bos/transList";
    public static final String bosTransfer = "/bos/transfer";
    public static final String bosConfirmTransfer = "/bos/confirmTrans";
    public static final String bosCreateWallet = "/bos/createWallet";
    /**
     * The field is bosImportByMn, but its value is /bos/createKeys, the segment that enu, yas and
     * telos use for their createKeys fields.
     */
    public static final String bosImportByMn = "/bos/createKeys";
    public static final String bosImportByPrivateKey = "/bos/importByPrivateKey";
    public static final String bosImportWallet = "/bos/importWallet";
    public static final String bosManageWallet = "/bos/manageWallet";
    public static final String bosTransactionDetail = "/bos/transDetail";
    public static final String bosAssetsDetail = "/bos/assetsDetail";
    public static final String bosImportAccount = "/bos/importAccount";
    public static final String bosEosAddAccount = "/bos/eosAddAccount";
    public static final String bosEosAddKey = "/bos/eosAddKey";
    public static final String bosEosAddWait = "/bos/eosAddWait";
    public static final String bosCreateAccountSuccess = "/bos/createAccountSuccess";
    public static final String bosManagePermission = "/bos/managePermission";
    public static final String bosUpdatePermission = "/bos/updatePermission";
    /**
     * BOS has cpuNet and ram resource screens, like the eos group.
     */
    public static final String bosCpuNet = "/bos/cpuNet";
    public static final String bosRam = "/bos/ram";
    public static final String bosModifyWalletPassword = "/bos/modifyWalletPassword";


    //position
    public static final String positionPosition = "/position/position";
    /**
     * positionPosition above has the value /position/position, using the group name as the screen
     * name. bindExchange here and bindAtOnce at the end of the section are separate binding
     * screens.
     */
    public static final String positionBindExchange = "/position/bindExchange";
    public static final String positionRankList = "/position/rankList";
    public static final String positionPositionDetail = "/position/positionDetail";
    public static final String positionToContest = "/position/toContest";
    public static final String positionWareHouseRecord = "/position/wareHouseRecord";
    public static final String positionBindAtOnce = "/position/bindAtOnce";

    //Dranovo
    public static final String dranovoFragment = "/main/dranovoFragment";
    /**
     * DranoVo and DaldaLin are separate groups with different list names. Here the list is
     * "transferList"; under "daldalin" it is "transList".
     */
    public static final String dranovoManageWallet = "/dranovo/manageWallet";
    public static final String dranovoTransfer = "/dranovo/transfer";
    public static final String dranovoTransList = "/dranovo/transferList";
    public static final String dranovoConfirmTransfer = "/dranovo/confirmTransfer";
    public static final String dranovoAssetsDetail = "/dranovo/assetsDetail";
    public static final String dranovoCreateWallet = "/dranovo/createWallet";
    public static final String dranovoTransactionDetail = "/dranovo/transactionDetail";
    /**
     * Among the import-by screens, only the private-key one uses a plain segment; the mnemonic
     * import below uses the vapor-prefixed segment.
     */
    public static final String dranovoImportByPrivateKey = "/dranovo/importByPrivateKey";
    /**
     * The value uses a "vapor" prefix inside the "dranovo" group, differing from vaporImportByMn
     * at "/vapor/vaporImportByMn" only in the group.
     */
    public static final String dranovoVaporImportByMn = "/dranovo/vaporImportByMn";
    public static final String dranovoImportWallet = "/dranovo/importWallet";

    //daldalin
    public static final String daldalinFragment = "/main/daldalinFragment";
    /**
     * DaldaLin uses the ETH-style short names, "transDetail" and "confirmTrans".
     */
    public static final String daldalinAssetsDetail = "/daldalin/assetsDetail";
    public static final String daldalinTransList = "/daldalin/transList";
    public static final String daldalinConfirmTrans = "/daldalin/confirmTrans";
    public static final String daldalinTransfer = "/daldalin/transfer";
    public static final String daldalinTransactionDetail = "/daldalin/transDetail";
    /**
     * daldalinModifyWalletPassword uses the modifyWalletPassword segment shared with the eos, ft,
     * fantom and harmony groups, and only the daldalin group keeps it apart.
     */
    public static final String daldalinModifyWalletPassword = "/daldalin/modifyWalletPassword";
}
