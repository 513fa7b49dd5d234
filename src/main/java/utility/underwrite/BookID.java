package utility.underwrite;


/**
 * Kinds of underwriting letters (books). The values are not implied by the code: distinct
 * two-digit codes given in order. BookText holds their texts under the same names.
 */
public class BookID
{
  /**
   * Codes must stay distinct, because Book.idName maps a code back to the first constant with that
   * value. Names starting PRE_ make Book.isPreBook true.
   */
  public static final String PRE_INFORM = "01";

  public static final String PRE_EXTRA = "02";

  public static final String PRE_REFUSE = "03";

  public static final String PRE_RUSH = "04";

  public static final String PRE_RUSH_PCH = "05";

  public static final String BOD_REJECT_FLP = "06";

  public static final String POS_REJECT_FLP = "07";

  public static final String PRE_MED_DEBT = "08";

  public static final String PRE_CANCEL_POLICY = "09";

  public static final String PRE_CHANGE_CONCLUSION = "10";

  public static final String SINGLE_DOC_BOOK = "11";

  public static final String BOD_APPROVE_FLP = "12";

  public static final String POS_APPROVE_FLP = "13";

  public static final String POST_FLP1 = "14";
}
