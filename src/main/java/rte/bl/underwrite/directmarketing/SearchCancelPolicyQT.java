/*
 * Builds the same cancelled-policy premium report as the monthly search, but over a range of
 * cancel months and with only ordmast consulted. The scan starts at startDate and runs while the
 * cancel month is no later than endDate. The premium comes from DMUtility.getMasterPremium. Its
 * premium rules single out the literal plan codes "DB" and "DC" and differ from the monthly
 * version for the first premium.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchCancelPolicyQT implements UnwRpt {

		Mrecord cancelP, ordmast, dmmast;
		TempMasicFile temp;
		boolean remote = false;
		String[] tfield = { "policyNo", "planCode", "remark", "firstPremium",
				"lastPremium", "channelCode", "approveDate" };
		int[] tlen = { 8, 4, 50, 10, 10, 3, 8 };
		
		public SearchCancelPolicyQT() throws Exception {		
			dmmast = CFile.opens("dmmaster@cunderwrite");
			ordmast = CFile.opens("ordmast@mstpolicy");
			cancelP = CFile.opens("canceldmpolicy@cunderwrite");
		}

		@Override
		public void makeReport(String[] argv) throws Exception {

			String appserv = argv[0];
			String filename = argv[1];

			// argv[2] and argv[3] are the start and end of the range.
			startSearch(argv[2], argv[3]);
			
			if (temp.fileSize() != 0){
				RteRpt.recToTemp(temp, filename);
			    System.out.println("write status report -----complete");	
				RteRpt.insertReportStatus(appserv, filename, 1);
				System.out.println("write status report -----complete");
			}else{
				RteRpt.insertReportStatus(appserv, filename, 2);
			}
				
			temp.close();
		}

		private void startSearch(String startDate, String endDate) throws Exception {
			temp = new TempMasicFile("dmapp", tfield, tlen);
			temp.keyField(true, false, new String[]{ "planCode" });
			temp.keyField(true, false, new String[]{ "channelCode" , "planCode"});
			temp.buildTemp();
			searchCPolicy(startDate, endDate);
		}

		private void searchCPolicy(String startDate, String endDate) throws Exception {
			
			cancelP.start(3);
			// startDate positions index 3, and endDate is an inclusive upper bound compared as a
			// string with the first six characters of cancelDate, so both must use the same
			// format.
			boolean ok = cancelP.equalGreat(startDate);
			while (ok && M.cmps(cancelP.get("cancelDate").substring(0,6), endDate) <= 0) {
				String premium ;
				
				temp.set("policyNo", cancelP.get("policyNo"));
				temp.set("planCode", cancelP.get("planCode"));
				temp.set("channelCode", cancelP.get("channelCode"));
				temp.set("approveDate", cancelP.get("issuedDate"));
				
				if (ordmast.equal(cancelP.get("policyNo"))) {
					premium = calPa(ordmast.get("policyNo"), ordmast.get("payPeriod"));
					
					if (dmmast.equal(cancelP.get("policyNo"))) {
						temp.set("firstPremium",calFirstPremium(premium, dmmast.get("mode"), dmmast.get("planCode")));
						temp.set("lastPremium",calLifePremium(premium, dmmast.get("mode"), dmmast.get("planCode")));
					} else {
						temp.set("firstPremium",calFirstPremium(premium, ordmast.get("mode"), ordmast.get("planCode")));
						temp.set("lastPremium",calLifePremium(premium, ordmast.get("mode"), ordmast.get("planCode")));
					}
				} else {
					// Any policy not in ordmast still produces a row, with zero premiums.
					temp.set("firstPremium", "0");
					temp.set("lastPremium", "0");
				}
				
				temp.set("remark", cancelP.get("remark"));
				temp.insert();
				ok = cancelP.next();				
			}
		}
		
		public String calPa(String policyNo, String payPeriod) throws Exception {

			System.out.println("=============================CalPa============================");
			String premium = "0";
			premium = DMUtility.getMasterPremium(policyNo, payPeriod);
			System.out.println("-------- Premium --------------" + premium);
			return premium;
		}
		
		private String calFirstPremium(String premium, String mode, String plan){
			// For plan "DB" or "DC" with mode "1", the premium is multiplied by 12; otherwise mode
			// "0" doubles it (150 becomes 300), and any other mode keeps it at length 10.
			if((plan.equals("DB") || plan.equals("DC")) && mode.equals("1")){
				return M.multiply(premium, "12", 0);
			}else{
				if(mode.equals("0"))
					return M.multiply(premium, "2", 0);
				else
					return M.setlen(premium, 10);
			}
		}
		
		private String calLifePremium(String premium, String mode, String plan){
			// Uses the same DB/DC rule as calFirstPremium, and otherwise the mode table: "0" ×12,
			// "4" ×4, "2" ×2, with any other mode giving the premium unchanged at length 10.
			if((plan.equals("DB") || plan.equals("DC")) && mode.equals("1")){
				return M.multiply(premium, "12", 0);
			}else{
				if(mode.equals("0"))
					return M.multiply(premium, "12", 0);
				else if(mode.equals("4"))
					return M.multiply(premium, "4", 0);
				else if(mode.equals("2"))
					return M.multiply(premium, "2", 0);
				else
					return M.setlen(premium, 10);
			}
		}
}
