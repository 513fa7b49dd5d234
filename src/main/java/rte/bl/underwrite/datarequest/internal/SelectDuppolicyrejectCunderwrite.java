/*
 * Reads duppolicyreject rows in schema cunderwrite whose registerNo matches the argument, then
 * calls addKey with rjReason on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyrejectCunderwrite{

	public SelectDuppolicyrejectCunderwrite(){
		super();
	}

	public XTempList selectByRegisterNo(String tabian) throws Exception {
		ByKey key = new ByKey();
		// The tabian parameter is the value bound to the registerNo field, and any Exception from
		// select() reaches the caller.
		key.addKey("registerNo" , tabian);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyreject" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"rjReason"});
		return out;
	}
}
