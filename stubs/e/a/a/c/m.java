package e.a.a.c;

/** Stand-in for the Kotlin runtime's result check under its shrunk name; hands on to kotlin-stdlib. */
public final class m {
    /** Rethrows the exception that a failed result carries. */
    public static void I(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
