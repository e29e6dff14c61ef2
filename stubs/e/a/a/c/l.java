package e.a.a.c;

/** Stand-in for the OpenVPN library's profile manager under its shrunk name: d is the last profile. */
public class l {
    public static e.a.a.b_2 d;
}
