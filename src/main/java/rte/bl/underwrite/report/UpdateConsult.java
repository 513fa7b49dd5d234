/*
 * Copies into consult each consultphysician record whose key, made of referenceNo, consultDate and
 * processNo joined together, is not yet present. Records that already exist in consult are left
 * untouched.
 */
package rte.bl.underwrite.report;

import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateConsult {
	UpdateConsult() throws Exception {
		int n = 0;
		Mrecord m = CFile.opens("consult@cunderwrite");
		Mrecord cp = CFile.opens("consultphysician@cunderwrite");

		boolean f = cp.first();
	    while ( f ) {
	    	 boolean p = m.equal(cp.get("referenceNo")+cp.get("consultDate")+cp.get("processNo"));
	    	 if ( !p ) {
			m.insert(cp.copy());
	    	 }
            f = cp.next();
	    }
	}
	public static void main(String args[]) {
		try {
	 		UpdateConsult t = new UpdateConsult();
	 	}catch(Exception e) { System.out.println("Error = "+e.getMessage());	}
	}
}
