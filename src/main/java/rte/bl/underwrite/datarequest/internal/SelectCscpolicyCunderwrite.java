/*
 * Runs SelectorOneTable.select on the cscpolicy table of the cunderwrite schema with a Where
 * around an empty ByKey, then registers policyNo as the key of the returned list. No column
 * filters the query.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCscpolicyCunderwrite {

	private final String TABLE = "cscpolicy";
	private final String SCHEMA = "cunderwrite";

	
	public SelectCscpolicyCunderwrite() {
	}
	
	

	public XTempList selectAllByPolicyNo() throws Exception {
		
		ByKey k1 = new ByKey();
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyNo"});
		return out;
		
	}
	
}
