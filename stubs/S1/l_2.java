package S1;

/** Stand-in for the ad service's callback of a full-screen ad: b dismissed, c failed to show, e shown. */
public abstract class l_2 {
    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}
