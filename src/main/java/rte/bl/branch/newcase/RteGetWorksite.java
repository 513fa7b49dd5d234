package rte.bl.branch.newcase;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The worksites a branch new case was sold at. Parameter: the temp policy number, as CheckWorksite:25
 * sends it followed by ":" and the sales ID (nbworksite holds no sales ID). Result: Vector of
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
		String tempPolicyNo = ((String) param).trim();
		// Only the text before the first ":" is searched, so "X:S" searches X and the sales ID is
		// dropped.
		if (tempPolicyNo.indexOf(':') >= 0)
			tempPolicyNo = tempPolicyNo.substring(0, tempPolicyNo.indexOf(':'));
		Vector r = MasicSearch.records("nbworksite@cbranch", 0, tempPolicyNo);
		for (int i = 0; i < r.size(); i++) {
			Record w = (Record) r.elementAt(i);
			String code = Masters.val(w, "worksiteCode");
			// Each worksite's name is looked up in worksite@cbranch by its code.
			v.addElement(new String[] {code, Masters.val(MasicSearch.find("worksite@cbranch", 0, code), "worksiteName"),
					Masters.val(w, "purchaseType")});
		}
		return v;
	}
}
