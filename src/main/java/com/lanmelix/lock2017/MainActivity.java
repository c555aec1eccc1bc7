/*
 * Runs a press-and-hold screen: holding the touch button starts five strip animations and
 * vibration, and after two seconds of holding a random green or red light turns on for two more
 * seconds. Releasing or cancelling the touch stops the hold timer, the animations and the
 * vibration. When the light goes off, a counter kept across cycles decides whether to show a
 * loaded interstitial ad, and closing an ad starts loading the next one. A banner ad is loaded
 * once at creation.
 */
package com.lanmelix.lock2017;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    ImageView green, red, blue1, blue2, blue3, blue4, blue5, touch_btn;
    Animation move_strip1, move_strip2, move_strip3, move_strip4, move_strip5;
    CountDownTimer timer, timer_for_light;
    Vibrator vibro;
    /**
     * ads_count steps through 0 to 3 across light cycles; option holds the last random light
     * choice.
     */
    int ads_count, option;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

       //init
       green = findViewById(R.id.green);
       red = findViewById(R.id.red);

       blue1 = findViewById(R.id.blue1);
       blue2 = findViewById(R.id.blue2);
       blue3 = findViewById(R.id.blue3);
       blue4 = findViewById(R.id.blue4);
       blue5 = findViewById(R.id.blue5);

       // vibrate
        vibro =(Vibrator) getSystemService(VIBRATOR_SERVICE);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Reloading after each close keeps a fresh ad ready for the next show; the first load is
        // requested just below.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        //timer for touch
        timer = new CountDownTimer(2000,1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // vibrate
                vibro.vibrate(500);

                // Math.random() is in [0,1), so doubling and truncating gives 0 or 1 with equal
                // chance.
                option = (int) (Math.random()*2);
                if (option == 0){
                    green.setImageResource(R.drawable.green_on);
                    timer_for_light.start();

                }else if (option == 1) {
                    red.setImageResource(R.drawable.red_on);
                    timer_for_light.start();
                }
            }
        };


        // timer for light
        timer_for_light = new CountDownTimer(2000,1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

                green.setImageResource(R.drawable.green_off);
                red.setImageResource(R.drawable.red_off);

                if (ads_count == 0) {


                    // The ad is shown only if loading has finished; otherwise this cycle passes
                    // with no ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }

                }

                // The counter goes 0, 1, 2, 3, then back to 0, so an ad is tried on one light
                // cycle in every four.
                if (ads_count <= 2){
                    ads_count++;
                } else {
                    ads_count = 0;
                }

            }
        };

        // Touch button
        touch_btn = findViewById(R.id.touch_btn);
        touch_btn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    blue1.startAnimation(move_strip1);
                    blue2.startAnimation(move_strip2);
                    blue3.startAnimation(move_strip3);
                    blue4.startAnimation(move_strip4);
                    blue5.startAnimation(move_strip5);

                    touch_btn.setImageResource(R.drawable.wh2);
                    vibro.vibrate(1900);
                    timer.start();



                }else if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){

                    // Cancelling stops the hold timer before it fires; a light that is already on
                    // still goes off through timer_for_light.
                    timer.cancel();
                    blue1.clearAnimation();
                    blue2.clearAnimation();
                    blue3.clearAnimation();
                    blue4.clearAnimation();
                    blue5.clearAnimation();
                    touch_btn.setImageResource(R.drawable.wh1);
                    vibro.cancel();

                }
                return true;
            }
        });


        // load animations
        move_strip1 = AnimationUtils.loadAnimation(this,R.anim.move1);
        move_strip2 = AnimationUtils.loadAnimation(this,R.anim.move2);
        move_strip3 = AnimationUtils.loadAnimation(this,R.anim.move3);
        move_strip4 = AnimationUtils.loadAnimation(this,R.anim.move4);
        move_strip5 = AnimationUtils.loadAnimation(this,R.anim.move5);

    }

    @Override
    protected void onDestroy() {
        // Stops pending timers so their callbacks don't change views after the activity is
        // destroyed.
        timer.cancel();
        timer_for_light.cancel();
        super.onDestroy();
    }


    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
}
