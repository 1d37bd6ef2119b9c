package app.di.factories

/**
 * Has no members. Only LocalFactory builds it; no binding reads it.
 */
class LocalDependency
