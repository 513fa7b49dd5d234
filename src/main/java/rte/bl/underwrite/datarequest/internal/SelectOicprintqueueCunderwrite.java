/*
 * Returns rows of the cunderwrite oicprintqueue table for one branch.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectOicprintqueueCunderwrite {
	
	private final String TABLE = "oicprintqueue";
	private final String SCHEMA = "cunderwrite";
	
	public SelectOicprintqueueCunderwrite() {
	}	
	
	public XTempList selectByBranch(String branch) throws Exception {
		// The ByKey is built from the branch column and value in its constructor and marked with
		// key number 1. The selector's list is returned with no extra key added.
		ByKey k1 = new ByKey("branch", branch);
		k1.setKeyNumber(1);
		
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		
		return out;
	}
}
