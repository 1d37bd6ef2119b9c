/*
 * Contract for producing UpdateInfo on demand and accepting one listener.
 */
package app.update.source;

import app.update.model.UpdateInfo;

public interface UpdateInfoSource {

    interface UpdateListener {
    }

    void setListener(UpdateListener updateListener);

    UpdateInfo get();

}
