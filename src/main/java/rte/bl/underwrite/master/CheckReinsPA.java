/*
 * Writes rekpfile rows for PA-plan policies paid on the scanned date. For each opened branch it
 * reads account rows of type 422 and finds the policy's receipt-control row with status P, B or E.
 * It then inserts a row built from that receipt and ordmast. The flag decides the scanned date and
 * whether accounts come from cbranch or acpay, and errors are printed.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

class CheckReinsPA {
	public static void main(String[] param) {
    	new CheckReinsPA().reinsPAPolicy(param[0],param[1]);		
    }
    void reinsPAPolicy(String backDates, String runDate) {
		try {
			String runAtData = runDate;
			System.out.println("Run at data = "+runAtData);
			String outDate = DateInfo.getDefaultPeriod(runDate);
			
			
			// With flag 'B' the scan uses the submit date of runDate. Otherwise a period date past
			// day 15 becomes day 30; for example, 25530418 becomes 25530430.
			if (backDates.charAt(0)=='B') {
				runAtData = DateInfo.getSubmitDate(runDate);
				outDate = DateInfo.getDefaultPeriod(runAtData);				
			}
			else {
				if (M.ctoi(outDate.substring(6))>15) {
					outDate = outDate.substring(0,6)+"30";
				}
			}
			Mrecord brafile = CFile.opens
				("brafile@commontable"); 
			Mrecord acfile = null;
			if (backDates.charAt(0)!='S')
				acfile = CFile.opens("ac"+outDate+"@cbranch");
			else
				acfile = CFile.opens("ac"+outDate+"@acpay");
			Mrecord rekpfile = CFile.opens("rekpfile@cunderwrite");
			Mrecord ordf = CFile.opens("ordmast@mstpolicy");
			Mrecord orctrl = CFile.opens("orctrl@receipt");
			orctrl.start(1);
			for (boolean br=brafile.first();br;br=brafile.next()) {
				if (brafile.get("opened").charAt(0)=='Y')
				for (boolean ac=acfile.great(brafile.get("branch")+runAtData);
					       ac&&M.cmps(acfile.get("payDate"),runAtData)==0;
					       ac=acfile.next()) {
					if (acfile.get("acType").compareTo("422")==0
						&&ordf.equal(acfile.get("policyNo"))) {
						Record pay = null;
						boolean ok = false;
						// Positioning past policyNo plus 9999 and stepping back walks the policy's
						// receipt rows from the highest key downward, and the first row with
						// status P, B or E is kept.
						if (orctrl.great(acfile.get("policyNo")+"9999"))
							ok = orctrl.previous();
						while (ok&&orctrl.get("policyNo").compareTo(
							  acfile.get("policyNo"))==0) {
							if ("PBE".indexOf(orctrl.get("currentStatus"))>=0
								&&PlanType.isPAPlan(ordf.get("planCode"))) {
								pay = orctrl.copy();
								break;
							}
							ok = orctrl.previous();
						}
						if (pay!=null) {
							if (rekpfile.equal(pay.get("policyNo"))) {
								// The policy is skipped when its stored receipt already equals the
								// ordmast rpNo; otherwise the old row is deleted and rewritten.
								if (ordf.get("rpNo").compareTo(rekpfile.get("receipt"))==0
									&&rekpfile.get("receipt").compareTo(ordf.get("rpNo"))==0)
									continue;
								else rekpfile.delete();
							}
							rekpfile.set('0');
							rekpfile.set("policyNo",
								acfile.get("policyNo"));
							rekpfile.set("branch",
								acfile.get("forBranch"));
							// The year part of effectiveDate is combined with the first two digits
							// of payPeriod through M.addnum and M.dec, keeping the month and day;
							// age gets the same adjustment, set to two characters.
							String eff = M.dec(M.addnum(pay.get("effectiveDate").substring(0,4),
								pay.get("payPeriod").substring(0,2)))+
								pay.get("effectiveDate").substring(4);
							rekpfile.set("effectiveDate",eff);
							rekpfile.set("planCode",
								ordf.get("planCode"));
							rekpfile.set("age",
								M.setlen(M.dec(M.addnum(ordf.get("insuredAge"),
								     pay.get("payPeriod").substring(0,2))),2));
							System.out.println("rein = "+brafile.get("branch")+" "+
										pay.get("policyNo")+" "+pay.get("payPeriod")+" "+
										ordf.get("effectiveDate")+" "+
										eff);
							rekpfile.set("premium",
								pay.get("premium"));
							rekpfile.set("flag","N");
							rekpfile.set("receipt",
								pay.get("rpNo"));
							rekpfile.set("reserve","3");
							rekpfile.insert();
						}
					}
				}
			}
			brafile.close();
			
		}catch(Exception e) {
		  System.out.println("Error = "+e.getMessage());
		}
	}
}
