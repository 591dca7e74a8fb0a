/*
 * Builds a QR code from form input for the code kind named by the launching intent's "NAME" extra,
 * then lets the user save or share the image. onCreate reshapes the form for that kind, and the
 * Generate click validates the fields before handing plain text or an extras Bundle to
 * generateCode. generateCode encodes with QRGEncoder into the shared bitmap field, using colours
 * kept in static fields of MainActivity, which onColorSelected updates. Share and save both read
 * that bitmap, so they depend on a prior successful generateCode. Saving may first wait for a
 * storage permission request. A banner ad is loaded only if a network is connected when the screen
 * is created.
 */
package com.braritia.qr.barcode.scanner.generator;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import androidmads.library.qrgenearator.QRGEncoder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Implementing ColorPickerDialogListener is how results from the two colour dialogs come back
 * here, through onColorSelected and onDialogDismissed.
 */
public class GenerateActivity extends AppCompatActivity implements ColorPickerDialogListener {

    public ImageView iconImage;
    /**
     * Shows the bitmap produced by generateCode; nothing else writes to it.
     */
    public ImageView imageQr;
    public ImageView back;
    public TextView toolbarTitle;
    public Button generateBtn;
    /**
     * In location mode only the first two layouts are used, for latitude and longitude; in contact
     * mode all six are used; in every other mode only the first is shown.
     */
    public TextInputLayout mainLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout;
    /**
     * editPhone also serves as the longitude field in location mode, so its contents are not
     * always a phone number.
     */
    public TextInputEditText editBaseText, editPhone , editEmail, editURL, editPostalAddress, editNote;
    public TextView shareBtn, saveBtn;
    /**
     * Set from the intent in onCreate; it picks the hints, input types and encoding branch, and it
     * prefixes the saved file name in saveQrCode.
     */
    public String name;

    public LinearLayout linearContact, linearCodeColor, linearBackgroundColor;

    /**
     * Passed to QRGEncoder as its type argument, paired either with the plain input string or with
     * an extras Bundle.
     */
    String TEXT_TYPE = "TEXT_TYPE";
    String CONTACT_TYPE = "CONTACT_TYPE";
    String LOCATION_TYPE = "LOCATION_TYPE";
    String EMAIL_TYPE = "EMAIL_TYPE";
    String PHONE_TYPE = "PHONE_TYPE";
    String SMS_TYPE = "SMS_TYPE";

    /**
     * Keys for the extras Bundle handed to QRGEncoder: the first six are used in the contact case,
     * LAT and LONG in the location case.
     */
    String NAME_KEY = "name";
    String PHONE_KEY = "phone";
    String EMAIL_KEY = "email";
    String URL_KEY = "URL_KEY";
    String POSTAL_KEY = "postal";
    String NOTE_KEY = "NOTE_KEY";
    String LAT_KEY = "LAT";
    String LONG_KEY = "LONG";

    //Bitmap which is finally displayed on the screen and to be saved
    public Bitmap bitmap;


    //Resources for ADS start
    public FrameLayout bannerFrame;
    /**
     * Stays null unless setupAdBanner has run, which happens only when a network was connected at
     * creation; the lifecycle methods check for null for this reason.
     */
    public AdView bannerView;
    //Resources for ADS end

    public ScrollView scrollView;

    /**
     * Colour swatches that onColorSelected repaints after each pick.
     */
    public View colorViewChosenColor, colorViewBackgroundColor;

    /**
     * These ids travel through the colour dialog and come back in onColorSelected(int, int). They tell the code
     * colour apart from the background colour.
     */
    public final static int COLOR_DIALOG_ID1 = 11;
    public final static int COLOR_DIALOG_ID2 = 22;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any of the findViewById lookups below can find their
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        imageQr = findViewById(R.id.imageview);
        toolbarTitle = findViewById(R.id.toolbar_title);
        back = findViewById(R.id.back);

        iconImage = findViewById(R.id.icon);

        mainLayout = findViewById(R.id.textInput0);
        secondLayout = findViewById(R.id.textInput1);
        thirdLayout = findViewById(R.id.textInput2);
        fourthLayout = findViewById(R.id.textInput3);
        fifthLayout = findViewById(R.id.textInput4);
        sixthLayout = findViewById(R.id.textInput5);

        editBaseText = findViewById(R.id.textInputEdit0);

        editPhone = findViewById(R.id.textInputEdit1);

        editEmail = findViewById(R.id.textInputEdit2);
        editURL = findViewById(R.id.textInputEdit3);
        editPostalAddress = findViewById(R.id.textInputEdit4);
        editNote = findViewById(R.id.textInputEdit5);

        generateBtn = findViewById(R.id.btnGenerate);
        saveBtn = findViewById(R.id.btnSave);
        shareBtn = findViewById(R.id.btnShare);


        linearContact = findViewById(R.id.linearContact);

        colorViewChosenColor = findViewById(R.id.colorViewCodeColor);
        colorViewBackgroundColor = findViewById(R.id.colorViewBackgroundColor);

        linearCodeColor = findViewById(R.id.linearCodeColor);
        linearBackgroundColor = findViewById(R.id.linearBackgroundColor);

        final Intent intent = getIntent();
        if (intent != null){
            // Returns null if the extra is absent; the icon falls back to 0 when it is missing.
            name = intent.getStringExtra("NAME");
            int icon = intent.getIntExtra("ICON", 0);
            Log.d("aaa", "name: "+name);
            Log.d("aaa", "icon: "+icon);
            toolbarTitle.setText(name);
            iconImage.setImageResource(icon);

             // The pattern has no regex metacharacters, so after trim and upper-casing this is a
             // whole-string equality test: " location " matches, "Locations" does not.
             if (name.trim().toUpperCase().matches("LOCATION")){
                mainLayout.setHint("Latitude");
                secondLayout.setHint("Longitude");
                 // The second field is hidden in single-field modes, so it has to be shown
                 // explicitly here.
                 secondLayout.setVisibility(View.VISIBLE);

                 linearContact.setVisibility(View.GONE);

                 // Latitude and longitude reuse the first two fields and take signed decimal numbers.
                 editBaseText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                 editPhone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

                 Log.d("iii", "onCreate: Location");
            } else if (name.trim().toUpperCase().matches("CONTACT")){
                 // Contact mode shows the extra contact group and relabels all six fields.
                 linearContact.setVisibility(View.VISIBLE);
                 secondLayout.setVisibility(View.VISIBLE);
                mainLayout.setHint("Full Name");
                 secondLayout.setHint("Phone");
                 thirdLayout.setHint("Email");
                 fourthLayout.setHint("Website");
                 fifthLayout.setHint("Postal Address");
                 sixthLayout.setHint("Notes");

                 // Input types only change the keyboard and its hints; real validation happens in
                 // the Generate click handler.
                 editBaseText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

                 editPhone.setInputType(InputType.TYPE_CLASS_PHONE);

                 editEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                 editURL.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);

            } else {
                 // In single-field modes the kind's own name becomes the hint, and the second
                 // field and contact group are hidden so that only the main field stays visible.
                 mainLayout.setHint(name);
                 secondLayout.setVisibility(View.GONE);
                 linearContact.setVisibility(View.GONE);

                 // Only the email and phone kinds change the keyboard; text and SMS keep the
                 // layout's default input type.
                 if (name.trim().toUpperCase().matches("EMAIL")) editBaseText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                 if (name.trim().toUpperCase().matches("PHONE")) editBaseText.setInputType(InputType.TYPE_CLASS_PHONE);


            }
        }

        // Opens the picker for the code (foreground) colour.
        linearCodeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(GenerateActivity.this);

                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                // The dialog opens on the current code colour. The picked value is stored back in
                // onColorSelected(int, int).
                builder.setDialogId(COLOR_DIALOG_ID1);
                // MainActivity.colorBlack is static and shared across activities, so the dialog
                // opens on the last colour picked anywhere in the app.
                builder.setColor(MainActivity.colorBlack);
                // With the alpha slider the chosen colour can be translucent.
                builder.setShowAlphaSlider(true);
                builder.create().show(GenerateActivity.this.getSupportFragmentManager(), "color-picker-dialog");
            }
        });

        linearBackgroundColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(GenerateActivity.this);
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                builder.setDialogId(COLOR_DIALOG_ID2);
                // The background dialog opens on the shared MainActivity.colorWhite, and its
                // result comes back under COLOR_DIALOG_ID2.
                builder.setColor(MainActivity.colorWhite);
                builder.setShowAlphaSlider(true);
                builder.create().show(GenerateActivity.this.getSupportFragmentManager(), "color-picker-dialog");
            }
        });

        // Validates the form, maps the kind name to a small int and dispatches to generateCode;
        // errors are shown on the field that failed.
        generateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so input made only of spaces counts as empty and gets the Required
                // error before anything else runs.
                String mainInput = editBaseText.getText().toString().trim();
                if (!mainInput.isEmpty()){
                    // Stays -1 for a name outside the six cases; the second switch has no case for
                    // -1, so Generate then does nothing.
                    int type = -1;
                    switch (name.trim().toUpperCase()) {
                        case "TEXT":
                            type = 0;
                            break;
                        case "CONTACT":
                            type = 1;
                            break;
                        case "LOCATION":
                            type = 2;
                            break;
                        case "EMAIL":
                            type = 3;
                            break;
                        case "PHONE":
                            type = 4;
                            break;
                        case "SMS":
                            type = 5;
                            break;
                    }
                    // Only the contact and location branches fill a Bundle; the other branches
                    // pass the string input with null extras.
                    Bundle extras = null;
                    switch (type) {
                        case 0:
                            generateCode(GenerateActivity.this, mainInput, null, TEXT_TYPE);
                            break;
                        case 1:
                            // Contact needs a phone number as well as the name; email, website,
                            // address and note may be empty and are still put as empty strings.
                            String phoneInput = editPhone.getText().toString().trim();
                            if (!phoneInput.isEmpty()) {
                                extras = new Bundle();
                                String email = editEmail.getText().toString().trim();
                                String url = editURL.getText().toString().trim();
                                String postal = editPostalAddress.getText().toString().trim();
                                String note = editNote.getText().toString().trim();
                                extras.putString(NAME_KEY, mainInput);
                                extras.putString(PHONE_KEY, phoneInput);
                                extras.putString(EMAIL_KEY, email);
                                extras.putString(URL_KEY, url);
                                extras.putString(POSTAL_KEY, postal);
                                extras.putString(NOTE_KEY, note);
                                generateCode(GenerateActivity.this, null, extras, CONTACT_TYPE);
                            } else {
                                secondLayout.setError("Required!");
                            }
                            break;
                        case 2:
                            // In location mode this field holds the longitude, even though the
                            // variable keeps its phone name.
                            phoneInput = editPhone.getText().toString().trim();
                            if (!phoneInput.isEmpty()) {
                                extras = new Bundle();
                                // A field that holds no number, such as a lone ".", is flagged.
                                TextInputLayout invalid = mainLayout;
                                // invalid points at mainLayout during the latitude parse and is
                                // moved to secondLayout only after that parse succeeds, so the
                                // error lands on the field that threw: a latitude of "-" marks the
                                // first field.
                                try {
                                    float mainInputLat = Float.parseFloat(mainInput);
                                    invalid = secondLayout;
                                    float phoneInputLong = Float.parseFloat(phoneInput);
                                    extras.putFloat(LAT_KEY, mainInputLat);
                                    extras.putFloat(LONG_KEY, phoneInputLong);
                                    generateCode(GenerateActivity.this, null, extras, LOCATION_TYPE);
                                } catch (NumberFormatException e) {
                                    invalid.setError("Invalid Number");
                                }
                            } else {
                                secondLayout.setError("Required!");
                            }
                            break;
                        case 3:
                            if (Patterns.EMAIL_ADDRESS.matcher(mainInput).matches()) {
                                generateCode(GenerateActivity.this, mainInput, null, EMAIL_TYPE);
                            } else {
                                mainLayout.setError("Invalid Email");
                            }
                            break;
                        case 4:
                            // Phone and SMS input is only checked for being non-empty.
                            generateCode(GenerateActivity.this, mainInput, null, PHONE_TYPE);
                            break;
                        case 5:
                            generateCode(GenerateActivity.this, mainInput, null, SMS_TYPE);
                            break;
                    }
                } else {
                    mainLayout.setError("Required!");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the dispatcher gives any registered back callbacks a chance to run
                // before the default finish.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQrCode(GenerateActivity.this);
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // checkPermission may start an asynchronous request and return false; in that case
                // the save runs later from onRequestPermissionsResult.
                if (checkPermission(GenerateActivity.this)) {
                    doSave(GenerateActivity.this);
                }

            }
        });


        // Live feedback on the main field: Required appears while it is blank and disappears once
        // text returns.
        editBaseText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed in the same way as the Generate check, so whitespace alone still shows
                // the error.
                if(s.toString().trim().length()<=0)
                {
                    mainLayout.setErrorEnabled(true);
                    mainLayout.setFocusable(true);
                    editBaseText.setFocusable(true);
                    mainLayout.setError("Required!");
                }
                else{
                    // Disabling the error removes both the message and the space reserved for it.
                    mainLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });


        // The same live Required check for the second field, which is phone in contact mode and
        // longitude in location mode.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().trim().length()<=0)
                {
                    secondLayout.setErrorEnabled(true);
                    mainLayout.setFocusable(true);
                    editBaseText.setFocusable(true);
                   secondLayout.setError("Required!");
                }
                else{
                    secondLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Show Ads starts
        //Loading ADs
        bannerFrame = findViewById(R.id.ad_view_container);

        // Connectivity is checked once, at creation; the banner is not re-evaluated if the network
        // changes later.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkinfo = connectivityManager.getActiveNetworkInfo();
        boolean connected = (activeNetworkinfo != null && activeNetworkinfo.isConnected());
        if (connected)
        {
            // The frame must be visible before it is laid out, so that setupAdBanner can read a
            // real width.
            bannerFrame.setVisibility(View.VISIBLE);

                // Set up the banner once the container has been laid out, so its width is known.
                bannerFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        setupAdBanner(GenerateActivity.this);
                    }
                });

        } else
            bannerFrame.setVisibility(View.GONE);

        //Loading ADs end
        //Show ADs end


        }

    //Share QR Code
    public static void shareQrCode(GenerateActivity generateActivity){
        // Writes the bitmap to images/image.jpg in the app cache, replacing it on every share,
        // then offers it to other apps through a chooser. bitmap must already be set by
        // generateCode.
        Toast.makeText(generateActivity, "Choose an app...", Toast.LENGTH_SHORT).show();

        String fileName = "image.jpg";
        try {
            File file = new File(generateActivity.getCacheDir(), "images");
            // Creates the cache subfolder the first time anything is shared.
            if (!file.exists()) {file.mkdirs();}
            FileOutputStream stream = new FileOutputStream((file + "/" +fileName));
            // Quality 100 is the highest JPEG setting; JPEG stores no alpha channel, so
            // translucency picked with the alpha slider is not kept in the file.
            generateActivity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
        } catch (FileNotFoundException e) {
            // Without the image there is nothing to share.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Rebuilds the same path that was just written; the folder and file names here must stay
        // in step with those above.
        File newFile = new File(generateActivity.getCacheDir(), "images");
        File imagePath = new File(newFile, "image.jpg");
        // FileProvider needs this authority to match a provider declared in the manifest whose
        // paths cover the cache images folder.
        String authority = "com.braritia.qr.barcode.scanner.generator.provider";
        Uri contentUri = FileProvider.getUriForFile(generateActivity, authority, imagePath);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the content URI without any storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The resolver derives the MIME type for the FileProvider URI from the .jpg extension.
            shareIntent.setDataAndType(contentUri, generateActivity.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            generateActivity.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
    }

    //Generate QR code
    public static void generateCode(final GenerateActivity generateActivity,String input, Bundle extras, String type) {

        // The code is drawn at three quarters of the screen's shorter side: on a 1080 by 2340
        // screen that is 1080 * 3 / 4 = 810 px, multiplied before dividing in integer arithmetic.
        WindowManager manager = (WindowManager) generateActivity.getSystemService(Activity.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = (width < height ? width : height);
        smallerDimension = smallerDimension * 3/4;

        QRGEncoder qrCodeEncoder = new QRGEncoder(input, extras, type,  smallerDimension);


        // The colours come from MainActivity's static fields, so a pick made in onColorSelected
        // applies only from the next generation onward.
        qrCodeEncoder.setColorBlack(MainActivity.colorBlack);
        qrCodeEncoder.setColorWhite(MainActivity.colorWhite);

        try {
            // If encoding throws, the old bitmap and hidden buttons stay as they were, and a toast
            // says that no code was made.
            generateActivity.bitmap = qrCodeEncoder.encodeAsBitmap();
            generateActivity.imageQr.setImageBitmap(generateActivity.bitmap);

            hideKeyboard(generateActivity);

            generateActivity.saveBtn.setVisibility(View.VISIBLE);
            generateActivity.shareBtn.setVisibility(View.VISIBLE);

            // Looked up here rather than in onCreate; posting the scroll delays it until after
            // layout, so the new image height is included when scrolling to the bottom.
            generateActivity.scrollView = generateActivity.findViewById(R.id.scrollView);
            generateActivity.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    generateActivity.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });

            Toast.makeText(generateActivity, "Done!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception from encoding is caught, including runtime ones, so a failure is
            // reported only through the log and the toast.
            Log.d("eee", "WriterException: "+e.getMessage());
            Toast.makeText(generateActivity, "Failed! try again...!", Toast.LENGTH_SHORT).show();
        }
    }


    //Save QR Code
    public static boolean checkPermission(GenerateActivity generateActivity)
    {
        // Below API 23, storage permission is granted at install time, so no runtime check is
        // needed.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if(currentAPIVersion >= android.os.Build.VERSION_CODES.M)
        {
            if (generateActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.i("fff","Permission is DONE");
                // Permission is granted
                return true;
            } else {
                Log.i("fff","Permission needed");
                // Request code 1 is the one onRequestPermissionsResult checks before saving.
                ActivityCompat.requestPermissions(generateActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else
            return true;
    }
    /**
     * Thin static entry point that runs saveQrCode on the given activity.
     */
    public static void doSave(GenerateActivity generateActivity)
    {
        generateActivity.saveQrCode();
    }

    /**
     * With no focused view, a new View that is not attached to any window supplies the token
     * passed to hideSoftInputFromWindow.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View myView = activity.getCurrentFocus();
        if (myView == null) {
            myView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(myView.getWindowToken(), 0);
    }

    /**
     * Saves the bitmap as name_yyyyMMdd_HHmmss.jpg in a folder under the external storage root
     * named by R.string.folder_name; two saves within the same second write to the same file name.
     */
    public final void saveQrCode()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

        Log.d("iii", "saveQrCode:Time: "+currentDateandTime);
        String fname = name+"_"+currentDateandTime;
        File file = new File(Environment.getExternalStorageDirectory()+ File.separator + getString(R.string.folder_name));
        boolean doSave = true;
        // doSave turns false only when the folder was missing and mkdirs failed; the method then
        // returns with no toast.
        if (!file.exists()) {
            doSave = file.mkdirs();
        }
        if (doSave) {

            //Saving the QR Code image here to storage as JPEG
            String savePath = file.getPath()+"/";
            String imagePath = savePath + fname + ".jpg";
            File folder = new File(savePath);
            if (!folder.exists()) {
                folder.mkdir();
            } else {
                Log.d("QRGSaver", "Folder Exists");
            }
            boolean saved = true;
            try {
                FileOutputStream stream = new FileOutputStream(imagePath);
                // Reads the bitmap set by generateCode and writes it at the highest JPEG quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
            } catch (IOException e) {
                Log.d("QRGSaver", e.toString());
                saved = false;
            }

            Log.d("iiii","onSaveClick:path: "+file.getAbsolutePath());
            if (saved)
            {
                Toast.makeText(GenerateActivity.this, "Saved to ..."+getString(R.string.folder_name), Toast.LENGTH_SHORT).show();
                //Update gallery via broadcasting an intent so that it is added to file without reboot.
                Intent galIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // Rebuilds the same path as imagePath for the scan request.
                File f = new File(file.getPath() + "/" + fname +".jpg");
                Uri contentUri = Uri.fromFile(f);
                galIntent.setData(contentUri);
                // Asks the media scanner to index the new file so that it appears in the gallery
                // right away.
                sendBroadcast(galIntent);

            }
            else
                Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    // Permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from checkPermission; when permission is granted the save runs at once,
        // with no need to tap Save again.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveQrCode();
            } else {
                Toast.makeText(this, "Storage Permission is required to save the QR image", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //Save QR Code End


    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Routes each pick by dialog id: it repaints the matching swatch and writes the shared
        // static colour that the dialog opens on next time and that generateCode uses. A code
        // already shown is not redrawn.
        switch (dialogId) {
            case COLOR_DIALOG_ID1:
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.circle);
                drawable.setColor(color);
                colorViewChosenColor.setBackground(drawable);
                MainActivity.colorBlack = color;
                break;
            case COLOR_DIALOG_ID2:
                GradientDrawable drawable2 = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.circle2);
                drawable2.setColor(color);
                colorViewBackgroundColor.setBackground(drawable2);
                MainActivity.colorWhite = color;
                break;
        }
    }

    //show ads start
    public static void setupAdBanner(GenerateActivity generateActivity)
    {
        // Builds a new AdView on every call, and the frame's children are cleared before adding it
        // so that only one banner is ever shown.
        generateActivity.bannerView = new AdView(generateActivity);
        generateActivity.bannerView.setAdUnitId(generateActivity.getResources().getString(R.string.bannerID));
        generateActivity.bannerFrame.removeAllViews();
        generateActivity.bannerFrame.addView(generateActivity.bannerView);

        Display display = generateActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The display density converts pixels to dp below.
        float density = outMetrics.density;
        // Width in pixels; it reads 0 if the frame has not been laid out yet.
        float adWidthPixels = generateActivity.bannerFrame.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp: for example, 1080 px at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        // Asks for an anchored adaptive banner size that fits this width in the current
        // orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(generateActivity, adWidth);

        generateActivity.bannerView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        generateActivity.bannerView.loadAd(adRequest);
    }


    @Override
    public void onResume() {
        // The banner resumes after the activity itself has resumed.
        super.onResume();
        // Resume the AdView.
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * The banner is paused before the activity pauses, the mirror order of onResume.
     */
    @Override
    public void onPause() {
        // Pause the AdView.
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is destroyed before the activity so that its resources are released first; the
     * null check covers screens where no banner was created.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }


    //show Ads end


}
