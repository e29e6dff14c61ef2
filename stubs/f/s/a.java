package f.s;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for Kotlin's Charsets under its shrunk name: a is UTF-8. */
public final class a {
    public static final Charset a = StandardCharsets.UTF_8;
}
