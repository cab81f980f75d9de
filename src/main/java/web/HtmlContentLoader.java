package web;

import android.util.Base64;
import android.webkit.WebView;

import java.nio.charset.Charset;

/**
 * Loads a lesson's HTML text into a WebView as base64, so that characters such as '#', '%' and
 * '?' reach the page as written.
 */
public class HtmlContentLoader {

    /**
     * Encodes the text in the given charset, then base64 with the given Base64 flags, and hands it
     * to loadData with the given MIME type and encoding (the callers pass "base64").
     */
    public static void load(String html, Charset charset, int flags, WebView webView,
                            String mimeType, String encoding) {
        // The WebView decodes the data only when the encoding is "base64". Otherwise the base64
        // text itself shows on the page.
        webView.loadData(Base64.encodeToString(html.getBytes(charset), flags), mimeType, encoding);
    }
}
