package app.vpn;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.VpnService;

import c.a.z;

import com.xDgit.galaxyTorrentVPN.R;
import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

@f.l.j.a.e_2(c = "com.xDgit.galaxyTorrentVPN.ui.MainActivity$startVpn$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class StartVpnTask extends f.l.j.a.h implements f.n.b.p<z, f.l.d_2<? super f.j>, Object> {
    public z scope;
    public final MainActivity activity;

    public StartVpnTask(MainActivity mainActivity, f.l.d_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object c(Object value, Object completion) {
        return ((StartVpnTask) (Object) a(value, (f.l.d_2) completion)).g(f.j.a);
    }

    @Override
    public final f.l.d_2<f.j> a(Object value, f.l.d_2<?> completion) {
        if (completion != null) {
            StartVpnTask startVpnTask = new StartVpnTask(this.activity, completion);
            startVpnTask.scope = (z) value;
            return (f.l.d_2<f.j>) (f.l.d_2) startVpnTask;
        }
        f.n.c.h.f("completion");
        throw null;
    }

    @Override
    public final Object g(Object result) {
        e.a.a.c.m.I(result);
        // Ask for VPN permission if needed; otherwise continue as if it was granted.
        Intent intent = VpnService.prepare(this.activity);
        if (intent != null) {
            // Reports the waiting-for-user state before the system prompt opens.
            e.a.a.c.n.x("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, e.a.a.c.n.b_2.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                // Request code 70 is what the activity result handler needs to recognise this
                // prompt.
                this.activity.startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException unused) {
                // A device without the VPN permission screen gets an error state instead of a
                // crash.
                e.a.a.c.n.g(R.string.no_vpn_support_image);
            }
        } else {
            // With permission already held, the result handler is called directly with code 70 and
            // RESULT_OK (-1), so both paths continue the same way.
            this.activity.onActivityResult(70, -1, null);
        }
        return f.j.a;
    }
}
