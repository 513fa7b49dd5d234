/*
 * Looks up bankbranch rows in the adc schema by bank code alone, by bank code plus branch name, or
 * by bank code plus branch code. Each method builds a ByKey, wraps it in a Where and passes that
 * to a one-table selector, returning its list as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankbranchAdc {
	private final String TABLE = "bankbranch";
	private final String SCHEMA = "adc";
	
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
		// Only this lookup sets a key number (1); the bank-code and branch-code lookups leave it
		// at whatever ByKey starts with.
		k.setKeyNumber(1);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}	
	
	public XTempList selectByBankCode(String bankCode) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}	
	
	/**
	 * Sets no key number, unlike selectByBranchName, though it also adds two columns.
	 */
	public XTempList selectByBankBranchCode(String bankCode,String bankBranchCode) throws Exception{
		ByKey k = new ByKey();
		k.addKey("bankCode", bankCode);
		k.addKey("bankBranchCode", bankBranchCode);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		
		return out;
	}	
	
}
