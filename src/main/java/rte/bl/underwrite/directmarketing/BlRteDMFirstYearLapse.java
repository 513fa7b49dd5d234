/*
 * Builds a list of direct-marketing policies from one application month whose master status is L,
 * K or #, filtered by plan and channel. For each application row that passes those filters, result
 * loads the matching master record and receipts, then applies paid-period and status checks. Each
 * kept policy becomes a 14-element String array holding a running number, dates, plan, name parts,
 * premiums, paid and unpaid totals, status and sale name. result returns these arrays in a Vector.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class BlRteDMFirstYearLapse extends MrteUsr {
	Vector vDT = new Vector();
	String Time = "";
	/**
	 * Passes only input that CheckParam.checkStringArray accepts for three elements; result then
	 * casts it to String[] and reads indexes 0 to 2.
	 */
	public boolean paramOK(Object inputObj) {
		System.out.println("---->>>checkParam");
		if(!(CheckParam.checkStringArray(inputObj,3)))return false;
		return true;
	}
	/**
	 * sParam[0] is the month as yyyymm, sParam[1] a channel code and sParam[2] a plan code or ALL.
	 */
	public Object result(Object obj) throws Exception {
		String sParam[] = (String[])obj;
		String yyyymm = sParam[0];
		String channel= sParam[1].trim();
		String planCode = sParam[2].trim();
		String totalCase="0000";
		String totalFYPremium = "000000000";
		Vector vReturn = new Vector();
		try {
			PolicyData polData = new PolicyData();
			CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
			SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
			String yymm = yyyymm.substring(0,4);
			System.out.println("---->>>yyyymm:"+yyyymm);
			String idx ="00";
			// The selector gets the month without its first two digits, so 202401 becomes 2401.
			XTempList xdmapp = selDmapp.selectAllByPolicyNo(yyyymm.substring(2));
			for (boolean st=xdmapp.first();st;st=xdmapp.next()) {
				if (M.itis(xdmapp.get("policyNo"),'0'))continue;
				// ALL keeps every plan; otherwise planCode must match exactly.
				if (planCode.compareTo("ALL")==0 || xdmapp.get("planCode").compareTo(planCode)==0) {
				} else {
					continue;
				}
				// Channel filtering applies only when the parameter is numeric, so a non-numeric
				// value keeps all channels.
				if (M.numeric(channel)) {
					if (xdmapp.get("channelCode").compareTo(channel)==0) {
					} else {
						continue;
					}
				}
				Vector vResult = new Vector();
				Record masterFile=null;
				String policyType = "O";
				// A missing master record skips the row before any receipt lookup.
				if (PlanType.isDMINDPlan(xdmapp.get("planCode"))) {//ind
					Record indmast =  polData.getIndmastRecordByPolicyNo(user,xdmapp.get("policyNo")) ;
					if (indmast == null)continue;
					vResult = SearchReceipt.searchReceipt("I",xdmapp.get("policyNo"),"999");
					policyType="I";
					masterFile = indmast;
				} else {//ordinary
					Record ordmast =  polData.getOrdmastRecordByPolicyNo(user,xdmapp.get("policyNo")) ;
					if (ordmast == null)continue;
					vResult = SearchReceipt.searchReceipt("O",xdmapp.get("policyNo"),"999");
					masterFile = ordmast;
				}
				// Ordinary policies stay only when payPeriod begins with 1.
				if (policyType.charAt(0)=='O' && masterFile.get("payPeriod").charAt(0)!='1')continue;
				if (policyType.charAt(0)=='I') {
					// skip policies already paid into the second year
					String yyyymmF12 = DateInfo.nextYear(masterFile.get("effectiveDate"),1);
					yyyymmF12 = yyyymmF12.substring(0,6);
					// If nextYear yields 20240415, the cut-off is 202404, so a payPeriod of 202404
					// or later is skipped.
					if (masterFile.get("payPeriod").compareTo(yyyymmF12)>=0)continue;
				}
				// indexOf also passes any substring of LK#, such as LK, not just single letters.
				if ("LK#".indexOf(masterFile.get("policyStatus1"))>=0) {
				} else {
					continue;
				}
				String [] vOut = new String[12];
				totalCase = M.inc(totalCase);
				// The instalment is life plus rider premium, padded to nine digits.
				String fyPM = M.setlen(M.addnum(xdmapp.get("lifePremium"),xdmapp.get("riderPremium")),9);
				String totalFYPM = M.multiply(fyPM,xdmapp.get("mode"), 0);
				String totalPMPaid = "000000000";
				String pmPeriod[] = new String[20];
				for (int p=0;p<pmPeriod.length;p++) {
					pmPeriod[p]="000000000";
				}
				// mode '0' and plans DB/DC are annualised over 12 instalments
				if (xdmapp.get("mode").charAt(0)!='0' &&
					M.cmps(xdmapp.get("planCode").trim(),"DB")!=0 &&
					M.cmps(xdmapp.get("planCode").trim(),"DC")!=0
				) {
					totalFYPM = M.multiply(fyPM,xdmapp.get("mode"), 0);
				} else {
					// For example, fyPM 500 with mode 04 gives 500 x 12 = 6000, because the mode
					// starts with 0.
					totalFYPM = M.multiply(fyPM,"12", 0);
				}
				totalFYPM = M.setlen(totalFYPM,9);
				// Field 4 of each receipt array is added to the paid total, which is kept at nine
				// digits.
				for (int j=0;j<vResult.size();j++) {
					String data[] = (String[])vResult.elementAt(j);
					totalPMPaid = M.setlen(M.addnum(totalPMPaid,data[4]),9);
				}
				System.out.println("----1--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1"));
				// idx counts only rows that reach the output, starting at 01.
				idx= M.inc(idx);
				String sDetail[] = new String[14];
				sDetail[0] = idx;
				System.out.println("----2--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  "+totalFYPM);
				sDetail[1]	=xdmapp.get("effectiveDate");
				sDetail[2]  =xdmapp.get("policyNo");
				sDetail[3]  =xdmapp.get("planCode");
				System.out.println("----3--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  "+totalFYPM);
				Vector vName= DMUtility.getMasterNameVector(xdmapp.get("policyNo"));
				sDetail[4]  =(String)vName.elementAt(1);
				sDetail[5]  =(String)vName.elementAt(2);
				sDetail[6]  =totalFYPM;
				System.out.println("----4--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  "+totalFYPM);
				sDetail[7]  =fyPM;
				sDetail[8]  =xdmapp.get("mode");
				sDetail[9]  =totalPMPaid;
				// The unpaid amount is the annual total minus the receipts, for example 6000 -
				// 2000 = 4000.
				sDetail[10] =M.subnum(totalFYPM,totalPMPaid);
				sDetail[11]	=masterFile.get("policyStatus1");
				System.out.println("----5--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  "+totalFYPM);
				sDetail[12]	=masterFile.get("policyStatusDate1");
				System.out.println("----6--policyNo---"+masterFile.get("policyNo")+" "+masterFile.get("policyStatus1")+"  "+totalFYPM);
				sDetail[13]	=xdmapp.get("saleName");
				vReturn.addElement(sDetail);
				System.out.println(idx+":"+xdmapp.get("policyNo")+" "+totalFYPM+" "+totalPMPaid);
			}
			return vReturn;
		} catch(Exception e) {
			// Any failure ends the whole report, and the new exception keeps only the original
			// message, prefixed with Error.
			throw new Exception("Error"+e.getMessage());
		}
	}
}
