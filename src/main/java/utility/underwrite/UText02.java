package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class UText02
{
  public static final String RUSH_STATUS_A_OR_B = "RUSH_STATUS_A_OR_B";

  public static final String RUSH_STATUS_C = "RUSH_STATUS_C";

  public static final String RUSH_STATUS_D = "RUSH_STATUS_D";

  public static final String RUSH_STATUS_E = "RUSH_STATUS_E";

  public static final String RUSH_STATUS_Z = "RUSH_STATUS_Z";
}
