package b.a.a.n;

import android.widget.TextView;

import com.afollestad.materialdialogs.message.DialogMessageSettings;

/** material-dialogs' message settings under their shrunk name: wraps the library's settings. */
public class a {
    /** The message is HTML. */
    public boolean a;
    public final TextView d;

    public a(DialogMessageSettings settings) {
        d = settings.getMessageTextView();
    }
}
