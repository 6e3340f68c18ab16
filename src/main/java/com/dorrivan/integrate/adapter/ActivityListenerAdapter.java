/*
 * Base class for a channel's lifecycle listener. SDKDYB starts with an instance of this class, so
 * DYBSDK's forwarding calls never land on null. A channel replaces it through
 * SDKDYB.setActivityCallback and overrides only the methods it needs.
 */
package com.dorrivan.integrate.adapter;

import android.content.Intent;
import android.os.Bundle;

/**
 * The game activity's lifecycle, handed on by DYBSDK to the channel. Every method is empty; the
 * channel overrides what it needs.
 */
public class ActivityListenerAdapter {
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onBackPressed() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
