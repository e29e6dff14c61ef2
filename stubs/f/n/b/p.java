package f.n.b;

/** Stand-in for the Kotlin function type of two arguments under its shrunk name: c invokes it. */
public interface p<P1, P2, R> {
    Object c(Object first, Object second);
}
