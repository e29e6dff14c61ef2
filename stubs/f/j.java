package f;

/** Stand-in for Kotlin's Unit under its shrunk name. */
public final class j {
    public static final j a = new j();

    private j() {
    }
}
