/*
 * A WebView that, after each page load, reads the page's full HTML through JavaScript and passes
 * it to a callback. A load error yields an empty string instead. The failed flag carries an error
 * from onReceivedError to the next onPageFinished and is reset there.
 */
package web;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONException;

public class WallWebView extends WebView {

    public interface HtmlCallback {
        boolean onHtml(String html);
    }

    private HtmlCallback htmlCallback;
    private boolean failed;

    public WallWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The script '' evaluates to an empty string, so an errored load reports "".
                String script = failed ? "''" : "document.documentElement.outerHTML";
                failed = false;
                evaluateJavascript(script, value -> {
                    try {
                        // evaluateJavascript returns its result JSON-encoded. Wrapping it in
                        // brackets lets JSONArray decode a quoted string. Any parse error reports
                        // "". onHtml's return value is ignored, and the callback must be set
                        // before the first page finishes.
                        htmlCallback.onHtml(new JSONArray("[" + value + "]").getString(0));
                    } catch (JSONException e) {
                        htmlCallback.onHtml("");
                    }
                });
            }
        });
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }
}
