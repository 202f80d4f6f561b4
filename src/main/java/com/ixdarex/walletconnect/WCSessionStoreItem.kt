/*
 * Stores a WalletConnect session with its peer id and metadata; auto-sign defaults to false and
 * the date to construction time.
 */
package com.ixdarex.walletconnect

import com.ixdarex.walletconnect.models.WCPeerMeta
import com.ixdarex.walletconnect.models.session.WCSession
import java.util.Date

data class WCSessionStoreItem(
        val session: WCSession,
        val peerId: String,
        val peerMeta: WCPeerMeta,
        val isAutoSign: Boolean = false,
        val date: Date = Date()
)
