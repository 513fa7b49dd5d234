package rte.bl.salesco;

import java.util.Hashtable;
import java.util.Vector;

import manit.M;
import manit.Record;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The bank sales structure above a sales person (scstruct@salesco, parentID upward), as the
 * SearchSalesCoStructBy* tasks give it: Vector of String[] {salesID, salesPosition, parentID,
 * firstName, lastName, email}, the person first.
 */
public class SalesCoStruct
{
	public static Vector chain(String bankFlag, String salesID)
	{
		Vector v = new Vector();
		Hashtable seen = new Hashtable();
		String id = salesID == null ? "" : salesID.trim();
		// The bank flag is padded to one character, so each key is that flag followed by the ID.
		String flag = Masters.pad(bankFlag == null ? "" : bankFlag.trim(), 1);
		// Stops on an empty parentID (the top of the chain). It also stops when a parentID leads
		// back to an ID already listed, so a loop in the table cannot run forever.
		while (id.length() > 0 && seen.put(id, id) == null) {
			Record s = MasicSearch.find("scstruct@salesco", 0, flag + id);
			Record p = MasicSearch.find("scperson@salesco", 0, flag + id);
			String parent = Masters.val(s, "parentID");
			v.addElement(new String[] {id, Masters.val(s, "salesPosition"), parent, Masters.val(p, "firstName"),
					Masters.val(p, "lastName"), Masters.val(p, "email")});
			id = parent;
		}
		return v;
	}

	/** The salesID of the first row of table whose key 0 starts with bankFlag + code, or "". */
	public static String salesOf(String table, String bankFlag, String code)
	{
		Record r = MasicSearch.find(table, 0, Masters.pad(bankFlag == null ? "" : bankFlag.trim(), 1) + (code == null ? "" : code.trim()));
		return Masters.val(r, "salesID");
	}
}
