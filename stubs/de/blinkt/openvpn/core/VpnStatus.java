package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.util.Log;

/**
 * Stand-in for the OpenVPN library's status: each state and each byte count is sent as a broadcast to
 * the app's receivers; errors are logged.
 */
public class VpnStatus {
    public static final String STATE_ACTION = "connectionState";
    public static final String TRAFFIC_ACTION = "trafficEvent";
    /** The application, handed in when it starts. */
    public static Context context;
    /** The text of the last state. */
    public static String lastText;

    public enum ConnectionStatus {
        LEVEL_CONNECTED, LEVEL_CONNECTING_NO_SERVER_REPLY_YET, LEVEL_NOTCONNECTED, LEVEL_WAITING_FOR_USER_INPUT
    }

    /** Reports a state: its name, and the text of resId, or the message where resId is 0. */
    public static void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastText = resId != 0 ? context.getString(resId) : message;
        context.sendBroadcast(new Intent(STATE_ACTION).putExtra("state", state).putExtra("text", lastText)
                .putExtra("level", level.name()));
    }

    public static void logError(int resId) {
        Log.e("VpnStatus", context.getString(resId));
    }

    /** Reports the bytes that the tunnel moved in and out; this process knows only its own session. */
    public static void updateByteCount(long in, long out) {
        String upload = Formatter.formatFileSize(context, out);
        String download = Formatter.formatFileSize(context, in);
        context.sendBroadcast(new Intent(TRAFFIC_ACTION).putExtra("upload_all", upload)
                .putExtra("download_all", download).putExtra("upload_session", upload)
                .putExtra("download_session", download));
    }
}
