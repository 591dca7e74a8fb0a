/*
 * Robolectric tests for ResultActivity, the screen that shows one scanned code. scanned builds the
 * screen the way MainActivity's scanner callback does, with a Gson-serialised Barcode under
 * "barcode", and HistoryTest uses it too. One test checks that each content kind sets its title
 * and keeps only its own actions beside copy, share and save. The other presses each action and
 * inspects the started intent, which shows how URL, SMS, phone, mail, geo, MECARD, Wi-Fi and plain
 * text content is parsed.
 */
package com.braritia.qr.barcode.scanner.generator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    /** Opens the result screen as the scanner hands a code to it. */
    static ResultActivity scanned(String content) {
        Barcode barcode = new Barcode();
        // Only rawValue is set and every other Barcode field keeps its default, so the kind has to
        // be found from the raw text alone.
        barcode.rawValue = content;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("barcode", new Gson().toJson(barcode));
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static List<String> buttons(ResultActivity activity) {
        // The action buttons are the children of the GridLayout that holds btnCopy, and they are
        // named by resource entry name.
        GridLayout grid = (GridLayout) activity.findViewById(R.id.btnCopy).getParent();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(activity.getResources().getResourceEntryName(grid.getChildAt(i).getId()));
        }
        return names;
    }

    private static void check(String content, String title, String... actions) {
        ResultActivity activity = scanned(content);
        assertEquals(title, ((TextInputLayout) activity.findViewById(R.id.textInput)).getHint().toString());
        // The expected list is copy, share, the kind's own actions and save. Both lists are sorted
        // so the order in the grid does not matter, and the content serves as the failure message.
        List<String> expected = new ArrayList<>(Arrays.asList("btnCopy", "btnShare"));
        expected.addAll(Arrays.asList(actions));
        expected.add("btnSave");
        List<String> shown = buttons(activity);
        Collections.sort(expected);
        Collections.sort(shown);
        assertEquals(content, expected, shown);
    }

    @Test
    public void eachKindKeepsOnlyItsActionsAndTitle() {
        check("MECARD:N:Ann;TEL:555;EMAIL:ann@example.org;;", "Contact", "btnPhone", "btnEmail", "btnContact");
        check("https://example.org", "URL", "btnURL");
        check("sms:555?body=hi", "SMS", "btnSMS");
        check("tel:555", "Phone", "btnPhone");
        check("geo:1.5,2.5", "Location", "btnMap");
        check("mailto:ann@example.org", "Email", "btnEmail");
        check("WIFI:S:home;T:WPA;P:secret;;", "Wifi", "btnWifi");
        check("just words", "Text", "btnSearch");
    }

    private static Intent press(String content, int button) {
        ResultActivity activity = scanned(content);
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachActionStartsItsIntentWithTheParsedValues() {
        Intent url = press("URL:example.org", R.id.btnURL);
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals("http://example.org", url.getDataString());

        // "?body=" splits a number from its message, "SMSTO:number:message" splits at the second
        // colon, and a missing message gives an empty sms_body rather than null. The data is
        // always "sms:" plus the number.
        Intent sms = press("sms:555?body=see you", R.id.btnSMS);
        assertEquals("sms:555", sms.getDataString());
        assertEquals("see you", sms.getStringExtra("sms_body"));
        Intent smsTo = press("SMSTO:5551234:hi", R.id.btnSMS);
        assertEquals("sms:5551234", smsTo.getDataString());
        assertEquals("hi", smsTo.getStringExtra("sms_body"));
        smsTo = press("SMSTO:5551234", R.id.btnSMS);
        assertEquals("sms:5551234", smsTo.getDataString());
        assertEquals("", smsTo.getStringExtra("sms_body"));

        // Upper-case TEL comes out as "tel:", and the space in the number is kept.
        Intent dial = press("TEL:555 123", R.id.btnPhone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555 123", dial.getDataString());

        // The press starts a chooser, and the mail intent sits inside its EXTRA_INTENT.
        Intent email = ((Intent) press("mailto:ann@example.org?subject=Hello+there&body=Hi+Ann", R.id.btnEmail)
                .getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("ann@example.org", email.getData().getSchemeSpecificPart());
        // "+" decodes to a space, and the upper-case MAILTO, SUBJECT and BODY below are read the
        // same way. An empty body gives "", and a body with no subject still parses.
        assertEquals("Hello there", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi Ann", email.getStringExtra(Intent.EXTRA_TEXT));
        email = ((Intent) press("MAILTO:ann@example.org?SUBJECT=Hello&BODY=Hi", R.id.btnEmail)
                .getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("ann@example.org", email.getData().getSchemeSpecificPart());
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hi", email.getStringExtra(Intent.EXTRA_TEXT));
        email = ((Intent) press("mailto:ann@example.org?subject=Hello&body=", R.id.btnEmail)
                .getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("", email.getStringExtra(Intent.EXTRA_TEXT));
        email = ((Intent) press("mailto:ann@example.org?body=Hi", R.id.btnEmail).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("ann@example.org", email.getData().getSchemeSpecificPart());
        assertEquals("Hi", email.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("geo:1.5,2.5", press("geo:1.5,2.5", R.id.btnMap).getDataString());
        // The MECARD address goes into "geo:0,0?q=" with its spaces percent-encoded.
        assertEquals("geo:0,0?q=1%20Main%20St", press("MECARD:N:Ann;ADR:1 Main St;;", R.id.btnMap).getDataString());

        Intent contact = press("MECARD:N:Ann Lee;TEL:555;EMAIL:ann@example.org;ORG:Acme;NOTE:hi;;", R.id.btnContact);
        assertEquals(ContactsContract.Intents.Insert.ACTION, contact.getAction());
        // The name arrives lower-cased, so "Ann Lee" becomes "ann lee", while the other fields
        // keep their case.
        assertEquals("ann lee", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("555", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("ann@example.org", contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertEquals("Acme", contact.getStringExtra(ContactsContract.Intents.Insert.COMPANY));
        assertEquals("hi", contact.getStringExtra(ContactsContract.Intents.Insert.NOTES));

        assertEquals(Settings.ACTION_WIFI_SETTINGS, press("WIFI:S:home;;", R.id.btnWifi).getAction());
        // Plain text becomes a web search URL whose query has its spaces as "+".
        assertEquals("https://www.google.com/#q=just+words", press("just words", R.id.btnSearch).getDataString());

        Intent share = ((Intent) press("just words", R.id.btnShare).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("just words", share.getStringExtra(Intent.EXTRA_TEXT));

        ResultActivity copied = scanned("copy me");
        copied.findViewById(R.id.btnCopy).performClick();
        // The clipboard's first item holds the content exactly as scanned.
        ClipboardManager clipboard = (ClipboardManager) copied.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
