package f.n.b;

/** Stand-in for the Kotlin function type of one argument under its shrunk name: f invokes it. */
public interface l<P, R> {
    Object f(Object value);
}
