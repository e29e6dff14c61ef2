package b.a.a;

import com.afollestad.materialdialogs.MaterialDialog;

/** material-dialogs' dialog under its shrunk name: wraps the library's dialog. */
public class e_2 {
    private final MaterialDialog dialog;

    public e_2(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
