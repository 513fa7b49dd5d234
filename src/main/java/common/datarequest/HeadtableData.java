package common.datarequest;

import utility.cfile.XTempList;

/**
 * The head office rate tables (schema headtable): reinsurance rates, extra premium rates (EM,
 * NE, TPD), group reinsurance rates and the reduced paid-up table; each search lists the rows
 * whose key starts with the values given, joined in the order given.
 */
public class HeadtableData
{
	public XTempList getCommonreinsrateByPlanCode(String planCode, String a, String b)
	{
		// The parts are joined with no padding. Each must already have its key width, or a shorter
		// part shifts the rest and the prefix matches other rows.
		return Select.list("commonreinsrate@headtable", 0, planCode + a + b);
	}

	public XTempList getGroupre_parateByPaType(String paType, String occClass)
	{
		return Select.list("groupre_parate@headtable", 0, paType + occClass);
	}

	public XTempList getGroupre_rateByAccountCode(String accountCode, String a, String b, String c)
	{
		return Select.list("groupre_rate@headtable", 0, accountCode + a + b + c);
	}

	public XTempList getMeprateByPlanCode(String planCode, String a, String b, String c)
	{
		return Select.list("meprate@headtable", 0, planCode + a + b + c);
	}

	public XTempList getMtpdextraByPlanCode(String planCode, String a, String b, String c)
	{
		return Select.list("mtpdextra@headtable", 0, planCode + a + b + c);
	}

	public XTempList getNeprateByPlanCode(String planCode, String a, String b, String c)
	{
		return Select.list("neprate@headtable", 0, planCode + a + b + c);
	}

	/** The reduced paid-up row of an insured age (2) and policy year (2). */
	public XTempList getRepaidupByInsuredAge(String age, String year)
	{
		// Age "35" and year "02" search the prefix "3502".
		return Select.list("repaidup@headtable", 0, age + year);
	}
}
