/*
 * Holds one nullable, mutable GestureMapper, exposed to Java as a field.
 */
package app.analytics

import app.input.gesture.GestureMapper

class GestureMapperHolder {
    @JvmField
    var gestureMapper: GestureMapper? = null
}
