/*
 * Returns clinic_medicalname entries whose medicalCode starts with the prefix's first character,
 * each as a 5-element array holding only code and name. The scan begins at great(prefix) and runs
 * to the end of the file, skipping codes that don't match rather than stopping at them.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetMedicalList extends Mrte  {

	// parameter : alpha ของ ยา และ เวชภัณฑ์
	// result : medicalCode + medicalName
	Mrecord med, name ;

	public RteGetMedicalList () {
	}

	public boolean paramOK (Object param) {
		return (param instanceof String) ;
	}

	public Object result (Object param) throws Exception {
		String prefix = (String) param;
		Vector vResult = new Vector () ;

		med = CFile.opens ("clinic_medicalsupplies@cunderwrite") ;
		name = CFile.opens ("clinic_medicalname@cunderwrite") ;
		// Prefixes that don't start with 'M' switch the name file to index 1 before the search.
		if (!(prefix.charAt(0)=='M'))
			name.start (1) ;
		boolean found = false ;
		System.out.println ("======== RteGetMedicalList ========  "+prefix) ;
		for (found = name.great (prefix) ; found ; found = name.next()) {
			if (name.get("medicalCode").charAt(0) == prefix.charAt(0)) {
				// ยา 002+ , ของใช้ M001+
				String sObj [] = new String [5] ;
				sObj [0] = name.get("medicalCode") ;
				sObj [1] = name.get("medicalName") ;
				vResult.addElement (sObj) ;
			}
		} // for
		return vResult ;
	}
}
