// Stand-in for the neoutils Wallet (library not served by any registry): a NEO key with its address and WIF.
package neoutils;

public class Wallet {

    private final byte[] privateKey;
    private final String address;
    private final String wif;

    Wallet(byte[] privateKey, String address, String wif) {
        this.privateKey = privateKey;
        this.address = address;
        this.wif = wif;
    }

    public String getAddress() {
        return address;
    }

    public String getWIF() {
        return wif;
    }

    public byte[] getPrivateKey() {
        return privateKey.clone();
    }
}
