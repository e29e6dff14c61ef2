package f.l;

/** Stand-in for Kotlin's Continuation under its shrunk name; the bodies that use it are run directly. */
public interface d_2<T> {
}
