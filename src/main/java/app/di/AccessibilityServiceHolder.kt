/*
 * Holds one AccessibilityHub, exposed to Java as a plain field through JvmField.
 */
package app.di

import d.a.b.accessibility.AccessibilityHub

class AccessibilityServiceHolder(@JvmField val accessibilityServiceExt: AccessibilityHub)
