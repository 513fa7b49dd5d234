/*
 * Writes a group of reinsurance work rows for one certificate from a Vector of String arrays,
 * where row 0 is the main certificate. Each array is read by position: policy, cert, effective
 * date, status, sums, rates, personal fields, NAR at index 21, and an optional company code at 22
 * and accident sum at 23. chkMaxRetention decides the "T"/"F" contact type stored on the first row
 * only.
 */
package rte.bl.underwrite.mrtareinsurance;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.MrtaReinsFunction;

public class LoadDataTest {
	static final long serialVersionUID = 25550720001L;

	/**
	 * Despite its name, this is a void method and not a constructor, so it must be called
	 * explicitly after new.
	 */
	public void LoadDataTest(Vector vData) { 
		
		try {
			
			Mrecord wk = CFile.opens("mrtaworkreins@cunderwrite");

			int num = 2; String policyNo = ""; String certNo = ""; String motherDate = "";
			for (int i = 0; i < vData.size(); i++) {
				String[] s = (String[]) vData.get(i);

				// Every row is stored under the first row's policyNo, certNo and policy date, and
				// is told apart by sequenceNo "01", "02" and so on.
				if (i == 0) { policyNo = s[0]; certNo = s[1]; motherDate = s[16]; }
				
				wk.set(' ');
				wk.set("policyNo", policyNo);
				wk.set("certNo", certNo);
				wk.set("sequenceNo", M.setlen(M.itoc(i + 1), 2));
				// An 8-character certNo gives policy+cert. Otherwise idNo is appended.
				wk.set("referenceNo", s[1].length() == 8 ? s[0] + s[1] : s[0] + s[1]+ s[14]);
				wk.set("companyCode","MS");
				wk.set("effectiveDate", s[2].trim());
				wk.set("typeOfContact", i == 0 ? chkMaxRetention(vData) : "");
				wk.set("status", i == 0 ? "M" : s[3]);		
				wk.set("lifeSum", s[4].trim());
				wk.set("accSum", s[5].trim());
				wk.set("emRate", s[6]);
				wk.set("tpdRate", s[7]);
				wk.set("accTime", s[8]);
				wk.set("birthDate", s[9].trim());
				wk.set("sex", s[10].trim());
				wk.set("insuredAge", s[11].trim());
				wk.set("class", s[12].trim());
				wk.set("payYear", s[13].trim());
				wk.set("idNo", s[14].trim());
				wk.set("polYear", s[15].trim());
				wk.set("policyDate", motherDate.trim());
				wk.set("preName", s[17].trim());
				wk.set("firstName", s[18].trim());
				wk.set("lastName", s[19].trim());
				wk.set("nameID", s[20].trim());
				wk.set("reserve","");
				System.out.println("certNo="+s[1]);
				System.out.println("before insert : key="+wk.get("policyNo")+wk.get("certNo")+wk.get("sequenceNo")+wk.get("referenceNo")+wk.get("companyCode"));

				if (wk.insert() == false) {
					System.out.println("can not insert");
				}else{
					System.out.println("insert complete");
				}
				
				// first record also gets a reinsurer row
				if (i == 0) {
					
					// Re-inserts the already-filled first row as the reinsurer row. It reuses
					// sequence "01" with a different companyCode and with lifeSum taken from NAR.
					wk.set("sequenceNo","01");
					
					// These plan types take the company code from index 22 when it is not blank,
					// turning "SC" into "SCOR", and otherwise use "SR". All other plans use
					// "SCOR".
					if(PlanType.isTLThanaPitak(wk.get("policyNo").substring(0, 4)) || PlanType.isBankMRTA(wk.get("policyNo").substring(0, 4))){
						String compCode = "SR";
						if(s[22].trim().length() > 0){
							compCode = s[22];
							if(compCode.compareTo("SC") == 0)
								compCode = "SCOR";
						}
						wk.set("companyCode",compCode);
					}else{
						wk.set("companyCode","SCOR");
					}
					wk.set("lifeSum",s[21]);
					if(s.length > 23)
						wk.set("accSum",s[23]);
					
					System.out.println("NAR of P'kasem ="+s[21]);

					if (wk.insert() == false) {
						System.out.println("can not insert");
					}else{
						System.out.println("insert complete");
					}
				}
			}	
		} catch (Exception e) {
			System.out.println("error :" + e.getMessage());
		}
	}
	
	/**
	 * Returns "T" when total NAR minus retention is within the AAL and the total accident sum is
	 * at most 20000000. Example: NAR 3000000 with retention 1000000 and AAL 5000000 gives 2000000,
	 * which is within 5000000, so with sumAcc 1500000 the result is "T".
	 */
	public String chkMaxRetention(Vector vData) throws Exception {
		
		String pol_tmp = "", cert_tmp = "", sumNAR = "0", sumAcc = "0" , retention = "0", effDate = "" ,retype = "";
		for (int i = 0; i < vData.size(); i++) {
			String[] sData = (String[]) vData.get(i);
			
			if (i == 0) {
				// Retention and AAL both come from the first row's effective date and policy
				// number.
				retention = MrtaReinsFunction.getRetention((effDate = sData[2]), (retype = sData[0]));	
				pol_tmp = sData[0]; cert_tmp = sData[1];
				sumNAR = sData[21]; // NAR
			} 
			
			// Only Status [ A,B,E,F,I,J,P,R,U,T,V ]
			if ("ABEFIJPRUTV".indexOf(sData[3].trim()) >= 0 || i == 0) {
				sumAcc = M.addnum(sumAcc, sData[5]);
				// Row 0 adds its given NAR. Each later row's NAR is worked out from its policy,
				// year, sex, pay year, age and life sum.
				if (i != 0) sumNAR = M.addnum(sumNAR, MrtaReinsFunction.findNAR(sData[0], sData[15], sData[10], sData[13], sData[11], sData[4]));
			} 
		}
				
		System.out.println("POL =" + pol_tmp + " cert=" + cert_tmp);
		System.out.println("=== BINGO BANK ==>" + sumNAR + " retention="+ retention +" AAL="+ MrtaReinsFunction.getAAL(effDate, retype)+" sumAcc="+sumAcc);

		if (M.cmps(M.setlen(M.subnum(sumNAR, retention),9),
				M.setlen(MrtaReinsFunction.getAAL(effDate, retype),9)) <= 0
				&& M.cmps(sumAcc,"20000000") <= 0) {
			System.out.println("=== BANK  T");
			return "T";
		}
		
		System.out.println("=== BANK  F");
		return "F";
	}

	/**
	 * Reorders a "day/month/year" string into year, then month, then day, with month and day put
	 * through M.setlen to width 2. Input with fewer than two slashes throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String formatDate(String year) {
		String[] date = year.split("/");
		String fYear = date[2] + M.setlen(date[1], 2) + M.setlen(date[0], 2);
		return fYear;
	}
	
	public static void main(String[] args){
		
	}
}
