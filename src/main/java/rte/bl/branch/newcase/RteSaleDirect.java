package rte.bl.branch.newcase;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The sales person who holds a citizen ID. Parameter: the citizen ID. Result: String[] {salesID,
 * firstName, lastName, branchCode, parentSalesID} from person@sales (key 3 citizenID); status 1
 * when the ID is not a sales person's.
 */
public class RteSaleDirect extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		String id = ((String) param).trim();
		// A blank ID is not searched and ends with status 1, as an unknown one does.
		Mrecord p = id.length() == 0 ? null : MasicSearch.find("person@sales", 3, id);
		if (p == null)
			exit("Not a sales person : " + id, 1);
		return new String[] {Masters.val(p, "salesID"), Masters.val(p, "firstName"), Masters.val(p, "lastName"),
				Masters.val(p, "branchCode"), Masters.val(p, "parentSalesID")};
	}
}
