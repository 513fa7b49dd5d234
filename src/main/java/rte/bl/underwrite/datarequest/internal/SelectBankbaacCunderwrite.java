/*
 * Reads the bankbacc table in the cunderwrite schema, either with an empty key or with two keys on
 * bankCode. Neither method calls addKey on its result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankbaacCunderwrite {
	private final String TABLE = "bankbacc";
	private final String SCHEMA = "cunderwrite";
	
	/**
	 * No columns are added to this ByKey, so the Where carries no bank code.
	 */
	public XTempList selectAll() throws Exception{
		ByKey key = new ByKey();
		Where wh = new Where(key);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
				
		return out;
	}
	
	/**
	 * selectBetweenBankCode
	 * 
	 * 
	 * @param stBankCode
	 * @param edBankCode
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectBetweenBankCode(String stBankCode,String edBankCode) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("bankCode", stBankCode);		

		ByKey k2 = new ByKey();
		k2.addKey("bankCode", edBankCode);
				
		// Both keys use the bankCode column; the key for stBankCode is passed first and the key
		// for edBankCode second.
		Where wh = new Where(k1,k2);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}	

}
