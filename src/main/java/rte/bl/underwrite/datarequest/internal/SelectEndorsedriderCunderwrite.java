/*
 * Reads endorsedrider rows from the cunderwrite schema either by policy number alone or by policy
 * and endorsement number together.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorsedriderCunderwrite {
	private final String TABLE= "endorsedrider";
	private final String SCHEMA="cunderwrite";
	public SelectEndorsedriderCunderwrite() {
	}
	/*
	* select all fields by key value (policyNo)
	*/
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey key=new ByKey();
		key.addKey("policyNo",policyNo);
		Where wh= new Where(key);
		SelectorOneTable sel=new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out=sel.select();
		return out;
	}

	/**
	 * Adds endorseNo to the same policyNo key as selectByPolicyNo, so its rows are a subset of
	 * that method's result for the same policy.
	 */
	public XTempList selectByEndorseNo(String policyNo,String endorseNo)throws Exception{
		ByKey key=new ByKey();
		key.addKey("policyNo",policyNo);
		key.addKey("endorseNo",endorseNo);
		Where wh= new Where(key);
		SelectorOneTable sel=new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out=sel.select();
		return out;
	}
}
