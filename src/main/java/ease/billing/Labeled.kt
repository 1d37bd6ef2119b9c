/*
 * Contract for objects that supply a text label through getLabel.
 */
package ease.billing

interface Labeled {
  fun getLabel(): String
}
