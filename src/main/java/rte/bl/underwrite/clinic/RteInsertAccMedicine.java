/*
 * Reads the clinic_medicine records whose orderDate shares its first six characters with the
 * parameter, and returns each one as a 9-element array of order, stock and company fields.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertAccMedicine extends Mrte  {

	public RteInsertAccMedicine () {
	}

	public boolean paramOK (Object param) {
		return (param instanceof String) ;
	}

	public Object result (Object param) throws Exception {
		String date = (String) param;
		Mrecord medicine = CFile.opens ("clinic_medicine@cunderwrite") ;
		Vector vResult = new Vector () ;
		
		System.out.println ("======== RteInsertAccMedicine ========") ;
		medicine.start (1) ;
		boolean found = false ;
		// The walk runs on index 1 from great(prefix) and stops at the first record whose
		// orderDate prefix differs; a parameter shorter than six characters makes substring throw.
		for (found = medicine.great (date.substring (0,6)) ; found ; found = medicine.next()) {
			if (M.cmps (medicine.get("orderDate").substring(0,6) ,date.substring(0,6))!=0)
				break ;
			String sObj [] = new String [9] ;
			sObj [0] = medicine.get("orderDate") ;
			sObj [1] = medicine.get("medicine") ;
			sObj [2] = medicine.get("surplus") ;
			sObj [3] = medicine.get("orderNum") ;
			sObj [4] = medicine.get("inDate") ;
			sObj [5] = medicine.get("amount") ;				
			sObj [6] = medicine.get("price") ;				
			sObj [7] = medicine.get("remainder") ;				
			sObj [8] = medicine.get("company") ;				
			vResult.addElement (sObj) ;
		} // for
		return vResult ;
	}
}
