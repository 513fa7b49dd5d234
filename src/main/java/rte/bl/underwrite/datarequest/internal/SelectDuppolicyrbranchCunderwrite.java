/*
 * Queries duppolicyrbranch in schema cunderwrite by registerNo through SelectorOneTable, then
 * calls addKey with receivedBranch on the XTempList before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyrbranchCunderwrite{

	public SelectDuppolicyrbranchCunderwrite(){
		super();
	}

	/**
	 * This builds the same query as the static selectByRegisterNo in SelectDuppolicyrbranch but is
	 * reached through an instance.
	 */
	public XTempList selectByRegisterNo(String registerNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyrbranch" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[] {"receivedBranch"});
		return out;
	}
	
}
