package com.eltalin.agent.universe.vpn.model

import com.wireguard.android.backend.Tunnel

/** A tunnel changed state. */
class TunnelEvent(val tunnel: ObservableTunnel, val state: Tunnel.State)
