/*
 * Declares an application-level component type that adds nothing to AppComponent.
 */
package app.di.component;

import app.nav.component.AppComponent;

public interface ApplicationComponent extends AppComponent {
}
