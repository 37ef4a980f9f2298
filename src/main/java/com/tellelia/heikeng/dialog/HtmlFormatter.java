package com.tellelia.heikeng.dialog;

/**
 * Wraps rich-text content in an HTML page that fits the screen width (viewport meta, images no wider
 * than the page), for WebView.loadDataWithBaseURL. Null content gives an empty body.
 */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static String format(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (content == null ? "" : content) + "</body></html>";
    }
}
