/*
 * Abstract type with three methods: one taking a and b, one returning boolean, one taking e_2.
 */
package d.b.a.a;

public abstract class c {
    public abstract void a(a params, b listener);

    public abstract boolean b();

    public abstract void c(e_2 listener);
}
