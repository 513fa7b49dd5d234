/*
 * Lists every record of employee@cunderwrite, in file order, as pairs of employee number and
 * trimmed first and last name.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class SearchEmployee extends Mrte{

	@Override
	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	Vector v = new Vector();
	Mrecord emp;

	@Override
	public Object result(Object param) throws Exception {
		System.out.println("========== Search Employee ==========");
		emp = CFile.opens("employee@cunderwrite");
		// The String parameter is printed but does not filter the results.
		String str = (String) param;
		System.out.println("str : "+str);
		String empName = "";
		String empNo = "";
		// This local vector shadows the field, so each call returns a fresh list.
		Vector v = new Vector();
		boolean b = false; 
		b = emp.first();
		while(b){
			System.out.println("EmployeeID : "+emp.get("employeeNo"));
			v.add(new String[] {emp.get("employeeNo"),emp.get("firstName").trim()+" "+emp.get("lastName").trim()});
			b = emp.next();
		}
		return v;
	}

}
