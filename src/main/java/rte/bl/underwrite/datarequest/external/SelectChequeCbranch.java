/*
 * Looks up cheque rows in the cbranch schema by branch and paymentID through key number 1, then
 * keys the returned list on those same two fields in the same order.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectChequeCbranch {
private final String TABLE = "cheque";
private final String SCHEMA = "cbranch";

public SelectChequeCbranch() {
}

public XTempList selectByPaymentID(String branch,String paymentID)throws Exception{
	ByKey k = new ByKey();
	k.addKey("branch",branch);
	k.addKey("paymentID",paymentID);
	k.setKeyNumber(1);
	Where w = new Where(k);
	SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,w);
	XTempList out =sel.select();
	out.addKey(new String[]{"branch","paymentID"});
	return out;
}
}
