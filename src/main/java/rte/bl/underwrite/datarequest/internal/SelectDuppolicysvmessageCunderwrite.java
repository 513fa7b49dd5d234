/*
 * Reads duppolicysvmessage rows in schema cunderwrite whose registerNo matches the argument, then
 * registers typeOfService and message on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicysvmessageCunderwrite{

	public SelectDuppolicysvmessageCunderwrite(){
		super();
	}

	public XTempList selectByRegisterNo(String registerNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicysvmessage" , "cunderwrite" , wh);
		// Any Exception from select() propagates, and addKey runs only after select() has
		// returned.
		XTempList out = sel.select();
		out.addKey(new String[]{"typeOfService" , "message"});
		return out;
	}
}
