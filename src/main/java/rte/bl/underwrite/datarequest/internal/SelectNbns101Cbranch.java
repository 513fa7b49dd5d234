/*
 * Fetches nbns101 rows in the cbranch schema for one branch and calls addKey on the result with
 * branch, the field the query matched on.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbns101Cbranch {
	private final String TABLE="nbns101";
	private final String SCHEMA="cbranch";
	
	public XTempList selectByBranch(String branch) throws Exception {
		ByKey key = new ByKey();
		key.addKey("branch" , branch);
		
		Where w= new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA ,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"branch"});
		
		return out;
	}
}
