package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;
import utility.branch.sales.BraSales;

/**
 * The black-list codes that touch a new case. Parameter: Vector {rider groups of the case (a
 * string of digits, "0" first), pay date, then keys: "P" + province, "S" + sales code (the
 * 8-character agent, or a sales ID), "B" + branch}. Each key is looked up in its black list of
 * cunderwrite (provinceblacklist, salesblacklist, branchblacklist). A code (two digits: handling,
 * rider group) counts when it was recorded on or before the pay date, its sales row is not released
 * (status other than "N"), and its rider group is 0 (all) or one of the case's groups. Result:
 * Vector of the codes.
 */
public class CheckBlackList extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Vector && ((Vector) param).size() >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Vector v = (Vector) param;
		// Each character of groups is matched against the second character of a code.
		String groups = v.elementAt(0).toString();
		String payDate = v.elementAt(1).toString().trim();
		Vector codes = new Vector();
		// Keys start at index 2; entries 0 and 1 are the groups and the pay date.
		for (int i = 2; i < v.size(); i++) {
			String k = v.elementAt(i) == null ? "" : v.elementAt(i).toString();
			// Null, blank or one-character keys hold no value after the prefix and are skipped.
			if (k.trim().length() < 2)
				continue;
			String table;
			switch (k.charAt(0)) {
			case 'P': table = "provinceblacklist@cunderwrite"; break;
			case 'S': table = "salesblacklist@cunderwrite"; break;
			case 'B': table = "branchblacklist@cunderwrite"; break;
			// Keys with any other prefix are ignored.
			default: continue;
			}
			String id = k.substring(1).trim();
			// a branch case gives its sales ID (10): the blacklist holds the seller's personID (8), as
			// TMCSalesBlacklist:29 reads it and CheckForBranch:1055 takes it for the agency blacklist
			if (k.charAt(0) == 'S' && id.length() > 8) {
				// When no person ID is found, the sales ID itself is searched.
				String pid = new BraSales().getSaleSubmit(id).get("personID").trim();
				if (pid.length() > 0)
					id = pid;
			}
			Vector rows = MasicSearch.records(table, 0, id);
			for (int j = 0; j < rows.size(); j++) {
				Record r = (Record) rows.elementAt(j);
				String code = Masters.val(r, "blackListCode");
				String rec = Masters.val(r, "recordDate");
				// Codes shorter than two characters and released rows (status "N") never count.
				if (code.length() < 2 || Masters.val(r, "status").equals("N"))
					continue;
				// Compared as strings, so both dates need one fixed-width format; a blank record
				// date or pay date lets the row count.
				if (rec.length() > 0 && payDate.length() > 0 && rec.compareTo(payDate) > 0)
					continue;
				// Group '0' applies to every case; code "13" counts only when groups contains '3'.
				if (code.charAt(1) != '0' && groups.indexOf(code.charAt(1)) < 0)
					continue;
				// Each two-character code appears once, in the order it is first met.
				if (!codes.contains(code.substring(0, 2)))
					codes.addElement(code.substring(0, 2));
			}
		}
		return codes;
	}
}
