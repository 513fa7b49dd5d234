/*
 * Builds payment rows for clinic checkups in a date range for one affiliation code and one type.
 * Type '1' with aff "05" or "07" reads the proposal file by inDate and emits fixed plan and flag
 * values. Type '2' reads the insured checkup file by checkDate and joins each record to the
 * insured name file; getLabDetail turns the lab and EKG files into a text summary of items and
 * prices. Any other type, or type '1' with another aff, returns an empty Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchPayDetailCheckupAff extends Mrte {

	/* (non-Javadoc)
	 * @see rte.Mrte#paramOK(java.lang.Object)
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 4);
	}

	/* (non-Javadoc)
	 * @see rte.Mrte#result(java.lang.Object)
	 */
	public Object result(Object param) throws Exception {
		String[] fields = (String[])param;
		String sDate = fields[0];
		String eDate = fields[1];
		String aff = fields[2];
		String type = fields[3];
		System.out.println("startDate=" + sDate + "    endDate=" + eDate
							+ "   aff=" + aff + "  type=" + type);
		Mrecord insurcheckup = CFile.opens("clinic_insured@cunderwrite");
		Mrecord insurer = CFile.opens("clinic_insuredname@cunderwrite");
		Mrecord insur = CFile.opens("clinic_propose@cunderwrite");
		//**** find data ****	
		Vector records = new Vector();
		boolean found;	 
		if (type.charAt(0) == '1' && (M.cmps(aff, "05")==0 || M.cmps(aff, "07")==0)) {
		 	insur.start(1); 
			found = insur.equalGreat(sDate);
			System.out.println("startDate=" + sDate + "     endDate"  + eDate);
			// Each range loop ends at the first record whose date falls outside sDate..eDate,
			// counting from where equalGreat(sDate) placed the cursor.
			while (found && M.cmps(insur.get("inDate"), sDate)>=0
				&& M.cmps(insur.get("inDate"), eDate)<=0) {
				records.addElement(new String[]{insur.get("preName")+insur.get("firstName") +
									   "  " + insur.get("lastName"),
								insur.get("inDate"),
								"05","1",
								insur.get("doctor"),	
								insur.get("remark"),
								"2",	
								insur.get("price")
				});
				found = insur.next(); 
			}
		} else if (type.charAt(0) == '2') {
			insurcheckup.start(1);
			found = insurcheckup.equalGreat(sDate);
			while (found && M.cmps(insurcheckup.get("checkDate"), sDate)>=0
				&& M.cmps(insurcheckup.get("checkDate"), eDate)<=0) {
			 // With aff "07" every plan in range is kept; any other aff keeps only records whose
			 // plan equals aff. Records with no matching insured name add no row.
			 if (M.cmps(aff, "07") == 0) {
				if (insurer.equal(insurcheckup.get("referenceNo"))) {
					records.addElement(new String[]{insurer.get("preName") +
									   insurer.get("firstName") +"  "
									   + insurer.get("lastName"),
							insurcheckup.get("checkDate"),
							insurcheckup.get("plan"),
							"0",
							insurcheckup.get("doctor"),
							getLabDetail(insurcheckup.get("referenceNo"),
									insurcheckup.get("plan")),
							 insurcheckup.get("payType"), 
							 "0" }); 
				}

			 } else {
				if (M.cmps(aff, insurcheckup.get("plan")) == 0) {
					if (insurer.equal(insurcheckup.get("referenceNo"))) {
						records.addElement(new String[]{insurer.get("preName") +
								insurer.get("firstName") +"  "
								+ insurer.get("lastName"),
								insurcheckup.get("checkDate"),
								insurcheckup.get("plan"),
								"0",
								insurcheckup.get("doctor"),
								getLabDetail(insurcheckup.get("referenceNo"),
										insurcheckup.get("plan")),
									insurcheckup.get("payType"),
									"0" });
					}

				}
			 }
				found = insurcheckup.next();
			}
		}
		return records; 
	}

	String getLabDetail(String id, String type) throws Exception {
		Mrecord labNo = CFile.opens("clinic_labfile@cunderwrite");
		Mrecord lab = CFile.opens("clinic_detaillab@cunderwrite");
		Mrecord ekg = CFile.opens("clinic_ekgfile@cunderwrite");
		labNo.start(1);
		ekg.start(1);
		boolean found;
		String detail = "";
		String[] price; 
		String pricingChk = "0";
		// Lab items are collected only when the id is found in the lab-number file; the EKG entry
		// below is checked on its own.
		if (labNo.equal(id)) {
			found = lab.great(labNo.get("labNo"));
			while (found && M.cmps(lab.get("labNo"), labNo.get("labNo"))==0) {
				// CBC is left out for plan "05", and Anti HIV Blood for every plan. Both skips
				// call next() before continue, so the cursor still moves.
				if (M.cmps(type, "05") == 0
						&& M.cmps(lab.get("list"), "CBC") == 0) {
					found = lab.next();
					continue;
				} 
				if (M.cmps(lab.get("list"), "Anti HIV Blood") == 0) {
					found = lab.next();
					continue;
				}		
				System.out.println("list="+lab.get("list"));

				// price holds KSC, PLUS, MERIE, BRIA in that order
			 	price = getPrice(lab.get("list"));
			 	pricingChk = "0";
			 	// The first flag set to 'Y', in the order labPlus, KSC, MERIE, BRIA, picks the
			 	// price; with no flag set the item is priced "0".
			 	if (lab.get("labPlus").charAt(0) == 'Y') 			pricingChk = price[1];
			 	else if (lab.get("KSC").charAt(0) == 'Y') 			pricingChk = price[0];
			 	else if (lab.get("MERIE").charAt(0) == 'Y')			pricingChk = price[2];
			 	else if (lab.get("BRIA").charAt(0) == 'Y')			pricingChk = price[3];

				// Example: item A flagged KSC at 150 and item B with no flag give "A:150,B:0,". A
				// matching EKG record then makes it "A:150,B:0,EKG:300".
				detail = detail.trim() + lab.get("list") + ":" + pricingChk + ",";
				found = lab.next();	
			}
		}  	

		if (ekg.equal(id)) detail = detail.trim() + "EKG" + ":300";
		return detail;
	 }

	 String[] getPrice(String list) throws Exception {
		String[] pricing = { "0", "0", "0", "0" };
		// Opened again on each call, once per lab item; an unmatched list leaves all four prices
		// "0".
		Mrecord priceRec = CFile.opens("clinic_price@cunderwrite");
		if (priceRec.equal(list)) {
			pricing[0] = priceRec.get("KSC");
			pricing[1] = priceRec.get("PLUS");
			pricing[2] = priceRec.get("MERIE");
			pricing[3] = priceRec.get("BRIA");
		}
		return pricing;
	}	
}
