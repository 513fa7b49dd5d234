/*
 * Fixed message texts held as public string constants; each value is its constant's name split
 * into lowercase words, so AccUnDone is "acc un done".
 */
package utility.support;

/** Messages of the reinsurance jobs. */
public class ReinsMsg {

	/**
	 * These are static final string literals, so their values are compiled into every class that
	 * uses them, and a changed text reaches those classes only when they are recompiled.
	 */
	public static final String AccListDone = "acc list done";
	public static final String AccUnDone = "acc un done";
	public static final String AlterationDone = "alteration done";
	public static final String CantFindIndexName = "cant find index name";
	public static final String ClaimDone = "claim done";
	public static final String DuplicateRecord = "duplicate record";
	public static final String GetEquError = "get equ error";
	public static final String GetNextError = "get next error";
	public static final String GetPreviousError = "get previous error";
	public static final String InsertError = "insert error";
	public static final String NoRenewal = "no renewal";
	public static final String ProcessStop = "process stop";
	public static final String ProcessSucceed = "process succeed";
	public static final String ReinsNotFound = "reins not found";
	public static final String RenewalDone = "renewal done";
	public static final String RenewalUnDone = "renewal un done";
	public static final String SubmitDone = "submit done";
	public static final String TerminateDone = "terminate done";
	public static final String UpdateError = "update error";
	/**
	 * All twenty values differ, so a message text matches exactly one constant.
	 */
	public static final String DeleteError = "delete error";
}
