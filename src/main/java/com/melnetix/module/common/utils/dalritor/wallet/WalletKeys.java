/*
 * Returns the address that the given Signature2 produces through toAddress, under the name
 * getSigType.
 */
package com.melnetix.module.common.utils.dalritor.wallet;

import com.melnetix.module.common.utils.dalritor.address.Address2;
import com.melnetix.module.common.utils.signature.Signature2;

public class WalletKeys {

    public static Address2 getSigType(Signature2 signature) {
        return signature.toAddress();
    }
}
