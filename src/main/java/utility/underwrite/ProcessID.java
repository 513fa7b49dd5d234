/*
 * Holds each underwriting process number as a public static final String, so callers can write or
 * compare a job's processNo by name instead of by literal. The fields share no state and need no
 * call order. They are compile-time constants, so Java copies their values into every class that
 * uses them: a changed value reaches a caller only once that caller is recompiled.
 */
package utility.underwrite;


/**
 * Process numbers of underwriting jobs (the processNo field of job and post-underwriting
 * records). Values the code implies: GET_PREMIUM "01" (a job waiting for premium is written with
 * "01"), GOT_DOCUMENT "02" (the queue date comes from the "02" job), INFORM "03" (the "03" job
 * carries the inform remark), UCC_CONTACT "U3" (RteCheckUCCContact), UCC_INFORM "U1",
 * UCC_EXECUTE "U2" and PRE_FATCA_INFORM "U4" (the FATCA summary reads "U4"). Nothing in the code
 * implies the other values: they are distinct two-character codes given in order, kept clear of
 * the literal codes the code compares with (04, 10, 11, 15-17, 35, 52, 54, 67-71, 83, A3, AA, AM,
 * C7). UnderwrtMsg and ProcessText read these fields by name.
 */
public class ProcessID
{
  /**
   * The fields are declared in neither value order nor process order: GOT_DOCUMENT "02" comes
   * before GET_PREMIUM "01", and the U codes are scattered among the numeric ones. Find a code by
   * its name, not by where it sits.
   */
  public static final String GOT_DOCUMENT = "02";

  public static final String PRINT_ENDORSEMENT = "05";

  public static final String INFORM = "03";

  public static final String SALES_ADVICE = "06";

  public static final String PROPOSE_SUPERVISOR = "07";

  public static final String CANCEL_PRE = "08";

  public static final String CORRECTION = "09";

  /**
   * Of the U series, U1, U2 and U3 are declared here and U4 further down. In a plain string sort
   * of processNo, 'U' sorts after every digit and after B, D and E, so U rows come last.
   */
  public static final String UCC_EXECUTE = "U2";

  public static final String GET_PREMIUM = "01";

  public static final String UCC_INFORM = "U1";

  /**
   * The numbering goes on at "12" after "09": "10" and "11" are left out.
   */
  public static final String PROPOSE_CONCLUDE = "12";

  public static final String VOIDABLE_ADD_PREMIUM = "13";

  public static final String UCC_CONTACT = "U3";

  public static final String PRINT_FACESHEET_POLICY = "14";

  /**
   * "15" to "17" are left out, so this code follows "14".
   */
  public static final String REFUSE_PRE = "18";

  public static final String REJECT_RIDER = "19";

  public static final String APPROVE_RIDER = "20";

  public static final String OTHER = "21";

  public static final String POSTPONE_PRE = "22";

  public static final String INFORM_INVESTIGATION = "23";

  public static final String APPROVE_REPEAT = "24";

  public static final String REVIEW = "25";

  public static final String WARNING = "26";

  public static final String VOIDABLE_RIDER = "27";

  public static final String CONSULT_PROPOSE_PHYSICIAN = "28";

  public static final String VOIDABLE = "29";

  public static final String COUNTER_COMMENT = "30";

  public static final String SALE_WARNING = "31";

  public static final String CONFIRM_ADD_PREMIUM = "32";

  public static final String RUSH_PROCESS = "33";

  public static final String PROPOSE_PHYSICIAN = "34";

  /**
   * "35" is left out between "34" and "36".
   */
  public static final String CANCEL_ENDORSEMENT = "36";

  public static final String CANCEL_POLICY_FREELOOK = "37";

  public static final String APPROVE_RETURN_ALL = "38";

  public static final String APPROVE_RETURN_ADD = "39";

  public static final String APPROVE_RETURN_OTHER_BRANCH = "40";

  public static final String REJECT_FREE_LOOK = "41";

  public static final String REJECT_CANCEL_POLICY = "42";

  public static final String CONFIRM_RETURN_PREM_BRANCH = "43";

  public static final String PASSED_PROBLEM = "44";

  public static final String INFORM_EXTRA_PREMIUM = "45";

  public static final String REQUEST_MEDICAL_HISTORY = "46";

  public static final String PROPOSE_INVESTIGATION = "47";

  public static final String PROPOSE_REQUEST_HISTORY = "48";

  public static final String VOID = "49";

  public static final String DECLINE = "50";

  public static final String CANCEL_POLICY_PURPOSE = "51";

  /**
   * "52" and "54" are left out, so the codes run 51, 53, 55.
   */
  public static final String CONFIRM_OTHER = "53";

  public static final String TRANSFER_CASE = "55";

  public static final String PROPOSE_DIRECTOR = "56";

  public static final String BOD_COMMENT = "57";

  public static final String APPROVE_BY_FAX = "58";

  public static final String APPROVE_REPLACE_POLICY = "59";

  public static final String APPROVE_REIN_POLICY = "60";

  public static final String REJECT_REPLACE_POLICY = "61";

  public static final String REJECT_REIN_POLICY = "62";

  public static final String CONFIRM_VOIDABLE = "63";

  public static final String CONFIRM_RETURN_PREM_HEADOFFICE = "64";

  public static final String PROPOSE_RE = "65";

  public static final String PEHO_CONCLUSION = "66";

  /**
   * "67" to "71" are left out, so the code after "66" is "72".
   */
  public static final String APPROVED_POLICY = "72";

  public static final String OLD_PEHO = "73";

  public static final String PRIMARY_APPROVE = "74";

  public static final String CONFIRM_DECISION = "75";

  public static final String MATCH_APP = "76";

  public static final String RESTRUCTURE = "77";

  public static final String CANCEL_INFORM = "78";

  public static final String RECOVERED_POLICY = "79";

  public static final String BENEFIT_ADVICE = "80";

  public static final String PEHO_CASE = "81";

  /**
   * PRE_FATCA_INFORM sits among the 80s but belongs to the U series.
   */
  public static final String PRE_FATCA_INFORM = "U4";

  public static final String CREATE_PRE_BOOK = "82";

  /**
   * "83" is left out between "82" and "84".
   */
  public static final String APPROVE_BD = "84";

  public static final String APPROVE_DM = "85";

  public static final String APPROVE_BY_CHEQUE = "86";

  public static final String NON_APPROVE = "87";

  public static final String CLAIM_ADVICE = "88";

  public static final String LEGAL_ADVICE = "89";

  public static final String INVESTMENT_ADVICE = "90";

  public static final String PHY_PERFORM = "91";

  public static final String BORROW_OLD_POLICY = "92";

  public static final String BORROW_CLAIM_DOCUMENT = "93";

  public static final String BORROW_IC = "94";

  public static final String BORROW_REFUSE = "95";

  public static final String RUSH_PREMIUM_RETURN = "96";

  public static final String CANCEL_WARNING = "97";

  public static final String CANCEL_ENDORSE = "98";

  public static final String APPROVE_CHEQUE_NOT_PASS = "99";

  /**
   * Once "99" is used, the codes become a letter and a digit: B0 to B9, then D0 to D9, then E0 to
   * E9. No code starting with A or C is declared.
   */
  public static final String REJECT_CASE = "B0";

  public static final String SINGLE_DOCUMENT = "B1";

  public static final String RECEIVE_TRANSFER_CASE = "B2";

  public static final String REJECT_RECEIVE_CASE = "B3";

  public static final String REPLACE_POLICY = "B4";

  public static final String CANCEL_POLICY_NUMBER = "B5";

  public static final String REFUSE_BD = "B6";

  public static final String CANCEL_BD = "B7";

  public static final String POSTPONE_BD = "B8";

  public static final String REFUSE_DM = "B9";

  /**
   * The series goes straight from B9 to D0, with no C-prefixed code in between.
   */
  public static final String CANCEL_DM = "D0";

  public static final String POSTPONE_DM = "D1";

  public static final String CLEAR_PHO = "D2";

  public static final String APPROVED = "D3";

  public static final String CONFIRMATION_NOTE = "D4";

  public static final String APPROVE_ADD = "D5";

  public static final String APPROVE_TR = "D6";

  public static final String CANCEL_FOR_ADD = "D7";

  public static final String UL_CHANGE = "D8";

  public static final String CANCEL_DEBT = "D9";

  public static final String CANCEL_HOLD_BENEFIT = "E0";

  public static final String HOLD_BENEFIT = "E1";

  public static final String PASS_CHECK = "E2";

  public static final String INFORM_OTHER = "E3";

  public static final String CANCEL_UPDATE_FACESHEET = "E4";

  public static final String PRINT_TO_SUBMIT = "E5";

  public static final String ENCLOSE_STORY = "E6";

  public static final String ALLOW_SMART_CASE = "E7";

  public static final String REVIEW_CONCLUSION = "E8";

  /**
   * The E series ends at E9. These constants are told apart only by their values, so a new code
   * must differ from every value above and from the literal codes listed in the class comment, or
   * two processes would read as one.
   */
  public static final String RECEIVE_REVIEW = "E9";
}
