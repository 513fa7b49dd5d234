/*
 * Fetches duppolicyletter rows of schema cunderwrite for one registerNo. An extra ConditionIndexOf
 * on dupPolicyStatus goes to SelectorOneTable alongside the Where, and policyPrint, sender and
 * dupPolicyStatusDate are registered on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionIndexOf;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDuppolicyletterCunderwrite{

	public SelectDuppolicyletterCunderwrite(){
		super();
	}

	public XTempList selectByRegisterNo(String registerNo) throws Exception {
		// The status characters "1234567AC" go in as a single string value in the ByKey given to
		// ConditionIndexOf, and the condition array holds just this one entry.
		Condition[] con = {new ConditionIndexOf(
		new ByKey("dupPolicyStatus" , "1234567AC"))};
		ByKey key = new ByKey();
		key.addKey("registerNo" , registerNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable("duppolicyletter" , "cunderwrite" , wh , con);
		XTempList out = sel.select();
		out.addKey(new String[]{"policyPrint" , "sender" , "dupPolicyStatusDate"});
		return out;
	}
	
}
