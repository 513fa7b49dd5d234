/*
 * Looks up bankunderwrt rows in the adc schema by employee ID or by application number. Each
 * lookup uses a one-column key built with the ByKey constructor.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankunderwrtAdc {
	private final String TABLE = "bankunderwrt";
	private final String SCHEMA = "adc";
	
	
	public SelectBankunderwrtAdc(){
		//default constructor
	}
	
	/**
	 * selectByEmployeeID
	 * @param employeeID
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByEmployeeID(String employeeID) throws Exception{
		// No key number is set for the employeeID lookup.
		ByKey k = new ByKey("employeeID",employeeID);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
		XTempList out = sel.select();
		return out;
	}
	
	/**
	 * selectByApplicationNo
	 * 
	 * @param applicationNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByApplicationNo(String applicationNo) throws Exception{
		ByKey k = new ByKey("applicationNo",applicationNo);
		// Key number 1 is set only for the applicationNo lookup, after the column was given
		// through the constructor.
		k.setKeyNumber(1);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
		XTempList out = sel.select();
		
		return out;
		
	}
}
