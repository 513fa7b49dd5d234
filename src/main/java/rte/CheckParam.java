package rte;

/**
 * Parameter checks that tasks use in paramOK: the parameter is an array of the given kind with
 * exactly n elements (n = 0 accepts any length).
 */
public class CheckParam
{
	public static boolean checkStringArray(Object param, int n)
	{
		if (!(param instanceof String[]))
			return false;
		return n == 0 || ((String[]) param).length == n;
	}

	public static boolean checkObjectArray(Object param, int n)
	{
		if (!(param instanceof Object[]))
			return false;
		return n == 0 || ((Object[]) param).length == n;
	}
}
