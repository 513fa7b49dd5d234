package rte.bl.branch.newcase;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The worksites a branch new case was sold at. Parameter: the temp policy number. Result: Vector of
 * String[] {worksiteCode, worksiteName, purchaseType} from nbworksite (and worksite) of cbranch.
 */
public class RteGetWorksite extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = new Vector();
		Vector r = MasicSearch.records("nbworksite@cbranch", 0, ((String) param).trim());
		for (int i = 0; i < r.size(); i++) {
			Record w = (Record) r.elementAt(i);
			String code = Masters.val(w, "worksiteCode");
			v.addElement(new String[] {code, Masters.val(MasicSearch.find("worksite@cbranch", 0, code), "worksiteName"),
					Masters.val(w, "purchaseType")});
		}
		return v;
	}
}
