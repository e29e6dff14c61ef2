package f.s;

/** Stand-in for Kotlin's string functions under their shrunk name; hands on to kotlin-stdlib. */
public final class e_2 {
    /** indexOf with defaults: the bits of mask choose the default start index (2) and case (4). */
    public static int f(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
