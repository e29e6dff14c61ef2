package app.vpn;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shared single instance that turns on links in a dialog message.
 */
public final class LinkMovementEnabler extends f.n.c.i implements f.n.b.l<b.a.a.n.a, f.j> {
    public static final LinkMovementEnabler instance;

    static {
        LinkMovementEnabler linkMovementEnabler = new LinkMovementEnabler();
        instance = linkMovementEnabler;
    }

    public LinkMovementEnabler() {
        super(1);
    }

    @Override
    public Object f(Object value) {
        b.a.a.n.a messageSettings = (b.a.a.n.a) value;
        if (messageSettings == null) {
            f.n.c.h.f("$receiver");
            throw null;
        }
        // The flag is set before the movement method so that links in the message text can be
        // tapped.
        messageSettings.a = true;
        TextView textView = messageSettings.d;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return f.j.a;
    }
}
