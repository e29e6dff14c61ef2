/*
 * Checks the privacy-policy prompt on a first launch. The dialog must show with exactly one link
 * in its message. Its positive button must close it and store ACCEPTED_PRIVACY_POLICY as true. A
 * second MainActivity start must then show no further dialog.
 */
package com.xDgit.galaxyTorrentVPN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.xDgit.galaxyTorrentVPN.ui.MainActivity;

import listservice.ListServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest extends AppTestBase {
    @Test
    public void showsOnFirstStartUntilAccepted() throws Exception {
        // The latest dialog is taken to be the one the launch opened, since nothing else has run
        // yet.
        startApp(new ListServiceStandIn());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        TextView message = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_text_message);
        // A URLSpan only reacts to taps when the TextView has a LinkMovementMethod, so both the
        // method and the span count are checked.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);

        // DialogActionExtKt is the Java name of the library's Kotlin extension functions;
        // getActionButton is one of them.
        DialogActionExtKt.getActionButton((MaterialDialog) dialog, WhichButton.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The default of false makes the assertion fail when the key was never written.
        assertTrue(GlobalApp.getInstance().dataUtil.preferences.getBoolean("ACCEPTED_PRIVACY_POLICY", false));

        Robolectric.buildActivity(MainActivity.class).setup();
        // getShownDialogs counts every dialog shown during the test, so a size of 1 means the
        // second launch added none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
