package S1;

/** Stand-in for the ad service's error of a full-screen ad. */
public class b_2 {
}
