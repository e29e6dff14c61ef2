package f.l.j.a;

/** Stand-in for Kotlin's coroutine debug-metadata annotation under its shrunk name. */
public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}
