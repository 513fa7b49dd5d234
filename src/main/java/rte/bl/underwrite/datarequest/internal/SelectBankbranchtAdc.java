/*
 * Looks up bankbranchT rows in the adc schema by bank code, or by bank code plus branch name, and
 * returns the selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankbranchtAdc {
	private final String TABLE = "bankbranchT";
	private final String SCHEMA = "adc";
	
	
	public SelectBankbranchtAdc(){
		//default constructor
	}
	
	/**
	 * select bank branch by bankCode and branch name.
	 * 
	 * @param bankCode
	 * @param bankBranchName
	 * @return XTempList
	 */
	public XTempList selectByBranchName(String bankCode,String bankBranchName) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchName", bankBranchName);
		// Unlike the matching method for the bankbranch table, this one sets no key number before
		// the Where is built.
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}
	
	
	public XTempList selectByBankCode(String bankCode) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);

		// The Where holds a key whose only column is bankCode.
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}


}
