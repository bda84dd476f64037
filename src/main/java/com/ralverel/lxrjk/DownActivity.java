/*
 * A plain activity that only shows the activity_down layout and reads no intent data or saved
 * state.
 */
package com.ralverel.lxrjk;

import android.app.Activity;
import android.os.Bundle;

public class DownActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down);
    }
}
