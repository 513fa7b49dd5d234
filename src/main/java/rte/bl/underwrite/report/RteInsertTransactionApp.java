/*
 * Logs remarks for an application into transactionapp, one row per element of the remark Vector.
 * Each row carries the new employee, the yymm and today's system date. Rows are numbered from 1 in
 * seqNo. The five parameters are application number, old employee, new employee, yymm and the
 * remark Vector.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteInsertTransactionApp extends Mrte {

	public RteInsertTransactionApp() {
	}

	public boolean paramOK(Object object) {
		return CheckParam.checkObjectArray(object,5);
	}

	public Object result(Object object) throws Exception {
		Object[] params = (Object[])object;
		String appno = (String)params[0];
		String oldEmp = (String)params[1];
		String newEmp = (String)params[2];
		String yymm = (String)params[3];
		Vector remark = (Vector)params[4];
		
		Mrecord transactionapp = CFile.opens("transactionapp@cunderwrite"); 	
		for(int i=0; i<remark.size(); i++)
		{
			// Filling the whole record with blanks before each row keeps fields from the previous
			// row from carrying over.
			transactionapp.set(' ');
			transactionapp.set("applicationNo", appno);
			transactionapp.set("employeeID", newEmp);
			transactionapp.set("recordDate", DateInfo.sysDate());
			transactionapp.set("yymm", yymm);
			// seqNo is one-based: the third remark is stored with itoc(3).
			transactionapp.set("seqNo", M.itoc(i+1));
			transactionapp.set("remark", (String)remark.elementAt(i));
			// A failed insert throws at once; rows inserted for earlier remarks stay written.
			if(!transactionapp.insert()) throw new Exception("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
		}
		return null;
	}
}
