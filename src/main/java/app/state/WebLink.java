/*
 * Wraps a possibly null URL and checks it with URLUtil.isValidUrl.
 */
package app.state;

import android.webkit.URLUtil;

public class WebLink {
    public final String url;

    public WebLink(String url) {
        this.url = url;
    }

    public boolean isValid() {
        return URLUtil.isValidUrl(url);
    }
}
