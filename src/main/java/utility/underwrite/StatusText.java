package utility.underwrite;

/**
 * Display texts of the job statuses.
 * Each field has the name of a constant of StatusID and holds its display text; UnderwrtMsg pairs
 * the two classes by field name. The wording is the constant's name in words: the original
 * texts are not given anywhere in the code.
 */
public class StatusText
{
  /**
   * Every constant here must match a StatusID name. A name found only here is never looked up. A
   * StatusID code with no match here shows as the code itself in UNW.appStatus.
   */
  public static final String PROPOSAL = "Proposal";
  public static final String WAITING = "Waiting";
  public static final String PENDING_RECORD = "Pending record";
  public static final String NEW_RECORD = "New record";
  public static final String APPROVED = "Approved";
  public static final String REJECT = "Reject";
  public static final String ALREADY_APPROVED = "Already approved";
  public static final String CONCLUSION = "Conclusion";
  public static final String APPROVED_TRANSFER_WAITING = "Approved transfer waiting";
  public static final String PRINT_ENDORSEMENT = "Print endorsement";
  public static final String CANCEL_ENDORSEMENT = "Cancel endorsement";
  public static final String PASSED = "Passed";
  public static final String UPDATE_FACESHEET_POLICY = "Update facesheet policy";
  /**
   * WAIT_FOR_APP (49) and WAIT_APPLICATION (43) are different statuses and carry different texts.
   */
  public static final String WAIT_FOR_APP = "Wait for app";
  public static final String WAIT_APPLICATION = "Wait application";
  public static final String WAIT_FOR_PREMIUM = "Wait for premium";
  public static final String WAIT_FOR_CHECK = "Wait for check";
  public static final String CONFIRM_OLD_RESULT = "Confirm old result";
  public static final String WAIT_FOR_LOAN = "Wait for loan";
  public static final String PROCESS_ALREADY = "Process already";
  public static final String CORRECTION = "Correction";
  public static final String NON_APPROVE = "Non approve";
  public static final String VOIDABLE = "Voidable";
  public static final String CANCEL_POLICY = "Cancel policy";
  public static final String VOID = "Void";
  public static final String DECLINE = "Decline";
  public static final String TRANSFER_RECEIVER = "Transfer receiver";
  public static final String HAVE_A_PROBLEM = "Have a problem";
  public static final String REJECT_CASE = "Reject case";
  public static final String PASSED_PROBLEM = "Passed problem";
  public static final String APPROVED_CONCLUDE = "Approved conclude";
  public static final String RECOVERED_POLICY = "Recovered policy";
  public static final String SUBSTANDARD = "Substandard";
  public static final String VOIDABLE_RIDER = "Voidable rider";
}
