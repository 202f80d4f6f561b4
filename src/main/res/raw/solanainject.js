(function () {
  var pending = {}, seq = 0;
  function call(method, payload) {
    return new Promise(function (resolve, reject) {
      var id = String(++seq);
      pending[id] = { resolve: resolve, reject: reject };
      window.solanaInjecter.postMessage(JSON.stringify({ id: id, method: method, payload: payload || {} }));
    });
  }
  window.solanaInjecterCallback = function (id, error, result) {
    var p = pending[id];
    if (!p) return;
    delete pending[id];
    if (error) p.reject(new Error(error)); else p.resolve(result);
  };
  var api = {};
  ['requestIdentity', 'forgetIdentity', 'requestSignature', 'requestArbitrarySignature'].forEach(function (m) { api[m] = function (payload) { return call(m, payload); }; });
  window.solana = api;
})();
