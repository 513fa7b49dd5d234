package rte.search.underwrite.checker;

import java.util.Vector;

import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The black-list codes of a case's places and people. Parameter: String[][] {provinces, districts,
 * {branch}, {agent}} (null entries skipped). Provinces are looked up in provinceblacklist, the
 * branch in branchblacklist and the agent in salesblacklist (cunderwrite; a sales row with status
 * "N" is released). Result: Vector of the codes (two characters: action, condition).
 */
public class SearchBlackList extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[][] && ((String[][]) param).length >= 4;
	}

	public Object result(Object param) throws Exception
	{
		String[][] p = (String[][]) param;
		Vector codes = new Vector();
		// Districts (entry 1) are never looked up.
		add(codes, "provinceblacklist@cunderwrite", p[0]);
		add(codes, "branchblacklist@cunderwrite", p[2]);
		add(codes, "salesblacklist@cunderwrite", p[3]);
		return codes;
	}

	static void add(Vector codes, String table, String[] keys)
	{
		// A null key array is skipped, as are null or blank keys inside it.
		for (int i = 0; keys != null && i < keys.length; i++) {
			if (keys[i] == null || keys[i].trim().length() == 0)
				continue;
			Vector rows = MasicSearch.records(table, 0, keys[i].trim());
			for (int j = 0; j < rows.size(); j++) {
				Record r = (Record) rows.elementAt(j);
				String code = Masters.val(r, "blackListCode");
				// Unlike CheckBlackList, there is no pay date or rider group filter; codes are
				// de-duplicated in the order first met.
				if (code.length() >= 2 && !Masters.val(r, "status").equals("N") && !codes.contains(code.substring(0, 2)))
					codes.addElement(code.substring(0, 2));
			}
		}
	}
}
