/*
 * Reads the user guide URL from a string resource and wraps it in a WebLink. When the resource is
 * empty it wraps null instead, which isValid rejects.
 */
package app.state.help;

import android.content.Context;

import app.component.StringIds;
import app.state.WebLink;

public class GuideLinkProvider {
    public final Context context;

    public GuideLinkProvider(Context context) {
        this.context = context;
    }

    public WebLink getUserGuide() {
        String url = context.getString(StringIds.user_guide_url);
        if (url.length() == 0) {
            return new WebLink(null);
        } else {
            return new WebLink(url);
        }
    }
}
