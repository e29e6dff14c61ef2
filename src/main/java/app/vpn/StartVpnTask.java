/*
 * Runs the VPN start handshake for MainActivity as a coroutine body. VpnService.prepare decides
 * whether the user must first grant VPN permission. If so, the system consent screen is launched
 * with request code 70; otherwise onActivityResult on the activity is called at once with that
 * code. Either way the connection continues in the activity's result handling, which must
 * recognise code 70.
 */
package app.vpn;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.VpnService;

import com.xDgit.galaxyTorrentVPN.R;
import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import de.blinkt.openvpn.core.VpnStatus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.xDgit.galaxyTorrentVPN.ui.MainActivity$startVpn$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class StartVpnTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final MainActivity activity;

    public StartVpnTask(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((StartVpnTask) (Object) create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            StartVpnTask startVpnTask = new StartVpnTask(this.activity, completion);
            startVpnTask.scope = (CoroutineScope) value;
            return (Continuation) startVpnTask;
        }
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Ask for VPN permission if needed; otherwise continue as if it was granted.
        Intent intent = VpnService.prepare(this.activity);
        if (intent != null) {
            // The status is set to waiting for user input before the consent screen opens, so
            // observers of VpnStatus see the pending prompt.
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, VpnStatus.ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                this.activity.startActivityForResult(intent, 70);
            } catch (ActivityNotFoundException unused) {
                VpnStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            // With permission already held, the result handler is called directly with code 70 and
            // RESULT_OK, so both paths continue the same way.
            this.activity.onActivityResult(70, Activity.RESULT_OK, null);
        }
        return Unit.INSTANCE;
    }
}
