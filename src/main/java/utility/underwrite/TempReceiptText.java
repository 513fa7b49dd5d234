package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class TempReceiptText
{
  /**
   * Each value matches the TempReceiptID constant of the same name.
   */
  public static final String BRANCH_GET_PREMIUM = "BRANCH_GET_PREMIUM";

  public static final String WAIT_BRANCH_PRE = "WAIT_BRANCH_PRE";

  public static final String HO_GET_APP = "HO_GET_APP";
}
