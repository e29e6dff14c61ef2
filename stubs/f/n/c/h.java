package f.n.c;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the Kotlin runtime's null checks under their shrunk name; hands on to kotlin-stdlib. */
public final class h {
    /** A non-null parameter was null. */
    public static void f(String name) {
        Intrinsics.checkNotNullParameter(null, name);
    }

    /** A lateinit property was read before it was set. */
    public static void g(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** A !! on null. */
    public static void e() {
        Intrinsics.throwNpe();
    }

    /** A platform value that must not be null. */
    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
