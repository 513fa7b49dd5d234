package rte.search.master;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * Everything the master holds about a policy. Parameter: {policy type, policy number, "A"}.
 * Result: Vector[7], each slot as record bytes: 0 {master, person, name, contact address}
 * (person@mstperson by the name's personID, name@mstperson by nameID, address@mstperson by
 * contactAddressID; a missing one is left out from there on), 1 {Vector riders} (indrider@mstpolicy
 * for an industrial policy, as MasterPremium reads them, else rider@mstpolicy), 2 {Vector
 * dependents} (empty when none), 3 {Vector guardians}, 4 {Vector remarks}, 5 {Vector quotations}
 * (none kept here: an empty Vector), 6 {Vector extra premiums}. Status 1 when the policy is not found.
 */
public class SearchMasterDetail extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		Vector[] v = detail(p[0], p[1]);
		if (v == null)
			exit("Policy not found : " + p[1], 1);
		return v;
	}

	public static Vector[] detail(String type, String policyNo)
	{
		String pol = policyNo.trim();
		// A blank type is found with typeOf. When no master holds the policy, the lookup below
		// fails and null is returned.
		String t = type == null || type.trim().length() == 0 ? Masters.typeOf(pol) : type.trim();
		Mrecord m = Masters.master(t, pol);
		if (m == null)
			return null;
		Vector[] v = new Vector[7];
		for (int i = 0; i < v.length; i++)
			v[i] = new Vector();
		v[0].addElement(m.getBytes());
		Record name = MasicSearch.find("name@mstperson", 0, Masters.val(m, "nameID"));
		// A person is looked up only through a name.
		Record person = name == null ? null : MasicSearch.find("person@mstperson", 0, Masters.val(name, "personID"));
		Record addr = Masters.val(m, "contactAddressID").length() == 0 ? null
				: MasicSearch.find("address@mstperson", 0, Masters.val(m, "contactAddressID"));
		// Person and name go in together or not at all, and the address only after them. Slot 0
		// thus stays master, person, name, address.
		if (person != null && name != null) {
			v[0].addElement(person.getBytes());
			v[0].addElement(name.getBytes());
			if (addr != null)
				v[0].addElement(addr.getBytes());
		}
		// Same case-sensitive 'I' test as Masters.table uses.
		v[1].addElement(MasicSearch.bytes(t.startsWith("I") ? "indrider@mstpolicy" : "rider@mstpolicy", 0, pol));
		Vector dep = MasicSearch.bytes("dependent@mstpolicy", 0, pol);
		// Slot 2 stays an empty Vector when there are no dependents, while slots 3, 4 and 6 always
		// hold one list, possibly empty.
		if (!dep.isEmpty())
			v[2].addElement(dep);
		v[3].addElement(MasicSearch.bytes("guardian@mstpolicy", 0, pol));
		v[4].addElement(MasicSearch.bytes("remark@mstpolicy", 0, pol));
		// Slot 5 always holds one empty Vector.
		v[5].addElement(new Vector());
		v[6].addElement(MasicSearch.bytes("extrapremium@mstpolicy", 0, pol));
		return v;
	}
}
