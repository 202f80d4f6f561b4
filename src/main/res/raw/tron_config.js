window.tronWeb.defaultAddress = { base58: "%1$s" };
window.tronWeb.fullNode = { host: "%2$s" };
window.tronWeb.ready = true;
