/*
 * Builds a report of new-business applications for a branch, a sales-key range and an inclusive
 * policy-date range, one row per policy. result walks the application index, joins each
 * application to its insured, rider and address records, and works out a premium and a privilege
 * code. checkPrivilegeCode applies the numbered rules in order and returns the first code that
 * matches. It reads the tambon and amphur files that result opens into fields, so it only works
 * after result has opened them. Industrial and PA plans are left out.
 */
package rte.bl.underwrite.privilege;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.checker.PsHistory;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.UNW;

public class RteTMCCase extends Mrte {

	/**
	 * Runs result for the branch given as the first argument, padded to 10 characters, and writes
	 * each row to tmccase.txt with a semicolon after every column.
	 */
	public static void main(String[] mainArgs) {
		try {
			PublicRte.setRemote(true);
			RteTMCCase rt = new RteTMCCase();
			String branch = M.setlen(mainArgs[0], 10);
			Object[] input = {
					branch,"255307","255308","25530101","25530830",Boolean.valueOf(true)};
			FileOutputStream f = new FileOutputStream("tmccase.txt");
			Vector v = (Vector) rt.result(input);
			for (int i = 0; i < v.size(); ++i) {
				String[] act = (String[]) v.get(i);
				String sOut = "";
				for (int k = 0; k < act.length; ++k) {
					sOut += act[k] + ";";
				}
				sOut += "\n";
				f.write(M.utos(sOut));
			}

		} catch (Exception e) {
			System.out.println("Exception " + e.getMessage());
		}
	}
	
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 0);
	}
	
	/**
	 * Opened again on each result call and read by checkPrivilegeCode for the address check in
	 * rule 6.
	 */
	Mrecord tambonFile, amphurFile;
	public Object result(Object obj) throws Exception {

		Object[] arr = (Object[]) obj;
		String branch = arr[0].toString();
		String fromSales = arr[1].toString();
		String toSales = arr[2].toString();
		String fromDate = arr[3].toString();
		String toDate = arr[4].toString();
		boolean processOK = arr[5].equals(Boolean.TRUE);

		tambonFile = CFile.opens("tambon@address");
		amphurFile = CFile.opens("amphur@address");
		
		Mrecord axApp = CFile.opens("cbranch", "nbapplication");
		Mrecord axInsured = CFile.opens("cbranch", "nbinsured");
		Mrecord axRider = CFile.opens("cbranch", "nbrider");
		Mrecord axAddress = CFile.opens("cbranch", "nbaddress");
				
		Vector vResult = new Vector();

		PsHistory psHistory = new PsHistory();
		
		// The scan starts at branch + "N" + fromSales on index 2. It stops at the first record
		// whose salesID, tabianLapseFlag and payDate prefix, joined together, compare greater than
		// toKey.
		axApp.start(2);
		String fromKey = branch + "N" + fromSales;
		String toKey = branch + "N" + toSales;

		for (boolean ok = axApp.equalGreat(fromKey); ok
				&& M.cmps(axApp.get("salesID") + axApp.get("tabianLapseFlag")
						+ axApp.get("payDate").substring(0, 6), toKey) <= 0; 
			ok = axApp.next()) {

			// Skips records whose policy date M.itis reports as '0', or that fall outside fromDate
			// to toDate; both bounds are inclusive.
			if(M.itis(axApp.get("policyDate"), '0'))
				continue;
			if( M.cmps(axApp.get("policyDate"), fromDate) < 0)
				continue;
			if( M.cmps(axApp.get("policyDate"), toDate) > 0)
				continue;

			if (PlanType.isIndustrialPlan(axApp.get("planCode"))
					|| PlanType.isPAPlan(axApp.get("planCode")))
				continue;

			String tempPolicyNo = axApp.get("tempPolicyNo");
			if (!axInsured.equal(tempPolicyNo))
				continue;
			
			String planCode = axApp.get("planCode").trim();
			String premium = "0", privilegeCode = "0";
			
			// For these plans only the LIFE rider premium is used, multiplied by the performRate
			// string passed through M.endot with 2. The privilege code stays "0".
			if (noSearchPlan(planCode)) {
				if (axRider.equal(tempPolicyNo + RiderType.LIFE)) {
					premium = M.multiply(axRider.get("premium"), M
							.endot(performRate(planCode), 2), 0);
				}
			} else {
				Record life = null, sp = null, vip = null, rp = null;
				// Adds up the premium of riders with status N or S for this policy. It keeps a
				// copy of the last life, SP, VIP and RP rider, and any type that is not found
				// stays null.
				for (ok = axRider.great(tempPolicyNo); ok
						&& axRider.get("tempPolicyNo").compareTo(
								tempPolicyNo) == 0; ok = axRider
						.next()) {
					if (axRider.get("status").compareTo("N") == 0
							|| axRider.get("status").compareTo("S") == 0) {
						premium = M.addnum(premium, axRider
								.get("premium"));
						if (RiderType.isLife(axRider.get("contract")))
							life = axRider.copy();
						if (RiderType.isAnySP(axRider.get("contract")))
							sp = axRider.copy();
						if (RiderType.isVip(axRider.get("contract")))
							vip = axRider.copy();
						if (RiderType.isRp(axRider.get("contract")))
							rp = axRider.copy();
					}
				}

				if (axApp.get("mode").compareTo("1") != 0) {
				}

				// privilege code is only checked for medical cases
				if ((axApp.get("medical").compareTo("N") == 0 || axApp
						.get("medical").compareTo("A") == 0)
						&& !PlanType.isNonMedPlan(axApp.get("planCode"))) {

					String tambon1Key = null, tambon2Key = null;
					// The I1 and I2 address records supply up to two tumbon keys. A missing record
					// leaves its key null, and rule 6 then skips it.
					if (axAddress.equal(tempPolicyNo + "I1")) {
						tambon1Key = axAddress.get("tumbon");
					}
					if (axAddress.equal(tempPolicyNo + "I2")) {
						tambon2Key = axAddress.get("tumbon");
					}

					Record histRecord = psHistory.searchHistory(axApp.copy(), axInsured.copy());				
					privilegeCode = checkPrivilegeCode(histRecord, 
						life, sp, vip, rp, 
						axInsured.get("age"), planCode, axApp.get("payDate")
						, tambon1Key, tambon2Key);
				}
			}

			// Row columns are temp policy number, insured full name, plan code, medical flag,
			// premium and privilege code.
			vResult.add(new String[] { tempPolicyNo,
					UNW.getFullName(axInsured), planCode, axApp.get("medical"),
					premium, 
					privilegeCode});
		}

		return vResult;
	}
	
	private String checkPrivilegeCode(Record hist, Record life, Record sp, Record vip, Record rp
			, String age, String planCode, String requestDate, String tam1, String tam2) {

		// psMedS is the second element that UnwCondition.upsum returns for the life sum, plus the
		// smMed already in history. psRider is the life sum plus the history's smForRider.
		String psMedS = M.addnum(
				UnwCondition.upsum('I', 
					planCode, life.get("sum"), M.clears('0',8),
					planCode, requestDate)[1],
				hist.get("smMed"));

		String psRider = M.addnum(life.get("sum"),
				hist.get("smForRider"));

		// 1.เพิ่ม/ต่ออ. อายุ 6 ปี- 50 ปี ทุน + คปภ. จะทำได้สูงสุดถึง 3 ล.
		if (M.cmps(age, "6") >= 0 && M.cmps(age, "50") <= 0
				&& (M.cmps(psMedS, "2000000") > 0
						&& M.cmps(psMedS, "3000000") <= 0)) {
			return "1";
		}

		// 2. ค่าห้องรวมประวัติ เกินค่าห้องสูงสุดที่ทำได้ (อายุมากกว่า 6 ปี)
		if (M.cmps(age, "6") > 0) {
			// Rule 2 runs only when the new SP or VIP riders carry room expense. History room
			// amounts are then added, and the total is compared with the maximum that
			// maxRoomExpense allows.
			String r1 = (sp == null?"0":RiderType.getRoomExpense(sp.get("contract")));
			String r2 = (vip == null?"0":RiderType.getRoomExpense(vip.get("contract")));
			r1 = M.addnum(r1, r2);
			if (M.cmps(r1, "0") > 0) {
				r1 = M.addnum(r1, hist.get("rdSp"));
				r1 = M.addnum(r1, hist.get("rdSplus"));
				r1 = M.addnum(r1, hist.get("rdGsp"));
				r1 = M.addnum(r1, hist.get("rdVip"));
						
				String room = UnwCondition.maxRoomExpense(null, planCode, psRider, age, requestDate);
				if(M.cmps(room,r1) < 0){
					return "1";
				}
			}
		}

		// 3. RP ตั้งแต่อายุ 5 ปี
		if (M.cmps(age, "5") >= 0 && rp != null) {
			String r1 = UnwCondition.maxRpSum(null, false, planCode, age, psRider, hist.get("smInsured"));
			// The new RP sum plus the history's rdRp must not exceed the result of maxRpSum.
			if(M.cmps(r1,M.addnum(rp.get("sum"),hist.get("rdRp"))) < 0){
				return "1";
			}
		}

		// 4. อายุไม่เกิน 55 ปี และทุนชีวิตไม่เกินทุนครบกำหนด
		if (M.cmps(age, "55") <= 0
				&& M.cmps(life.get("sum"),hist.get("matureSum")) <= 0)
			return "2";

		// 5. ทุนเกินเกณฑ์ตามช่วงอายุ
		if (M.cmps(age, "50") <= 0) {
			if (M.cmps(psMedS,"3000000") > 0)
				return "3";
		} else if (M.cmps(age, "55") <= 0
				&& M.cmps(psMedS,"500000") > 0) {
			return "3";
		}

		// 6. ที่อยู่อยู่ในจังหวัดกลุ่ม HIV
		if (M.cmps(psMedS, "500000") > 0 && M.cmps(psMedS, "1500000") <= 0) {
			// Each tumbon key is looked up in tambonFile, then its amphur in amphurFile. The
			// result is "4" if isHIVProvince accepts the province for either address.
			if ((tam1 != null && tambonFile.equal(tam1) &&
					amphurFile.equal(tambonFile.get("amphur")) && 
					MedicalCondition.isHIVProvince(amphurFile.get("province")))
				||
				(tam2 != null && tambonFile.equal(tam2) &&
					amphurFile.equal(tambonFile.get("amphur")) && 
						MedicalCondition.isHIVProvince(amphurFile.get("province")))
				) return "4";
		}

		return "0";
	}

	/**
	 * Uses the same plan set as noSearchPlan. Single-premium plans give "010", EU/EV/NL give
	 * "020", NM/NQ give "030", and any other plan gives "100".
	 */
	private String performRate(String planCode) {
		String sPerformRate = "100";
		if (PlanType.isSinglePremiumPlan(planCode))
			sPerformRate = "010";
		else if (planCode.compareTo("EU") == 0
				|| planCode.compareTo("EV") == 0
				|| planCode.compareTo("NL") == 0)
			sPerformRate = "020";
		else if (planCode.compareTo("NM") == 0
				|| planCode.compareTo("NQ") == 0)
			sPerformRate = "030";
		return sPerformRate;
	}

	private boolean noSearchPlan(String planCode) {
		if (PlanType.isSinglePremiumPlan(planCode)
				|| planCode.compareTo("EU") == 0
				|| planCode.compareTo("EV") == 0
				|| planCode.compareTo("NL") == 0
				|| planCode.compareTo("NM") == 0
				|| planCode.compareTo("NQ") == 0)
			return true;
		return false;
	}
}
