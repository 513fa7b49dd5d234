package common.datarequest;

import utility.cfile.XTempList;

/**
 * The common tables (schema commontable): branch file, closed branches, tax rates of plans.
 */
public class CommontableData
{
	/** Every branch, in branch order. */
	public XTempList getAllBrafileSortByBranch()
	{
		// An empty value is a prefix of every key, so this lists the whole table in key order.
		return Select.list("brafile@commontable", 0, "");
	}

	public XTempList getBrafileByBranch(String branch)
	{
		return Select.list("brafile@commontable", 0, branch);
	}

	/** The closing records of a branch. */
	public XTempList getClosebranchByBranchCode(String branch)
	{
		return Select.list("closebranch@commontable", 0, branch);
	}

	/** The closing record of a branch's extension office. */
	public XTempList getClosebranchByBranchCode(String branch, String ext)
	{
		// Branch and extension are joined with no separator, so the branch must be given at its
		// full key width or the extension shifts into its place.
		return Select.list("closebranch@commontable", 0, branch + ext);
	}

	/** The tax rate of a plan for sex, pay period (5) and age. */
	public XTempList getTaxmrate(String planCode, String sex, String payPeriod, String age)
	{
		return Select.list("taxmrate@commontable", 0, planCode + sex + payPeriod + age);
	}
}
