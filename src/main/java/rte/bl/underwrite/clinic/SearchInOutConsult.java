/*
 * Walks consult rows from params[0] while M.cmps keeps receiveDocDate within params[0] and
 * params[1]. Each listed row yields a running number, reference, holder name, doctor name, both
 * dates and a day count. The holder name comes from the appln file named by the row's yymm for
 * nine-character references, or from postunderwrt otherwise. A final row of two counters is
 * appended only when something was listed.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.prename.Prename;
import utility.support.DateInfo;

public class SearchInOutConsult extends Mrte {
	Mrecord fem;

	public boolean paramOK(Object param) {
		System.out.println("Check param");
		return param instanceof String[];
	}

	/**
	 * Depends on result having opened fem, and returns an empty string when no doctor row matches
	 * the code.
	 */
	String getDocName(String param) {

		if (fem.equal(param)) {
			return fem.get("doctorName");
		}
		return "";
	}

	@Override
	public Object result(Object param) throws Exception {
		
		String[] params = (String[]) param;
		String[] totalValueString = new String[]{"0000", "0000"};
		Mrecord consult = Masic.opens("clinicconsult@cunderwrite");
		consult.start(1);
		fem = Masic.opens("clinic_doctor@cunderwrite");
		
		Vector vec = new Vector();
		String no = "000";
		boolean found = consult.equalGreat(params[0]);
		while (found && M.cmps(consult.get("receiveDocDate"), params[0]) >= 0
				&& M.cmps(consult.get("receiveDocDate"), params[1]) <= 0) {
			
			// Rows whose trimmed reference has seven characters are skipped and take no running
			// number.
			if(consult.get("referenceNo").trim().length() == 7){
				found = consult.next();
				continue;
			}
			no = M.inc(no);
			String refName = "";
			int length = consult.get("referenceNo").trim().length();
			if (length == 9) {
				Mrecord appln = Masic.opens("appln" + consult.get("yymm") + "@cunderwrite");
				if (appln.equal(consult.get("referenceNo"))) {
					refName = Prename.getAbb(appln.get("preName")) + appln.get("firstName").trim() + " "
							+ appln.get("lastName").trim();
				}
				
				appln.close();
			}
			else if (length == 7) {
				Mrecord name = Masic.opens("clinic_insuredname@cunderwrite");
				if (name.equal(consult.get("referenceNo"))) {
					refName = Prename.getAbb(name.get("preName")) + name.get("firstName").trim() + " "
							+ name.get("lastName").trim();
					
				}
				name.close();
				
			}
			else {
				Mrecord recPostUnderwrt = Masic.opens("postunderwrt@cunderwrite");
				recPostUnderwrt.start(2);
				// A name is used only when the record reached by great on index 2 has a policyNo
				// equal to the trimmed reference.
				if(recPostUnderwrt.great(consult.get("referenceNo")) && recPostUnderwrt.get("policyNo").compareTo(consult.get("referenceNo").trim()) == 0){
					refName = recPostUnderwrt.get("preName") + recPostUnderwrt.get("firstName") + " " + recPostUnderwrt.get("lastName");
				}
				recPostUnderwrt.close();
				
			}

			//intervalDay
			String intervalDay = "0";

			// Steps from receiveDocDate with M.nextdate while M.cmps against sendDocDate is below
			// zero, counting each date DateInfo.isHoliday rejects. The count stays "0" when the
			// M.itis check on sendDocDate holds.
			if(!M.itis(consult.get("sendDocDate"), '0')){
				String tempDate = consult.get("receiveDocDate");
				while (M.cmps(tempDate, consult.get("sendDocDate")) < 0) {
					if (!DateInfo.isHoliday(tempDate)) {
						intervalDay = M.inc(intervalDay);
					}

					tempDate = M.nextdate(tempDate, 1);
				}
			} 

			// Both counters start as "0000" and pass through M.inc once for each listed row whose
			// received or sent date fails the M.itis check.
			if(!M.itis(consult.get("receiveDocDate"), '0')) totalValueString[0] = M.inc(totalValueString[0]);
			if(!M.itis(consult.get("sendDocDate"), '0')) totalValueString[1] = M.inc(totalValueString[1]);
			
			vec.add(new String[]{no, 
					consult.get("referenceNo"), 
					refName, 
					getDocName(consult.get("doctorCode")),
					consult.get("receiveDocDate"),
					consult.get("sendDocDate"), 
					intervalDay});
			
			found = consult.next();
		}
		
		//add total
		if(!vec.isEmpty()) vec.add(totalValueString);
		return vec;
	}

}
