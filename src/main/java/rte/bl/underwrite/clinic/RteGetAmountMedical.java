/*
 * Lists every clinic_medicalname entry whose medicalCode starts with the same character as the
 * String parameter. Each entry becomes a 5-element array of code, name, amount and unit, with the
 * last slot left null. The name file is walked in full from first(), and for each code getAmount
 * scans clinic_medicalsupplies through the shared med field.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetAmountMedical extends Mrte  {

	// parameter : alpha ของ ยา และ เวชภัณฑ์
	// result : medicalCode + medicalName + amount + unit
	Mrecord med, name ;

	public RteGetAmountMedical () {
	}

	public boolean paramOK (Object param) {
		return (param instanceof String) ;
	}

	public Object result (Object param) throws Exception {
		String prefix = (String) param;
		Vector vResult = new Vector () ;

		med = CFile.opens ("clinic_medicalsupplies@cunderwrite") ;
		name = CFile.opens ("clinic_medicalname@cunderwrite") ;
		for (boolean found = name.first() ; found ; found = name.next()) {
			if (name.get("medicalCode").charAt(0)!= prefix.charAt(0))
				continue ;
			// ยา 002+ , ของใช้ M001+
			String sObj [] = new String [5] ;
			sObj [0] = name.get("medicalCode") ;
			sObj [1] = name.get("medicalName") ;
			String[] amt = getAmount (sObj [0]) ;
			sObj [2] = amt [0] ;
			sObj [3] = amt [1].trim() ;
			vResult.addElement (sObj) ;
		} // for
		return vResult ;
	}
	String[] getAmount (String medicalCode) {
		boolean found ;
		String amount = "0.00" ;
		String unit = "" ;
		// Amount and unit come from the last supply row of this code for which M.itis(inDate, '0')
		// is false; with no such row, "0.00" and "" are returned.
		for (found = med.great (medicalCode) ; found ;found = med.next()) {
			if (!(medicalCode.equals(med.get("medicalCode"))))
				break ;
			if (!M.itis(med.get("inDate") ,'0')) {
				amount = med.get("amount") ;
				unit = med.get("unit2") ;
			}
		}
		return new String[] {amount ,unit} ;
	}
	public static void main (String args[]) {
		try {
			new RteGetAmountMedical ().result (args[0]) ;
		} catch (Exception e) {
			System.out.println ("Error "+e.getMessage()) ;
		}
	}
}
