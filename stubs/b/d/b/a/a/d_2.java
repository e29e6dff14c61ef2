package b.d.b.a.a;

/** Stand-in for the ads SDK's ad request under its shrunk name, not rebuilt. */
public class d_2 {
    /** The request builder: a builds. */
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
