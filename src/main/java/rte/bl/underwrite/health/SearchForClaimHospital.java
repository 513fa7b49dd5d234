/*
 * Looks up one hospital and a list of tests in hospitalname and testpcs0550. openFile must run
 * before getHospital and closeFile after it, since both use the shared records.
 */
package rte.bl.underwrite.health;

import java.util.ArrayList;
import java.util.Vector;

import manit.Mrecord;

import utility.cfile.CFile;

public class SearchForClaimHospital {
	
	Mrecord	hos,
			test;
	
	public SearchForClaimHospital(){
	
	}
	
	public void openFile()throws Exception{
		
		hos = CFile.opens("hospitalname@commontable");
		test = CFile.opens("testpcs0550@commontable");
		
	}
	
	public void closeFile()throws Exception {
			
		hos.close();	
		test.close();
		
	}
	
	public Vector getHospital(String code,Vector vTest) throws Exception {
		
		Vector vre = new Vector();
		
		// A hospital code not found keeps the {"-", "-"} placeholder.
		String hosInfo[] = { "-", "-" };
		ArrayList aTest = new ArrayList();
		
		if (hos.equal(code)) {
			hosInfo = new String[] { hos.get("hospitalCode"),
					hos.get("hospitalName") };
			
		}
		
		// Tests keep the input order, and unknown test numbers are left out, so the list can be
		// shorter than vTest.
		for (int i = 0; i < vTest.size(); i++) {
			String testNo = (String) vTest.get(i);

				if (test.equal(testNo)) {
					aTest.add(new String[] { test.get("testNo"),
							test.get("testName") });
				}
			
		}
		
		// The result always has two elements: the hospital pair, then the ArrayList of test pairs.
		vre.add(hosInfo);
		vre.add(aTest);
		
		return vre;
		
	}

}
