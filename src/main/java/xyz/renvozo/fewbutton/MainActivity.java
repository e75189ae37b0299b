/*
 * Sets up a sound-button screen with a banner ad. Button one always plays sound1, while buttons
 * two and three are shown and wired to sound2 and sound3 only when the sound_count value read from
 * config.properties in the app assets is at least 2 or 3. Each press passes an android.resource
 * URI for a raw sound to one MediaPlayerPool created in onCreate. After the buttons are set up,
 * the Mobile Ads SDK is initialized and a banner request is loaded into the adView.
 */
package xyz.renvozo.fewbutton;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MainActivity extends AppCompatActivity {
    MediaPlayerPool mediaPlayerPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The pool is created before any listener is attached, so every click handler below can
        // use it.
        mediaPlayerPool = new MediaPlayerPool(this);

        // membaca dari config.properties untuk set menu
        int soundCount = Integer.parseInt(getProperty("sound_count",this));

        // sound_count has already been parsed here; if getProperty returned null, Integer.parseInt
        // throws and the rest of onCreate does not run.
        ImageButton btn1 = findViewById(R.id.tombol1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // click listener called when first button is clicked
                mediaPlayerPool.play("android.resource://"+getPackageName()+"/raw/sound1");
            }
        });
        // The checks are cumulative thresholds: with sound_count 2, tombol2 is shown and wired,
        // and tombol3 keeps whatever visibility the layout gives it.
        if(soundCount >= 2) {
            findViewById(R.id.tombol2).setVisibility(View.VISIBLE);
            ImageButton btn2 = findViewById(R.id.tombol2);
            btn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // click listener called when second button is clicked
                    mediaPlayerPool.play("android.resource://"+getPackageName()+"/raw/sound2");
                }
            });
        }

        if(soundCount >= 3) {
            findViewById(R.id.tombol3).setVisibility(View.VISIBLE);
            ImageButton btn3 = findViewById(R.id.tombol3);
            btn3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // click listener called when third button is clicked
                    mediaPlayerPool.play("android.resource://"+getPackageName()+"/raw/sound3");
                }
            });
        }

        // google ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // mAdView is the field declared at the end of the class.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    
    /**
     * Opens and parses the whole file on every call, returning null when the key is absent or the
     * asset cannot be opened or read.
     */
    public static String getProperty(String key,Context context) {
        try {
            Properties properties = new Properties();
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the asset stream before the value is looked up.
            try (InputStream inputStream = assetManager.open("config.properties")) {
                properties.load(inputStream);
            }
            return properties.getProperty(key);
        } catch (IOException e) {
            e.fillInStackTrace();
        } return null;
    }

    private AdView mAdView;

}
