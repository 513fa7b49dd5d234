/*
 * Reads rows from the fixed "appdetail" table in the mortgage schema, with no date suffix on the
 * table name. Some methods match on a month column, while others select a numbered key that leaves
 * month out.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppdetailMortgage {
    private final String TABLE = "appdetail";
	private final String SCHEMA = "mortgage";
	
	
	public XTempList selectByIdNo(String month,String policyNo,String appNo,String idNo)throws Exception {
		ByKey key = new ByKey();
		key.addKey("month", month);
		key.addKey("policyNo", policyNo);
		key.addKey("appNo", appNo);
		key.addKey("idNo", idNo);
		// Only this method attaches a key to its result, made of the same four columns it searched
		// on.
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		out.addKey(new String[]{"month","policyNo","appNo","idNo"});
		return out;
	}
	
	/**
	 * Matches the first three of the columns used by selectByIdNo, so rows for every ID number
	 * under the application can be returned.
	 */
	public XTempList selectByAppNo(String month,String policyNo,String appNo)throws Exception {
		ByKey key = new ByKey();
		key.addKey("month", month);
		key.addKey("policyNo", policyNo);
		key.addKey("appNo", appNo);
		
		Where w = new Where(key);
		return new SelectorOneTable(TABLE, SCHEMA, w).select();

	}
	
	/**
	 * Key number 2 is selected so the search can run on loanAcc1 alone.
	 */
	public XTempList selectByLoanAcc1(String loanAcc1)throws Exception {
		ByKey k = new ByKey();
		k.addKey("loanAcc1", loanAcc1);
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE, SCHEMA,new Where(k)).select(); 
	}
	
	/**
	 * Key number 1 is selected, which allows a search on policyNo and appNo without a month.
	 */
	public XTempList selectByPolicyNo(String policyNo,String appNo) throws Exception{	
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.addKey("appNo", appNo);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA,new Where(k)).select(); 
	}
	
	/**
	 * Adds idNo to the key-number-1 search of selectByPolicyNo, narrowing the result to one ID
	 * number under the application.
	 */
	public XTempList selectByKey1(String policyNo,String appNo,String idNo) throws Exception{	
		ByKey k = new ByKey();
		k.addKey("policyNo", policyNo);
		k.addKey("appNo", appNo);
		k.addKey("idNo", idNo);
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA,new Where(k)).select(); 
	}
}
