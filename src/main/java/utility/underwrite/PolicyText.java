package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class PolicyText
{
  /**
   * Each value is the constant's own name, so no two constants compare equal.
   */
  public static final String PRINT_POLICY = "PRINT_POLICY";

  public static final String POLICY_EDIT = "POLICY_EDIT";

  public static final String RP_RESERVE = "RP_RESERVE";

  public static final String RP_EMPTY = "RP_EMPTY";

  public static final String PRINT_CV = "PRINT_CV";
}
