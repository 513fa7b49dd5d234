/*
 * Looks up rows of the transferPlan table in the cimb schema by employee, optionally narrowed to
 * one transfer date. Each method puts its column/value pairs into one ByKey, wraps it in a Where
 * and returns the SelectorOneTable result as an XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTransferPlanCimb  {
        private final String TABLE = "transferPlan";
    private final String SCHEMA = "cimb";

    public XTempList selectEmployeeID(String employeeID) throws Exception{
	ByKey k = new ByKey();
	k.addKey("employeeID",employeeID);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
    }

    public XTempList selectTransferDate(String employeeID,String transferDate) throws Exception{
	ByKey k = new ByKey();
	k.addKey("employeeID",employeeID);
	k.addKey("transferDate",transferDate);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
    }

}
