package rte.bl.grouplife.mortgage;

import java.util.Vector;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A person's mortgage (MRTA) cover, for the new case checks. Parameter: {first name, last name, ID
 * number, plan code, application number, pay date, ...}. The person's certificates (cert@mortgage
 * by the nameIDs of the citizen ID or name) that have not ended count. Result: Vector {sum of
 * their life sums, then one display text "policyNo certNo lifeSum" per certificate}.
 */
public class SearchHistMRTA extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Only p[0] to p[2] are read, so later elements may be absent.
		return param instanceof Object[] && ((Object[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		Vector names = new Vector();
		names.addElement(new String[] {History.str(p[0]), History.str(p[1])});
		Vector ids = History.nameIDs(History.str(p[2]), names);
		// sum is a decimal string kept with M.addnum, and an empty lifeSum adds "0".
		String sum = "0";
		Vector text = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			Vector c = MasicSearch.records("cert@mortgage", 1, (String) ids.elementAt(i));
			for (int j = 0; j < c.size(); j++) {
				Record r = (Record) c.elementAt(j);
				String st = Masters.val(r, "policyStatus1");
				// A certificate has ended when the first character of its status is in
				// History.ENDED. A blank status still counts.
				if (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0)
					continue;
				sum = M.addnum(sum, Masters.val(r, "lifeSum").length() == 0 ? "0" : Masters.val(r, "lifeSum"));
				// The text shows lifeSum as stored, which may be empty.
				text.addElement(Masters.val(r, "policyNo") + " " + Masters.val(r, "certNo") + " " + Masters.val(r, "lifeSum"));
			}
		}
		Vector v = new Vector();
		v.addElement(sum);
		v.addAll(text);
		return v;
	}
}
