/*
 * Empty class whose type is the parameter of a's constructor.
 */
package d.b.a.a;

public final class l_2 {
}
