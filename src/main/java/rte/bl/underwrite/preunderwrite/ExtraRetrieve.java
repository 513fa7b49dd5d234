/*
 * Builds the data behind an extra-premium screen for one application, identified by branch number
 * and application number. It reads the application record, checks unit-linked sum limits and
 * matches the illustration, then assembles the main plan and rider rows and their extra premiums.
 * It returns an array of vectors whose slot order and element order the caller depends on. Bank
 * mortgage plans take their riders and option rows from the mortgage data and service. Other plans
 * compute extra premiums through ExtraPrm. Imported underwriting rows are appended for every
 * application.
 */
package rte.bl.underwrite.preunderwrite;

import insure.CalRiderPremium;
import insure.PlanType;
import insure.RiderType;
import insure.UL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.mortgage.AppYYYYMMBean;
import layout.bean.mortgage.AppYYYYMMRecord;
import layout.underwrite.Rextracldetail;
import layout.underwrite.Rextradetail;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectHkbnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.servicerequest.external.MortgageService;
import rte.bl.underwrite.servicerequest.external.PolicyService;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.ul.FncIllustration;
import utility.underwrite.BankAssure;
import utility.underwrite.ExtraPrm;
import utility.underwrite.MessageText;
import utility.underwrite.RmainExtra;
import utility.underwrite.RriderExtra;
import utility.underwrite.UNW;

public class ExtraRetrieve extends MrteUsr {
	/**
	 * Both data-access fields are created anew at the start of each retrieveExtra call, so every
	 * request works with fresh helpers.
	 */
	private CunderwriteCenter srCunderwriteCenter;
	private PolicyData policyData;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
	}

	@Override
	public Object result(Object param) throws Exception {
		// The array is read positionally: index 0 is the branch number and index 1 is the
		// application number.
		String[] input = (String[]) param;
		return retrieveExtra(input[0], input[1]);
	}
	
	private Vector[] retrieveExtra(String branchNo,String appNo) throws Exception {
		srCunderwriteCenter = new CunderwriteCenter();
		policyData = new PolicyData();

		// Slot 0 holds the header values in a fixed order, slot 1 the rider detail bytes, slot 2
		// the imported underwriting rows and slot 3 the bank mortgage option rows; every slot
		// starts as an empty vector.
		Vector[] vOut = new Vector[5];
		for (int i=0;i<vOut.length;i++) vOut[i] = new Vector();
		
		// Every later step reads from this application record, so the method calls exit with code
		// 9 when the lookup returns null.
		Record applnYYMMRecord = srCunderwriteCenter.getApplnYYMMRecordByApplicationNo(user,branchNo,appNo);
		if (applnYYMMRecord == null) {
			exit(M.stou("ไม่พบเลขคำขอ"), 9);
		}
		
		// Header order, which the reader of slot 0 relies on: name, plan code, mode, pay year,
		// mode again, total premium, total paid, first pay, pay date, then illustration id,
		// illustration flag, life sum and life premium.
		vOut[0].addElement(UNW.getFullName(applnYYMMRecord.copy()));
		vOut[0].addElement(applnYYMMRecord.get("planCode"));
		vOut[0].addElement(applnYYMMRecord.get("mode"));
		vOut[0].addElement(applnYYMMRecord.get("payYear"));
		vOut[0].addElement(applnYYMMRecord.get("mode"));

		vOut[0].addElement(applnYYMMRecord.get("totalPrem"));
		vOut[0].addElement(applnYYMMRecord.get("totalPaid"));
		vOut[0].addElement(applnYYMMRecord.get("firstPay"));
		vOut[0].addElement(applnYYMMRecord.get("payDate"));

		boolean isTLP = Branch.isTLP(applnYYMMRecord.get("branch")) ||
			Branch.isTLP(applnYYMMRecord.get("branch"))|| 
			PlanType.isTLPMRTA(applnYYMMRecord.get("planCode")) ||
			Branch.isGOV(applnYYMMRecord.get("branch"));
		
		// The life-rider underwriting row supplies the rate used in the unit-linked limit checks
		// below; without that row the rate stays "0".
		Record underwriteRidRecord = srCunderwriteCenter.getExtraYYMMRecordByRiderType(user,branchNo,appNo,RiderType.LIFE);
		if (PlanType.isUL(applnYYMMRecord.get("planCode"))) {
			String  EMPct = "0";
			if (underwriteRidRecord != null) {
				EMPct    = M.multiply(underwriteRidRecord.get("EmRate"),"1",0);
			}
			// A unit-linked case stops with code 99 when the maximum sum factor for this sex, age
			// and rate is below 5. It also stops when the computed maximum sum is at least 100000
			// and the life sum exceeds it. When the maximum falls below 100000, the message
			// instead carries the minimum regular premium that a 100000 sum would need.
			if (M.cmps(UL.maxSAFactor(applnYYMMRecord.get("sex"), applnYYMMRecord.get("insureAge"), EMPct),"5") < 0) {
				exit(MessageText.LOW_SUM_MULTIPLIER, 99);
			}
			String maxSum = UL.maxSA(applnYYMMRecord.get("planCode"), applnYYMMRecord.get("mode"), applnYYMMRecord.get("sex"), applnYYMMRecord.get("insureAge"),
					EMPct, applnYYMMRecord.get("lifePremium"));
			if (M.cmps(maxSum,"100000") >= 0) {
				if (M.cmps(applnYYMMRecord.get("lifeSum"), maxSum) > 0 ) {
					exit(M.stou("ทุนประกันสูงกว่าทุนประกันขั้นสูง Max="+M.edits(maxSum)), 99);
				}
			} else {
				String   minRP = UL.minRP(applnYYMMRecord.get("planCode"), applnYYMMRecord.get("mode"), applnYYMMRecord.get("sex"), applnYYMMRecord.get("insureAge"), 
						EMPct, "100000");
				exit(MessageText.CHANGE_RP + M.stou("RP min = " + M.edits(minRP)), 99);
			}
		}

		// The default id is ten '0' characters. The lookup tries the temporary policy number
		// first, then falls back to the policy number when M.itis does not report that number as
		// all '0'.
		String illustrationId = M.clears('0',10);
		XTempList illustrationXL = policyData.selectUlillustrationByPolicyNo(applnYYMMRecord.get("tempPolicyNo"));
		if (illustrationXL.first()) {
			illustrationId = illustrationXL.get("latestID");
		} else {
			if (!M.itis(applnYYMMRecord.get("policyNo"),'0')) {
				illustrationXL = policyData.selectUlillustrationByPolicyNo(applnYYMMRecord.get("policyNo"));
				if (illustrationXL.first()) {
					illustrationId = illustrationXL.get("latestID");
				}
			}
		}
		vOut[0].add(illustrationId);

		// Non-unit-linked plans always report true. A unit-linked plan with an all-zero id reports
		// false. Otherwise the flag is the result of comparing an illustration built from the
		// application with the stored illustration.
		boolean isIllus = true;
		if (!PlanType.isUL(applnYYMMRecord.get("planCode"))) {
			vOut[0].add(isIllus);
		} else {
			if (M.itis(illustrationId,'0')) {
				isIllus = false;
				vOut[0].add(isIllus);
			} else {
				FncIllustration illusCreateFromAppln = new PolicyService().getIllustrationCreateFromAppln(branchNo,appNo);
				FncIllustration illusFncIllustration = new PolicyService().getIllustration(illustrationId);
				isIllus = FncIllustration.compare(illusCreateFromAppln,illusFncIllustration);
				vOut[0].add(new Boolean(isIllus));
			}
		}

		vOut[0].add(applnYYMMRecord.get("lifeSum"));
		vOut[0].add(applnYYMMRecord.get("lifePremium"));

		Vector vRid = new Vector();
		// The main-plan input passed to ExtraPrm gets fixed defaults for the second-insured age
		// and sex and for the spouse and child flags; the age and sex are replaced below when a
		// second-insured row exists.
		RmainExtra mainIn = new RmainExtra();
		mainIn.set("planCode",   applnYYMMRecord.get("planCode"));
		mainIn.set("age",        applnYYMMRecord.get("insureAge"));
		mainIn.set("sex",        applnYYMMRecord.get("sex"));
		mainIn.set("kbAge",      "00"); //set default age kb
		mainIn.set("kbSex",      "M");
		mainIn.set("effectiveDate",   applnYYMMRecord.get("effectiveDate"));
		mainIn.set("occupation", applnYYMMRecord.get("occupationType"));
		mainIn.set("mode",       applnYYMMRecord.get("mode"));
		mainIn.set("spouse",     "N"); //set default spouse contract
		mainIn.set("child",      "N"); //set default child contract

		Rextradetail ridRec = new Rextradetail();
		// The basic life row is the first entry in vRid, except for PA and bank mortgage plans,
		// which carry their cover only as riders.
		if (!PlanType.isPAPlan(applnYYMMRecord.get("planCode")) && !PlanType.isBankMRTA(applnYYMMRecord.get("planCode"))) {
			ridRec.set('0');
			ridRec.set("riderType",     RiderType.LIFE);
			ridRec.set("riderSum",      applnYYMMRecord.get("lifeSum"));
			ridRec.set("riderPremium",  applnYYMMRecord.get("lifePremium"));
			ridRec.set("riderPayYear",  applnYYMMRecord.get("payYear"));
			vRid.addElement(ridRec);
			System.out.println("vRid.addElement 1");
		}

		String insureYear = applnYYMMRecord.get("insureYear");
		String payYear    = applnYYMMRecord.get("payYear");
		String issueAge   = applnYYMMRecord.get("insureAge");
		String payDate    = applnYYMMRecord.get("payDate");
		// A pay date that M.itis reports as all '0' is replaced by the effective date before it
		// feeds the pay-year calculation.
		payDate           = M.itis(payDate, '0') ? applnYYMMRecord.get("effectiveDate") : applnYYMMRecord.get("payDate");
		String ageKB      = "00";
		XTempList hkbnYYMMXLORG = new SelectHkbnYYMMCunderwrite().selectByApplicationNo(branchNo,appNo);
		if (hkbnYYMMXLORG.first()) {
			ageKB               = hkbnYYMMXLORG.get("age");
			mainIn.set("kbAge", hkbnYYMMXLORG.get("age"));
			mainIn.set("kbSex", hkbnYYMMXLORG.get("sex"));
		}
		Record kBRec = null;
		if (!PlanType.isBankMRTA(applnYYMMRecord.get("planCode"))) {
			XTempList hridYYMMXLORG = new SelectHridYYMMCunderwrite().selectByApplicationNo(branchNo,appNo);
			// Rows with status "C" are skipped. Status "T" marks the rider "NN", which later
			// leaves its premium out of the calculation, and status "S" marks it "SS".
			for (boolean moreRow=hridYYMMXLORG.first(); moreRow; moreRow = hridYYMMXLORG.next()) {
				if (hridYYMMXLORG.get("status").compareTo("C") == 0) {
					continue;
				}
				Rextradetail kbRec = new Rextradetail();
				kbRec.set('0');
				kbRec.set("riderType",    hridYYMMXLORG.get("riderType"));
				kbRec.set("riderSum",     hridYYMMXLORG.get("sum"));
				kbRec.set("riderPremium", hridYYMMXLORG.get("premium"));
				// The pay year is chosen in order. PA plans, and RP riders on industrial plans,
				// use the insure year. Top-up riders use "1" when the type ends in "1" and the pay
				// year otherwise. ULIP top-ups use "1" for UA01, and other ULIP riders use the
				// insure year. The TL Thana Pitak plan uses the pay year, and every remaining case
				// uses CalRiderPremium.originEndowmentYear.
				String payYearTemp = insureYear;
				if (PlanType.isPAPlan(applnYYMMRecord.get("planCode"))) {
					payYearTemp = insureYear;
				} else {
					if (PlanType.isIndustrialPlan(applnYYMMRecord.get("planCode")) && RiderType.isRp(hridYYMMXLORG.get("riderType"))) {
						payYearTemp = insureYear;
					} else if (RiderType.isTopUp(hridYYMMXLORG.get("riderType"))) {
						payYearTemp = hridYYMMXLORG.get("riderType").endsWith("1") ? "1" : payYear;
					} else if (PlanType.isULIP(applnYYMMRecord.get("planCode"))) {
						System.out.println("PLAN ULIP "+hridYYMMXLORG.get("riderType"));
						if (RiderType.isTopUpULIP(hridYYMMXLORG.get("riderType"))) {
							payYearTemp = hridYYMMXLORG.get("riderType").equals("UA01")?"1":payYear;
						} else {
							payYearTemp = insureYear;
						}
					} else if (PlanType.isTLThanaPitak(applnYYMMRecord.get("planCode"))) {
						payYearTemp = payYear;
					} else {
						payYearTemp = CalRiderPremium.originEndowmentYear(hridYYMMXLORG.get("riderType"),insureYear,payYear,issueAge,ageKB,payDate,applnYYMMRecord.get("planCode"));
					}
				}
				kbRec.set("riderPayYear", payYearTemp);
	
				System.out.println("STATUS : "+hridYYMMXLORG.get("status"));
				
				if (hridYYMMXLORG.get("status").compareTo("T") == 0) {
					kbRec.set("extraYear", "NN");
				} else if (hridYYMMXLORG.get("status").compareTo("S") == 0) {
					kbRec.set("extraYear", "SS");
				}
				// Each KB row overwrites kBRec, so only the last one survives; it is appended
				// after all other riders.
				if (RiderType.isKb(hridYYMMXLORG.get("riderType"))) {
					kBRec = kbRec.copy();
				} else {
					vRid.addElement(kbRec);
					System.out.println("ELSE vRid.addElement 2");
				}
			}
		}

		if (kBRec != null) vRid.addElement(kBRec);

		if (PlanType.isPAPlan(applnYYMMRecord.get("planCode"))) {
			for (int i=0; i<vRid.size(); i++){
				Record kbRec = (Record) vRid.elementAt(i);
				System.out.println("add " + kbRec.get("riderType"));
				vOut[1].addElement(kbRec.getBytes());
			}
		} else if (PlanType.isBankMRTA(applnYYMMRecord.get("planCode"))) {
			// branch 7777 maps to 777777, other branches get the prefix 25
			String appB= branchNo.compareTo("7777") == 0?"777777":"25"+branchNo;
			System.out.println("TEST " + appB);
			Vector vRidMC = new Vector();
			MortgageData mData = new MortgageData();
			// The mortgage application number is the application number prefixed with "000";
			// substring(3) strips those three characters back off, so only rows for this exact
			// application are kept. The premium keeps just its first eight characters.
			XTempList appriderXLMC = mData.selectAppriderByAppNo(appB, applnYYMMRecord.get("planCode"), "000"+applnYYMMRecord.get("applicationNo"));
			for (boolean moreRow=appriderXLMC.first(); moreRow; moreRow=appriderXLMC.next()) {
				if (applnYYMMRecord.get("applicationNo").compareTo(appriderXLMC.get("appNo").substring(3)) == 0) {
					String[] strRid = {
						appriderXLMC.get("riderType"),
						appriderXLMC.get("sum"),
						appriderXLMC.get("premium").substring(0,8),
						appriderXLMC.get("extraPremium")
					};
					vRidMC.add(strRid);
				}
			}

			AppYYYYMMBean appYYYYMB = mData.getAppYYYYMMByAppNo(user, appB, applnYYMMRecord.get("planCode"), "000"+appNo);
			Record appMCRecord = appYYYYMB != null ? AppYYYYMMRecord.getRecord(appYYYYMB) : null;
			if (appMCRecord != null) {
				String[][] riderMRTA = new String[3][3];
				// Non-TLP cases always build three fixed rows: life, the first MRTA rider priced
				// with the TPD premium on the life sum, and the second MRTA rider on the accident
				// sum with no extra premium. TLP cases build the life row plus one row per matched
				// mortgage rider.
				if (!isTLP) {
					riderMRTA[0] = new String[] {RiderType.LIFE,appMCRecord.get("lifeSum")               ,appMCRecord.get("lifePremium")               ,appMCRecord.get("extraPremium") };
					riderMRTA[1] = new String[] {RiderType.MRTA[0],appMCRecord.get("lifeSum")               ,appMCRecord.get("tpdPremium")                ,appMCRecord.get("extraTpdPremium") };
					riderMRTA[2] = new String[] {RiderType.MRTA[1],appMCRecord.get("accidentSum")           ,appMCRecord.get("addPremium")                ,"0"};
					System.out.println("!isTLP - " + riderMRTA[0]+" "+ riderMRTA[1]+" "+ riderMRTA[2]);
				} else {
					riderMRTA = new String[vRidMC.size()+1][3];
					riderMRTA[0] = new String[] {RiderType.LIFE,appMCRecord.get("lifeSum")               ,appMCRecord.get("lifePremium")               ,appMCRecord.get("extraPremium") };
					for (int i=0; i<vRidMC.size(); i++) {
						String[] extra = (String[]) vRidMC.get(i);
						riderMRTA[i+1] = new String[] {extra[0],extra[1],extra[2],extra[3] };
						System.out.println("EXTRA - " + extra[0]+" "+ extra[1]+" "+ extra[2]+" "+ extra[3]);
					}
					System.out.println("crider - " + riderMRTA.length);
				}

				for (int i=0; i<riderMRTA.length; i++) {
					// Rows whose sum is null or compares equal to zero produce no output row.
					if (riderMRTA[i][1] == null || M.cmps(riderMRTA[i][1],"0") == 0) {
						continue;
					}
					Rextradetail riderRec = new Rextradetail();
					riderRec.set('0');
					riderRec.set("riderType",    riderMRTA[i][0]);
					riderRec.set("riderSum",     riderMRTA[i][1]);
					riderRec.set("riderPremium", M.multiply(riderMRTA[i][2],"1",0));
					riderRec.set("riderPayYear", appMCRecord.get("period"));
					System.out.println("planCode : " + applnYYMMRecord.get("planCode")+"  "+PlanType.isBAYPlan(applnYYMMRecord.get("planCode")));
					// For plans ML77, ML87, ML79 and ML83, the ADD pay year is capped at 15 and
					// the AME pay year at 10. For other plans, TD is capped at 10 and AME at 07.
					// Example: a period of 20 on ML77 turns an ADD rider's pay year into "15".
					if (applnYYMMRecord.get("planCode").equals("ML77")||applnYYMMRecord.get("planCode").equals("ML87")||
							applnYYMMRecord.get("planCode").equals("ML79")||applnYYMMRecord.get("planCode").equals("ML83")) {
						System.out.println("riderType " + riderRec.get("riderType")+"  "+RiderType.isADD(riderRec.get("riderType")));
						if (RiderType.isADD(riderRec.get("riderType")) && M.ctoi(appMCRecord.get("period")) > 15) {
							riderRec.set("riderPayYear", "15");
						}
						if (RiderType.isAME(riderRec.get("riderType")) && M.ctoi(appMCRecord.get("period")) > 10) {
							riderRec.set("riderPayYear", "10");
						}
					} else {
						if (RiderType.isTD(riderRec.get("riderType")) && M.ctoi(appMCRecord.get("period")) > 10) {
							riderRec.set("riderPayYear", "10");
						}
						if (RiderType.isAME(riderRec.get("riderType")) && M.ctoi(appMCRecord.get("period")) > 7) {
							riderRec.set("riderPayYear", "07");
						}
					}
					String sTemp = riderMRTA[i][3];
					riderRec.set("extraPremium", M.multiply(sTemp,"1",0));
					// Health mortgage plans mark a rider "SS" only when its underwriting rider row
					// has status "S". Every other mortgage plan marks each rider "01".
					if (PlanType.isHealthMRTAPlan(applnYYMMRecord.get("planCode"))) {
						Record hridYYMMRecordMC = 	srCunderwriteCenter.getHridYYMMRecordByApplicationNo(user,branchNo,appNo,riderRec.get("riderType"));
						if ((hridYYMMRecordMC != null) && (hridYYMMRecordMC.get("status").equals("S"))){
							riderRec.set("extraYear", "SS");
						} 
					} else {
						riderRec.set("extraYear", "01");
					}
					System.out.println("RIDER : " + riderMRTA[i][0] +" "+ riderMRTA[i][1] +" "+ appMCRecord.get("period") + "  " + riderRec.get("riderPayYear")+"  "+ riderRec.get("extraYear"));
					vOut[1].add(riderRec.getBytes());
				}
			}
			
			// Each recal row is read as rider type, sum, premium, extra premium and pay year. The
			// outer index 0 becomes the sum option, and every other index becomes the period
			// option. For TLP products the index-2 group is skipped.
			Vector[] vRiderRecal = new MortgageService().getOptionMRTA(appNo,branchNo);
			for (int i=0; i<vRiderRecal.length; i++) {
				for (int j=0; j<vRiderRecal[i].size(); j++) {
					String[] recal = (String[]) vRiderRecal[i].get(j);
					System.out.println("RECAL - " + recal[0] +" "+ recal[1] +" "+ recal[2] +" "+ recal[3] +" "+ recal[4]);
					if (BankAssure.isTLPProduct(applnYYMMRecord.get("planCode")) && i == 2) {
						continue;
					}
					Rextracldetail xcldetail = new Rextracldetail();
					xcldetail.set('0');
					xcldetail.set("riderType",    recal[0]);
					xcldetail.set("optionType",   i == 0? UNW.CL_SUM : UNW.CL_PERIOD);
					xcldetail.set("riderSum",     recal[1]);
					xcldetail.set("riderPremium", recal[2]);
					xcldetail.set("riderPayYear", recal[4]);
					xcldetail.set("extraPremium", recal[3]);
					xcldetail.set("extraYear",    "01");
					vOut[3].add(xcldetail.getBytes());
				}
			}
		} else {
			Vector vRidType = new Vector();
			System.out.println("ELSE for vRid");
			// vRidType is built in the same order and size as vRid, because the loop after
			// calExtra pairs the two lists by index.
			for (int i=0 ; i<vRid.size() ; i++) {
				Record ridRecOrg = (Record) vRid.elementAt(i);
				// rider keys are padded to three characters
				String ridkey = ridRecOrg.get("riderType");
				while (ridkey.length() < 3) ridkey = ridkey + " ";

				RriderExtra ridType = new RriderExtra();
				ridType.set('0');
				ridType.set("riderType",   ridRecOrg.get("riderType"));
				ridType.set("sum",         ridRecOrg.get("riderSum"));
				// A rider marked "NN" passes no premium to the extra calculation.
				if (ridRecOrg.get("extraYear").compareTo("NN") != 0) {
					ridType.set("premium", ridRecOrg.get("riderPremium"));
				}
				ridType.set("payYear",     ridRecOrg.get("riderPayYear"));

				Record underwriteRidRecordMC = srCunderwriteCenter.getExtraYYMMRecordByRiderType(user,branchNo,appNo,ridkey);
				if (underwriteRidRecordMC != null) {
					String emRate    = underwriteRidRecordMC.get("EmRate");
					String epFromEm  = underwriteRidRecordMC.get("EpFromEm");
					String epUnderwr = underwriteRidRecordMC.get("EpUnderwrt");
					// The rider's extra year comes from the underwriting row only when that row
					// has a nonzero extra premium and the rider is neither S80 nor SP2. The EM
					// rate, EU amount and year are passed to the calculation in every case where
					// the row exists.
					if (!M.itis(underwriteRidRecordMC.get("extraPremium"),'0') && !RiderType.isS80(underwriteRidRecordMC.get("riderType")) && !RiderType.isSP2(underwriteRidRecordMC.get("riderType"))) {
						ridRecOrg.set("extraYear", underwriteRidRecordMC.get("year"));
					}
					ridType.set("EUYear",  underwriteRidRecordMC.get("year"));
					ridType.set("EM",      emRate);
					ridType.set("EU",      epUnderwr);
				}
				vRidType.addElement(ridType);
			}
			System.out.println("XTRA TYPE = "+vRidType.size());
			
			ExtraPrm extr = new ExtraPrm(mainIn);
			extr.calExtra(vRidType);

			// calExtra is expected to fill EMPrm and EUPrm on each RriderExtra. For a unit-linked
			// life rider, the extra premium is instead the EM rate with its dot removed.
			for (int i=0; i<vRid.size(); i++){
				Record ridRecOrg = (Record) vRid.elementAt(i);
				Record ridAllType = (Record) vRidType.elementAt(i);
				ridRecOrg.set("extraPremium",   ridAllType.get("EMPrm"));
				ridRecOrg.set("extraUPremium",  ridAllType.get("EUPrm"));
				if (PlanType.isUL(applnYYMMRecord.get("planCode")) && RiderType.isLife(ridRecOrg.get("riderType"))) {
					ridRecOrg.set("extraPremium",  M.undot(ridAllType.get("EM")));
				}
				System.out.println("TT " + ridRecOrg.get("extraPremium") + "        " + ridRecOrg.get("extraUPremium"));
				System.out.println(M.itis(ridRecOrg.get("extraPremium"),'0')+"  "+M.itis(ridRecOrg.get("extraUPremium"),'0'));
				// When both computed premiums are zero but a nonzero EM rate or EU amount was
				// supplied, the rider is marked "SS" so the rating still shows.
				if (M.itis(ridRecOrg.get("extraPremium"),'0') && M.itis(ridRecOrg.get("extraUPremium"),'0')) {
					System.out.println("EM " + M.undot(ridAllType.get("EM"))+"  EU "+ridAllType.get("EU"));
					if (M.itis(M.undot(ridAllType.get("EM")),'0') && M.itis(M.undot(ridAllType.get("EU")),'0')) {
						//bypass
					} else {
						ridRecOrg.set("extraYear",    "SS");
					}
				}

				System.out.println(ridRecOrg.get("riderType"));
				vOut[1].addElement(ridRecOrg.getBytes());
			}
		}
		
		// Every imported underwriting row for the application is copied into slot 2, whatever path
		// the plan took above.
		XTempList hridYYMMXLORG = new SelectImpYYMMCunderwrite().selectByApplicationNo(branchNo,appNo);
        for (boolean moreRow = hridYYMMXLORG.first(); moreRow ; moreRow = hridYYMMXLORG.next()){
        	Record impYYMMRecord = getImpYYMMRecord(hridYYMMXLORG).copy();
        	vOut[2].addElement(impYYMMRecord.getBytes());
        }

		return vOut;
	}

	/**
	 * Copies each default field of the current list row into a new record by matching field name;
	 * fields the list lacks stay at the record's defaults.
	 */
	private Record getImpYYMMRecord(XTempList xlMovements) throws Exception {
		ArrayList fields = xlMovements.getDefaultFields();
		Record rd = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
		String key;

		for (Iterator it = fields.iterator();it.hasNext();) {
			key = (String)it.next();   // key == field
			rd.set(key, xlMovements.get(key));
		}
		return rd;
	}
	
	/**
	 * Runs the retrieval with branch and application number from the command line and discards the
	 * result.
	 */
	public static void main(String[] argv) throws Exception {
		new ExtraRetrieve().retrieveExtra(argv[0],argv[1]);
	}
}
