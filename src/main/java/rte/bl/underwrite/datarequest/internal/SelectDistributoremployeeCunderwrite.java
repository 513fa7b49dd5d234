/*
 * Reads the distributorEmployee table in the cunderwrite schema by company code, employee ID,
 * first name, first-name prefix or SME code. Each method builds ByKey values, wraps them in a
 * Where and returns the SelectorOneTable result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDistributoremployeeCunderwrite {
	private static final String TABLE = "distributorEmployee";
	private static final String	SCHEMA = "cunderwrite";
	
	/**
	 * The bankCode argument is matched against the companyCode column.
	 */
	public XTempList selectByBankCode(String bankCode) throws Exception {
		return new SelectorOneTable(TABLE,SCHEMA,
				new Where(new ByKey("companyCode",bankCode))
		).select();
	}	
	
	public XTempList selectByEmployeeID(String companyCode,
			String employeeID) throws Exception {
		ByKey wk = new ByKey();
		wk.addKey("companyCode", companyCode);
		wk.addKey("employeeID", employeeID);
		Where wh = new Where(wk);
		return new SelectorOneTable(TABLE,SCHEMA,wh).select();	
	}
	public static XTempList selectStartWithFirstName(String companyCode,
			String firstName) throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("companyCode",companyCode);
		wk1.addKey("firstName",firstName);
		wk1.setKeyNumber(1);
		ByKey wk2 = new ByKey();
		wk2.addKey("companyCode",companyCode);
		wk2.addKey("firstName",firstName+'\uFFFF');
		wk2.setKeyNumber(1);
		Where wh = new Where(wk1,wk2);
		
		return new SelectorOneTable(TABLE,SCHEMA,wh).select();
	}
	public XTempList selectBykey1(String companyCode,String firstName) throws Exception {
		ByKey key = new ByKey();
		key.addKey("companyCode",companyCode);
		key.addKey("firstName",firstName);
		key.setKeyNumber(1);
		
		return new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
	}
	
	
	public XTempList selectBySMEcode(String businessGrp,
			String SMEcode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("businessGrp",businessGrp);
		key.addKey("SMEcode",SMEcode);
		key.setKeyNumber(2);
		
		return new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
	}
}
