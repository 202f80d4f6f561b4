/*
 * Subclassing TypeToken keeps the full type List<Peer> available at runtime, so Gson can parse
 * JSON into a list of Peer objects.
 */
package com.melnetix.module.account.ui.activity.setting;

import com.google.gson.reflect.TypeToken;
import com.melnetix.module.common.bean.vechain.Peer;

import java.util.List;

class PeerListTypeToken extends TypeToken<List<Peer>> {
    final CustomPointPresenter presenter;

    PeerListTypeToken(CustomPointPresenter presenter) {
        this.presenter = presenter;
    }
}
