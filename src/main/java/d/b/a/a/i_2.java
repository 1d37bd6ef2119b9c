/*
 * Callback taking a g_2 result and a list of h_2.
 */
package d.b.a.a;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<h_2> purchases);
}
