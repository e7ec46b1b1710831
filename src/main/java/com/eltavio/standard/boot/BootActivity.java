/*
 * Shows no interface: on creation it schedules its own finish, then asks the screen saver
 * dependency to open the screen saver.
 */
package com.eltavio.standard.boot;

import android.app.Activity;
import android.os.Bundle;

import com.drarivik.screensavernew.depend.ScreenSaverNewDepend;

/**
 * Finishes immediately and opens the screen saver.
 */
public class BootActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();

        ScreenSaverNewDepend.openScreenSaver(false, true);
    }

}
