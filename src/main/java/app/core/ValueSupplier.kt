/*
 * Generic read-only provider of a single value of type C.
 */
package app.core

interface ValueSupplier<C> { val value: C }
