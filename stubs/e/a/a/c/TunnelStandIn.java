package e.a.a.c;

/**
 * Stand-in for the OpenVPN tunnel, a device that is not rebuilt here: it takes the parsed profile,
 * reports the states a connection passes through and the bytes it moved (none), and stops on request.
 */
public final class TunnelStandIn {
    private static e.a.a.b_2 running;

    public static void start(e.a.a.b_2 profile) {
        running = profile;
        n.x("CONNECTING", "Connecting to " + profile.server + ":" + profile.port, 0,
                n.b_2.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        n.x("CONNECTED", "Connected: " + profile.h, 0, n.b_2.LEVEL_CONNECTED);
        n.updateByteCount(0, 0);
    }

    public static void stop() {
        if (running != null) {
            running = null;
            n.x("DISCONNECTED", "Disconnected", 0, n.b_2.LEVEL_NOTCONNECTED);
        }
    }

    public static boolean isRunning() {
        return running != null;
    }
}
