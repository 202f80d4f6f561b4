(function () {
  var pending = {}, seq = 0;
  function call(type, payload) {
    return new Promise(function (resolve) {
      var id = String(++seq);
      pending[id] = resolve;
      window.terraInjecter.postMessage(JSON.stringify({ id: id, type: type, payload: payload || {} }));
    });
  }
  window.terraInjecterCallback = function (id, result) {
    var r = pending[id];
    if (r) { delete pending[id]; r(result); }
  };
  window.terra = { info: function () { return call("info"); }, connect: function () { return call("connect"); },
    post: function (p) { return call("post", p); }, sign: function (p) { return call("sign", p); } };
})();
