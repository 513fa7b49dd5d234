package rte.bl.underwrite.contentreport;

/**
 * These are two-digit status codes, compared as strings against postStatus and similar fields.
 */
public class StatusID 
{
	/**
	 * NEW_RECORD is the only postStatus that the Tabian post-job report takes.
	 */
	public  static String NEW_RECORD  = "01"; //Search Job -1
	public  static String PENDING_RECORD  = "02";//Search Job -2
	public  static String PROPOSAL  = "03";//Search Job -3
	public  static String CORRECTION  = "04";//Search Job -4
	public  static String WAITING  = "05";//Search Job -5
	public  static String PROCESS_ALREADY  = "06";//Search Job -6
	public  static String CONCLUSION  = "07";//Search Job -7
	
	public  static String TRANSFER_RECEIVER  = "08";//Search Job -8
	
	public  static String APPROVED_TRANSFER_WAITING  = "09";//Search Job -9
 
 	
	public  static String  PEHO  = "10";// Peho

	public  static String STANDARD  = "11";//  standard
	public  static String SUBSTANDARD  = "12";// substandard.
	public  static String CANCEL  = "13";// cancel
	public  static String POSTPONE  = "14";// postpone
	public  static String REJECT  = "15";//	 reject
	public  static String PASSED  = "16";//	 passed
	public  static String BORROW  = "17";//  borrow.
	public  static String COUNTER_OFFER  = "18";// counter offer.
	public  static String DECLINE  = "19";// decline.
	public  static String VOIDABLE  = "20";// voidable.
	public  static String VOID  = "21";// void.
	public  static String UNWILLING_EXTRA_PREMIUM  = "22";// unwilling EP.
	public  static String VOIDABLE_RIDER  = "23";// Voidable Rider

	public  static String RECOVERED_POLICY  = "24";// Recovered Policy.
	public  static String APPROVED  = "25";// Approved
	
 

	public  static String CONSULT  = "26";// consult
	public  static String CANCEL_SUB  = "27";// CANCEL SUB
	public  static String RETURN_DOCUMENT  = "28";// Return Document
	
	public  static String RECEIVE_JOB_DOCUMENT  = "29";// RECEIVE JOB DOCUMENT
	
	public  static String WAITING_MEDICAL_HISTORY  = "30";// Waiting for medical history
	
	public  static String RECEIVE_MEDICAL_HISTORY  = "31";// Receive medical history from policy owner
	
	public  static String REQUEST_DATA  = "32";//	 Request
	
	public  static String RECEIVE_DATA  = "33";// Receive data
	public  static String TRANSFER_CASE  = "34";//	 Transfer case
	
	public  static String CANCEL_POLICY  = "35";//	 Cancel policy
	
	public  static String CONFIRM_OLD_RESULT  = "36";//	 Confirm old result
	
	public  static String PASSED_PROBLEM  = "37";//	 Passed problem.
	public  static String APPROVED_CONCLUDE  = "38";//	 Approved conclude
	
	public  static String PROPOSAL_FACULTATIVE_RE  = "39";//	 Proposal re submit
	
	public  static String UPDATE_FACESHEET_POLICY  = "40";//	 Update Facesheet policy
	
	public  static String NON_APPROVE  = "41";//	 Non approve.
	
	public  static String REJECT_CASE  = "42";//	 Reject case.
	
	public static String WAIT_APPLICATION  = "43";//	 Wait application
	public static String PRINT_ENDORSEMENT  = "44";//	 Print endorsement
	public static String ALREADY_APPROVED  = "45";//	 Already approved
	public static String WAIT_FOR_CHECK  = "46";
	public static String HAVE_A_PROBLEM  = "47";
}
