/*
 * Copies a config value into a TextView as text, and leaves the view unchanged when the key is
 * absent.
 */
package androidx.constraintlayout.core.state;

import android.widget.TextView;

import java.util.Map;

public class ufeb5ufeb1ufeedu639_2 {

    public static void بﺙذن(Map<String, Object> config, String key, TextView view) {
        // A key that is present but mapped to null still sets the text, because String.valueOf
        // turns null into "null".
        if (config.containsKey(key)) {
            view.setText(String.valueOf(config.get(key)));
        }
    }
}
