/*
 * Builds its only view in code and registers a listener with the Application. When the Application
 * signals that the start ad has finished, it opens Vdostatus_StatusMainActivity. It then finishes
 * itself, so the back button does not return to this screen.
 */
package com.drabenia.freeappsvideo.uvideosatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: shows the app's name while the Application fetches the config, then opens the
 * status grid.
 */
public class Vdostatus_SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(28);
        name.setGravity(Gravity.CENTER);
        setContentView(name);

        ((Vdostatus_MyApplication) getApplication()).setStartAdListener(new Vdostatus_MyApplication.StartAdListener() {
            @Override
            public void onStartAdFinished() {
                startActivity(new Intent(Vdostatus_SplashScreen.this, Vdostatus_StatusMainActivity.class));
                finish();
            }
        });
    }
}
