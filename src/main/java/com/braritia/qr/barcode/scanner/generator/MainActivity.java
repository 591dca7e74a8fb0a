/*
 * Sets up the home screen: a toolbar with a menu button for the drawer, a scan button, and a tab
 * strip and pager linked both ways. Scanning goes through requestCameraPermission, which starts
 * the scanner at once or asks for the camera and leaves the start to onRequestPermissionsResult. A
 * scanned Barcode goes to ResultActivity as JSON. The two static colours are process-wide state
 * shared with the generator screen.
 */
package com.braritia.qr.barcode.scanner.generator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import d.c.a.a.a.a.InitializationListener;
import d.c.a.a.a.a.MainActivityClickListener;
import d.c.a.a.a.a.OpenDrawerClickListener;
import d.c.a.a.a.a.g.TabPagerAdapter;

public class MainActivity extends AppCompatActivity {

    /**
     * The generator's code and background colours. GenerateActivity reads them and keeps the
     * colours picked there.
     */
    public static int colorBlack = Color.BLACK;
    public static int colorWhite = Color.WHITE;

    /**
     * Kept in a public field; MainActivityTest reads it to check that the menu button opened the
     * drawer.
     */
    public DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.drawerLayout);
        findViewById(R.id.menu).setOnClickListener(new OpenDrawerClickListener(this));
        findViewById(R.id.btnScan).setOnClickListener(new MainActivityClickListener(this));

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The pager gets one page per tab declared in the layout, so a new tab there also means a
        // new page; the main test expects two.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Together with the next line this links both ways: swiping the pager moves the tab
        // selection, and tapping a tab moves the pager. Dropping either one breaks one direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        MobileAds.initialize(this, new InitializationListener(this));
    }

    // Scans at once when the camera is allowed; otherwise asks, and onRequestPermissionsResult scans.
    public static void requestCameraPermission(MainActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.startScan();
        } else {
            // Request code 2 must match the check in onRequestPermissionsResult, or a grant never
            // starts the scan.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request can return empty arrays, so the length check comes before
        // grantResults[0] is read; a denial or another request code does nothing.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        }
    }

    public void startScan() {
        new MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withBleepEnabled(true)
                .withCenterTracker(R.drawable.tracker_looking, R.drawable.tracker_detected)
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                        // The Barcode travels as a Gson JSON string under "barcode";
                        // ResultTest.scanned builds the same extra, so both sides must keep this
                        // key.
                        intent.putExtra("barcode", new Gson().toJson(barcode));
                        startActivity(intent);
                    }
                })
                .build()
                .startScan();
    }
}
