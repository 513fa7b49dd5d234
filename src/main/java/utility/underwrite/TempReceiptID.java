package utility.underwrite;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class TempReceiptID
{
  /**
   * Each value is the constant's own name, so codes compared against these must use exactly that
   * text.
   */
  public static final String BRANCH_RECORD = "BRANCH_RECORD";

  public static final String BRANCH_GET_PREMIUM = "BRANCH_GET_PREMIUM";

  public static final String SEND_DOC_TO_HO = "SEND_DOC_TO_HO";

  public static final String HO_GET_APP = "HO_GET_APP";

  public static final String WAIT_BRANCH_PRE = "WAIT_BRANCH_PRE";

  public static final String APPROVE_NON_MED = "APPROVE_NON_MED";

  public static final String REFUSE_TR = "REFUSE_TR";

  public static final String NOT_PROTECT_TR = "NOT_PROTECT_TR";
}
