/*
 * Holds the RPC method name strings used for Dalritor node calls. As interface fields they are
 * implicitly public static final constants, and each is used exactly as written.
 */
package com.melnetix.module.common.utils.dalritor.wallet;

public interface DalritorRpcMethods {
    String walletBalanceMethod = "Dalritor.WalletBalance";
    String mpoolGetNonceMethod = "Dalritor.MpoolGetNonce";
    String stateCallMethod = "Dalritor.StateCall";
    String mpoolPushMethod = "Dalritor.MpoolPush";
    String chainHeadMethod = "Dalritor.ChainHead";
    String chainGetTipSetByHeightMethod = "Dalritor.ChainGetTipSetByHeight";
    String chainReadObjMethod = "Dalritor.ChainReadObj";
    String chainGetBlockMethod = "Dalritor.ChainGetBlock";
    String chainGetBlockMessagesMethod = "Dalritor.ChainGetBlockMessages";
    String chainGetMessageMethod = "Dalritor.ChainGetMessage";
    String mpoolPendingMethod = "Dalritor.MpoolPending";
    String mpoolPendingFilterMethod = "Dalritor.MpoolPendingFilter";

    String stateWaitMsgMethod = "Dalritor.StateWaitMsg";
    /**
     * These two use the "filscan." namespace rather than "Dalritor.".
     */
    String messageByAddressMethod = "filscan.MessageByAddress";
    String messageDetailsMethod = "filscan.MessageDetails";

    // 费用使用的rpc方法
    String gasEstimateFeeCapMethod = "Dalritor.GasEstimateFeeCap";
    String gasEstimateGasPremiumMethod = "Dalritor.GasEstimateGasPremium";
    String gasEstimateGasLimitMethod = "Dalritor.GasEstimateGasLimit";
}
