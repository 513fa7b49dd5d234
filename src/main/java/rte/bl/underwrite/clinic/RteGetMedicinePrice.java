/*
 * Returns a two-element array of price and unit for a medicine name, defaulting to "0.00" and an
 * empty unit. A blank name returns the defaults at once. A name found in clinic_price returns its
 * KSC value with ".00" appended and no unit. Any other name is turned into a code through
 * clinic_medicalname, and the last clinic_medprice row with that code gives the price and unit.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetMedicinePrice extends Mrte  {

	public RteGetMedicinePrice () {
	}

	public boolean paramOK (Object param) {
		return (param instanceof String) ;
	}

	public Object result (Object param) throws Exception {
		String medName = (String) param;
		String medCode = getCode (medName) ;
		Mrecord medprice = CFile.opens ("clinic_medprice@cunderwrite") ;
		Mrecord price = CFile.opens ("clinic_price@cunderwrite") ;
		String sObj [] = {"0.00" ,""} ;   // default
		if (medName.trim().length()==0)
			return sObj ;
		boolean found ;
		System.out.println ("medName : "+medName) ;
		if (price.equal (medName)) {
			System.out.println ("KSC : "+price.get("KSC")) ;
			sObj [0] = price.get("KSC")+".00" ;
			sObj [1] = "" ;
			return sObj ;
		}
		for (found = medprice.great (medCode) ; found ; found = medprice.next()) {
			if (medCode.equals(medprice.get("medicalCode"))) {
				sObj [0] = medprice.get("price") ;
				sObj [1] = medprice.get("unit") ;
			}
			else
				break ;
		}
		return sObj ;
	}
	String getCode (String medName) throws Exception {
		Mrecord mName = CFile.opens ("clinic_medicalname@cunderwrite") ;
		mName.start (1) ;
		if (mName.equal (medName))
			return mName.get("medicalCode") ;
		else
			return "" ;
	}
}
