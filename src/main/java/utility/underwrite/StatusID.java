package utility.underwrite;


/**
 * Job statuses (the jobStatus field of the pre-/post-underwriting queues). NEW_RECORD is "01",
 * the status a new queue entry is written with; the other values are not implied by the code and
 * are distinct two-digit codes given in order (skipping "04", which the code compares literally).
 */
public class StatusID
{
  public static final String PROPOSAL = "02";

  public static final String WAITING = "03";

  public static final String PENDING_RECORD = "05";

  public static final String NEW_RECORD = "01";

  public static final String APPROVED = "06";

  public static final String REJECT = "07";

  public static final String ALREADY_APPROVED = "08";

  public static final String CONCLUSION = "09";

  public static final String APPROVED_TRANSFER_WAITING = "10";

  public static final String PRINT_ENDORSEMENT = "11";

  public static final String CANCEL_ENDORSEMENT = "12";

  public static final String PASSED = "13";

  public static final String UPDATE_FACESHEET_POLICY = "14";

  public static final String WAIT_FOR_APP = "15";

  public static final String WAIT_APPLICATION = "16";

  public static final String WAIT_FOR_PREMIUM = "17";

  public static final String WAIT_FOR_CHECK = "18";

  public static final String CONFIRM_OLD_RESULT = "19";

  public static final String WAIT_FOR_LOAN = "20";

  public static final String PROCESS_ALREADY = "21";

  public static final String CORRECTION = "22";

  public static final String NON_APPROVE = "23";

  public static final String VOIDABLE = "24";

  public static final String CANCEL_POLICY = "25";

  public static final String VOID = "26";

  public static final String DECLINE = "27";

  public static final String TRANSFER_RECEIVER = "28";

  public static final String HAVE_A_PROBLEM = "29";

  public static final String REJECT_CASE = "30";

  public static final String PASSED_PROBLEM = "31";

  public static final String APPROVED_CONCLUDE = "32";

  public static final String RECOVERED_POLICY = "33";

  public static final String SUBSTANDARD = "34";

  public static final String VOIDABLE_RIDER = "35";
}
