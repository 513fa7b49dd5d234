/*
 * Fetches zpremmissingrider rows in the cunderwrite schema for one policyNo. It adds that field to
 * an empty ByKey and passes a new Where straight into the selector.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectZpremmissingriderCunderwrite {
	private final String TABLE = "zpremmissingrider";
	private final String SCHEMA = "cunderwrite";
	
	public SelectZpremmissingriderCunderwrite() {	
	}
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, new Where(key));
		
		return sel.select();
	}	
}
