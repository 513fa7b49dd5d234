/*
 * Reads the bankmaster table in the adc schema, either by policy number under key number 2 or with
 * an empty key. Results come back as the selector returns them.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankmasterAdc {
	private final String TABLE = "bankmaster";
	private final String SCHEMA = "adc";
	
	public SelectBankmasterAdc(){
		//default constructor
	}
	
	/**
	 * selectByPolicyNo
	 * 
	 * 
	 * @param policyNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByPolicyNo(String policyNo) throws Exception{
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		 // Key number 2 goes with the policyNo column; it is the only key number set in this
		 // class.
		 k.setKeyNumber(2);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * selectAll
	 * 
	 * 
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectAll() throws Exception{
		ByKey k = new ByKey();
		// No columns are added before the Where is built.
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}


}
