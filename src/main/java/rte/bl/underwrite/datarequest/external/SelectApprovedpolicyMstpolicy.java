/*
 * Looks up approvedpolicy rows in the mstpolicy schema by policy number alone, with no key number
 * set.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApprovedpolicyMstpolicy {
private final String TABLE = "approvedpolicy";
private final String SCHEMA = "mstpolicy";

public SelectApprovedpolicyMstpolicy() {
}

public XTempList selectBypolicyNo(String policyNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	Where w = new Where(k);
	XTempList r = new SelectorOneTable(TABLE,SCHEMA,w).select();
	// addKey runs on the list returned by select, naming policyNo as the key of the rows already
	// fetched.
	r.addKey(new String[]{"policyNo"});
	return r;
}
}
