package rte.bl.master;

import rte.MrteUsr;
import rte.bl.underwrite.directmarketing.SearchMasterByIDNo;

/**
 * The policies of a citizen ID on every master. Parameter: {kind ("A" all), ID number}. Result:
 * Vector[] as rte.bl.underwrite.directmarketing.SearchMasterByIDNo gives it (ordinary, industrial,
 * whole life, universal life, mortgage).
 */
public class FindMasterByIDNo extends MrteUsr
{
	public boolean paramOK(Object param)
	{
		// Exactly two Strings are needed. The kind p[0] is not read; only the trimmed ID number is
		// passed on.
		return param instanceof String[] && ((String[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		SearchMasterByIDNo s = new SearchMasterByIDNo();
		return s.execute(user, new String[] {((String[]) param)[1].trim()});
	}
}
