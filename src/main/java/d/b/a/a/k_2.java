/*
 * Callback taking a g_2 result and a list of j_2; a0 passes a null list.
 */
package d.b.a.a;

import java.util.List;

public interface k_2 {
    void a(g_2 result, List<j_2> details);
}
