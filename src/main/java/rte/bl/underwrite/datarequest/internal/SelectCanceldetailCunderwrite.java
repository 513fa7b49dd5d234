/*
 * Fetches canceldetail rows in the cunderwrite schema for one policyNo under key number 0. addKey
 * is called with policyNo on the list before it is returned.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCanceldetailCunderwrite {
private final String TABLE  = "canceldetail";
private final String SCHEMA = "cunderwrite";

public XTempList selectByPolicyNo(String policyNo) throws Exception { //---------- By PolicyNo
	ByKey  key = new ByKey();
	key.addKey("policyNo", policyNo);
	key.setKeyNumber( 0 );
	Where                w = new Where( key );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w); 
	XTempList out = sel.select();
	out.addKey(new String[]{"policyNo"});
	return out;
}

}
