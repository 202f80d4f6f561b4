package com.melnetix.module.common.utils.ckb.transaction;

import com.melnetix.module.common.bean.ckb.type.Script;
import com.melnetix.module.common.utils.ckb.utils.Blake2b;
import com.melnetix.module.common.utils.ckb.utils.address.AddressParser;

import org.bitcoinj.core.ECKey;
import org.web3j.utils.Numeric;

public class LockUtils {

    /** The lock whose args are the blake160 of the key's compressed public key. */
    public static Script generateLockScriptWithPrivateKey(String privateKey, String codeHash) {
        ECKey key = ECKey.fromPrivate(Numeric.toBigInt(privateKey), true);
        String args = Numeric.toHexString(Blake2b.blake160(key.getPubKey()));
        return new Script(codeHash, args, "type");
    }

    public static Script generateLockScriptWithAddress(String address) {
        return AddressParser.parse(address);
    }
}
