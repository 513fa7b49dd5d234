/*
 * Returns the employee's title, first name and last name as one string, or an empty string when no
 * employee has that number.
 */
package rte.bl.underwrite.scoring;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchEmployee extends Mrte{
	public boolean paramOK(Object param){
		return(param instanceof String) ;
	}
	
	public Object result(Object param)throws Exception{
		String employeeNo = (String)param ;
		String name = "" ;
		Mrecord employee = CFile.opens("employee@cunderwrite") ;
		if(employee.equal(employeeNo))
			name = employee.get("preName") + employee.get("firstName")+" "+employee.get("lastName") ;
		return(name) ;
	}
}
