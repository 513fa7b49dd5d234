/*
 * Tells whether a reference number has a consultation record whose sendDocDate passes the M.itis
 * test against '0'.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class CheckRegistered extends Mrte {

	public boolean paramOK(Object param01) {
		return (param01 instanceof String);
	}

	public static void main (String []arg){
		try {
			new CheckRegistered().result("120723562");
		}
		catch(Exception e){
			System.out.println("Error - "+e.getMessage());
		}
	}
	
	/**
	 * The scan reads every consecutive record with the same referenceNo before closing the file.
	 * retValue becomes true on any hit and is never reset to false.
	 */
	public Object result(Object param01) throws Exception {
		String ref = (String) param01;
		boolean retValue = false;
		Mrecord fCs = CFile.opens("clinicconsult@cunderwrite");
		for (boolean chk = fCs.great (ref);
				chk && fCs.get("referenceNo").compareTo(ref) == 0; chk = fCs.next()){
			if (M.itis(fCs.get ("sendDocDate"), '0')){
				retValue = true;
			}
		}
		fCs.close();
		return new Boolean(retValue);
	}
}
