/*
 * Pairs an int with a string and is made through the nested builder, whose string starts empty and
 * whose a() copies both fields into a new g_2.
 */
package d.b.a.a;

public final class g_2 {
    public int a;
    public String b;

    public static a a() {
        return new a(null);
    }

    public static class a {
        public int a;
        public String b = "";

        public a(u token) {
        }

        public g_2 a() {
            g_2 result = new g_2();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
