/*
 * Reports a caught throwable so that callers stay independent of the reporting backend.
 */
package app.overlay.permission

interface CrashLogger {
  fun logException(throwable: Throwable)
}
