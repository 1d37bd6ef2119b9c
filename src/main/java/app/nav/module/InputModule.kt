/*
 * Empty module class that holds no state and declares no members.
 */
package app.nav.module

class InputModule {
}
