package com.melnetix.module.common.bean.eth;

import org.web3j.utils.Numeric;

public class TypeConverter {

    public static String toJsonHex(String hex) {
        return Numeric.prependHexPrefix(hex);
    }

    public static byte[] StringHexToByteArray(String hex) {
        return Numeric.hexStringToByteArray(hex);
    }
}
