window.tronWeb = { ready: false, defaultAddress: { base58: "" }, fullNode: { host: "" } };
