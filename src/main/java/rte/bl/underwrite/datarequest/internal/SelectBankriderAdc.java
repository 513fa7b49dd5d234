/*
 * Reads bankrider rows in the adc schema that match one policyRef and returns the selector's list
 * without calling addKey on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankriderAdc {
	private final String TABLE = "bankrider";
	private final String SCHEMA = "adc";
	
	
	public SelectBankriderAdc(){
		//default constructor
	}
	
	/**
	 * select by policy ref
	 * @param policyRef
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyRef(String policyRef) throws Exception{
		ByKey k = new ByKey();
		// policyRef is the only column in the key and no key number is set, so the Where is built
		// from that single value.
		k.addKey("policyRef", policyRef);
		
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}

}
