package b.d.b.a.a;

/**
 * Stand-in for the ads SDK's interstitial ad under its shrunk name, not rebuilt: it shows no ad and
 * fetches nothing. A load (b) marks it loaded; a show of a loaded ad reports it closed to its listener.
 */
public class i {
    private b_2 listener;
    private boolean loaded;
    public int loads;

    public void setAdListener(b_2 adListener) {
        listener = adListener;
    }

    public void b(d_2 request) {
        loaded = true;
        loads++;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.a();
        }
    }
}
