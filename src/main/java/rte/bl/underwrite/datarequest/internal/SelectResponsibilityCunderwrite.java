/*
 * Looks up responsibility rows in the cunderwrite schema in one of two ways: by function plus
 * branch code on the default key, or by employee ID on key number 1. Each call builds a fresh
 * ByKey, wraps it in a Where and returns the result of one select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectResponsibilityCunderwrite
{
	private final String TABLE = "responsibility";
	private final String SCHEMA ="cunderwrite";

	public XTempList selectByFunction(String function,String branchCode )throws Exception{
		ByKey k1 = new ByKey();		
		// Both values go into the same ByKey in this order before the Where is built.
		k1.addKey("function",function);
		k1.addKey("branchCode",branchCode);		
		Where wh = new Where(k1);			
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);		
		XTempList out = s.select(); 								
		return out;		
	} // END selectByFunction 

	public XTempList selectByEmployeeID(String employeeID)throws Exception{
		ByKey k1 = new ByKey();				
		k1.addKey("employeeID",employeeID);		
		// Key number 1 is set after the value is added, so the employee search runs on that key.
		k1.setKeyNumber(1);		
		Where wh = new Where(k1);					
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);		
		XTempList out = s.select();								
		return out;		
	} // END selectByEmployeeID 
	
}  //	 END class SelectResponsibilityCunderwrite
