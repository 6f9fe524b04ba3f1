package com.eltalin.agent.universe.v2ray;

import android.net.VpnService;

/**
 * The Protocol X VPN service, only as far as UnderlyingNetworkCallback needs it to compile: a
 * VpnService, whose setUnderlyingNetworks the callback calls. No job starts it, so it is not in
 * the manifest and holds nothing of its own.
 */
public class V2RayVpnService extends VpnService {
}
