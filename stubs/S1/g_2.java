package S1;

/** Stand-in for the ad service's ad request (an ad service is not rebuilt here). */
public class g_2 {
    /** Builds a request. */
    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
