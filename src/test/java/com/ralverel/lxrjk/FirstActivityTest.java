/*
 * Robolectric tests that build FirstActivity with its config, switch pager tabs and idle the main
 * looper, then check the results. They cover the fourth page's texts and launched intents, the
 * contact bottom sheet, how the wallpaper page turns scraped HTML into RecyclerView items, and
 * extractText's marker rules.
 */
package com.ralverel.lxrjk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import errors.WallParseException;
import util.AppUtils;
import web.WallWebView;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    /**
     * JUnit creates a new test instance for each test, so every test gets a freshly set-up
     * activity.
     */
    private final FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
    /**
     * Not final, because contactSheetWorks points it at the dialog's views so tap searches there.
     */
    private View root = activity.getWindow().getDecorView();

    private void show(int tab) {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(tab, false);
        // Switching without smooth scroll and idling for two seconds lets the page fragments be
        // created, resumed and have their posted work run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Returns the next Intent the activity started, or null if the click started none.
     */
    private Intent tap(int id) {
        root.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void fourthTabShowsTextsAndOpensLinks() {
        show(1);
        String texts = "";
        for (int id : new int[] {R.id.title, R.id.subtitle, R.id.name, R.id.content, R.id.size, R.id.four_text, R.id.five_text}) {
            texts += ((TextView) root.findViewById(id)).getText() + " ";
        }
        assertEquals("工具箱 壁纸 工具箱 小工具 12MB 官网 帮助 ", texts);
        texts = "";
        assertEquals(DownActivity.class.getName(), tap(R.id.one).getComponent().getClassName());
        // The two-tap link must carry the URL-encoded query k=abc123 at its end.
        assertTrue(tap(R.id.two).getDataString().endsWith("k%3Dabc123"));
        for (int id : new int[] {R.id.four, R.id.five, R.id.six, R.id.icon_card}) {
            texts += tap(id).getData() + " ";
        }
        // icon_card is expected to open the same address as six.
        assertEquals("https://example.com/a https://example.com/b https://example.com/c https://example.com/c ", texts);
    }

    @Test
    public void contactSheetWorks() {
        show(1);
        // Tapping three opens the contact sheet, and the idle after it lets the dialog appear
        // before it is fetched.
        tap(R.id.three);
        show(1);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        root = sheet.getWindow().getDecorView();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        show(1);
        // After the sheet is hidden and the looper idles, the line view's width must no longer be
        // 40.
        assertNotEquals(40, root.findViewById(R.id.line).getLayoutParams().width);
        root.findViewById(R.id.button2).performClick();
        assertEquals("kefu123", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("已复制微信号，请前往微信添加客服", ShadowToast.getTextOfLatestToast());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456&version=1", tap(R.id.button1).getDataString());
        // From here startActivity throws when no activity resolves the intent. The last tap passes
        // only if button1's handler copes with that failure.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.button1);
    }

    @Test
    public void wallShowsTheTagPageItems() {
        // The fragment's private webView field is read by reflection before its tab is shown.
        // Showing the tab then resumes it and lazyLoad loads the tag page.
        WallWebView webView = ReflectionHelpers.getField(activity.getSupportFragmentManager().getFragments().get(0), "webView");
        show(0);
        assertEquals("https://www.hczm1.com/tag-fengjing/1.html", webView.getUrl());

        // Simulates a finished page. The JavaScript result is fed back JSON-quoted, like a real
        // evaluateJavascript value, with two items of width 2 and height 1.
        webView.getWebViewClient().onPageFinished(webView, "");
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(
                "<div class=\"mbig_pic_list_li\" name=\"mbig_pic_list_li\"><img src=\"a\" a_width=\"2\" a_height=\"1\">".repeat(2)));
        show(0);
        RecyclerView rv = activity.findViewById(R.id.rv);
        // 80 comes from the adapter: half the screen width times height/width, that is 320 / 2 × 1
        // / 2.
        assertEquals(80, rv.getChildAt(0).getHeight());

        // An empty HTML result must neither clear nor add items, so the count stays at 2.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"\"");
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void extractTextRules() throws Exception {
        // The end marker is searched after the start, so the first "]" following "[" closes "b".
        assertEquals("b", AppUtils.extractText("a[b]c]", "[", "]"));
        // An empty end marker takes everything after "[".
        assertEquals("b]c", AppUtils.extractText("a[b]c", "[", ""));
        assertThrows(WallParseException.class, () -> AppUtils.extractText("ab", "[", ""));
        // The only "]" lies before "[", so no end is found after the start and the call throws.
        assertThrows(WallParseException.class, () -> AppUtils.extractText("a]b[c", "[", "]"));
    }
}
