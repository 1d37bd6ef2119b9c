/*
 * Holds one string field, which c0 passes into its call.
 */
package d.b.a.a;

public final class a {
    public String a;

    public a(l_2 token) {}
}
