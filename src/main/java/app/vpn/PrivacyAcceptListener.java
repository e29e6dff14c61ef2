package app.vpn;

import android.content.SharedPreferences;

import com.xDgit.galaxyTorrentVPN.GlobalApp;

import app.data.DataUtil;

/**
 * Click handler that records acceptance of the privacy policy and closes the dialog.
 */
public final class PrivacyAcceptListener extends f.n.c.i implements f.n.b.l<b.a.a.e_2, f.j> {
    public final b.a.a.e_2 dialog;

    public PrivacyAcceptListener(b.a.a.e_2 materialDialog) {
        super(1);
        this.dialog = materialDialog;
    }

    @Override
    public Object f(Object value) {
        b.a.a.e_2 materialDialog = (b.a.a.e_2) value;
        if (materialDialog == null) {
            f.n.c.h.f("it");
            throw null;
        }
        GlobalApp instance = GlobalApp.instance;
        f.n.c.h.b(instance, "GlobalApp.getInstance()");
        DataUtil dataUtil = instance.dataUtil;
        f.n.c.h.b(dataUtil, "GlobalApp.getInstance().dataUtil");
        SharedPreferences preferences = dataUtil.preferences;
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("ACCEPTED_PRIVACY_POLICY", true);
        // Saved without waiting for the write; the flag is recorded before the dialog is
        // dismissed.
        edit.apply();
        this.dialog.dismiss();
        return f.j.a;
    }
}
