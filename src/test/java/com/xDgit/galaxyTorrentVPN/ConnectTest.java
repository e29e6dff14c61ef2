/*
 * Connect and disconnect tests that drive MainActivity against ListServiceStandIn and
 * TunnelStandIn. Each test answers the VPN prompt through Robolectric's shadow activity, whose
 * result reaches onActivityResult. Each test taps btnConnect with tapConnect, which runs the
 * launched coroutine past its delay. Assertions read the status line, the traffic views, the
 * interstitial's load count and the profile that ProfileManager holds after LoadVpnProfileTask.
 */
package com.xDgit.galaxyTorrentVPN;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.xDgit.galaxyTorrentVPN.ui.CurrentStatusActivity;
import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.TunnelStandIn;
import de.blinkt.openvpn.core.VpnStatus;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import listservice.ListServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.data.DataUtil;
import app.vpn.LoadVpnProfileTask;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest extends AppTestBase {
    private MainActivity activity;

    private String status() {
        return ((TextView) activity.findViewById(R.id.txtStatus)).getText().toString();
    }

    /** Starts the app; the VPN prompt that its first start opens is refused, so nothing runs. */
    private void start(ListServiceStandIn listService) throws Exception {
        activity = startApp(listService);
        // The first start asks for VPN permission; refusing it leaves no tunnel, so each test
        // starts from a stopped state.
        answerPrompt(Activity.RESULT_CANCELED);
        assertFalse(TunnelStandIn.isRunning());
    }

    private void answerPrompt(int result) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The prompt may start after startApp returns, so the looper is pumped until it appears.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult prompt = shadow.getNextStartedActivityForResult();
        // Must match the code onActivityResult checks, or a RESULT_OK would start nothing.
        assertEquals(70, prompt.requestCode);
        shadow.receiveResult(prompt.intent, result, null);
        shadowOf(getMainLooper()).idle();
    }

    /** Taps btnConnect and runs connectVpn up to the end of its 2 s delay. */
    private void tapConnect() {
        activity.findViewById(R.id.btnConnect).performClick();
        shadowOf(getMainLooper()).idle();
        // runOneTask runs the next queued task even when it is scheduled later, moving the paused
        // clock forward to it.
        shadowOf(getMainLooper()).runOneTask();
    }

    private void connect() throws Exception {
        tapConnect();
        // Polled because the tap's work runs on the looper.
        waitFor(() -> activity.vpnStarted);
        assertTrue(activity.findViewById(R.id.btnConnect).isActivated());
        // Accepting this prompt is what makes onActivityResult start the tunnel with the loaded
        // profile.
        answerPrompt(Activity.RESULT_OK);
    }

    @Test
    public void connectsShowsTheTunnelsStatesAndDisconnects() throws Exception {
        start(new ListServiceStandIn());
        connect();
        assertTrue(TunnelStandIn.isRunning());
        // The connected state names the server in getProfileName's "country ip" form.
        assertEquals("Connected: Japan 127.0.0.1", status());
        assertEquals("0 B", ((TextView) activity.findViewById(R.id.sessionDownloadTv)).getText().toString());
        // The interstitial was shown when the user connected, and MainAdListener loaded a fresh one.
        assertEquals(2, activity.mInterstitialAd.loads);

        tapConnect();
        // A second tap while vpnStarted is true stops the tunnel at once and shows no
        // interstitial.
        assertFalse(TunnelStandIn.isRunning());
        assertFalse(activity.vpnStarted);
        assertFalse(activity.findViewById(R.id.btnConnect).isActivated());
        assertEquals(activity.getString(R.string.canceled), status());
        // Once the queued tasks run, a later state replaces the canceled text.
        shadowOf(getMainLooper()).idle();
        assertEquals("Disconnected", status());
    }

    @Test
    public void aTunnelRunningWithoutVpnStartedIsStopped() throws Exception {
        activity = startApp(new ListServiceStandIn());
        // The prompt of the first start is accepted: the tunnel runs, but the user never tapped.
        answerPrompt(Activity.RESULT_OK);
        assertTrue(TunnelStandIn.isRunning());
        // With vpnStarted false but a running tunnel, the tap stops the tunnel and reports
        // disconnecting instead of connecting.
        tapConnect();
        assertFalse(TunnelStandIn.isRunning());
        assertEquals(activity.getString(R.string.disconnecting), status());
    }

    @Test
    public void trafficShowsOnlyWhileTheTunnelRuns() throws Exception {
        start(new ListServiceStandIn());
        TextView upload = activity.findViewById(R.id.totalUploadTv);
        Intent traffic = new Intent(VpnStatus.TRAFFIC_ACTION).putExtra("upload_all", "5 kB");
        activity.sendBroadcast(traffic);
        shadowOf(getMainLooper()).idle();
        // Before connecting, the broadcast arrives but leaves the view empty.
        assertEquals("", upload.getText().toString());
        connect();
        activity.sendBroadcast(traffic);
        shadowOf(getMainLooper()).idle();
        assertEquals("5 kB", upload.getText().toString());
    }

    @Test
    public void loadsTheChosenProtocolsConfigWithTheDnsOverride() throws Exception {
        start(new ListServiceStandIn());
        DataUtil dataUtil = GlobalApp.getInstance().dataUtil;
        // UDP is chosen and only the second DNS is set, so the profile overrides DNS with the
        // default first server and this second one.
        dataUtil.preferences.edit().putBoolean("LAST_CONNECT_USE_UDP", true).putString("CUSTOM_DNS_IP_2", "1.0.0.1").apply();
        // Selecting a row sets the server that the task then loads.
        activity.onServerClick(1);
        assertEquals(Boolean.TRUE, new LoadVpnProfileTask(activity, null).invokeSuspend(Unit.INSTANCE));
        // The task leaves the profile it built in ProfileManager.tmpprofile.
        VpnProfile profile = ProfileManager.tmpprofile;
        assertEquals("127.0.0.2", profile.mServerName);
        assertTrue(profile.mUseUdp);
        assertEquals("Korea Republic of 127.0.0.2", profile.mName);
        assertTrue(profile.mOverrideDNS);
        assertEquals("8.8.8.8", profile.mDNS1);
        assertEquals("1.0.0.1", profile.mDNS2);

        // clear() also drops the saved selection and the list address, so the next onServerClick
        // saves the selection again.
        dataUtil.preferences.edit().clear().putBoolean("LAST_CONNECT_USE_UDP", false).putString("CUSTOM_DNS_IP_1", "9.9.9.9").apply();
        activity.onServerClick(0);
        assertEquals(Boolean.TRUE, new LoadVpnProfileTask(activity, null).invokeSuspend(Unit.INSTANCE));
        assertEquals("127.0.0.1", ProfileManager.tmpprofile.mServerName);
        assertFalse(ProfileManager.tmpprofile.mUseUdp);
        assertEquals("9.9.9.9", ProfileManager.tmpprofile.mDNS1);
        // With only the first DNS set, the second stays unset.
        assertNull(ProfileManager.tmpprofile.mDNS2);
    }

    @Test
    public void aConfigWithNoRemoteStartsNothing() throws Exception {
        String csv = new String(Files.readAllBytes(ListServiceStandIn.HOME.resolve("servers.csv")), StandardCharsets.UTF_8);
        String noRemote = java.util.Base64.getEncoder().encodeToString("client\nproto tcp\n".getBytes(StandardCharsets.UTF_8));
        // Every config column, a run of 40 or more Base64 characters that ends the line, is
        // replaced with a TCP config that has no remote line.
        activity = startApp(new ListServiceStandIn(csv.replaceAll(",[A-Za-z0-9+/=]{40,}\r\n", "," + noRemote + "\r\n")));
        // The profile load during startup fails and shows this toast.
        assertEquals(activity.getString(R.string.error_load_profile), ShadowToast.getTextOfLatestToast());
        tapConnect();
        waitFor(() -> activity.vpnStarted);
        assertFalse(TunnelStandIn.isRunning());
        // Nothing reaches the VPN prompt either.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theStatusScreenFollowsTheState() throws Exception {
        start(new ListServiceStandIn());
        activity.findViewById(R.id.txtStatus).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Built from the intent that the status tap started.
        CurrentStatusActivity screen = Robolectric.buildActivity(CurrentStatusActivity.class, opened).setup().get();
        TextView state = screen.findViewById(R.id.txtStatus);
        assertEquals("Japan", ((TextView) screen.findViewById(R.id.countryTv)).getText().toString());
        // The screen opens with VpnStatus's last text, here the permission state left by the
        // refused prompt.
        assertEquals(activity.getString(R.string.state_user_vpn_permission), state.getText().toString());
        connect();
        assertEquals("Connected: Japan 127.0.0.1", state.getText().toString());

        screen.onBackPressed();
        // Back shows the screen's interstitial, and a second load follows.
        assertEquals(2, screen.mInterstitialAd.loads);
    }
}
