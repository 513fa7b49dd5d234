/*
 * Returns the employeeType of a payroll employee record found by id, or an empty string when no
 * record matches.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetEmployeeType extends Mrte  {

	public RteGetEmployeeType () {
	}

	public boolean paramOK (Object param) {
		return (param instanceof String) ;
	}

	public Object result (Object param) throws Exception {
		String employeeId = (String) param;
		String employeeType = "" ;
		Mrecord emp = CFile.opens ("employee@srvpayroll") ;
		if (emp.equal (employeeId)) // setindex on 0=employeeId
			employeeType = emp.get("employeeType") ;

		return employeeType ;
	}
}
