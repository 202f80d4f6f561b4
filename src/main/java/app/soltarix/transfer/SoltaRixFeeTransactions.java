package app.soltarix.transfer;

import com.melnetix.module.common.bean.soltarix.chain.PackedFeeTransaction;
import com.melnetix.module.common.bean.soltarix.chain.SignedFeeTransaction;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import com.melnetix.module.common.data.eos_sdk.rpc.action.Action;
import com.melnetix.module.common.data.eos_sdk.rpc.chain.EosChainInfo;
import com.melnetix.module.common.data.eos_sdk.rpc.type.TypeChainId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.soltarix.SoltaRixConstants;

final class SoltaRixFeeTransactions {

    static final String DEFAULT_FEE = "0.01";

    private SoltaRixFeeTransactions() {
    }

    static String feeAsset(String fee) {
        String value = fee == null || fee.trim().isEmpty() ? DEFAULT_FEE : fee.trim();
        if (value.contains(" ")) {
            return value;
        }
        return new BigDecimal(value).setScale(SoltaRixConstants.PRECISION, BigDecimal.ROUND_DOWN).toPlainString()
                + " " + SoltaRixConstants.EOS_SYMBOL;
    }

    static PackedFeeTransaction sign(List<Action> actions, String account, String permission, String fee, long delaySeconds,
                                     String privateKey, EosChainInfo chainInfo) {
        String[] authorization = new String[]{account + "@" + permission};
        for (Action action : actions) {
            action.setAuthorization(authorization);
        }
        SignedFeeTransaction transaction = new SignedFeeTransaction();
        transaction.setActions(new ArrayList<>(actions));
        transaction.setDelay_sec(delaySeconds);
        transaction.setFee(feeAsset(fee));
        transaction.putSignatures(new ArrayList<>());
        transaction.setReferenceBlock(chainInfo.getHeadBlockId());
        transaction.setExpiration(chainInfo.getTimeAfterHeadBlockTime(5 * 60 * 1000));
        transaction.sign(new PrivateKeySigner(privateKey), new TypeChainId(chainInfo.getChain_id()));
        return new PackedFeeTransaction(transaction);
    }
}
