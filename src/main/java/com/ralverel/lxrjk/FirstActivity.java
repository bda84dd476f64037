/*
 * Loads the raw config JSON into a shared static map, then shows a two-page ViewPager2. Page 0 is
 * a wallpaper fragment built from the config's 壁纸标签 entry, and page 1 is a FourFragment. The map
 * is filled before setContentView, so fragments and helpers such as AppUtils that read it
 * afterwards see the loaded values.
 */
package com.ralverel.lxrjk;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.ralverel.lxrjk.fragment.FourFragment;
import com.ralverel.lxrjk.fragment.HcWallFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Scanner;

public class FirstActivity extends FragmentActivity {

    /**
     * Static and public, so it outlives a single activity instance. Each onCreate overwrites keys
     * of the same name but never clears old ones.
     */
    public static HashMap<String, Object> config = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (Scanner in = new Scanner(getResources().openRawResource(R.raw.config))) {
            // The \A delimiter makes next() return the whole resource as one token, so the full
            // file is parsed at once.
            JSONObject json = new JSONObject(in.useDelimiter("\\A").next());
            // opt keeps each value's JSON type (string, number or nested object) rather than
            // converting it to text.
            json.keys().forEachRemaining(key -> config.put(key, json.opt(key)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_first);
        ((ViewPager2) findViewById(R.id.pager)).setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // A missing 壁纸标签 key reaches the fragment as the text "null".
                return position == 0 ? new HcWallFragment(String.valueOf(config.get("壁纸标签"))) : new FourFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
    }
}
