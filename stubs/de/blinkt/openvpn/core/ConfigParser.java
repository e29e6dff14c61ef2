package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for the OpenVPN library's config parser: reads the remote, port and proto directives of a
 * config and makes the profile from them.
 */
public class ConfigParser {
    private String remote;
    private String port = "1194";
    private String proto = "udp";

    /** The parse error. */
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    /** Reads the config; inline blocks such as {@code <ca>} and comments are passed over. */
    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String block = null;
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            String[] words = line.trim().split("\\s+");
            if (block != null) {
                if (words[0].equals("</" + block + ">")) {
                    block = null;
                }
            } else if (words[0].matches("<[\\w-]+>")) {
                block = words[0].substring(1, words[0].length() - 1);
            } else if (words[0].equals("remote")) {
                if (words.length < 2) {
                    throw new ConfigParseError("remote without a host");
                }
                remote = words[1];
                port = words.length > 2 ? words[2] : port;
                proto = words.length > 3 ? words[3] : proto;
            } else if (words[0].equals("port") && words.length > 1) {
                port = words[1];
            } else if (words[0].equals("proto") && words.length > 1) {
                proto = words[1];
            }
        }
        if (block != null) {
            throw new ConfigParseError("unterminated <" + block + ">");
        }
    }

    /** Makes the profile of the config that was read. */
    public VpnProfile convertProfile() throws ConfigParseError {
        if (remote == null) {
            throw new ConfigParseError("no remote in the config");
        }
        VpnProfile profile = new VpnProfile();
        profile.mServerName = remote;
        profile.mServerPort = port;
        profile.mUseUdp = proto.startsWith("udp");
        return profile;
    }
}
