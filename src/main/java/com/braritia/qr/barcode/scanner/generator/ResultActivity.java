/*
 * Shows one scanned or saved barcode value and offers actions that fit its content. onCreate takes
 * the raw text from a serialized ProductItem when the "isSave" extra is true, and otherwise from a
 * Gson-encoded Barcode. It splits the text on ';' and fills the contact, URL, SMS, phone,
 * location, email and Wi‑Fi fields. It then removes the action buttons that have no data from
 * their GridLayout and picks one type label, which is used as the field hint and as the saved
 * title. The click handlers build Intents from those fields, so parsing has to finish before any
 * button works. Saving inserts a row into the "product" table, deleting first asks for
 * confirmation, and a banner ad loads only when a connected network is found.
 */
package com.braritia.qr.barcode.scanner.generator;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.HistoryDbHelper;
import app.product.model.ProductItem;
import app.product.ui.MainApp;
import d.c.a.a.a.a.DeleteConfirmListener;
import d.c.a.a.a.a.g.TabPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultActivity extends AppCompatActivity {

    /**
     * Full raw text of the code, kept unsplit. Copy, share, search and save all use this value,
     * and it stays "Error" only when no text replaced it.
     */
    private String result = "Error";
    /**
     * Set once at the end of onCreate by a fixed priority order and stored as product_title when
     * saving.
     */
    private String typeResult = "Text";
    private boolean isWifi = false;
    /**
     * isGeo and isAddress are set as an exclusive pair by the last GEO: or ADR: field seen, and
     * openMap picks its URI form from them.
     */
    private boolean isGeo = false;
    private boolean isAddress = false;
    /**
     * True only when the first field starts with VCARD: or MECARD: in any casing. It outranks
     * every other type label.
     */
    private boolean isContact = false;
    /**
     * True when the screen was opened for a history item. It swaps the save button for the delete
     * button.
     */
    private boolean isSaved = false;
    /**
     * For url and the other text fields below, null means no such field was found. The button
     * visibility checks in onCreate rely on that null.
     */
    private String url;
    private String sms;
    private TextInputEditText resultTV;
    private TextInputLayout textInputLayout;
    private TextView copyBtn;
    private TextView share;
    private ImageView back;
    private String phoneNumber;
    private String address;
    private String emailAddress;
    private String firstName;
    private String notes;
    private String company;
    private TextView smsBtn;
    private TextView phoneBtn;
    private TextView emailBtn;
    private TextView addressBtn;
    private TextView urlBtn;
    private TextView contactBtn;
    private TextView searchBtn;
    private TextView wifiBtn;
    private TextView saveBtn;
    private String emailSubject;
    private String emailBody;
    private String smsNumber;
    private String smsBody;
    /**
     * Set only when isSaved is true. Otherwise it stays null, but the delete button that reads it
     * has been removed.
     */
    private ProductItem savedProduct;
    private TextView deleteBtn;
    /**
     * Read from the "position" extra, or 0 when that extra is missing.
     */
    public int savedPosition;
    private AdView adView;
    /**
     * Holds the banner ad. It is shown or hidden in onCreate depending on connectivity.
     */
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        textInputLayout = findViewById(R.id.textInput);
        resultTV = findViewById(R.id.textInputEdit);
        back = findViewById(R.id.back);
        copyBtn = findViewById(R.id.btnCopy);
        share = findViewById(R.id.btnShare);
        searchBtn = findViewById(R.id.btnSearch);
        smsBtn = findViewById(R.id.btnSMS);
        phoneBtn = findViewById(R.id.btnPhone);
        emailBtn = findViewById(R.id.btnEmail);
        addressBtn = findViewById(R.id.btnMap);
        saveBtn = findViewById(R.id.btnSave);
        urlBtn = findViewById(R.id.btnURL);
        contactBtn = findViewById(R.id.btnContact);
        wifiBtn = findViewById(R.id.btnWifi);
        deleteBtn = findViewById(R.id.btnDelete);

        // Going through the dispatcher runs any registered back callbacks, exactly as the system
        // back gesture does.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("isSave", false)) {
                isSaved = true;
                savedProduct = (ProductItem) intent.getSerializableExtra("product");
                savedPosition = intent.getIntExtra("position", 0);
                // A history item's stored content is the same raw text a fresh scan would give, so
                // both paths share the parsing below.
                result = savedProduct.content;
            } else {
                isSaved = false;
                Gson gson = new Gson();
                // Only rawValue is kept from the decoded Barcode; its other fields play no part
                // here.
                result = gson.fromJson(intent.getStringExtra("barcode"), Barcode.class).rawValue;
            }
            // String.split drops trailing empty strings. For example, "MECARD:N:Ann;TEL:123;;"
            // gives just ["MECARD:N:Ann", "TEL:123"].
            String[] content = result.split(";");

            String checkResult = null;
            if (content != null) {
                // Only the first field decides whether the text is a contact. It is uppercased so
                // the prefixes match in any casing.
                checkResult = content[0].toUpperCase();
            }
            if (checkResult != null) {

                //check is contact -----------------------------------------------------
                if (checkResult.startsWith("VCARD:") || checkResult.startsWith("MECARD:")) {
                    String contactFullname = "";

                    if (checkResult.contains("N:")) {
                        if (checkResult.startsWith("VCARD:")) {
                            contactFullname = checkResult.substring(8, checkResult.length());
                        } else if (checkResult.startsWith("MECARD:")) {
                            contactFullname = checkResult.substring(9, checkResult.length());
                        }
                    } else if (checkResult.contains("NAME:")) {
                        if (checkResult.startsWith("VCARD:")) {
                            contactFullname = checkResult.substring(11, checkResult.length());
                        } else if (checkResult.startsWith("MECARD:")) {
                            contactFullname = checkResult.substring(12, checkResult.length());
                        }
                    }
                    firstName = contactFullname.toLowerCase();
                    isContact = true;
                } else {
                    Log.d("rrr", "onCreate: not Contact");
                    // hideView removes the button from the grid instead of hiding it, so the
                    // remaining buttons close the gap.
                    hideView(contactBtn);
                }
            }
            if (content != null) {
                // Each field is shown on its own line, so the text box displays newlines where the
                // source had ';'. Every check below runs on every field, and a later field of the
                // same kind overwrites an earlier one.
                for (String cont : content) {
                    resultTV.append(cont + "\n");
                    String resUpper = cont.toUpperCase();
                    Log.d("rrr", "resUpper: " + resUpper);

                    if (resUpper.startsWith("ORG:")) {
                        Log.d("rrr", "onCreate: ORG");
                        // The value is cut from cont rather than resUpper, so the company keeps
                        // its original casing.
                        company = cont.substring(4, cont.length());
                    }
                    if (resUpper.startsWith("ADR:") || resUpper.startsWith("GEO:") ) {
                        if (resUpper.startsWith("GEO:")) {
                            // A GEO field is kept whole, "geo:" prefix included, so openMap can
                            // parse it directly as a URI. An ADR field loses its 4-character
                            // prefix, because openMap turns it into a map query instead.
                            address = cont;
                            isGeo = true;
                            isAddress = false;
                        } else if(resUpper.startsWith("ADR:")){
                            address = cont.substring(4, cont.length());
                            isAddress = true;
                            isGeo = false;
                        }

                    } else {
                        Log.d("rrr", "onCreate: not ADR");
                    }
                    if (resUpper.startsWith("TEL:")) {
                        Log.d("rrr", "onCreate: its TEL");
                        // For example, "TEL:+15550100" gives "+15550100".
                        phoneNumber = cont.substring(4, resUpper.length());
                        Log.d("rrr", "phonenumber: " + phoneNumber);
                    }
                    if (resUpper.startsWith("MAILTO:") || resUpper.startsWith("EMAIL:")) {
                        if (resUpper.startsWith("MAILTO:")) {
                            // Detection runs on the uppercased copy, so any casing is recognised.
                            // The splits below match "?subject=" and "&body=" in any casing too and
                            // keep an empty last value, and substring(7) drops "mailto:".
                            if (resUpper.contains("?SUBJECT=") && resUpper.contains("&BODY=")) {
                                String[] emBS = cont.split("(?i)\\?subject=", -1);
                                emailAddress = emBS[0].substring(7, emBS[0].length());
                                String[] bs = emBS[1].split("(?i)&body=", -1);
                                // Only '+' is turned into a space, so "Hi+there" becomes "Hi
                                // there". Percent escapes are left as they are.
                                emailSubject = bs[0].replace("+", " ");
                                emailBody = bs[1].replace("+", " ");
                            } else if (resUpper.contains("?SUBJECT=")) {
                                String[] em = cont.split("(?i)\\?subject=", -1);
                                emailAddress = em[0].substring(7, em[0].length());
                                emailSubject = em[1].replace("+", " ");
                            } else if (resUpper.contains("&BODY=") || resUpper.contains("?BODY=")) {
                                // A body with no subject follows '?' rather than '&'.
                                String[] emS = cont.split("(?i)[?&]body=", -1);
                                emailAddress = emS[0].substring(7, emS[0].length());
                                emailBody = emS[1].replace("+", " ");
                            } else {
                                emailAddress = cont.substring(7, cont.length());
                            }
                        } else if (resUpper.startsWith("EMAIL:")) {
                            emailAddress = cont.substring(6, cont.length());
                        }
                    } else {
                        Log.d("rrr", "onCreate: not EMAIL");
                    }

                    if (resUpper.startsWith("NOTE:")) {
                        Log.d("rrr", "onCreate: not Notes");
                        // "NOTE:" is 5 characters. Notes are used only when adding a contact.
                        notes = cont.substring(5, cont.length());
                    }

                    if (resUpper.startsWith("SMS:") || resUpper.startsWith("SMSTO:")) {
                        if (resUpper.startsWith("SMSTO:")) {
                            // "SMSTO:123:hi" holds the number, then the body after the next ':'.
                            String[] st = cont.substring(6).split(":", 2);
                            smsNumber = st[0];
                            smsBody = st.length > 1 ? st[1] : "";
                        } else if (resUpper.contains("?BODY=")) {
                            String[] sm = cont.split("\\?");
                            smsNumber = sm[0].substring(4, sm[0].length());
                            smsBody = sm[1].substring(5, sm[1].length());
                        } else {
                            // A plain "SMS:123" gives "123" with an empty body.
                            smsNumber = cont.substring(4, resUpper.length());
                            smsBody = "";
                        }
                    } else {
                        Log.d("rrr", "onCreate: its SMS");
                    }

                    if (resUpper.startsWith("WIFI:")) {
                        Log.d("rrr", "onCreate: its WIFI");
                        // Wi‑Fi fields are not parsed further. The flag only keeps the button that
                        // opens the system Wi‑Fi settings.
                        isWifi = true;
                    }
                    if (resUpper.startsWith("HTTP:") || resUpper.startsWith("HTTPS:") || resUpper.startsWith("URL:")) {
                        // "URL:example.org" becomes "example.org", while http and https links are
                        // kept whole apart from trimming. The URL button adds a scheme later if
                        // one is missing.
                        if (resUpper.startsWith("URL:"))
                            url = cont.substring(4, resUpper.length());
                        else url = cont.trim();
                    } else {
                        Log.d("rrr", "onCreate: not URL");
                    }
                }

            }
            Log.d("fff", "Final:url: " + url);
            Log.d("fff", "Final:sms: " + smsNumber);
            Log.d("fff", "Final:phone: " + phoneNumber);
            Log.d("fff", "Final:text: " + result);
            Log.d("fff", "Final:geo: " + address);
            Log.d("fff", "Final:email: " + emailAddress);

            // Each kind of data that is found removes the web-search button, so search stays only
            // for plain text. Once searchBtn has been removed, later calls find no parent, and
            // hideView catches the resulting exception and just logs it.
            if (url == null) hideView(urlBtn);
            else hideView(searchBtn);

            if (smsNumber == null) hideView(smsBtn);
            else hideView(searchBtn);

            if (phoneNumber == null) hideView(phoneBtn);
            else hideView(searchBtn);

            if (address == null) hideView(addressBtn);
            else hideView(searchBtn);

            if (emailAddress == null) hideView(emailBtn);
            else hideView(searchBtn);

            if (!isWifi) hideView(wifiBtn);
            else hideView(searchBtn);

            // A history item gets delete and a fresh scan gets save, so exactly one of the two
            // buttons remains.
            if (isSaved) {
                hideView(saveBtn);
            } else hideView(deleteBtn);

            // The priority order is Contact, URL, SMS, Phone, Location, Email, Wifi, Text. A
            // MECARD with TEL: and EMAIL: fields is labelled Contact, but its phone and email
            // buttons still stay.
            if (isContact) {
                typeResult = "Contact";
                textInputLayout.setHint("Contact");

            } else if (url != null) {
                typeResult = "URL";
                textInputLayout.setHint("URL");
            } else if (smsNumber != null) {
                typeResult = "SMS";
                textInputLayout.setHint("SMS");
            } else if (phoneNumber != null) {
                typeResult = "Phone";
                textInputLayout.setHint("Phone");
            } else if (address != null) {
                typeResult = "Location";
                textInputLayout.setHint("Location");
            } else if (emailAddress != null) {
                typeResult = "Email";
                textInputLayout.setHint("Email");
            } else if (isWifi) {
                typeResult = "Wifi";
                textInputLayout.setHint("Wifi");
            } else {
                typeResult = "Text";
                textInputLayout.setHint("Text");
            }
        } else {

            // Without an intent, no field is parsed and no action button is removed.
            resultTV.setText("Error");
        }

        resultTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result field is only a display, so a tap dismisses the keyboard instead of
                // leaving it open.
                hideKeyboard(ResultActivity.this);
            }
        });

        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText();

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareResult();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveResult();
            }
        });

        wifiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWifiSettings();
            }
        });

        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // savedProduct is read when the button is clicked and handed to the confirmation
                // dialog.
                deleteSavedResult(savedProduct);
            }
        });

        smsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

        addressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });


        phoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialPhone();
            }
        });

        emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchWeb();

            }
        });


        urlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if url contains http:// or https://
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                // If starting the activity fails, for instance because no app can open the link,
                // the exception is swallowed and nothing is shown.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        contactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToContacts();
            }
        });


        adContainer = findViewById(R.id.ad_view_container);
        boolean isConnected;
        ConnectivityManager connectivityManager;

        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // An ad is requested only when an active network reports itself as connected; otherwise
        // the container takes no space.
        isConnected = connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            adContainer.setVisibility(View.VISIBLE);
            // Posting defers loadAd until after layout, so the container usually has a width by
            // then. loadAd still falls back to the screen width when that width is 0.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadAd();
                }
            });

        } else {
            adContainer.setVisibility(View.GONE);
        }

    }


    private void copyText() {
        // Copies the raw result, not the newline-separated text shown in the field, so edits made
        // in the field are not copied.
        android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clipData = android.content.ClipData.newPlainText
                ("result", result);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
    }

    private void shareResult() {
        // The share chooser receives the raw result as plain text with an empty subject.
        Toast.makeText(this, "Choose an app", Toast.LENGTH_SHORT).show();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sendIntent.putExtra(Intent.EXTRA_TEXT, result);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * It is public and static, so any activity can call it. When nothing has focus, a new View
     * stands in so that a window token can still be passed.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Removes the view from its parent GridLayout
    private void hideView(View view) {
        try {
            // The view is matched by identity, and removal stops at the first match. Any
            // exception, such as a parent that is not a GridLayout or no parent at all, is logged
            // and ignored.
            GridLayout gridLayout = (GridLayout) view.getParent();
            for (int i = 0; i < gridLayout.getChildCount(); i++) {
                if (view == gridLayout.getChildAt(i)) {
                    gridLayout.removeViewAt(i);
                    return;
                }
            }
        } catch (Exception e) {
            Log.d("rrr", "hideView: " + e.getMessage());
        }
    }

    private void addToContacts() {

        // Opens the system "insert contact" screen filled from the parsed fields. Fields that were
        // never found go in as null extras.
        Intent contactIntent = new Intent(ContactsContract.Intents.Insert.ACTION);
        contactIntent.setType(ContactsContract.RawContacts.CONTENT_TYPE);

        contactIntent
                .putExtra(ContactsContract.Intents.Insert.NAME, firstName)
                .putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                .putExtra(ContactsContract.Intents.Insert.EMAIL, emailAddress)
                .putExtra(ContactsContract.Intents.Insert.COMPANY, company);
        // Only an ADR: value goes into the postal field. GEO: coordinates are left out because
        // they are not a street address.
        if (isAddress)
            contactIntent.putExtra(ContactsContract.Intents.Insert.POSTAL, address);
        contactIntent.putExtra(ContactsContract.Intents.Insert.NOTES, notes);
        startActivity(contactIntent);
    }

    private void saveResult() {

        HistoryDbHelper history = new HistoryDbHelper(this);

        // The time uses a 12-hour clock with an AM/PM marker, and the date uses a two-digit day, a
        // short month name and a two-digit year, all in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String currentTime = sdf.format(new Date());
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault());
        String currentDate = sdf1.format(new Date());

        SQLiteDatabase db = history.getReadableDatabase();

        ContentValues values = new ContentValues();
        // The row stores the raw text, the chosen type label and the formatted time and date of
        // the moment of saving, not of the scan.
        values.put("product_content", result);
        values.put("product_title", typeResult);
        values.put("scan_time", currentTime);
        values.put("scan_date", currentDate);


        db.insert("product", null, values);
        db.close();
        // After the insert, the listener held by TabPagerAdapter is cast to MainApp and asked to
        // reload products, so the history list shows the new row.
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();

        ((MainApp) TabPagerAdapter.listener).loadProducts();
        // Removing the save button keeps this screen from saving the same scan twice.
        hideView(saveBtn);
    }

    private void openWifiSettings() {
        try {
            // If no app handles the Wi‑Fi settings action, the exception is swallowed.
            Intent intentOpenWifiSettings = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivity(intentOpenWifiSettings);
        } catch (Exception e) {
        }
    }

    private void deleteSavedResult(final ProductItem product) {

        // Nothing is deleted here. Removing the row is left to DeleteConfirmListener, which gets
        // this activity and the product and runs only when the user taps Yes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete!!!");
        builder.setMessage("Are you sure you want to delete this?");

        // Add the buttons.
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this, product));
        builder.setNegativeButton(android.R.string.no, null); // Do nothing on no

        builder.setIcon(R.drawable.ic_delete_black_24dp);

        // Show the delete confirmation alert dialog.
        builder.show();
    }


    private void sendSms() {
        try {
            // Uri.fromParts puts the number in as the scheme-specific part, and the message body
            // travels in the "sms_body" extra.
            Intent sms = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", smsNumber, null));
            sms.putExtra("sms_body", smsBody);
            startActivity(sms);
        } catch (Exception e) {
        }
    }

    private void openMap() {
        try {
            Intent geo = null;
            // A GEO value is opened as it stands, for example "geo:48.85,2.35". An ADR value
            // becomes a query such as "geo:0,0?q=1%20Main%20St" for "1 Main St". address is set
            // only together with one of the two flags, so the visible map button always has a URI
            // to open.
            if (isGeo) {
                geo = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
            } else if (isAddress) {
                geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
            }
            startActivity(geo);
        } catch (Exception e) {
        }
    }

    private void searchWeb() {
        try {
            // URLEncoder form-encodes the whole raw text, so "a b&c" becomes "a+b%26c". The result
            // is appended as the search query.
            Uri searchUrl = Uri.parse("https://www.google.com/#q=" + URLEncoder.encode(result, "UTF-8"));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, searchUrl);
            startActivity(browserIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private void dialPhone() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            intent.setData(Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void sendEmail() {

        try {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            // Subject and body extras are null when the code had none.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", emailAddress, null));
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);
            startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Exception e) {
        }
    }


    private void loadAd() {
        // Create an ad view
        adView = new AdView(this);
        // The ad unit id comes from a string resource.
        adView.setAdUnitId(getResources().getString(R.string.bannerID));

        // Clear ad container then add the ad view to the ad container
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // Estimate screen width when the view was not created yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, the width the adaptive banner size
        // expects. For example, 1080 px at density 2.75 gives 392.7, which the cast truncates to
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get ad view size to use
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        // Update ad view with the new size
        adView.setAdSize(adSize);

        // Start loading the ad
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

}
