/*
 * Plain mutable holder whose c field is read by i0; f starts at 0.
 */
package d.b.a.a;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public ArrayList<j_2> g;
    public boolean h;
    public int f = 0;

    public f_2(t token) {
    }
}
