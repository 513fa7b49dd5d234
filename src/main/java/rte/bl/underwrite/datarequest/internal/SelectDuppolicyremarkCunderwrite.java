/*
 * Reads duppolicyremark rows in schema cunderwrite whose registerNo matches the argument, then
 * calls addKey with message on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyremarkCunderwrite{

	public SelectDuppolicyremarkCunderwrite(){
		super();
	}

	public XTempList selectByRegisterNo(String registerNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyremark" , 
		"cunderwrite" , wh);
		XTempList out = sel.select();
		// Only message is registered on the result, and any Exception from select() propagates to
		// the caller.
		out.addKey(new String[]{"message"});
		return out;
	}
}
