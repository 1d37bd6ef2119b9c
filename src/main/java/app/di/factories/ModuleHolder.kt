package app.di.factories

/**
 * Has no members.
 */
class ModuleHolder
