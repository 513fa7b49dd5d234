/*
 * Searches medicines or supplies by a type character and a name fragment. For each match it
 * returns a 7-element array of code, name, amount, price, inDate, type and unit.
 * clinic_medicalname is walked from great(type) and stops at the first code that doesn't start
 * with type, skipping names that lack the trimmed fragment. clinic_medicalsupplies gives the stock
 * figures, and getUnit reads the unit from clinic_medprice.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteGetMedicalSupplies extends Mrte  {

	// Parameter : type (medicine :002+ ,medical :M001+) + medical (alpha)
	// Result    : medicalCode + medicalName + amount + price + inDate + type + Unit
	// Touch			: clinic_medicalsupplies + clinic_medicalname + clinic_medprice
	// class			: Mrecord

	Mrecord med, name ,mprice ;

	public RteGetMedicalSupplies () {
	}

	public boolean paramOK (Object param) {
		return CheckParam.checkObjectArray (param ,2 ) ;
	}

	public Object result (Object param) throws Exception {
		String []paramStr = (String []) param ;
		String type = paramStr [0] ;
		String medical = paramStr [1] ;
		Vector vResult = new Vector () ;

		med = CFile.opens ("clinic_medicalsupplies@cunderwrite") ;
		name = CFile.opens ("clinic_medicalname@cunderwrite") ;
		mprice = CFile.opens ("clinic_medprice@cunderwrite") ;
		boolean found = false ;
		System.out.println ("======== RteGetMedicalSupplies ========  ") ;
		System.out.println ("type = "+type+"  medical = "+medical) ;
		// An empty fragment matches every name, because indexOf("") is 0.
		for (found = name.great (type) ; found ; found = name.next()) {
			if (!(name.get("medicalCode").substring (0,1).equals(type)))
				break ;
			if (name.get("medicalName").indexOf (medical.trim()) < 0)
				continue ;
			System.out.println ("medicalName="+name.get("medicalName")) 
;
			String sObj [] = new String [7] ;
			String amount = "0.00" ;
			String price = "0.00" ;
			String indate = "00000000" ;
			String medtype = "0" ;
			String unit = "" ;
			// The values come from the last supply row of this code for which M.itis(inDate, '0')
			// is false; without one, the defaults above stay.
			boolean found2 = med.great (name.get("medicalCode")) ;
			while (found2) {
				if (!(med.get("medicalCode").equals(name.get("medicalCode"))))
					break ;
				if (!M.itis(med.get("inDate") ,'0')) {
					amount = med.get("amount") ;
					price = med.get("price") ;
					indate = med.get("inDate") ;
					medtype = med.get("type") ;
					unit = med.get("unit2") ;
				}
				found2 = med.next() ;
			}
			// ยา 002+ , ของใช้ M001+
			sObj [0] = name.get("medicalCode") ;
			sObj [1] = name.get("medicalName") ;
			sObj [2] =  amount ;
			sObj [3] =  price ;
			sObj [4] =  indate ;
			sObj [5] =  medtype ;
			sObj [6] =  getUnit (name.get("medicalCode")) ;
			// The clinic_medprice unit wins; the supply row's unit2 is used only when that unit is
			// blank.
			if (sObj [6].trim().length()==0)
				sObj [6] =  unit ;
			vResult.addElement (sObj) ;
		} // for
		return vResult ;
	}
	String getUnit (String medCode) {
		if (mprice.great (medCode))
			if (mprice.get("medicalCode").equals (medCode)) {
				return mprice.get("unit") ;
			}
		return "" ;
	}
}
