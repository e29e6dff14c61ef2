package c.a;

/** Stand-in for kotlinx's CoroutineScope under its shrunk name; the bodies that take it are run directly. */
public interface z {
}
