/*
 * Reads duppolicyrbranch rows in schema cunderwrite whose registerNo matches the argument, and
 * registers receivedBranch on the result with addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyrbranch{

	public SelectDuppolicyrbranch(){
		super();
	}

	/**
	 * The method is static, so it runs without an instance and the public constructor is not
	 * needed to call it.
	 */
	public static XTempList selectByRegisterNo(String registerNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyrbranch" , "cunderwrite" , wh);
		XTempList out = sel.select();
		out.addKey(new String[] {"receivedBranch"});
		return out;
	}
}
