/*
 * Keeps the latest UpdateInfo from its source: it registers itself as the source's listener, loads
 * info once at construction, and reloads it whenever refresh is called.
 */
package app.update.presenter;

import app.update.model.UpdateInfo;
import app.update.source.UpdateInfoSource;

public class UpdatePresenter implements UpdateInfoSource.UpdateListener {

    public final UpdateInfoSource source;

    public UpdateInfo info;

    public UpdatePresenter(UpdateInfoSource source) {
        this.source = source;

        source.setListener(this);
        info = source.get();
    }

    public void refresh() {
        info = source.get();
    }


}
