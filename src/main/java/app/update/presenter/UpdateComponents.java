/*
 * Pairs an update presenter with the settings holder so both can be passed and retrieved together.
 */
package app.update.presenter;

public class UpdateComponents {

    public final SettingsHolder settingsHolder;

    public final UpdatePresenter presenter;

    public UpdateComponents(UpdatePresenter updatePresenter, SettingsHolder settingsHolder) {
        this.settingsHolder = settingsHolder;
        this.presenter = updatePresenter;
    }

}
