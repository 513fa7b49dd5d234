/*
 * Reads rows of the apprider table in the mortgage schema by policy and application number, with
 * an ID number or a month as the extra field. Each call builds its own ByKey, so an instance holds
 * only the table and schema names.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppriderMortgage {
private final String TABLE = "apprider";
private final String SCHEMA = "mortgage";
	
public XTempList selectByIdNo(String policyNo,String appNo,String idNo) throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("appNo",appNo);
	k.addKey("idNo",idNo);
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
/**
 * Unlike the two-argument overload, month leads the key fields and no key number is set, so ByKey
 * keeps whatever key number it starts with.
 */
public XTempList selectByAppNo(String month,String policyNo,String appNo) throws Exception{
	ByKey k = new ByKey();
	k.addKey("month",month);
	k.addKey("policyNo",policyNo);
	k.addKey("appNo",appNo);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
public XTempList selectByAppNo(String policyNo,String appNo) throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("appNo",appNo);
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
}
