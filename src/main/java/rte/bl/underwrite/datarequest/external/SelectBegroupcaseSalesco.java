/*
 * Reads begroupcase rows in the salesco schema either by month or by policy number, returning the
 * selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBegroupcaseSalesco {
private final String TABLE = "begroupcase";
private final String SCHEMA = "salesco";

public SelectBegroupcaseSalesco() {
}
public XTempList selectByMonth(String month) throws Exception{
	ByKey wk = new ByKey();
	// No key number is set here, whereas selectByPolicyNo sets 1, so the month lookup runs with
	// ByKey's starting key number.
	wk.addKey("month",month);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
}
public XTempList selectByPolicyNo(String policyNo) throws Exception{
	ByKey wk = new ByKey();
	wk.addKey("policyNo",policyNo);
	wk.setKeyNumber(1);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(wk)).select();
}
}
