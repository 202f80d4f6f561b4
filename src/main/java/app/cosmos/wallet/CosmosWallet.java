/*
 * Signs a transaction sign message with a secp256k1 key that is stored encrypted under a password.
 * signWithEncryptedKey derives an AES key and counter block from the password and salt with
 * scrypt, decrypts the stored key, and checks a fixed marker to detect a wrong password. It then
 * hands the recovered ECKey to signBytes and encodePublicKey. createStdSignMsg only assembles the
 * StdSignMsg whose getToSignByte output gets signed. All work runs when the returned Observable is
 * subscribed, and results or errors reach that subscriber.
 */
package app.cosmos.wallet;

import android.util.Base64;
import android.util.Log;

import com.lambdaworks.crypto.SCrypt;
import com.melnetix.module.common.data.cosmos.crypto.enc.Fee;
import com.melnetix.module.common.data.cosmos.crypto.enc.Msg;
import com.melnetix.module.common.data.cosmos.crypto.enc.StdSignMsg;
import com.melnetix.module.common.data.cosmos.crypto.util.WUtil;
import com.melnetix.module.common.utils.crypto2.AddressUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.Sha256Hash;
import org.spongycastle.util.encoders.Hex;

import app.chain.error.ChainException;
import app.crypto.hash.digest.Hash256;
import wallet.core.lib.common.data.exceptions.InvalidPrivateKeyException;

public class CosmosWallet {

  public static Observable<List<String>> signWithEncryptedKey(String encryptedKey, String salt, String password,
      StdSignMsg stdSignMsg) {
    // Nothing runs until subscription, and each subscribe repeats the whole derivation and
    // decryption. The subscriber gets either one list followed by completion or a single error.
    return Observable.create(new Observable.OnSubscribe<List<String>>() {
      @Override
      public void call(Subscriber<? super List<String>> subscriber) {
        // Stays false until the marker check passes; the catch below uses it to report any earlier
        // failure as a password error instead of the underlying exception.
        boolean passwordVerified = false;
        try {
          // The scrypt salt is the SHA-256 of the salt string's bytes in the platform default
          // charset, not the string itself. N=1024, r=8, p=1 and a 32-byte output must match
          // whatever encrypted the key.
          byte[] hash = Sha256Hash.hash(salt.getBytes());
          byte[] key = SCrypt.scrypt(password.getBytes(), hash, 1024, 8, 1, 32);

          // The 32 derived bytes split in two: bytes 0 to 15 become the AES-128 key and bytes 16
          // to 31 the CTR counter block, so both depend on the password.
          byte[] key0 = Arrays.copyOf(key, 16);
          byte[] key1 = Arrays.copyOfRange(key, 16, 32);
          Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
          SecretKeySpec secretKey = new SecretKeySpec(key0, "AES");
          aes.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(key1));

          // CTR with no padding does not fail on a wrong key; it just yields different bytes,
          // which is why the marker check is what detects a bad password.
          byte[] decrypted = aes.doFinal(Hex.decode(encryptedKey));
          // If the decrypted text has fewer than 24 characters, the substring check throws and the
          // catch reports the UPDATEPASSWORD_ERROR code.
          String PlaintextHex = new String(decrypted);
          // plaintext = 24-char marker followed by the encoded private key
          if (!PlaintextHex.substring(0, 24).endsWith("DeviceToken666")) {
            // Returning here bypasses the catch, so a failed marker check reports the
            // PASSWORD_ERROR code, while decode or decryption failures before it report
            // UPDATEPASSWORD_ERROR.
            subscriber.onError(new ChainException("PASSWORD_ERROR", "密码错误"));
            return;
          }
          passwordVerified = true;
          PlaintextHex = PlaintextHex.substring(24, PlaintextHex.length());
          byte[] bys;
          try {
            // Any failure formatting or hex-decoding the remaining text becomes
            // InvalidPrivateKeyException, which the outer catch passes on unchanged because the
            // password was already verified.
            bys = Hex.decode(AddressUtils.formatPrivateKey(PlaintextHex));
          } catch (Exception ex) {
            throw new InvalidPrivateKeyException();
          }
          ECKey ecKey = ECKey.fromPrivate(bys);
          String signature = signBytes(ecKey, stdSignMsg.getToSignByte());
          // The emitted list holds the Base64 signature at index 0 and the Base64 public key at
          // index 1.
          List<String> result = new ArrayList<>();
          result.add(signature);
          result.add(encodePublicKey(ecKey));
          ((Observer) subscriber).onNext(result);
          subscriber.onCompleted();
        } catch (Exception e) {
          subscriber.onError(passwordVerified ? e : new ChainException("UPDATEPASSWORD_ERROR", "密码错误"));
        }
      }
    });
  }

  public static String encodePublicKey(ECKey ecKey) {
    String result = "";
    try {
      // Base64.DEFAULT inserts line breaks, so newlines are stripped to keep a single-line string;
      // on any exception the empty string is returned instead.
      result = Base64.encodeToString(ecKey.getPubKey(), Base64.DEFAULT).replace("\n", "");
      Log.d("cosmos", "base64 : " + result);
    } catch (Exception e) {
      Log.d("cosmos", "Exception");
    }
    return result;
  }

  public static StdSignMsg createStdSignMsg(String chainID, String accountNumber,
      String sequence, ArrayList<Msg> msgs, Fee fee, String memo) {
    // Fields are copied as given with no validation, so null or empty values pass straight
    // through.
    StdSignMsg stdSignMsg = new StdSignMsg();
    stdSignMsg.chain_id = chainID;
    stdSignMsg.account_number = accountNumber;
    stdSignMsg.sequence = sequence;
    stdSignMsg.msgs = msgs;
    stdSignMsg.fee = fee;
    stdSignMsg.memo = memo;
    return stdSignMsg;
  }

  public static String signBytes(ECKey ecKey, byte[] toSignByte) {
    MessageDigest sha = Hash256.newDigest();
    // The input is hashed once with SHA-256 here and that digest is what gets signed, so callers
    // pass the unhashed sign bytes.
    ECKey.ECDSASignature signatures = ecKey.sign(Sha256Hash.wrap(sha.digest(toSignByte)));
    // r and s are each requested at 32 bytes, and the copies below place them at offsets 0 and 32
    // to form a 64-byte r then s signature rather than a DER encoding.
    byte[] rBytes = WUtil.integerToBytes(signatures.r, 32);
    byte[] sBytes = WUtil.integerToBytes(signatures.s, 32);
    byte[] signature = new byte[64];
    System.arraycopy(rBytes, 0, signature, 0, 32);
    System.arraycopy(sBytes, 0, signature, 32, 32);
    return Base64.encodeToString(signature, Base64.DEFAULT).replace("\n", "");
  }
}
