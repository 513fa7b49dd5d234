/*
 * Lists the policies whose effective date equals one given day, drawn from the dmapplication files
 * of that day's month and the two months before. makeReport passes the date and a policy-type
 * prefix to startCreateFile. startCreateFile builds a temp file keyed by policy number, scans each
 * month file for applications starting with that prefix, and inserts one row per match with its
 * total premium. makeReport reports status 2 when nothing matched; otherwise it copies the rows
 * and reports status 1.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

/**
 *create all new policy per day
 */

public class CreateFilePolicyDaily implements UnwRpt {
	Mrecord appFile;
	TempMasicFile temp;
	int count = 0;
  	/**
  	 * args are appserv, report file name, the day as yyyymmdd, and a policy-type string whose
  	 * first character selects the applications.
  	 */
  	public void makeReport(String[] args) throws Exception {
  		String appserv = args[0];
		String filename = args[1];
		String yyyymmdd = args[2];
		String policyType = args[3];
    	startCreateFile(yyyymmdd,policyType);
    	if (temp.fileSize() == 0) {
      		RteRpt.insertReportStatus(appserv, filename, 2);
      		return;
    	}
    	RteRpt.recToTemp(temp, filename);
    	RteRpt.insertReportStatus(appserv, filename, 1);
  	}// end makeReport
	private void startCreateFile(String yyyymmdd, String policyType) throws Exception {

		String[] fieldName = {"policyNo","planCode","insName","lifeSum","premium","creditNo","channelCode","sex"};
    	int[] lenField =     {8,4,50,9,9,20,3,1};
    	String[] key = {"policyNo"};
    	temp = new TempMasicFile("rptcunw",fieldName,lenField);
    	temp.keyField(false, false, key);
    	temp.buildTemp();
		// Month files are named by yymm, e.g. 20240215 gives 2402; the loop then visits 2402, 2401
		// and 2312.
		String YYMM = yyyymmdd.substring(2,6);
		for (int i = 0; i <= 2; i++) {// the given month and the two before it
			if (i > 0) {
			    YYMM = YYMM.substring(0,2) + M.dec(YYMM.substring(2));
			    // A month that reads 00 after decrementing moves the year back one and sets the
			    // month to 12.
			    if (M.match(2,YYMM.substring(2),0,"00",0))
			      YYMM = M.dec(YYMM.substring(0,2)) + "12";
			}
			String  fname = "dmapplication" + YYMM;
			String channel = "";
			appFile = CFile.opens(fname + "@cunderwrite");
			// Positions at the first record at or after policyType and stops at the first
			// applicationNo whose first character differs.
			boolean status = appFile.equalGreat(policyType);
			while (status && appFile.get("applicationNo").charAt(0) == policyType.charAt(0)) {
				System.out.println("OK" + YYMM);
				// Only records whose first eight effectiveDate characters equal the given day are
				// kept.
				if (M.match(8,appFile.get("effectiveDate"),0, yyyymmdd,0) == false) {
					status = appFile.next();
					continue;
				}
				System.out.println(appFile.get("effectiveDate") + "     " + yyyymmdd);
				String premium = appFile.get("lifePremium");
				if (policyType.charAt(0) == 'P')
					premium = appFile.get("riderPremium");
				String totalPremium = premium;
				// Mode 0 doubles the premium (500 becomes 1000). Mode 1 multiplies it by 12 only
				// for plans starting DB or DC. parseInt throws on any premium text that is not a
				// plain integer, which ends the report.
				if (appFile.get("mode").charAt(0) == '0'){
					totalPremium = Integer.toString(Integer.parseInt(premium) * 2);
				}else if (appFile.get("mode").charAt(0) == '1'){
					if(M.match(2,appFile.get("planCode"),0,"DB",0) || M.match(2,appFile.get("planCode"),0,"DC",0)){
						totalPremium = Integer.toString(Integer.parseInt(premium) * 12);
					}
				}
				temp.set("policyNo", appFile.get("policyNo"));
				temp.set("planCode", appFile.get("planCode"));
				temp.set("insName", DMUtility.preNameFormat(appFile.get("preName")) + appFile.get("firstName") + " " + appFile.get("lastName"));
				temp.set("lifeSum", appFile.get("lifeSum"));
				temp.set("premium", M.setlen(totalPremium, 9));
				temp.set("creditNo", appFile.get("creditNo"));
				temp.set("channelCode", appFile.get("channelCode"));
				temp.set("sex", appFile.get("sex"));
				// The key is policyNo alone, and the insert result is not checked.
				temp.insert();
				status = appFile.next();
			}

			appFile.close();

		}

    System.out.println("End of Create File");
	}//end startCreateFile
}
