package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

/** Stand-in for the OpenVPN library's profile manager: the profile that is made for this start. */
public class ProfileManager {
    public static VpnProfile tmpprofile;
}
