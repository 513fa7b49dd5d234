/*
 * Returns the rider types of a policy reference, skipping riders whose status starts with A or T.
 */
package rte.bl.underwrite.endorce;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchRider extends Mrte {

	Mrecord rider;

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object arg0) {

		return arg0 instanceof String;
	}

	Vector v = new Vector();
	String refNo="";

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object arg0) throws Exception {
		String referenceNo="";
		//--------- Key ---------
		referenceNo = (String) arg0;
		//------------------------
		
		System.out.println("ReferenceNo : " + referenceNo);
		
		rider = Masic.opens("rider@mstpolicy");
		
		for(boolean ok = rider.equalGreat(referenceNo); ok && referenceNo.equals(rider.get("policyNo")); ok = rider.next()){
			// Riders are read in key order from the reference until policyNo stops matching it
			// exactly. Each rider that is kept adds its riderType to v.
			if(rider.get("riderStatus").charAt(0) != 'A' && rider.get("riderStatus").charAt(0) != 'T'){
				System.out.println(rider.get("riderType"));
				String tty = rider.get("riderType");
				v.add(tty);
			}
		}
		return v;
	}
}
