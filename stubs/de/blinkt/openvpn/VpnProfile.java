package de.blinkt.openvpn;

/**
 * Stand-in for the OpenVPN library's profile: the directives the config parser reads, and the name
 * and DNS settings the app sets on it.
 */
public class VpnProfile {
    public String mName;
    public boolean mOverrideDNS;
    public String mDNS1;
    public String mDNS2;
    public String mServerName;
    public String mServerPort;
    public boolean mUseUdp;
}
