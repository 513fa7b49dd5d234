/*
 * Builds a report of cancelled direct-marketing policies for one channel code, with first-year and
 * annualised premiums. makeReport always passes type "1" to startSearch, so getReportByCancelDate
 * is the path it takes, selecting rows whose cancel month matches the requested yyyymm. Each
 * selected row takes its base premium from a dmapplication file found through dmmaster's
 * referenceNo, then scales it according to which of the four policy master files holds the policy.
 * The temp file is shared state built in startSearch, so the getReport methods must run only after
 * it. When temp ends up empty, only status 2 is recorded; otherwise the rows are copied out and
 * status 1 is recorded.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchCancelPolByChannel implements UnwRpt {

		/**
		 * Cursor over cancelled policies on index 1; the scan loops assume this index keeps all
		 * rows of one channel code together, since they stop at the first row with a different
		 * channel.
		 */
		Mrecord dmcancel;
		Mrecord dmmast;
		Mrecord ordmast;
		Mrecord indmast;
		Mrecord in_ord;
		Mrecord in_ind;
		TempMasicFile temp;
		/**
		 * Parallel to tlen: tlen[i] is the column width of tfield[i].
		 */
		String[] tfield = { "policyNo", "planCode","issueDate", "name", "cancelDate", "premiumFYP", "premiumAFYP" ,"remark" };
		int[] tlen = { 8, 4, 8, 60, 8, 12, 12 , 50 };
		
		public SearchCancelPolByChannel() throws Exception {
			dmcancel = CFile.opens("canceldmpolicy@cunderwrite");
			dmcancel.start(1);
			
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			in_ord = CFile.opens("in_ordmast@mstinactive");
			in_ind = CFile.opens("in_indmast@mstinactive");
			dmmast = CFile.opens("dmmaster@cunderwrite");
		}

		@Override
		public void makeReport(String[] argv) throws Exception {
			// argv holds the app server, the output file name, the channel code and the yyyymm
			// month, in that order.
			String appserv = argv[0];
			String filename = argv[1];
			String code = argv[2];
			
			startSearch(argv[2], argv[3], "1");	
			System.out.println(temp.fileSize() + "----------------------fileSize");
			if (temp.fileSize() != 0) {
				RteRpt.recToTemp(temp, filename);
				System.out.println("write status report -----complete");
				RteRpt.insertReportStatus(appserv, filename, 1);
				System.out.println("write status report -----complete");
			}else{
				RteRpt.insertReportStatus(appserv, filename, 2);
			}	
			temp.close();
		}

		private void startSearch(String channelCode, String yyyymm, String type) throws Exception {
			temp = new TempMasicFile("dmapp", tfield, tlen);
			System.out.println("++++++++++++++++++++++++++");
			// The key makes the output ordered by plan code, then issue date, then policy number;
			// buildTemp must follow keyField.
			temp.keyField(false, false, new String[]{ "planCode" ,"issueDate", "policyNo" });
			temp.buildTemp();
			// Only the first character of type is checked: '1' filters by cancel date, and any
			// other value filters by the application month.
			if(type.charAt(0) == '1')
				this.getReportByCancelDate(channelCode, yyyymm);
			else
				this.getReportByDMApp(channelCode, yyyymm);
		}

		public void getReportByCancelDate(String channelCode, String yyyymm) throws Exception {
			String premiumFYP;
			String premiumAFYP;
			boolean ok = dmcancel.equalGreat(channelCode);
		
			while (ok && M.cmps(dmcancel.get("channelCode"), channelCode) == 0) {	
				
				System.out.println("  Channel Code " + dmcancel.get("channelCode"));
				
				// The first six characters of cancelDate must equal yyyymm exactly; non-matching
				// rows are skipped without any master lookups.
				if(M.cmps(yyyymm, dmcancel.get("cancelDate").substring(0,6)) !=0)
					ok = dmcancel.next();
				else{
					temp.set("policyNo", dmcancel.get("policyNo"));			
					temp.set("planCode", dmcancel.get("planCode"));			
					temp.set("issueDate", dmcancel.get("issuedDate"));			
					temp.set("name", dmcancel.get("insName"));			
					temp.set("cancelDate", dmcancel.get("cancelDate"));	 
					// Both premiums stay "0" when there is no dmmaster record or no matching
					// application.
					premiumFYP = "0";
					premiumAFYP = "0";
					
					//DMAPP
					if (dmmast.equal(dmcancel.get("policyNo"))) {
						// referenceNo is split so its first four characters choose the
						// dmapplication file and the rest is the key, e.g. "ABCD12345" opens
						// dmapplicationABCD@cunderwrite and looks up "12345".
						String yymm = dmmast.get("referenceNo").substring(0,4);
						String appNo = dmmast.get("referenceNo").substring(4);
						Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
						System.out.println("---------------->> open dmapplication");
						if(dmapp.equal(appNo)){	
							// The first-year premium is the sum of the life and rider premiums.
							premiumFYP = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
							premiumAFYP = premiumFYP;
						}	
					}
					
					System.out.println("---------------->> premiumFYP  = " + premiumFYP);
					System.out.println("---------------->> premiumAFYP = " + premiumAFYP);
					// check master status.
					if(ordmast.equal(dmcancel.get("policyNo"))){			
						// For plans that PlanType.isDMPAPlan accepts and whose ordmast mode starts
						// with '0', the stored premiumFYP is doubled, but premiumAFYP below is
						// still derived from the undoubled value.
						if(PlanType.isDMPAPlan(dmcancel.get("planCode")) && ordmast.get("mode").charAt(0) == '0'){
							temp.set("premiumFYP", M.multiply(premiumFYP, "2", 0));
						}else{
							temp.set("premiumFYP", premiumFYP);
						}
						premiumAFYP = calLifePremium(premiumFYP, ordmast.get("mode"));	
						System.out.println("----premiumAFYP-----" + premiumAFYP);
					}else if(indmast.equal(dmcancel.get("policyNo"))){		
						// Here the mode comes from dmmaster instead: mode '1' becomes "12", which
						// calLifePremium returns unchanged, and otherwise "0" gives ×12, so 300
						// becomes either 300 or 3600.
						String mode = "0";
						if (dmmast.equal(dmcancel.get("policyNo")) && dmmast.get("mode").charAt(0) == '1') {
							mode = "12";
						}					
						temp.set("premiumFYP", premiumFYP);
						premiumAFYP = calLifePremium(premiumFYP, mode);
					}else if(in_ord.equal(dmcancel.get("policyNo"))){						
						if(PlanType.isDMPAPlan(dmcancel.get("planCode")) && in_ord.get("mode").charAt(0) == '0'){
							temp.set("premiumFYP", M.multiply(premiumFYP, "2", 0));
						}else{
							temp.set("premiumFYP", premiumFYP);
						}
						premiumAFYP = calLifePremium(premiumFYP, in_ord.get("mode"));
						System.out.println("----premiumAFYP-----" + premiumAFYP);
				    }else if(in_ind.equal(dmcancel.get("policyNo"))){
				    	String mode = "0";
						if (dmmast.equal(dmcancel.get("policyNo")) && dmmast.get("mode").charAt(0) == '1') {
							mode = "12";
						}						
						temp.set("premiumFYP", premiumFYP);
						premiumAFYP = calLifePremium(premiumFYP, mode);
				    }else{
				    	// A policy found in none of the four masters produces no row.
				    	ok = dmcancel.next();
						continue;
				    }
					temp.set("premiumAFYP", premiumAFYP);	
					temp.set("remark", dmcancel.get("remark"));	 
					temp.insert();				
			
					ok = dmcancel.next();
				}
			}
	    }
		
		/**
		 * Same as getReportByCancelDate, except that rows without a dmmaster record are skipped
		 * first and the month filter uses the application reference instead of the cancel date.
		 */
		public void getReportByDMApp(String channelCode, String yyyymm) throws Exception {
			String premiumFYP;
			String premiumAFYP;
			System.out.println("getReportByDMApp");
			boolean ok = dmcancel.equalGreat(channelCode);
		
			while (ok && M.cmps(dmcancel.get("channelCode"), channelCode) == 0) {	
				
				System.out.println("  Channel Code " + dmcancel.get("channelCode"));
				
				if(!dmmast.equal(dmcancel.get("policyNo"))){
					System.out.println("policyNo : " + dmcancel.get("policyNo"));
					ok = dmcancel.next();
					continue;
				}
				
				// Drops the first two characters of yyyymm and compares the remaining four with
				// the first four of referenceNo, the same characters that pick the dmapplication
				// file.
				if(M.cmps(yyyymm.substring(2,6), dmmast.get("referenceNo").substring(0,4)) != 0)
					ok = dmcancel.next();
				else{
					temp.set("policyNo", dmcancel.get("policyNo"));			
					temp.set("planCode", dmcancel.get("planCode"));			
					temp.set("issueDate", dmcancel.get("issuedDate"));			
					temp.set("name", dmcancel.get("insName"));			
					temp.set("cancelDate", dmcancel.get("cancelDate"));	 
					premiumFYP = "0";
					premiumAFYP = "0";
					
					//DMAPP
					if (dmmast.equal(dmcancel.get("policyNo"))) {
						String yymm = dmmast.get("referenceNo").substring(0,4);
						String appNo = dmmast.get("referenceNo").substring(4);
						Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
						System.out.println("---------------->> open dmapplication");
						if(dmapp.equal(appNo)){	
							premiumFYP = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
							premiumAFYP = premiumFYP;
						}	
					}
					
					System.out.println("---------------->> premiumFYP  = " + premiumFYP);
					System.out.println("---------------->> premiumAFYP = " + premiumAFYP);
					// check master status.
					if(ordmast.equal(dmcancel.get("policyNo"))){			
						if(PlanType.isDMPAPlan(dmcancel.get("planCode")) && ordmast.get("mode").charAt(0) == '0'){
							temp.set("premiumFYP", M.multiply(premiumFYP, "2", 0));
						}else{
							temp.set("premiumFYP", premiumFYP);
						}
						premiumAFYP = calLifePremium(premiumFYP, ordmast.get("mode"));	
						System.out.println("----premiumAFYP-----" + premiumAFYP);
					}else if(indmast.equal(dmcancel.get("policyNo"))){		
						String mode = "0";
						if (dmmast.equal(dmcancel.get("policyNo")) && dmmast.get("mode").charAt(0) == '1') {
							mode = "12";
						}					
						temp.set("premiumFYP", premiumFYP);
						premiumAFYP = calLifePremium(premiumFYP, mode);
					}else if(in_ord.equal(dmcancel.get("policyNo"))){						
						if(PlanType.isDMPAPlan(dmcancel.get("planCode")) && in_ord.get("mode").charAt(0) == '0'){
							temp.set("premiumFYP", M.multiply(premiumFYP, "2", 0));
						}else{
							temp.set("premiumFYP", premiumFYP);
						}
						premiumAFYP = calLifePremium(premiumFYP, in_ord.get("mode"));
						System.out.println("----premiumAFYP-----" + premiumAFYP);
				    }else if(in_ind.equal(dmcancel.get("policyNo"))){
				    	String mode = "0";
						if (dmmast.equal(dmcancel.get("policyNo")) && dmmast.get("mode").charAt(0) == '1') {
							mode = "12";
						}						
						temp.set("premiumFYP", premiumFYP);
						premiumAFYP = calLifePremium(premiumFYP, mode);
				    }else{
				    	ok = dmcancel.next();
						continue;
				    }
					temp.set("premiumAFYP", premiumAFYP);	
					temp.set("remark", dmcancel.get("remark"));	 
					temp.insert();				
			
					ok = dmcancel.next();
				}
			}
	    }
		
		/**
		 * Scales by mode: "0" ×12, "4" ×4, "2" ×2, anything else unchanged; M.multiply with 0
		 * decimals, so "250" with mode "4" gives "1000".
		 */
		private String calLifePremium(String premium, String mode){
			if(mode.equals("0"))
				return M.multiply(premium, "12", 0);
			else if(mode.equals("4"))
				return M.multiply(premium, "4", 0);
			else if(mode.equals("2"))
				return M.multiply(premium, "2", 0);
			else
				return premium;
		}
}
