/*
 * Records one dispensed medical supply for a sick case. It stores the disease and checker code on
 * clinic_sick, then appends a clinic_sickdetail row with the next sequence number, the amount and
 * a clinic_medprice price. Last, it deducts the amount from clinic_medicalsupplies lots. The
 * strings are sickCode, disease, checker name, medicalCode, amount and detail. A missing sick
 * record does not stop the insert or the deduction.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateMedicineStock extends Mrte {
	public boolean paramOK(Object parameter) {
		return CheckParam.checkStringArray(parameter, 6);
	}

	public Object result(Object parameter) throws Exception {
		String[] para = (String[])parameter;
		
		String sickCode = para[0];
		String disease = para[1];
		String checkerName = para[2];
		String medicalCode = para[3];
		String amount = para[4];
		String detail = para[5];
		String sequenceNo = "00";
		
		Mrecord sick = CFile.opens("clinic_sick@cunderwrite");
		Mrecord sickDetail = CFile.opens("clinic_sickdetail@cunderwrite");
		Mrecord medicalSupplies = CFile.opens("clinic_medicalsupplies@cunderwrite");
		medicalSupplies.start(3);
		
		System.out.println("================= RteUpdateMedicineStock =================");
		if (sick.equal(sickCode)) {
			sick.set("disease", disease);
			// The checker is stored as the doctorNo found for that name, passed through M.setlen
			// with 2; an unknown name gives an empty code.
			sick.set("checker", M.setlen(getCheckerCode(checkerName),2));
	  	boolean done = sick.update();
	  	System.out.println("update clinic_sick@cunderwrite "+done);		  
		}
		// The new sequenceNo follows the last detail row already held for this sickCode, starting
		// from "00" when there is none.
		boolean ok = sickDetail.great(sickCode);
    while (ok && sickDetail.get("sickCode").equals(sickCode)) {
			sequenceNo = sickDetail.get("sequenceNo");
			ok = sickDetail.next();
		} 
    System.out.println("sequenceNo="+sequenceNo);
    sickDetail.set('0');
    sickDetail.set("sickCode", sickCode);				// year+month+running
    sickDetail.set("sequenceNo", M.inc(sequenceNo));
    sickDetail.set("medicalCode", medicalCode);
    sickDetail.set("amount", amount);
    sickDetail.set("price", getPrice(medicalCode));
    sickDetail.set("detail", detail.trim());
    sickDetail.set("reserve", "N");
    
    if (!sickDetail.insert())
	   throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"));
	   
		System.out.println("insert clinic_sickdetail@cunderwrite ok");
		
		// deduct the dispensed amount from the medical supplies stock
	  boolean ok2 = medicalSupplies.great(medicalCode);
		String	mi="0.00";	
		System.out.println("<><><><> num <><><><> "+amount);
	  // Lots with reserve '1', no positive amount or an inDate that fails the check are skipped.
	  // Emptied lots are set to "0.00" but not reserved, so the amount test is what skips them
	  // later.
	  while (ok2 && medicalSupplies.get("medicalCode").equals(medicalCode) && M.cmps(amount, "0") != 0) {
      if (medicalSupplies.get("reserve").charAt(0)!='1' 
      	&& M.cmps(medicalSupplies.get("amount"), "0") > 0 
      	&& !M.itis(medicalSupplies.get("inDate"),'0')) {
      	if (M.cmps(medicalSupplies.get("amount"), "0") >= 0
      		|| M.cmps(medicalSupplies.get("amount"), amount) >= 0) {
      		// minus
      		if (M.cmps(medicalSupplies.get("amount"), amount) <= 0) {
      			amount = M.subnum(amount, medicalSupplies.get("amount"));
      			medicalSupplies.set("amount", "0.00");
      		}
      		else {
	      		String amt = M.subnum(medicalSupplies.get("amount"), amount);
    	  		amount = "0.00";
      			medicalSupplies.set("amount", amt);
      		}
      	}
      	
      	medicalSupplies.update();
      			
        ok2 = medicalSupplies.next();
      }
      else
        ok2 = medicalSupplies.next();
    }
    
		return new Boolean(true);
	}
  
  /**
   * Scans clinic_doctor from the first record and returns the doctorNo of the first exact
   * doctorName match, or an empty string.
   */
  String getCheckerCode(String name) throws Exception {
  	Mrecord doctor = CFile.opens("clinic_doctor@cunderwrite");
  	boolean ok = doctor.first();
  	while (ok) {
  		if (doctor.get("doctorName").equals(name)) {
  			return doctor.get("doctorNo");
  		}
  		else {
  			ok = doctor.next();
  		}
  	}
  	return "";
  }
  
  /**
   * Returns the price of the last clinic_medprice record with this medicalCode in scan order, or
   * "0.00" if there is none.
   */
  String getPrice(String medicalCode) throws Exception {
  	String price = "0.00";
  	Mrecord medPrice = CFile.opens("clinic_medprice@cunderwrite");
  	
  	boolean ok = medPrice.great(medicalCode);
  	while (ok && medPrice.get("medicalCode").equals(medicalCode)) {
  		price = medPrice.get("price");
  		ok = medPrice.next();
  	}
  	return price;
  }
}
