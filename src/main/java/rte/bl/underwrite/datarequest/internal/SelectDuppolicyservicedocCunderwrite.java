/*
 * Reads duppolicyservicedoc rows in schema cunderwrite whose registerNo matches the argument, then
 * registers typeOfService on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyservicedocCunderwrite{

	public SelectDuppolicyservicedocCunderwrite (){
		super();
	}

	public XTempList selectByRegisterNo(String registerNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyservicedoc" , "cunderwrite" , wh);
		// Any Exception from select() propagates, and addKey runs only after select() has
		// returned.
		XTempList out = sel.select();
		out.addKey(new String[]{"typeOfService"});
		return out;
	}
}
