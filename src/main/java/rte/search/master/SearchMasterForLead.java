package rte.search.master;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.History;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * A person's ordinary policies, for a sales lead. Parameter: {first name, last name, ID number,
 * entry age, String[] policy number / type / rider (left out)}. Result: Vector of String[]
 * {policyNo, firstName, lastName, birthDate, referenceID, policyStatus1, planCode, sum} of the
 * person's ordmast policies that have not ended.
 */
public class SearchMasterForLead extends Mrte
{
	public boolean paramOK(Object param)
	{
		// At least three elements. The entry age, p[3], is not read, and p[4] is optional.
		return param instanceof Object[] && ((Object[]) param).length >= 3;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		Vector names = new Vector();
		names.addElement(new String[] {History.str(p[0]), History.str(p[1])});
		// The own policy number is the first entry of p[4]. That policy is left out of the list.
		String self = p.length > 4 && p[4] instanceof String[] && ((String[]) p[4]).length > 0 ? History.str(((String[]) p[4])[0]) : "";
		// Names by ID number and by the one name pair given.
		Vector ids = History.nameIDs(History.str(p[2]), names);
		Vector v = new Vector();
		for (int i = 0; i < ids.size(); i++) {
			Record name = MasicSearch.find("name@mstperson", 0, (String) ids.elementAt(i));
			// A missing name or person gives "" in its columns, since Masters.val takes null.
			Record person = name == null ? null : MasicSearch.find("person@mstperson", 0, Masters.val(name, "personID"));
			Vector pol = MasicSearch.records("ordmast@mstpolicy", 1, (String) ids.elementAt(i));
			for (int j = 0; j < pol.size(); j++) {
				Record m = (Record) pol.elementAt(j);
				String st = Masters.val(m, "policyStatus1");
				// A status whose first character is in History.ENDED counts as ended. A blank
				// status is kept.
				if (Masters.val(m, "policyNo").equals(self) || (st.length() > 0 && History.ENDED.indexOf(st.charAt(0)) >= 0))
					continue;
				v.addElement(new String[] {Masters.val(m, "policyNo"), Masters.val(name, "firstName"), Masters.val(name, "lastName"),
						Masters.val(person, "birthDate"), Masters.val(person, "referenceID"), st, Masters.val(m, "planCode"), Masters.val(m, "sum")});
			}
		}
		return v;
	}
}
