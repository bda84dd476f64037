/*
 * Static helpers for converting dp to pixels, opening the tool URL stored in FirstActivity.config,
 * and cutting text between two markers.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralverel.lxrjk.FirstActivity;

import errors.WallParseException;

public class AppUtils {

    public static void applyCardPadding(Context context, View view, int left, int top, int right, int bottom) {
        view.setPadding(dpToPx(context, left), dpToPx(context, top), dpToPx(context, right), dpToPx(context, bottom));
    }

    public static int dpToPx(Context context, float dp) {
        // Scales by screen density and rounds. For example, 8 dp at density 2 gives 16 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void openUtilityApp(Context context) {
        try {
            // If the key is missing, the text "null" is parsed as the URI. Any failure to start
            // the activity is only printed.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get("界面四工具网址")))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String extractText(String text, String start, String end) throws WallParseException {
        int from = text.indexOf(start);
        // An empty end marker means reading to the end of the text. The end is searched only after
        // the start marker, so "a[b]c]" yields "b".
        int to = from < 0 || end.isEmpty() ? text.length() : text.indexOf(end, from + start.length());
        if (from < 0 || to < 0) {
            // The message names whichever marker was not found.
            throw new WallParseException(from < 0 ? start : end);
        }
        return text.substring(from + start.length(), to);
    }
}
