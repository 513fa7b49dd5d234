/*
 * Reads cert rows in the mortgage schema through five lookups, each pairing its fields with a key
 * number. Policy number alone uses none; nameID uses 1; policy and application number use 3;
 * policy number and statCer use 4; statCer2 and statDate2 use 5. Each returns the selector's list
 * unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCertMortgage {
private final String TABLE = "cert";
private final String SCHEMA = "mortgage";

public SelectCertMortgage() {
	
}
public XTempList selectByPolicyNo(String policyNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
public XTempList selectByNameID(String nameID)throws Exception{
	ByKey k = new ByKey();
	k.addKey("nameID",nameID);
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
public XTempList selectByAppNo(String policyNo,String appNo)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("appNo",appNo);
	k.setKeyNumber(3);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
public XTempList selectByStatCer(String policyNo,String statCer)throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("statCer",statCer);
	k.setKeyNumber(4);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	
}
/**
 * Unlike the other policy-based lookups here, this one is not bound to a policy number, and
 * statCer2 precedes statDate2 in the key.
 */
public XTempList selectByStatDate2(String statCer2,String statDate2)throws Exception{
	ByKey k = new ByKey();
	k.addKey("statCer2",statCer2);
	k.addKey("statDate2",statDate2);
	k.setKeyNumber(5);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
}
