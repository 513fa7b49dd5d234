/*
 * Rebuilds payermast rows from one month's underwriting files. For each status-M application with
 * a policy date up to 25530309, its P-type payers are looked up in person. The policy's payermast
 * row is then replaced with the abbreviated prename, first name, last name and the relationship
 * name in brackets. The constructor prints errors instead of throwing them.
 */
package rte.bl.underwrite.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.text.RelationshipCode;

class CheckPayer {
	Mrecord agentpolicy = null;
	Mrecord agentsms = null;
	CheckPayer(String yymm) {
		try {
			startUpdateProcess(yymm);
		} catch (Exception e) {
			System.out.println("Error Exception=" + e.getMessage());
		}
	}
	void startUpdateProcess(String yymm) throws Exception {
		Mrecord appln  = null;
		Mrecord person = null;
		Mrecord payer = null;
		Mrecord payermast = null;
		String m = yymm;

		// The loop body runs once, for the month passed in.
		for (int i=1;i>0;i--) {
			System.out.println("YYMM= "+m);
			appln  = Masic.opens("appln" + m + "@cunderwrite");
			appln.start(4);
			person = Masic.opens("person" + m + "@cunderwrite");
			payer  = Masic.opens("payer" + m + "@cunderwrite");
			payermast = Masic.opens("payer@mstperson");
			// Scanning starts at key 25 plus the month plus 01 (month 5302 gives 25530201) and
			// stops once policyDate is past 25530309.
			for (boolean b=appln.equalGreat("25"+m+"01");
					b&&M.cmps(appln.get("policyDate"),"25530309") <= 0;
					b=appln.next()) {
				if (appln.get("status").charAt(0)=='M') {
					// Payer rows are read while their applicationNo equals the application's, and
					// payer types other than P are skipped.
					for (boolean p = payer.great(appln.get("applicationNo"));
					     p&&payer.get("applicationNo").compareTo(appln.get("applicationNo"))==0;
					     p = payer.next()) {
						 if (payer.get("payerType").charAt(0) !='P')
							 continue;
						 else if (person.equal(payer.get("applicationNo")+
								payer.get("payerType")+payer.get("sequence"))) {
								// The old row is deleted before each insert, so a policy with
								// several P payers ends with one row, built from the last one
								// read.
								if (payermast.equal(appln.get("policyNo"))) {
								 	payermast.delete();
								}
								payermast.set(' ');
								payermast.set("policyNo",appln.get("policyNo"));
								payermast.set("payerName",Prename.getAbb(person.get("preName").trim())+
										  					person.get("firstName").trim()+" "+
										  					person.get("lastName").trim() + " ("+
										  					RelationshipCode.getRelationshipName
										  					(payer.get("relationshipCode")).trim()+")");
								payermast.set("relation","1");
								payermast.insert();
						 }	   	 
					}
				}
			}
			appln.close();
			m = DateInfo.previousYYMM(m);
		}
	}

	public static void main (String s[]) {
		CheckPayer yymm = new CheckPayer(s[0]);
	}
}
