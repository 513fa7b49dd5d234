/*
 * Builds the free-card cause text for a sequence number by joining its hdcard_freecause rows in
 * key order.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetFreeCause extends Mrte {
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}
	public Object result(Object o) throws Exception {
		String sequenceNo = o.toString();
		return getFreeCause(sequenceNo);
	}
	
	public static String getFreeCause(String sequenceNo) throws Exception {
		String result = "";
		Mrecord freecause = CFile.opens("cunderwrite", "hdcard_freecause");
		Mrecord cause = CFile.opens("cunderwrite","hdcard_cause");
        boolean loop = freecause.equalGreat(sequenceNo);
		while(loop && freecause.get("sequenceNo").compareTo(sequenceNo) == 0) {
			// A cause such as #03, whose two characters after the # are numeric, is a code: the
			// matching hdcard_cause description is appended with a newline, and an unknown code
			// adds nothing. Any other cause is appended as free text with no separator.
			if(freecause.get("cause").charAt(0) == '#' && M.numeric(freecause.get("cause").substring(1,3)))  {
				if(cause.equal(freecause.get("cause").substring(1,3))) {
					result += cause.get("description")+"\n";
				}
			} else {
				result += freecause.get("cause");					
			}
			loop = freecause.next();
		}
		return result;
	}
}
