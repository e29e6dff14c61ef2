package app.vpn;

import com.afollestad.materialdialogs.message.DialogMessageSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single instance that turns on links in a dialog message.
 */
public final class LinkMovementEnabler extends Lambda<Unit> implements Function1<DialogMessageSettings, Unit> {
    public static final LinkMovementEnabler instance = new LinkMovementEnabler();

    public LinkMovementEnabler() {
        super(1);
    }

    @Override
    public Unit invoke(DialogMessageSettings messageSettings) {
        if (messageSettings == null) {
            Intrinsics.checkNotNullParameter(messageSettings, "$receiver");
            throw null;
        }
        // html sets the HTML flag, then the link movement method, so that links in the message text
        // can be tapped.
        messageSettings.html(null);
        return Unit.INSTANCE;
    }
}
