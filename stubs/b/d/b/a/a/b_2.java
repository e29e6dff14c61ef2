package b.d.b.a.a;

/** Stand-in for the ads SDK's ad listener under its shrunk name, not rebuilt: a is called when an ad closes. */
public abstract class b_2 {
    public void a() {
    }
}
