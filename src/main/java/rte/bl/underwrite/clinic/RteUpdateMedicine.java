/*
 * Overwrites expiry date, price, quantityPay, unit2 and remainder on one clinic_medicine record
 * keyed by para[0] padded to 60 characters plus para[1]; a missing record still returns true.
 */
package rte.bl.underwrite.clinic;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteUpdateMedicine extends Mrte {
	public boolean paramOK(Object parameter) {
		return CheckParam.checkStringArray(parameter, 7);
	}
	public Object result(Object parameter) throws Exception {
		String[] para = (String[])parameter;
  	Mrecord medicine = CFile.opens("clinic_medicine@cunderwrite");
  	System.out.println("======== RteUpdateMedicine ========");
    if (medicine.equal(TextUtility.fillString(para[0],60,false)+para[1])) {
    	medicine.set("expDate", para[2]);
  		medicine.set("price", para[3]);
  		medicine.set("quantityPay", para[4]);
  		medicine.set("unit2", para[5]);
  		medicine.set("remainder", para[6]);
   		medicine.update();
    }
		return new Boolean(true);
	}
}
