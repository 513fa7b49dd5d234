/*
 * Overwrites the editable fields of one distributor row, found by strID, license or employee ID.
 * salesID, strID and parentStrID are left unchanged.
 */
package rte.bl.underwrite.channel;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateDistributor extends Mrte {

	public Object result(Object obj) throws Exception {
		System.out.println("==================== UpDate Distributor");
		boolean b=false;
		String[] s = ((String[])obj);
		Mrecord r = CFile.opens("distributor@cunderwrite");
		Mrecord emp = CFile.opens("employee@cunderwrite");
		
		//0------ license 
		//1------ preName 
		//2------ firstName
		//3------ lastName 
		//4------ validDate
		//5------ employeeID
		//6------ type
		//7------ strID
		
		String key = "";
		System.out.print("key -----> ");
		r.start(3);
		// strID s[7] is used when it exists under index 3. Otherwise license s[0] is searched on
		// index 1, unless M.cmps finds it equal to "0000000000", in which case employee ID s[5] is
		// searched on index 2. These branches only choose the index and key; the lookup below
		// finds the row.
		if(r.equal(s[7])) {
			key = s[7];
				System.out.println("strID = "+key);
		}
		else if(M.cmps(s[0],"0000000000") != 0) { // license
			r.start(1);
			key = s[0];
				System.out.println("license = "+key);
		}
		else {
			r.start(2);
			key = s[5];
				System.out.println("employee = "+key);
		}
			
		if(r.equal(key)) {
				System.out.println("------- if ok"); 
				r.set("license", s[0]);
				r.set("preName", s[1]);
				r.set("firstName", s[2]);
				r.set("lastName", s[3]);
				r.set("validDate", s[4]);
				r.set("employeeID", s[5]);
				r.set("type", s[6]);					
				b = r.update();
				System.out.println("b = "+b);
		}
		
		
		// False means no row matched the chosen key, or the update returned false.
		if(b)	return new Boolean(true);
		else    return new Boolean(false);
	} 
	
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,8);
	} 
}
