/*
 * Selects duppolicyrunning rows in schema cunderwrite across a fixed pair of keys on the
 * duppolicyrunning field and returns the XTempList as select() gives it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyrunningCunderwrite{

	public SelectDuppolicyrunningCunderwrite(){
		super();
	}

	public XTempList selectByDuppolicyrunning() throws Exception {
		ByKey key1 = new ByKey();
		ByKey key2 = new ByKey();
		// Both bounds are fixed nine-character strings, so the method takes no argument, and
		// unlike the other duppolicy readers it makes no addKey call on the result.
		key1.addKey("duppolicyrunning" , "000000000");
		key2.addKey("duppolicyrunning" , "999999999");
		Where wh = new Where(key1 , key2);
		SelectorOneTable sel = new SelectorOneTable("duppolicyrunning" , "cunderwrite" , wh);
		XTempList out = sel.select();				
		return out;
	}
}
