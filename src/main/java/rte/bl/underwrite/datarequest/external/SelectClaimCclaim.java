/*
 * Reads claim rows in the cclaim schema for one claim type, master type and policy number, either
 * all of them or only those whose receiveyyyymm falls between two bounds.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimCclaim {
private final String TABLE = "claim";
private final String SCHEMA = "cclaim";

public SelectClaimCclaim() {
}
public XTempList selectByPolicyNo(String claimType,String mstType,String policyNo)throws Exception{
	ByKey k1 = new ByKey();
	k1.addKey("claimType",claimType);
	k1.addKey("mstType",mstType);
	k1.addKey("policyNo",policyNo);
	Where wh = new Where(k1);
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
	XTempList out = sel.select();
	// receiveyyyymm is in the list key but not in the search, so the key covers a field the search
	// leaves open.
	out.addKey(new String[]{"claimType","mstType","policyNo","receiveyyyymm"});
	return out;
}
public XTempList selectByPolicyNoBetweenReceiveyyyymm(String claimType, String mstType, String policyNo,String stReceiveyyyymm,String edReceiveyyyymm)throws Exception{
	ByKey k1 = new ByKey();
	k1.addKey("claimType",claimType);
	k1.addKey("mstType",mstType);
	k1.addKey("policyNo",policyNo);
	k1.addKey("receiveyyyymm",stReceiveyyyymm);
	
	ByKey k2 = new ByKey();
	k2.addKey("claimType",claimType);
	k2.addKey("mstType",mstType);
	k2.addKey("policyNo",policyNo);
	k2.addKey("receiveyyyymm",edReceiveyyyymm);
	
	// k1 and k2 hold the same three fields and differ only in receiveyyyymm, k1 carrying the start
	// value and k2 the end value. Unlike selectByPolicyNo, no key is added to the returned list.
	Where w = new Where(k1,k2);
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}
}
