/*
 * Constant message strings for failed delete, get-equal, insert and update steps, for no data, for
 * an ord not found, and for a cheque amount over its limit.
 */
package utility.support;

/** Messages of the branch jobs. */
public class BranchMsg {

	public static final String DeleteFail = "delete fail";
	public static final String GetEqualFail = "get equal fail";
	public static final String InsertFail = "insert fail";
	public static final String NoData = "no data";
	public static final String OrdNotFound = "ord not found";
	public static final String OverChequeAmountLimit = "over cheque amount limit";
	public static final String UpdateFail = "update fail";
}
