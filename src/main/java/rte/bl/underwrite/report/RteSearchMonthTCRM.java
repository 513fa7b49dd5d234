/*
 * For a yymm month, this lists daily records in region P99 that belong to distributors whose
 * parentStrID starts with B072. The list is built only when PlanType.isThanaPitak accepts the
 * given plan type; that test depends only on the parameter, so it is either true for every record
 * or for none. Each daily record is followed to its application, then to nbapplication through
 * tempPolicyNo, then to the distributor through salesID. The result is a Vector of String[8]
 * {branch code, branch name, lifeSum, totalPremium, employeeID, insuredName, lifePremium,
 * effectiveDate}.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMonthTCRM extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		System.out.println("============  TCRM Bank (month) =============");
		String[] param = (String[]) o;
		String month = param[0];
		String planType = param[1];
		Vector v = new Vector();
		String file = "daily"+month+"@cunderwrite";
		Mrecord fdaily = CFile.opens(file);
		// The scan starts at the first key at or after P99 and stops at the first record outside
		// that region.
		boolean isOK = fdaily.great("P99");
		while(isOK && (fdaily.get("regionCode")).equals("P99")){
            if(PlanType.isThanaPitak(planType)){
            // Records whose month has no application file are skipped rather than opened.
            if (!CFile.isFileExist("appln"+fdaily.get("yymm")+"@"+"cunderwrite")) {
            	System.out.println("-------------------- no schema  appln"+fdaily.get("yymm"));
            	isOK = fdaily.next();
				continue;
            }
            Mrecord fappln = CFile.opens("appln"+fdaily.get("yymm")+"@"+"cunderwrite");
            if ( fappln.equal(fdaily.get("applicationNo")) ) {	
              Mrecord fnbappln = CFile.opens("nbapplication@cbranch");
              if ( fnbappln.equal(fappln.get("tempPolicyNo")) ) {
					String agntNo = fnbappln.get("salesID");
					Mrecord fdist = CFile.opens("distributor@cunderwrite");
					if (fdist.equal(agntNo)) {
						// The branch code is characters 6 to 8 of parentStrID, and its first four
						// characters pick the distributor group.
						String branch = fdist.get("parentStrID").substring(6,9);
						if (M.cmps(fdist.get("parentStrID").substring(0,4), "B072") == 0) {		
							System.out.println("policyNo = "+fdaily.get("policyNo"));
							String[] info = new String[8];
							info[0] = branch;
							info[1] = getBranch(fdist.get("parentStrID"));
							info[2] = fdaily.get("lifeSum");
							info[3] = fdaily.get("totalPremium");
							info[4] = fdist.get("employeeID");
							info[5] = fdaily.get("insuredName");
							info[6] = fdaily.get("lifePremium");					
							info[7] = fdaily.get("effectiveDate");
							v.addElement(info);					
						}
					}
              	}
               }  
			}       
			isOK = fdaily.next();
		}
		
		return v;
	}
	/**
	 * Looks up parentStrID on distributor key 3 and returns that record's firstName as the branch
	 * name. It returns an empty string if the ID is not found.
	 */
	String getBranch(String strID) throws Exception {
		Mrecord fdist = CFile.opens("distributor@cunderwrite");
		fdist.start(3);
		if (fdist.equal(strID)) {
			System.out.println("Branch Name = "+fdist.get("preName")+" "+fdist.get("firstName"));
			return fdist.get("firstName");
		}else{
			return "";
		}
	}
   
}
