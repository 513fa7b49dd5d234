/*
 * Fetches nbinformdet rows in the cbranch schema that match both a branch and an inform number.
 * These are the same two fields SelectNbinformCbranch matches in selectByBranch_InformNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbinformdetCbranch {
	private final String TABLE = "nbinformdet";
	private final String SCHEMA = "cbranch";
	
	public XTempList selectByInformNo(String branch , String informNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("branch" ,branch);
		key.addKey("informNo" ,informNo);
		
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA ,wh);
		XTempList out = sel.select();
		
		return out;
	}
}
