/*
 * Searches a branch's salename file for sales staff. Two parameters search by exact licence
 * number; three search by first-name and last-name prefixes. Each hit becomes {licenceNo,
 * "firstName lastName"} in the returned Vector. The file is closed in `finally` on every path.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/**
 * 	Search License covered Branch
 */

public class SearchBranchLicense extends Mrte{

	/**
	 * 	param -> String[] { branch, licenseNo } // condition by license
	 *				{ branch, firstName, lastName } // condition by name
	 */
	 public boolean paramOK(Object param) {
	 	return CheckParam.checkStringArray(param,2) ||
	 			CheckParam.checkStringArray(param,3);
	 }
	 
	 public Object result(Object param) throws Exception {
	 	
	 	Vector result = null;
	 	String[] fl = (String[])param;
	 	String branch = (String)fl[0];
		boolean find;
		
	 	// Both names are built from the branch, so branch "001" opens salename001 in bra001.
	 	Mrecord salein = CFile.opens("bra"+branch,"salename"+branch);
	 	try {
	 	
	 	result = new Vector();
	 	
	 	if(fl.length == 2) {
	 		String licenseNo = fl[1];
	 		// Index 3 is read by licence number; the loop collects every row with exactly that
	 		// licence.
	 		salein.start(3);
	 		find = salein.equal(licenseNo);
	 		while(find && salein.get("licenceNo").compareTo(licenseNo) == 0) {
	 			result.addElement(new String[] {
	 				salein.get("licenceNo"),
					salein.get("firstName")+" "+salein.get("lastName")});
	 			find = salein.next();
	 		}
	 	}
	 	else {
	 		String firstName = fl[1];
	 		String lastName = fl[2];
	 		// Index 2 is read by first name; every first name starting with the given prefix is
	 		// visited.
	 		salein.start(2);
	 		find = salein.equalGreat(firstName);
	 		while(find && salein.get("firstName").startsWith(firstName)) {
	 			// An empty last name matches every row, and only rows with numeric licence numbers
	 			// are returned.
	 			if(salein.get("lastName").startsWith(lastName) && M.numeric(salein.get("licenceNo"))) {
					result.addElement(new String[] {
		 				salein.get("licenceNo"),
						salein.get("firstName")+" "+salein.get("lastName")});
	 			}	
	 			find = salein.next();
	 		}
	 	}
	 	return result;
	 	} finally {
	 		salein.close();
	 	}
	 	
	 }
	
}
