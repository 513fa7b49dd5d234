/*
 * Reads a bttransfer table in the srvservice schema whose name ends with the caller's tttt suffix,
 * by policy number alone or by operation type plus policy number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBttransferTTTTSrvService {
private final String TABLE = "bttransfer";
private final String SCHEMA = "srvservice";

public SelectBttransferTTTTSrvService() {
}

public XTempList selectByPolicyNo(String tttt, String policyNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE+tttt,SCHEMA,new Where(k)).select();		
}
public XTempList selectByOperationType(String tttt, String operationType,String policyNo)throws Exception{
	ByKey k = new ByKey();
	// operationType leads policyNo here, and no key number is set, unlike selectByPolicyNo, which
	// uses key number 1.
	k.addKey("operationType",operationType);
	k.addKey("policyNo",policyNo);
	return new SelectorOneTable(TABLE+tttt,SCHEMA,new Where(k)).select();		
}
}
