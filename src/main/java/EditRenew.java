/*
 * Rewrites insuredName on every renewal ("R") record of the daily255204 file. The full name comes
 * from the policy's name record, which is reached through the order file's nameID.
 */
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.UNW;

public class EditRenew {

	public static void main (String[] args) {
		Mrecord fCased = Masic.opens("daily255204@cunderwrite");
		Mrecord fOrder = Masic.opens("ordmast@mstpolicy");
		Mrecord fName = Masic.opens("name@mstperson");

		boolean result = fCased.first();
		while (result) {
			if (fCased.get("policyType").compareTo("R") == 0 && 
				fOrder.equal(fCased.get("policyNo"))     && 
				fName.equal(fOrder.get("nameID"))) {
				// The carriage return keeps the progress output on one console line.
				System.out.print(fCased.get("policyNo") + "\r");
				fCased.set("insuredName", UNW.getFullName(fName));
				fCased.update();
			}
			
			result = fCased.next();
		}
	} // main

} // class
