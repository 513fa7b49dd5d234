/*
 * Lists medical-supply orders whose order date lies between two dates, inclusive. Only codes whose
 * first letter matches a type are listed. Each match becomes an 8-element String array in the
 * returned Vector, with the medical name looked up separately.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteDailyOrderMedical extends Mrte{
	Mrecord med,name;


	public boolean paramOK(Object obj){
		return CheckParam.checkObjectArray(obj,3);
	}


	public Object result(Object obj) throws Exception{
		
		String[] ss = (String[])obj;	
		String orderDate1 = ss[0];
		String orderDate2 = ss[1];
		String type = ss[2];
		Vector result = new Vector();

		med = CFile.opens("clinic_medicalsupplies@cunderwrite");
		name = CFile.opens("clinic_medicalname@cunderwrite");
		// Key 2 is selected so that equalGreat finds the first row with order date at or after
		// orderDate1. The loop ends at the first row past orderDate2.
		med.start(2);
		boolean ok = med.equalGreat(orderDate1);
		while(ok && M.cmps(med.get("orderDate"),orderDate1) >= 0 &&
				M.cmps(med.get("orderDate"),orderDate2) <= 0 ){
			// Only the first character of the type parameter is compared. For example, "A" keeps
			// codes "A001" and "A123" but skips "B001".
			if(med.get("medicalCode").charAt(0) == type.charAt(0)){
				// Row layout: code, name, type, surplus, order quantity, trimmed unit, order date,
				// company.
				String[] one = new String[8];
				one[0] = med.get("medicalCode");
				// A code with no name entry gets an empty name instead of being dropped.
				if(name.equal(med.get("medicalCode")))
					one[1] = name.get("medicalName");
				else
					one[1] = "";
				one[2] = med.get("type");
				one[3] = med.get("surplus");
				one[4] = med.get("orderNum");
				one[5] = med.get("unit1").trim();
				one[6] = med.get("orderDate");
				one[7] = med.get("company");
				result.addElement(one);
			}
			ok = med.next();
		}

		return result;
	}
}
