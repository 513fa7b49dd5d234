package rte;

/**
 * Parameter checks that tasks use in paramOK: the parameter is an array of the given kind with
 * at least n elements (a task reads more where more are given: InsertReceipt, ApproveApplication).
 */
public class CheckParam
{
	/**
	 * Null is no String[], so it gives false. Extra elements are accepted.
	 */
	public static boolean checkStringArray(Object param, int n)
	{
		if (!(param instanceof String[]))
			return false;
		return ((String[]) param).length >= n;
	}

	public static boolean checkObjectArray(Object param, int n)
	{
		if (!(param instanceof Object[]))
			return false;
		return ((Object[]) param).length >= n;
	}
}
