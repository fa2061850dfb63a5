package com.jalmetix.anatodic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import ir.myteam.adsdk.AdCommon;

public class SplashActivity extends Activity {
    CountDownTimer timer;

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop drops the splash from the back stack, so Back from MainActivity does
        // not return here. A splash left before the wait ends opens no MainActivity.
        timer.cancel();
        SplashActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        AdCommon.init(SplashActivity.this, "YOUR_AD_APP_ID", false, true);

        final Intent i = new Intent(SplashActivity.this, MainActivity.class);

        // wait for 2 seconds
        timer = new CountDownTimer(2000, 1000) {
            @Override
            public void onFinish() {
                startActivity(i);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }
}
