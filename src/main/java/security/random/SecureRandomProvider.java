/*
 * Shares one SecureRandom instance, created when the class loads and returned by getRandom. On the
 * Android runtime, the static block first constructs a LinuxSecureRandom before the shared
 * generator is made.
 */
package security.random;

import java.security.SecureRandom;

import org.web3j.crypto.LinuxSecureRandom;

/**
 * 提供共享的 SecureRandom 实例
 **/
public class SecureRandomProvider {
    private static final SecureRandom random;

    /**
     * 缓存是否为android运行时的判断结果，-1 表示尚未判断
     */
    static private int androidFlag = -1;

    static {
        //如果是android平台
        if (isAndroid()) {
            // The instance is discarded; only the act of constructing it happens, before the
            // shared SecureRandom is built.
            new LinuxSecureRandom();
        }
        random = new SecureRandom();
    }

    static boolean isAndroid() {
        // Compares the java.runtime.name property with "Android Runtime" only once, then answers
        // from the cached 1 or 0.
        if (androidFlag == -1) {
            String runtime = System.getProperty("java.runtime.name");
            androidFlag = (runtime != null && runtime.equals("Android Runtime")) ? 1 : 0;
        }
        return androidFlag == 1;
    }


    //构造方法私有化
    private SecureRandomProvider() {
    }


    public static SecureRandom getRandom() {
        return random;
    }
}
