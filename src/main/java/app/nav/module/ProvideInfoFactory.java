/*
 * Creates a new AppInfo from the current Context on each get(). Any caching comes from whoever
 * wraps this factory; NavComponentImpl instead takes AppInfo from its parent component.
 */
package app.nav.module;

import android.content.Context;

import app.overlay.permission.AppInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideInfoFactory implements Factory<AppInfo> {

    public final NetworkModule module;

    public final Provider<Context> contextProvider;

    public ProvideInfoFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppInfo get() {
        AppInfo appInfo = new AppInfo(contextProvider.get());
        Preconditions.checkNotNull(appInfo, "Cannot return null from a non-@Nullable @Provides method");
        return appInfo;
    }
}
