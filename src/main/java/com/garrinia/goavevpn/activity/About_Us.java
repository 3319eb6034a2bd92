/*
 * Shows an about screen with the installed package's version name, and closes when the toolbar
 * back image is tapped.
 */
package com.garrinia.goavevpn.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrinia.goavevpn.R;

public class About_Us extends AppCompatActivity {


    TextView version;
    ImageView back;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        version = findViewById(R.id.version);
        back = findViewById(R.id.tool_back);

        // Tapping back only finishes this activity, which returns to whichever screen started it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // The lookup is for this app's own package; if NameNotFoundException is still thrown, the
        // version text keeps its value from the layout.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;


            version.setText("Version : - "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


}
