/*
 * Builds the VPN profile for the selected server as a coroutine body and reports success as a
 * Boolean. It reads the last-used protocol flag from the activity's preferences, takes the
 * matching UDP or TCP config text from activity.selectedServer, parses it with ConfigParser, then
 * fills in the profile name and DNS servers. The finished profile is stored on the activity and in
 * ProfileManager.tmpprofile, so after a TRUE result both hold the same object. Read or parse
 * failures yield FALSE instead of throwing.
 */
package app.vpn;

import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.ProfileManager;

import app.data.DataUtil;
import ui.serverlist.model.ServerInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.xDgit.galaxyTorrentVPN.ui.MainActivity$loadVpnProfile$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadVpnProfileTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public CoroutineScope scope;
    public final MainActivity activity;

    public LoadVpnProfileTask(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Boolean> completion) {
        // Each invoke builds a fresh task bound to the same activity through create, then runs it
        // once with Unit as the resume value.
        return ((LoadVpnProfileTask) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A completion continuation is required; a null one throws before any task is built.
        if (completion != null) {
            LoadVpnProfileTask loadVpnProfileTask = new LoadVpnProfileTask(this.activity, completion);
            loadVpnProfileTask.scope = (CoroutineScope) value;
            return (Continuation) loadVpnProfileTask;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so the body only runs on a normal
        // start.
        ResultKt.throwOnFailure(result);
        DataUtil dataUtil = this.activity.dataUtil;
        // dataUtil and selectedServer must be set before this task runs. Each missing value, or a
        // missing config string, throws a NullPointerException rather than returning FALSE.
        if (dataUtil == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        byte[] bytes;
        // Pick the config for the last used protocol and parse it into the VPN profile.
        if (dataUtil.preferences.getBoolean("LAST_CONNECT_USE_UDP", false)) {
            ServerInfo serverInfo = this.activity.selectedServer;
            String udpConfig;
            if (serverInfo != null) {
                udpConfig = serverInfo.getUdpConfig();
            } else {
                udpConfig = null;
            }
            if (udpConfig == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The config text is turned into UTF-8 bytes so that it can be fed to ConfigParser
            // below through a stream Reader.
            bytes = udpConfig.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        } else {
            ServerInfo serverInfo = this.activity.selectedServer;
            if (serverInfo == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String tcpConfig = serverInfo.getTcpConfig();
            if (tcpConfig == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            bytes = tcpConfig.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        }
        ConfigParser parser = new ConfigParser();
        InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(bytes));
        try {
            // If parseConfig or convertProfile throws, vpnProfile on the activity and
            // ProfileManager.tmpprofile keep their previous values and FALSE is returned.
            parser.parseConfig(inputStreamReader);
            this.activity.vpnProfile = parser.convertProfile();
            VpnProfile profile = this.activity.vpnProfile;
            if (profile != null) {
                // The name comes from the activity rather than from the config text, and DNS
                // override is switched on for every profile built here, whatever the config said.
                profile.mName = this.activity.getProfileName();
                profile = this.activity.vpnProfile;
                if (profile != null) {
                    profile.mOverrideDNS = true;
                    profile = this.activity.vpnProfile;
                    if (profile != null) {
                        DataUtil dataUtil2 = this.activity.dataUtil;
                        if (dataUtil2 != null) {
                            // The primary DNS comes from CUSTOM_DNS_IP_1 and falls back to a fixed
                            // default when that key was never stored.
                            profile.mDNS1 = dataUtil2.preferences.getString("CUSTOM_DNS_IP_1", "8.8.8.8");
                            dataUtil2 = this.activity.dataUtil;
                            if (dataUtil2 != null) {
                                // A secondary DNS is written only when CUSTOM_DNS_IP_2 holds a
                                // value; otherwise mDNS2 keeps whatever convertProfile set.
                                String secondaryDns = dataUtil2.preferences.getString("CUSTOM_DNS_IP_2", null);
                                if (secondaryDns != null) {
                                    VpnProfile latestProfile = this.activity.vpnProfile;
                                    if (latestProfile != null) {
                                        latestProfile.mDNS2 = secondaryDns;
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                }
                                // Publishing to ProfileManager.tmpprofile is the last step, so it
                                // only ever receives a profile whose name and DNS fields are
                                // already filled in.
                                ProfileManager.tmpprofile = this.activity.vpnProfile;
                                return Boolean.TRUE;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        } catch (IOException e) {
            // Read and parse errors are logged and reported as FALSE instead of reaching the
            // caller.
            e.printStackTrace();
            return Boolean.FALSE;
        } catch (ConfigParser.ConfigParseError configException) {
            configException.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
