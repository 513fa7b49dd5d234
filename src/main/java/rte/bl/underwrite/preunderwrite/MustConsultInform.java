/*
 * Returns FALSE only when both the employee and the application exist and the application's
 * totalSum is not above the employee's sumInControl; any missing record gives TRUE.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MustConsultInform extends Mrte{

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,3) ;
	}
	public Object result(Object obj) throws Exception {
		String [] s = (String[])obj ;
		String yymm = s[0] ;
		String applicationNo = s[1] ;
		String employeeKey = s[2] ;
		Mrecord employee = CFile.opens("cunderwrite","employee") ;
		if(employee.equal(employeeKey)){
			Mrecord appln = CFile.opens("cunderwrite","appln"+yymm) ;
			if(appln.equal(applicationNo)){
				if(M.cmps(appln.get("totalSum"),employee.get("sumInControl")) <= 0 ) return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}
}
