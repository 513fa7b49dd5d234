package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.claim.claim.HaveClaim;
import rte.search.MasicSearch;

/**
 * The claims of an insured person, for the direct-marketing PA report (SearchDMPACheckClaim).
 * Parameter: {first name, last name, ID number}. The person's names are those of the persons with
 * that ID (person@mstperson key 1, name@mstperson key 1) and the name rows with that first and last
 * name; their policies are those of ordmast, indmast and whlmast (key 1 nameID); a claim is a
 * claim@cclaim row of one of them (as HaveClaim counts it). Result: Vector whose element 0 is the
 * person searched (the parameter) followed by the bytes of each claim row, so it holds more than
 * one element exactly when a claim was found, as the caller tests.
 */
public class CheckDMClaim extends Mrte
{
	static final String[] MASTERS = {"ordmast@mstpolicy", "indmast@mstpolicy", "whlmast@mstpolicy"};
	/**
	 * Letter m of TYPES is the kind of MASTERS[m] that is passed to HaveClaim.
	 */
	static final String TYPES = "OIW";

	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		String first = trim(p[0]), last = trim(p[1]), id = trim(p[2]);
		Vector nameIDs = new Vector();
		// A blank ID number skips the person search, leaving only the name match.
		if (id.length() > 0) {
			Vector persons = MasicSearch.records("person@mstperson", 1, id);
			for (int i = 0; i < persons.size(); i++) {
				String pid = ((Record) persons.elementAt(i)).get("personID").trim();
				if (pid.length() == 0)
					continue;
				Vector names = MasicSearch.records("name@mstperson", 1, pid);
				for (int j = 0; j < names.size(); j++)
					add(nameIDs, ((Record) names.elementAt(j)).get("nameID").trim());
			}
		}
		if (first.length() > 0) {
			Mrecord n = MasicSearch.open("name@mstperson", 2);
			// n is null when the name file cannot be opened, and then no name matches. The last
			// name must equal the trimmed parameter exactly, so a blank one matches only blank
			// last names.
			for (boolean ok = n != null && n.equal(first); ok && n.get("firstName").trim().equals(first); ok = n.next())
				if (n.get("lastName").trim().equals(last))
					add(nameIDs, n.get("nameID").trim());
		}
		Vector result = new Vector();
		// Element 0 is always the parameter, so a size above 1 means at least one claim.
		result.addElement(p);
		Vector policies = new Vector();
		for (int i = 0; i < nameIDs.size(); i++) {
			for (int m = 0; m < MASTERS.length; m++) {
				Vector pols = MasicSearch.records(MASTERS[m], 1, (String) nameIDs.elementAt(i));
				for (int j = 0; j < pols.size(); j++) {
					String pol = ((Record) pols.elementAt(j)).get("policyNo").trim();
					String type = TYPES.substring(m, m + 1);
					// The kind letter is part of the key, so the same number in two masters is
					// read separately. A policy reached through two name IDs is read once.
					if (pol.length() == 0 || policies.contains(type + pol) || !HaveClaim.has(type, pol))
						continue;
					policies.addElement(type + pol);
					result.addAll(MasicSearch.bytes("claim@cclaim", 1, pol));
				}
			}
		}
		return result;
	}

	/**
	 * Blank and repeated IDs are dropped.
	 */
	private static void add(Vector v, String s)
	{
		if (s.length() > 0 && !v.contains(s))
			v.addElement(s);
	}

	private static String trim(String s)
	{
		return s == null ? "" : s.trim();
	}
}
