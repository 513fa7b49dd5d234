/*
 * Fetches pendings rows in the cunderwrite schema that match one policy number, with no key number
 * set. It registers policyNo as the returned list's key column before handing the list back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPendingsCunderwrite 
{
	private final String TABLE = "pendings";
	private final String SCHEMA = "cunderwrite";
	public XTempList selectByPolicyNo(String policyNo) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo"});
		return out;
	}
}
