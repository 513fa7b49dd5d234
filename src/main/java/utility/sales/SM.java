package utility.sales;

import utility.support.Branch;

/** Sales-side branch groups. */
public class SM {

	/** True for a branch of the metropolitan (Bangkok) area: the code group "branch.Metro". */
	public static boolean isMetropolitanBranch(String branch)
	{
		// Null gives false; the code is trimmed before the lookup.
		return branch != null && Branch.isMetroBranch(branch.trim());
	}
}
