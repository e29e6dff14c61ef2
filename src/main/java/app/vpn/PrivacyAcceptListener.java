/*
 * Records that the user accepted the privacy policy when a dialog is confirmed, then closes that
 * dialog. The flag ACCEPTED_PRIVACY_POLICY is stored as true in the app-wide preferences, which
 * are reached through GlobalApp.instance.
 */
package app.vpn;

import android.content.SharedPreferences;

import com.afollestad.materialdialogs.MaterialDialog;
import com.xDgit.galaxyTorrentVPN.GlobalApp;

import app.data.DataUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyAcceptListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final MaterialDialog dialog;

    public PrivacyAcceptListener(MaterialDialog materialDialog) {
        super(1);
        this.dialog = materialDialog;
    }

    @Override
    public Unit invoke(MaterialDialog materialDialog) {
        if (materialDialog == null) {
            Intrinsics.checkNotNullParameter(materialDialog, "it");
            throw null;
        }
        GlobalApp instance = GlobalApp.instance;
        Intrinsics.checkNotNullExpressionValue(instance, "GlobalApp.getInstance()");
        DataUtil dataUtil = instance.dataUtil;
        Intrinsics.checkNotNullExpressionValue(dataUtil, "GlobalApp.getInstance().dataUtil");
        // apply queues the preference write asynchronously, so the dialog is dismissed without
        // waiting for the write to reach storage.
        SharedPreferences.Editor edit = dataUtil.preferences.edit();
        edit.putBoolean("ACCEPTED_PRIVACY_POLICY", true);
        edit.apply();
        // The dialog dismissed is the one given at construction; the invoke argument is only
        // null-checked.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
