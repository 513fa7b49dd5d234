/*
 * Job status codes are two-digit strings with leading zeros, so they must be compared as text with
 * equals, not as numbers. UNW.appStatus passes this class and StatusText to UnderwrtMsg to turn a
 * code into its display text, and shows the code itself when no text is found.
 */
package utility.underwrite;


/**
 * Job statuses (the jobStatus field of the pre-/post-underwriting queues): the codes of
 * rte.bl.underwrite.contentreport.StatusID for the names both hold; CANCEL_ENDORSEMENT,
 * WAIT_FOR_APP, WAIT_FOR_PREMIUM and WAIT_FOR_LOAN, which only this class holds, take 48 to 51.
 */
public class StatusID
{
  /**
   * No two constants share a value, so looking up a name by its code always gives a single answer.
   */
  public static final String PROPOSAL = "03";

  public static final String WAITING = "05";

  public static final String PENDING_RECORD = "02";

  public static final String NEW_RECORD = "01";

  public static final String APPROVED = "25";

  public static final String REJECT = "15";

  public static final String ALREADY_APPROVED = "45";

  public static final String CONCLUSION = "07";

  public static final String APPROVED_TRANSFER_WAITING = "09";

  public static final String PRINT_ENDORSEMENT = "44";

  public static final String CANCEL_ENDORSEMENT = "48";

  public static final String PASSED = "16";

  public static final String UPDATE_FACESHEET_POLICY = "40";

  /**
   * "49" is a different code from WAIT_APPLICATION "43", even though the names are alike.
   */
  public static final String WAIT_FOR_APP = "49";

  public static final String WAIT_APPLICATION = "43";

  public static final String WAIT_FOR_PREMIUM = "50";

  public static final String WAIT_FOR_CHECK = "46";

  public static final String CONFIRM_OLD_RESULT = "36";

  public static final String WAIT_FOR_LOAN = "51";

  public static final String PROCESS_ALREADY = "06";

  public static final String CORRECTION = "04";

  public static final String NON_APPROVE = "41";

  public static final String VOIDABLE = "20";

  public static final String CANCEL_POLICY = "35";

  public static final String VOID = "21";

  public static final String DECLINE = "19";

  public static final String TRANSFER_RECEIVER = "08";

  public static final String HAVE_A_PROBLEM = "47";

  /**
   * "42" is a different code from REJECT "15".
   */
  public static final String REJECT_CASE = "42";

  public static final String PASSED_PROBLEM = "37";

  public static final String APPROVED_CONCLUDE = "38";

  public static final String RECOVERED_POLICY = "24";

  public static final String SUBSTANDARD = "12";

  /**
   * "23" is a different code from VOIDABLE "20".
   */
  public static final String VOIDABLE_RIDER = "23";
}
