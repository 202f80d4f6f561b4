/*
 * Converts a keystore JSON string on Android into the NasKeystore layout. A string that already
 * parses as NasKeystore with a non-empty address is returned unchanged. Otherwise it is read as
 * NasErrorKeystore, its single-letter fields are copied onto the matching NasKeystore and crypto
 * fields, and the result is re-serialized with Gson. Any exception in either attempt is printed,
 * and the input string is then returned as is.
 */
package com.melnetix.module.common.utils.nas;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melnetix.module.common.bean.nas.NasErrorKeystore;
import com.melnetix.module.common.bean.nas.NasKeystore;

public class KeystoreNormalizer {

    public static String normalize(String keystore) {
        try {
            final NasKeystore nasKeystore = new Gson().fromJson(keystore, NasKeystore.class);
            // An empty or missing address sends the string on to the mapping below, even when
            // parsing succeeded.
            if (nasKeystore != null && !TextUtils.isEmpty(nasKeystore.getAddress())) {
                return keystore;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final NasErrorKeystore nasErrorKeystore = new Gson().fromJson(keystore, NasErrorKeystore.class);
            final NasKeystore nasKeystore = new NasKeystore();
            nasKeystore.setVersion(nasErrorKeystore.getA());
            nasKeystore.setId(nasErrorKeystore.getB());
            nasKeystore.setAddress(nasErrorKeystore.getC());

            final NasKeystore.CryptoBean cryptoBean = new NasKeystore.CryptoBean();
            final NasKeystore.CryptoBean.CipherparamsBean cipherparamsBean = new NasKeystore.CryptoBean.CipherparamsBean();
            final NasKeystore.CryptoBean.KdfparamsBean kdfparamsBean = new NasKeystore.CryptoBean.KdfparamsBean();

            // If getD(), or its nested getC() or getE(), returns null, the NullPointerException is
            // caught below and the original keystore is returned.
            cryptoBean.setCiphertext(nasErrorKeystore.getD().getB());
            cryptoBean.setMac(nasErrorKeystore.getD().getF());
            cryptoBean.setMachash(nasErrorKeystore.getD().getG());
            cryptoBean.setKdf(nasErrorKeystore.getD().getD());
            cryptoBean.setCipher(nasErrorKeystore.getD().getA());

            cipherparamsBean.setIv(nasErrorKeystore.getD().getC().getA());
            cryptoBean.setCipherparams(cipherparamsBean);

            kdfparamsBean.setDklen(nasErrorKeystore.getD().getE().getA());
            kdfparamsBean.setC(nasErrorKeystore.getD().getE().getF());
            kdfparamsBean.setN(nasErrorKeystore.getD().getE().getC());
            kdfparamsBean.setP(nasErrorKeystore.getD().getE().getE());
            kdfparamsBean.setR(nasErrorKeystore.getD().getE().getD());
            kdfparamsBean.setSalt(nasErrorKeystore.getD().getE().getB());
            cryptoBean.setKdfparams(kdfparamsBean);

            nasKeystore.setCrypto(cryptoBean);
            // Only the fields copied above reach the output. Anything else in the input string is
            // left out.
            return new Gson().toJson(nasKeystore);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return keystore;
    }
}
