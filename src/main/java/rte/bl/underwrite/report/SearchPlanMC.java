package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/**
 * Counts MC and MD policies whose numbers start with '4' and whose policy date is from 254602
 * onward.
 */
public class SearchPlanMC {
	FileOutputStream fout=null;
	
	public SearchPlanMC() throws Exception {
		boolean w_indmast;
		int line=0;
		
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord firstIssue = CFile.opens("firstissue@mstpolicy");
		Mrecord nbApplication = CFile.opens("nbapplication@hbranch");
		
		nbApplication.start(3);

		for (w_indmast = indmast.great("4"); w_indmast && indmast.get("policyNo").charAt(0) == '4'; w_indmast = indmast.next()) {
			if (indmast.get("planCode").trim().equals("MC") || indmast.get("planCode").trim().equals("MD")) {
				String dInf="";
				// Policy date comes from firstIssue, then the branch application; policies found
				// in neither are skipped.
				if (firstIssue.equal(indmast.get("policyNo"))) {
					dInf = firstIssue.get("policyDate");
				}else if (nbApplication.equal(indmast.get("policyNo")) ) {
						dInf = nbApplication.get("policyDate");
				} else continue;
				if (M.cmps(dInf.substring(0,6),"254602") >= 0) {
					System.out.println(indmast.get("policyNo")+"  "+dInf);
					++line;
				}
			}		
		}
		System.out.println("plan MC && MD : "+line);
	}

	
	public static void main(String[] arg) {
		try {
			new SearchPlanMC();
		} catch (Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}	
}
