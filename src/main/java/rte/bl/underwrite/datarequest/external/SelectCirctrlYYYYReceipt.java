/*
 * Reads a yearly circtrl table in the receipt schema, named circtrl followed by yyyy, for rows of
 * one policy number through key number 1.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCirctrlYYYYReceipt {
private final String TABLE = "circtrl";
private final String SCHEMA = "receipt";

public SelectCirctrlYYYYReceipt() {
}
public XTempList selectByPolicyNo(String yyyy,String policyNo)throws Exception{
	ByKey k1 = new ByKey();
	k1.addKey("policyNo",policyNo);
	k1.setKeyNumber(1);
	Where w = new Where(k1);
	 return new SelectorOneTable(TABLE+yyyy,SCHEMA,w).select();
}
}
