// Stand-in for the server's reader script, served at clientjs/reader.js: it lays the article out with the app's
// typography (cubox.init), keeps the highlights the app gives (cubox.setMarks, cubox.updateMarkId), and reports to
// the app through window.cuboxBridge.postMessage: page changes, scroll ends, reaching the start or end (a tap at the
// top or bottom), fullscreen (a tap in the middle) and new highlights (a selection, kept when the tap ends).
(function () {
  var marks = [];
  function post(action, payload) { window.cuboxBridge.postMessage(JSON.stringify({ action: action, payload: payload || {} })); }
  function position() {
    var height = document.documentElement.scrollHeight, view = window.innerHeight, y = Math.round(window.scrollY);
    var total = Math.max(1, Math.ceil(height / view)), node = document.elementFromPoint(view / 4, 8);
    return { page: Math.min(total - 1, Math.round(y / view)), totalPages: total, scrollY: y, totalHeight: height,
      atStart: y <= 0, atEnd: y + view >= height - 1, anchorText: node ? (node.textContent || '').trim().slice(0, 40) : '' };
  }
  var timer;
  window.addEventListener('scroll', function () {
    clearTimeout(timer);
    timer = setTimeout(function () { post('onPageChange', position()); post('onScrollEnd'); }, 150);
  });
  document.addEventListener('click', function (event) {
    var selection = String(window.getSelection()), at = position(), y = event.clientY / window.innerHeight;
    if (selection.trim()) {
      post('onCreateMark', { markId: 'local-' + Date.now(), text: selection, seq: marks.length, colorType: 1 });
    } else if (y < 0.2 && at.atStart) { post('onReachStart'); } else if (y > 0.8 && at.atEnd) { post('onReachEnd'); }
    else if (y >= 0.2 && y <= 0.8) { post('onToggleFullscreen'); } else { post('onClickBody'); }
  });
  window.cubox = {
    init: function (options) {
      var style = document.body.style;
      style.fontSize = options.fontSize + 'px'; style.lineHeight = options.lineHeight; style.padding = '0 ' + options.padding + 'px';
      if (options.fontUrl) {
        document.head.insertAdjacentHTML('beforeend', '<style>@font-face{font-family:"' + options.fontKey + '";src:url("' + options.fontUrl + '")}</style>');
        style.fontFamily = '"' + options.fontKey + '"';
      }
      window.scrollTo(0, options.page * window.innerHeight);
      window.cuboxBridge.postMessage(JSON.stringify({ callbackId: options.callbackId }));
      post('onPaginationReady', { totalPages: position().totalPages });
      post('onPageChange', position());
    },
    setMarks: function (list) { marks = list; },
    updateMarkId: function (ids) { marks.forEach(function (mark) { if (mark.markId === ids.markId) mark.markId = ids.newMarkId; }); }
  };
})();
