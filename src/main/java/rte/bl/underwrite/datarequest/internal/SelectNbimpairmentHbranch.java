/*
 * Runs the same lookup as the cbranch impairment reader, but against the hbranch schema:
 * nbimpairment rows for one temp policy number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbimpairmentHbranch {
private final String TABLE="nbimpairment";
private final String SCHEMA="hbranch";

public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
	ByKey k1 = new ByKey();
	 k1.addKey("tempPolicyNo", tempPolicyNo);
	Where w = new Where(k1);
	SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
	XTempList out = sel.select();
     // tempPolicyNo is passed to addKey on the returned list, matching the cbranch reader's result
     // handling.
     out.addKey(new String[] { "tempPolicyNo" });
	return out;}
}
