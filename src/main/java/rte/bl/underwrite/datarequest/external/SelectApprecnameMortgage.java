/*
 * Reads rows of the apprecname table in the mortgage schema, matching on policy number and
 * application number, optionally narrowed by ID number. Each method builds a fresh ByKey from its
 * arguments in field order, wraps it in a Where, and returns what SelectorOneTable selects, so no
 * state is kept between calls.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectApprecnameMortgage {
private final String TABLE = "apprecname";
private final String SCHEMA = "mortgage";


public XTempList selectByIdNo(String policyNo,String appNo,String idNo) throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("appNo",appNo);
	k.addKey("idNo",idNo);
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}
public XTempList selectByAppNo(String policyNo,String appNo) throws Exception{
	ByKey k = new ByKey();
	k.addKey("policyNo",policyNo);
	k.addKey("appNo",appNo);
	k.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
}

/**
 * Runs selectByAppNo on fixed values and prints every returned record; any exception propagates
 * out of main.
 */
public static void main(String[] args)throws Exception{
	SelectApprecnameMortgage sl = new SelectApprecnameMortgage();
	XTempList t = sl.selectByAppNo("ML76","000892000032");
	t.printAllRecord();
}
}
