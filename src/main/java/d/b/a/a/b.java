/*
 * Callback given a single g_2 result, as d0, e0 and g0 do.
 */
package d.b.a.a;

public interface b {
    void a(g_2 result);
}
