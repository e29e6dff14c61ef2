package f.l.j.a;

import f.l.d_2;

/** Stand-in for Kotlin's suspend-lambda base under its shrunk name: a creates a copy, g runs the body. */
public abstract class h implements d_2<Object> {
    public h(int arity, d_2 completion) {
    }

    public abstract d_2<f.j> a(Object value, d_2<?> completion);

    public abstract Object g(Object result);
}
