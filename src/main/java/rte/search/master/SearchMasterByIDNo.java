package rte.search.master;

import java.util.Vector;

import rte.search.History;
import rte.search.MasicSearch;

/**
 * A person's masters by ID number, as PolicyService.searchMasterByIDNo hands them to
 * RteTlpromptCustomer: the five lists of rte.bl.underwrite.directmarketing.SearchMasterByIDNo
 * (ordinary, industrial, whole life, universal life, MRTA certificates) and a sixth, the unit-link
 * masters (unitlink@unitlink by nameID) of the ID's names. Parameter {ID number}.
 */
public class SearchMasterByIDNo extends rte.bl.underwrite.directmarketing.SearchMasterByIDNo
{
	public Object result(Object obj) throws Exception
	{
		Vector[] five = (Vector[]) super.result(obj);
		Vector[] v = new Vector[6];
		// The five lists are passed on unchanged and in order. The sixth is added.
		System.arraycopy(five, 0, v, 0, 5);
		v[5] = new Vector();
		// null names: the search is by ID only.
		Vector ids = History.nameIDs(((String[]) obj)[0], null);
		for (int i = 0; i < ids.size(); i++)
			v[5].addAll(MasicSearch.bytes("unitlink@unitlink", 1, (String) ids.elementAt(i)));
		return v;
	}
}
