(function () {
  var pending = {}, seq = 0;
  function Provider(config) { this.address = config.address; this.rpcUrl = config.rpcUrl; this.chainId = config.chainId; this.isConnected = function () { return true; }; }
  Provider.prototype.request = function (args) {
    var self = this;
    if (args.method === "eth_accounts" || args.method === "eth_requestAccounts") return Promise.resolve([self.address]);
    if (args.method === "eth_chainId") return Promise.resolve("0x" + Number(self.chainId).toString(16));
    if (args.method === "net_version") return Promise.resolve(String(self.chainId));
    return new Promise(function (resolve, reject) {
      var id = String(++seq);
      pending[id] = { resolve: resolve, reject: reject };
      window.zalralix.postMessage(JSON.stringify({ id: id, name: args.method, object: args.params || [] }));
    });
  };
  Provider.prototype.enable = function () { return this.request({ method: "eth_requestAccounts" }); };
  window.zalralixCallback = function (id, error, result) {
    var p = pending[id];
    if (!p) return;
    delete pending[id];
    if (error) p.reject(new Error(error)); else p.resolve(result);
  };
  window.ZalraLixProvider = Provider;
})();
