package ui.serverlist.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One server of the list service's CSV: HostName, IP, Score, Ping, Speed, CountryLong, CountryShort,
 * NumVpnSessions, Uptime, TotalUsers, TotalTraffic, LogType, Operator, Message and the OpenVPN config
 * in Base64.
 */
public class ServerInfo implements Parcelable {
    /**
     * Matches the first proto line, even when it is indented; "proto tcp-client" captures
     * "tcp-client".
     */
    private static final Pattern PROTO = Pattern.compile("^\\s*proto\\s+([\\w-]+)", Pattern.MULTILINE);

    public String country;
    public String countryCode;
    public String ip;
    /** Bits per second. */
    public long speed;
    /** Milliseconds. */
    public int ping;
    private String config;

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        public ServerInfo createFromParcel(Parcel p) {
            return new ServerInfo(p);
        }

        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    private ServerInfo() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; the two must change together.
     */
    private ServerInfo(Parcel in) {
        country = in.readString();
        countryCode = in.readString();
        ip = in.readString();
        speed = in.readLong();
        ping = in.readInt();
        config = in.readString();
    }

    /** The server of one CSV line, or null when the line doesn't parse. */
    public static ServerInfo parse(String line) {
        String[] columns = line.split(",");
        if (columns.length < 15) {
            return null;
        }
        ServerInfo server = new ServerInfo();
        try {
            server.ip = columns[1];
            server.ping = Integer.parseInt(columns[3]);
            server.speed = Long.parseLong(columns[4]);
            server.country = columns[5];
            server.countryCode = columns[6];
            server.config = new String(Base64.decode(columns[14], Base64.DEFAULT), "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return null;
        }
        return server;
    }

    public String formatSpeed(double mbps) {
        // Always two decimals with a dot, whatever the device locale: 98.5 gives "98.50".
        return String.format(Locale.US, "%.2f", mbps);
    }

    /** The config when it connects over TCP, else null. */
    public String getTcpConfig() {
        // Matched by prefix, so "tcp-client" counts as TCP.
        return proto().startsWith("tcp") ? config : null;
    }

    /** The config when it connects over UDP, else null. */
    public String getUdpConfig() {
        return proto().startsWith("udp") ? config : null;
    }

    // OpenVPN's proto is udp when the config names none.
    private String proto() {
        Matcher matcher = PROTO.matcher(config);
        return matcher.find() ? matcher.group(1) : "udp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(country);
        out.writeString(countryCode);
        out.writeString(ip);
        out.writeLong(speed);
        out.writeInt(ping);
        out.writeString(config);
    }
}
