/*
 * Looks up rows of the whodone table in the cunderwrite schema whose yptr field matches the given
 * value, by wrapping one ByKey in a Where and running a SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWhodoneCunderwrite {
	
	public XTempList selectByYptr(String yptr) throws Exception {
   	 	ByKey k1 = new ByKey("yptr", yptr);
	    Where wh = new Where(k1);
	    SelectorOneTable s = new SelectorOneTable("whodone","cunderwrite",wh);
	    XTempList out = s.select();
    	return out;
    }
}
