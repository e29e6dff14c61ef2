package f.n.c;

/** Stand-in for the Kotlin runtime's lambda base under its shrunk name; hands on to kotlin-stdlib. */
public abstract class i extends kotlin.jvm.internal.Lambda<Object> {
    public i(int arity) {
        super(arity);
    }
}
