/*
 * Produces the next employee ID for a company, or "*" when an employee with the same trimmed first
 * and last name already exists. params holds the company, the first name and the last name, in
 * that order.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GenerateID extends Mrte{

	public boolean paramOK(Object param01) {
		return CheckParam.checkObjectArray(param01,3);
	}

	public Object result(Object param01) throws Exception {
		System.out.println("============================ generateID ============================");
		
		Mrecord fem = null;
		String id = "0000000";
		String params[] = (String[]) param01;
		String com = params[0];
		String fName = params[1].trim() ;
		String lName = params[2].trim() ;
		fem = CFile.opens("clinic_employee@cunderwrite");
		try {
		System.out.println("company = "+com); 
		fem.start(2);
		// The duplicate check uses index 2 keyed by first name, and it compares the last name of
		// every consecutive record with the same first name.
		for (boolean chk = fem.equal(fName); chk && M.cmps(fem.get("firstName"), fName) == 0;
				chk = fem.next())
				if (M.cmps(fem.get("lastName"), lName) == 0) return "*";
		
		fem.start(0);
		
		// The index-0 scan over the company's records keeps the last employeeID it sees, which is
		// then passed to M.inc. When the company has no records, M.inc gets "0000000".
		for (boolean chk = fem.great(com); chk && fem.get("company").compareTo(com) == 0;
					chk = fem.next()){
				System.out.println("company + id = "+fem.get("company")+" "+fem.get("employeeID"));
					id = fem.get("employeeID");
		}
		String t=M.inc(id);
		System.out.println("generateID = "+t);
		return t;
		} finally {
			fem.close();
		}
	}

}
