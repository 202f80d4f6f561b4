window.ethereum = new window.ZalraLixProvider({ address: "%1$s", rpcUrl: "%2$s", chainId: "%3$s" });
window.web3 = { currentProvider: window.ethereum };
