/*
 * Hashing helpers that return lowercase hex: plain SHA-1 and SHA-256 digests, an HMAC built by
 * hand on MessageDigest for MD5, and HMAC-SHA256 through the JCA Mac. Strings become UTF-8 bytes
 * with a fallback to the platform charset, except in hmacSha256, which uses the platform charset
 * directly. An unavailable algorithm yields null rather than an exception.
 */
package app.sign.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DigestUtil {

	private static String encoding = "UTF-8";
	/**
	 * 64 bytes is the block size of MD5, SHA-1 and SHA-256, and so the pad length HMAC uses.
	 */
	private final static int blockSize = 64;
	private final static byte IPAD = 0x36;
	private final static byte OPAD = 0x5c;

	public static String hmacDigest(String msg, String keyString, String algo) {
		byte[] digest;
		byte[] key;
		byte[] message;
		try {
			key = keyString.getBytes(encoding);
			message = msg.getBytes(encoding);
		} catch (UnsupportedEncodingException e) {
			key = keyString.getBytes();
			message = msg.getBytes();
		} 
		
		byte[] ipadkey = new byte[blockSize];
		byte[] opadkey = new byte[blockSize];

		// Bytes past the key are the pad itself, since zero XOR pad equals pad. A key longer than
		// 64 bytes makes fill throw IllegalArgumentException; the 40-character SHA-1 hex key from
		// ZbBalanceApi fits.
		Arrays.fill(ipadkey, key.length, blockSize, IPAD);
		Arrays.fill(opadkey, key.length, blockSize, OPAD);

		for (int i = 0; i < key.length; i++) {
			ipadkey[i] = (byte) (key[i] ^ IPAD);
			opadkey[i] = (byte) (key[i] ^ OPAD);
		}

		MessageDigest md ;
		try {
			md = MessageDigest.getInstance(algo);
		} catch (NoSuchAlgorithmException nsae) {
			return null;
		}
		
		// The inner hash covers (key XOR ipad) and then the message; the outer hash covers (key
		// XOR opad) and then the first 16 inner bytes, which for MD5 are the whole inner digest.
		md.update(ipadkey);
		md.update(message);
		byte[] dig = md.digest();
		md.reset();
		md.update(opadkey);
		md.update(dig,0,16);
		digest = md.digest();

		return toHex(digest);
	}

	
	public static String hmacSha256(String secret, String message) {
        byte[] hmacSha256 = null;
        
        byte[] key = secret.getBytes();       
        SecretKeySpec keySpec = new SecretKeySpec(key, "HmacSHA256");
        
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(keySpec);
            hmacSha256 = mac.doFinal(message.getBytes());
            
            //1 代表正数
            BigInteger bigInteger = new BigInteger(1,hmacSha256);
            // Zero-pads to two hex digits per byte: a 32-byte MAC formats with %064x, which keeps
            // leading zero bytes that BigInteger would drop.
            return String.format("%0"+(hmacSha256.length << 1)+ "x", bigInteger);
        } catch (InvalidKeyException e) {
           e.printStackTrace();
        } catch (NoSuchAlgorithmException e ) {
            e.printStackTrace();
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
        
        return null;
    }
	
	public static String hmacMd5(String msg, String curPW) {
        return hmacDigest(msg, curPW, "MD5");
    }
	
    
    public static String sha256(String input) {       
    	return sha1Hex(input,"SHA-256");
    }
    
    
	/**
	 * 返回公钥/私钥/签名的16进制形式
	 * 
	 * @param bArray  byte[]
	 * @return String
	 */
	public static String toHex(byte[] bArray) {
		if (bArray == null)
			return null;
		StringBuffer sb = new StringBuffer(bArray.length * 2);
		for (int i = 0; i < bArray.length; i++) {
			// Masking maps the byte to 0..255; for example, byte -1 becomes 255 and prints ff, and
			// byte 5 gets a leading 0 and prints 05.
			int b = bArray[i] & 0xff;  //转成32位的
			if (b < 0x10)
				sb.append('0');
			sb.append(Integer.toString(b, 16));
		}
		return sb.toString();
	}
	
	
	public static String hmacMd5Parts(String[] pes, String pw) {
		// Joins the parts with no separator, so {"ab","c"} and {"a","bc"} sign the same string; a
		// null or empty array returns null.
		if (pes == null || pes.length == 0)
			return null;
		StringBuffer parts = new StringBuffer();
		for (int i = 0; i < pes.length; i++)
			parts.append(pes[i]);
		return hmacMd5(parts.toString(), pw);
	}
	
	
	public static String sha1Hex(String str, String shaType) {
		// Trims first, so leading or trailing whitespace never changes the hash; a null input
		// throws NullPointerException.
		str = str.trim();
		byte[] bytes;
		try {
			bytes = str.getBytes(encoding);		
		} catch (UnsupportedEncodingException e) {
			bytes = str.getBytes();
		}		
		MessageDigest sha;
		try {
			sha = MessageDigest.getInstance(shaType);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
		return toHex(sha.digest(bytes));
	}
	
	public static String sha1(String str) {
		// SHA is the standard JCA name for SHA-1.
		return sha1Hex(str,"SHA");
	}

}
