/*
 * Builds a report of all direct-marketing policies cancelled in one month, across every channel,
 * giving a first and a last premium for each. For policies in ordmast, the base premium is read
 * from receipt control files through getMasterPremium and then scaled by mode and plan. Policies
 * in indmast use their life premium and twelve times it, and any other policy gets zeros. The
 * receipt files are opened on first use and kept in fields for later rows.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchCancelPolicy implements UnwRpt {

	Mrecord cancelP, ordmast, indmast, dmmast;
	Mrecord orc,orc55,orc54;
	Mrecord irc,irc55,irc54;
	TempMasicFile temp;
	boolean remote = false;
	String[] tfield = { "policyNo", "planCode", "remark", "firstPremium",
			"lastPremium", "channelCode", "approveDate" };
	int[] tlen = { 8, 4, 50, 10, 10, 3, 8 };
	
	public SearchCancelPolicy() throws Exception {		
		dmmast = CFile.opens("dmmaster@cunderwrite");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		cancelP = CFile.opens("canceldmpolicy@cunderwrite");
	}

	@Override
	public void makeReport(String[] argv) throws Exception {

		String appserv = argv[0];
		String filename = argv[1];

		startSearch(argv[2]);
		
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

	private void startSearch(String date) throws Exception {
		temp = new TempMasicFile("dmapp", tfield, tlen);
		temp.keyField(true, false, new String[]{ "planCode" });
		// A second key by channel and plan is added alongside the plan-only key before buildTemp.
		temp.keyField(true, false, new String[]{ "channelCode" , "planCode"});
		temp.buildTemp();
		searchCPolicy(date);
	}

	private void searchCPolicy(String date) throws Exception {
		
		// Index 3 is positioned at the first key ≥ date, and the loop stops at the first row whose
		// cancel month differs, so date must be the six-character month compared against
		// cancelDate.
		cancelP.start(3);
		boolean ok = cancelP.equalGreat( date);
		while (ok && M.cmps(cancelP.get("cancelDate").substring(0,6), date) == 0) {
			
			System.out.println("--------- policyNo 1 "+cancelP.get("policyNo"));
			System.out.println("--------- channelCode 1 "+cancelP.get("channelCode"));
			System.out.println("--------- planCode "+cancelP.get("planCode"));
			
			String premium ;
			
			temp.set("policyNo", cancelP.get("policyNo"));
			temp.set("planCode", cancelP.get("planCode"));
			temp.set("channelCode", cancelP.get("channelCode"));
			temp.set("approveDate", cancelP.get("issuedDate"));
			
			if (ordmast.equal(cancelP.get("policyNo"))) {
				premium = calPa(ordmast.get("policyNo"), ordmast.get("payPeriod"));
				
				// When dmmaster holds the policy, its mode and plan take priority over those in
				// ordmast.
				if (dmmast.equal(cancelP.get("policyNo"))) {
					temp.set("firstPremium",calFirstPremium(premium, dmmast.get("mode"), dmmast.get("planCode")));
					temp.set("lastPremium",calLifePremium(premium, dmmast.get("mode"), dmmast.get("planCode")));
				} else {
					temp.set("firstPremium",calFirstPremium(premium, ordmast.get("mode"), ordmast.get("planCode")));
					temp.set("lastPremium",calLifePremium(premium, ordmast.get("mode"), ordmast.get("planCode")));
				}
			} else if (indmast.equal(cancelP.get("policyNo"))) {
				// For policies in indmast the premium is used as is for the first premium and
				// multiplied by 12 for the last, e.g. 200 gives 2400.
				premium = indmast.get("lifePremium");
				temp.set("firstPremium", premium);
				temp.set("lastPremium", M.multiply(premium, "12", 0));
			}else{
				temp.set("firstPremium", "0");
				temp.set("lastPremium", "0");
			}
			
			temp.set("remark", cancelP.get("remark"));
			temp.insert();
			System.out.println("--------- policyNo 2 "+cancelP.get("policyNo"));
			System.out.println("------- temp size "+temp.fileSize());
			ok = cancelP.next();
		}
	}
	
	public String calPa(String policyNo, String payPeriod) throws Exception {

		System.out.println("=============================CalPa============================");
		
		String premium = "0";
		premium = getMasterPremium(policyNo, payPeriod);
		System.out.println("-------- Premium --------------" + premium);
		return premium;
	}
	
	private String calFirstPremium(String premium, String mode, String plan){
		// Plans accepted by isDMPAPlan are multiplied by 12 when the mode is "1" and by 2
		// otherwise, e.g. 100 gives 1200 or 200; other plans keep the premium, normalised to
		// length 10.
		if(PlanType.isDMPAPlan(plan)){
			if(mode.equals("1"))
				return M.multiply(premium, "12", 0);
			else
				return M.multiply(premium, "2", 0);
		}else{
			return M.setlen(premium, 10);
		}
	}
	
	private String calLifePremium(String premium, String mode, String plan){
		if(PlanType.isDMPAPlan(plan)){
			if(mode.equals("1"))
				return M.multiply(premium, "12", 0);
			else
				return M.multiply(premium, "2", 0);
		}else{
			// For plans outside isDMPAPlan: "0" ×12, "4" ×4, "2" ×2, and other modes give the
			// premium unchanged at length 10.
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
	
	private String getMasterPremium(String policyNo, String payPeriod) {
		// Policy numbers beginning with "92" are looked up in the irctrl files and all others in
		// the orctrl files.
		String policyType = policyNo.startsWith("92") ? "I" : "O";
		String premium = "000000000";
		
		if(policyType.equals("O")){
			// Each file triple is opened at most once per instance, on the first policy of its
			// type.
			if(orc == null){
				orc = Masic.opens("orctrl@receipt");
				orc55 = Masic.opens("orctrl2555@receipt");
				orc54 = Masic.opens("orctrl2554@receipt");
			}
			// Index 1 is reselected on every call before the equal lookups; the current file is
			// keyed by policy plus pay period, the other two by policy alone.
			orc.start(1);
			orc55.start(1);
			orc54.start(1);
			
			// The current file is searched by policy and pay period using equal. The two older
			// files are used only when that search fails, and the result is "000000000" if
			// nothing is found anywhere.
			if(orc.equal(policyNo+payPeriod))
				premium = orc.get("premium");
			else if(orc55.equal(policyNo) ){
				premium = orc55.get("premium");
			}else if(orc54.equal(policyNo) ){
				premium = orc54.get("premium");
			}
		}else{
			if(irc == null){
				irc = Masic.opens("irctrl@receipt");
				irc55 = Masic.opens("irctrl2555@receipt");
				irc54 = Masic.opens("irctrl2554@receipt");
			}
			irc.start(1);
			irc55.start(1);
			irc54.start(1);
			if(irc.equal(policyNo+payPeriod))
				premium = irc.get("premium");
			else if(irc55.equal(policyNo) ){
				premium = irc55.get("premium");
			}else if(irc54.equal(policyNo) ){
				premium = irc54.get("premium");
			}
		}
		return premium;
	}
}
