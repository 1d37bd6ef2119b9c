/*
 * Listener with two callbacks: one takes a g_2 result, one takes nothing.
 */
package d.b.a.a;

public interface e_2 {
    void a(g_2 result);

    void b();
}
