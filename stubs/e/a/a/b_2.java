package e.a.a;

/**
 * Stand-in for the OpenVPN library's profile under its shrunk name: the directives the config parser
 * reads, and the name and DNS settings the app sets on it.
 */
public class b_2 {
    /** Profile name. */
    public String h;
    /** Override the DNS servers. */
    public boolean t;
    /** First DNS server. */
    public String q;
    /** Second DNS server. */
    public String r;
    public String server;
    public String port;
    public boolean useUdp;
}
