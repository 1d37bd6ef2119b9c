/*
 * Declares an empty class with no members, constructor arguments or supertype.
 */
package app.di.factories

class AppModule
