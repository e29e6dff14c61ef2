package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

/**
 * Stand-in for the OpenVPN tunnel, a device that is not rebuilt here: it takes the parsed profile,
 * reports the states a connection passes through and the bytes it moved (none), and stops on request.
 */
public final class TunnelStandIn {
    private static VpnProfile running;

    public static void start(VpnProfile profile) {
        running = profile;
        VpnStatus.updateStateString("CONNECTING", "Connecting to " + profile.mServerName + ":"
                + profile.mServerPort, 0, VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnStatus.updateStateString("CONNECTED", "Connected: " + profile.mName, 0,
                VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
        VpnStatus.updateByteCount(0, 0);
    }

    public static void stop() {
        if (running != null) {
            running = null;
            VpnStatus.updateStateString("DISCONNECTED", "Disconnected", 0,
                    VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    public static boolean isRunning() {
        return running != null;
    }
}
