/*
 * Declares message codes as three-character strings running "001" to "116" without gaps, in
 * declaration order, plus two instance fields that carry no code; code that needs a message passes
 * one of these strings, and nothing here validates or maps it.
 */
package utility.underwrite;


/**
 * IDs of the underwriting check messages. The values are not implied by the code: distinct
 * three-digit codes given in order. MessageText holds the texts under the same names.
 */
public class MessageID
{
  /**
   * Codes are compared as text, so "001" and "1" are different values; the leading zeros keep text
   * order the same as number order.
   */
  public static final String TOTAL_RIDER = "001";

  public static final String UNACCEPT_INSURED_AGE = "002";

  public static final String OLD_POLICY_HAVE_PROBLEM = "003";

  public static final String TOO_HIGH_SUM = "004";

  public static final String CANNOT_FIND_PREMIUM = "005";

  public static final String INCORRECT_RIDER_PREMIUM = "006";

  public static final String MISCONDITION_RIDER = "007";

  public static final String INVALID_INCREASE_RANGE = "008";

  public static final String SOME_PROBLEM = "009";

  /**
   * First two-digit number: padded to "010", it sorts after "009", whereas an unpadded "10" would
   * sort before "9".
   */
  public static final String RP_RIDER_OVERFLOW = "010";

  public static final String HO_SUM_OVER_AUTH = "011";

  public static final String INVALID_MODE = "012";

  public static final String HEALTH_PROBLEM = "013";

  public static final String SP_RIDER_OVERFLOW = "014";

  public static final String TOTAL_VIP_SP_OVER = "015";

  public static final String PARENT_MUST_BE_INSURED = "016";

  public static final String SR_RIDER_OVERFLOW = "017";

  public static final String CANNOT_BUY_THIS_PA = "018";

  /**
   * The HIV-named codes are not contiguous (019, 031, 061, 067 to 073 and 106), so a range test on
   * the codes would not gather them.
   */
  public static final String HIV_POSITIVE_INSURED = "019";

  public static final String FREELOOK_REQUEST = "020";

  public static final String HO_MEDICAL = "021";

  public static final String HAVE_UNPAID = "022";

  public static final String HAVE_ME_OR_MF = "023";

  public static final String HAVE_OLD_GRATEFUL = "024";

  public static final String HAVE_OLD_PLAN_TR = "025";

  public static final String HAVE_OLD_PLAN_TU = "026";

  public static final String UNAVAILABLE_PLAN = "027";

  public static final String PLAN_NOT_SALE_IN_BRANCH = "028";

  public static final String TOTAL_SUM_OVER_INSURED = "029";

  public static final String MEDICAL_EXAMINATION_REQUIRED = "030";

  public static final String HIV_POSITIVE_PARENT = "031";

  public static final String ADDITION_PROCESS_OR_HO = "032";

  public static final String HO_CLAIM = "033";

  public static final String RECHECK_RELATION = "034";

  public static final String DISTANCE_RELATION = "035";

  public static final String LAPSE_IN_6_MONTH = "036";

  public static final String HIGH_RISK_POLICY = "037";

  public static final String PREMIUM_IND_OVER = "038";

  public static final String SUM_IND_OVER = "039";

  public static final String OVER_SUM_PLAN_OCC = "040";

  /**
   * The OVER_SUM codes run from 040 to 049 without a break, so unlike the HIV codes this group
   * forms one unbroken range.
   */
  public static final String OVER_SUM_MA = "041";

  public static final String OVER_SUM_BB = "042";

  public static final String OVER_SUM_HB = "043";

  public static final String OVER_SUM_ACC = "044";

  public static final String OVER_SUM_PA = "045";

  public static final String OVER_SUM_ACC_DD = "046";

  public static final String OVER_SUM_PA_MA = "047";

  public static final String OVER_SUM_KJ = "048";

  public static final String OVER_SUM_KJ_MA = "049";

  public static final String HAVE_PA_GRATEFUL = "050";

  public static final String PARENT_CLASS_S = "051";

  public static final String INVALID_PREMIUM = "052";

  public static final String OVER_ACCIDENT = "053";

  public static final String HO_JP = "054";

  public static final String OVER_VIP = "055";

  public static final String CANNOT_BUY_SP = "056";

  public static final String UNACCEPT_PARENT_AGE = "057";

  public static final String PE_OR_APS_FOR_DISABLE = "058";

  public static final String MEDICAL_PE = "059";

  public static final String PARENT_MEDICAL = "060";

  public static final String HIV_EXAMINATION = "061";

  public static final String HO_MEDICAL_TEST = "062";

  public static final String UNACCEPT_SPOUSE_AGE = "063";

  public static final String SPOUSE_MORE_5_YEAR = "064";

  public static final String UNACCEPT_CHILDREN_AGE = "065";

  public static final String WAIT_SALIVA = "066";

  public static final String HIV_REQUIRED_INSURED = "067";

  public static final String HIV_POSITIVE_MOTHER = "068";

  public static final String HIV_POSITIVE_PARENT_MOTHER = "069";

  public static final String HIV_UNCLEAR_INSURED = "070";

  public static final String HIV_UNCLEAR_MOTHER = "071";

  public static final String HIV_UNCLEAR_PARENT_MOTHER = "072";

  public static final String HIV_UNCLEAR_PARENT = "073";

  /**
   * Named without underscores, unlike its neighbours; the name is used as it stands, and its code
   * "074" follows 073 in the sequence.
   */
  public static final String OCC12ONLY = "074";

  public static final String INCORRECT_EFFDATE = "075";

  public static final String INCORRECT_INSURED_AGE = "076";

  public static final String INCORRECT_ENDOWMENT_YEAR = "077";

  public static final String INCORRECT_PAY_YEAR = "078";

  public static final String INCORRECT_PARENT_AGE = "079";

  public static final String TOO_LOW_SUM = "080";

  public static final String INCORRECT_SUM = "081";

  public static final String INCORRECT_PREMIUM = "082";

  public static final String MUST_BUY_ACC1 = "083";

  public static final String KJ1_NOT_EQUAL_TO_ACC1 = "084";

  public static final String MUST_BUY_ACC2 = "085";

  public static final String KJ2_NOT_EQUAL_TO_ACC2 = "086";

  public static final String DEPENDENT_WITHOUT_SR = "087";

  public static final String CANNOT_BUY_VIP = "088";

  public static final String PARENT_WITHOUT_KB = "089";

  public static final String MONTHLY_PAYMENT2 = "090";

  public static final String MODE_2_4_PAYMENT = "091";

  public static final String INCORRECT_DEPENDENT_AGE = "092";

  public static final String HEALTH_BOOK_REQUIRED = "093";

  public static final String HAVE_YELLOW_FOR_REGION = "094";

  public static final String APPLY_6_MONTH = "095";

  public static final String NOT_ACCEPT_MOTORBIKE = "096";

  /**
   * Unlike the codes around it, this is a per-object field that is neither static nor final and is
   * given no value here, so it reads null on a new MessageID and can be reached only through an
   * instance.
   */
  public String YELLOW_CARD_HISTORY;

  /**
   * Same kind of field as YELLOW_CARD_HISTORY: null until assigned and without a three-digit code;
   * the numbering carries on at "097" below without skipping a number for either field.
   */
  public String HIV_DEPENDENT;

  public static final String ACC_RIDER_OVERFLOW = "097";

  public static final String ACC2_RIDER_OVERFLOW = "098";

  public static final String ACC3_RIDER_OVERFLOW = "099";

  /**
   * Still three characters, so "100" sorts after "099" as text and the fixed-width ordering holds
   * up to "999".
   */
  public static final String KJ1_RIDER_OVERFLOW = "100";

  public static final String TR_RIDER_OVERFLOW = "101";

  public static final String SP_VIP_OVER_IN_BRANCH = "102";

  public static final String PARENT_MUST_CHECKUP = "103";

  public static final String OLD_POLICY_EXIST = "104";

  public static final String ACC_SUM_OVER = "105";

  public static final String HIV_REQUIRED_PARENT = "106";

  public static final String SAME_IDNO_INSURED_GUARDIAN = "107";

  public static final String HAVE_OLD_PLAN_SN = "108";

  public static final String FEMALE_ONLY = "109";

  public static final String SN_5_YEAR = "110";

  /**
   * BANKRUPT ends the blank-line-separated list at "111"; the five codes below continue the
   * numbering without a break.
   */
  public static final String BANKRUPT = "111";
  public static final String HAVE_PAYMENT = "112";
  public static final String MONEY_LAUNDERING = "113";
  public static final String NOT_ENOUGH_PAY = "114";
  public static final String OLD_POLICY = "115";
  /**
   * The highest code in use is "116"; the values are plain literals, so the compiler does not stop
   * two names from sharing one, and uniqueness rests on the numbering alone.
   */
  public static final String OVER_PAY = "116";
}
