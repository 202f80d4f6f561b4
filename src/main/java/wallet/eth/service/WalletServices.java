/*
 * Process-wide access point to the wallet services. A lazily created holder instance owns one
 * shared Web3ServiceImpl, while each getWalletService call returns a new WalletServiceImpl.
 */
package wallet.eth.service;

public class WalletServices {


    private static final class Holder {
        private static final WalletServices INSTANCE = new WalletServices();
    }

    private Web3ServiceImpl impl;

    public static final WalletServices getInstance() {
        return Holder.INSTANCE;
    }

    public Web3ServiceImpl getWeb3Service() {
        return impl;
    }

    public WalletService getWalletService() {
        return new WalletServiceImpl();
    }

    private WalletServices() {
        impl = new Web3ServiceImpl();
    }

}
