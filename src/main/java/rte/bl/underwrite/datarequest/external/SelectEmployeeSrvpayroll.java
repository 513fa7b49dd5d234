/*
 * Queries the srvpayroll employee table in three ways: by department on key number 3, by a
 * department prefix bounded by two keys on the same key number, and by employeeID. Only the
 * employeeID result is indexed, on employeeID.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmployeeSrvpayroll {
	private final String TABLE  = "employee";
	private final String SCHEMA = "srvpayroll";
	
	public XTempList selectByDepartment (String department)
		throws Exception {
			
		ByKey wh = new ByKey();
		wh.addKey("department", department);
		wh.setKeyNumber(3);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(wh)).select();
	}
	
	public XTempList selectStartWithDepartment (String department)
	throws Exception {
		
		ByKey wh1 = new ByKey();
		wh1.addKey("department", department+'\0');
		wh1.setKeyNumber(3);
				
		ByKey wh2 = new ByKey();
		wh2.addKey("department", department+'\uffff');
		wh2.setKeyNumber(3);
		
		return new SelectorOneTable(TABLE,SCHEMA,new Where(wh1,wh2)).select();
}
	
	public XTempList selectByEmployeeID (String employeeID)
		throws Exception {
		ByKey key01 = new ByKey();
		key01.addKey("employeeID", employeeID);
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
			new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();
		/* **********************************************************
		 * Add Index to XTempList
		 */
		String[] arg01 = { "employeeID" };
		out01.addKey(arg01);
		return out01;
	}
}
