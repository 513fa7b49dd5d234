/*
 * For a yymm month, this lists daily records in region P99 whose planCode equals the given code
 * and whose distributor's parentStrID starts with B035. Each record is followed to its application
 * file for its own yymm, then to nbapplication by tempPolicyNo, then to the distributor by
 * salesID. The result is a Vector of String[8] {branch code, branch name, lifeSum, totalPremium,
 * employeeID, insuredName, lifePremium, effectiveDate}.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMonthUOB extends Mrte {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	public Object result(Object o) throws Exception {
		System.out.println("============  UOB Bank (month) =============");
		String[] param = (String[]) o;
		String month = param[0];
		String planCode = param[1];
		Vector v = new Vector();
		String file = "daily"+month+"@cunderwrite";
		Mrecord fdaily = CFile.opens(file);
		boolean isOK = fdaily.great("P99");
         
		// The scan starts at the first key at or after P99 and ends at the first record whose
		// regionCode is not P99.
		while(isOK && (fdaily.get("regionCode")).equals("P99")){
            if(M.cmps(fdaily.get("planCode"),planCode)==0){            	
            Mrecord fappln = CFile.opens("appln"+fdaily.get("yymm")+"@"+"cunderwrite");
            if ( fappln.equal(fdaily.get("applicationNo")) ) {	
              Mrecord fnbappln = CFile.opens("nbapplication@cbranch");
              if ( fnbappln.equal(fappln.get("tempPolicyNo")) ) {
					String agntNo = fnbappln.get("salesID");
					Mrecord fdist = CFile.opens("distributor@cunderwrite");
					if (fdist.equal(agntNo)) {
						// The branch code is characters 6 to 8 of parentStrID.
						String branch = fdist.get("parentStrID").substring(6,9);
						if (M.cmps(fdist.get("parentStrID").substring(0,4), "B035") == 0) {		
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
	 * Reads distributor key 3 by the full parentStrID and returns firstName, or an empty string
	 * when there is no match.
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
