package app.di.factories

/**
 * Has no members. Only StateFactory builds it; no binding reads it.
 */
class StateDependency
