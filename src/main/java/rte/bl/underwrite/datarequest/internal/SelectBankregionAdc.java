/*
 * Looks up bankregion rows in the adc schema by bank code, building the one-column key through the
 * ByKey constructor instead of addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankregionAdc {
	private final String TABLE = "bankregion";
	private final String SCHEMA = "adc";
	
	
	public SelectBankregionAdc(){
		//default constructor
	}
	
	
	/**
	 * select by bankCode 
	 * 
	 * @param bankCode
	 * @return XTempList
	 */
	public XTempList selectByBankCode(String bankCode) throws Exception{
		// The key holds only bankCode, and no key number is set.
		ByKey k = new ByKey("bankCode",bankCode);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		
		return out;
	}
	

}
