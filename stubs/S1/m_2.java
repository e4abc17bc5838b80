package S1;

/** Stand-in for the ad service's error of a failed ad load. */
public class m_2 extends b_2 {
}
