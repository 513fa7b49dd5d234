/*
 * Checks the DD and ME riders of policies whose numbers start with 8 against plan values and
 * repairs mismatches. It scans ordmast from the first key above "8", skips records with
 * policyStatus1 K, and looks up the plan's expected entry with the same riderType. A differing sum
 * or premium is logged to filePA.txt as stored versus expected, then overwritten with the plan
 * value.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class SearchRiderPA {
	SearchRiderPA() throws Exception {
		FileOutputStream fout = new FileOutputStream("filePA.txt");
		Mrecord fOrdmast = CFile.opens("ordmast@mstpolicy"); 
		
		boolean go = fOrdmast.great("8");
		while (go && fOrdmast.get("policyNo").charAt(0)=='8') {
			if (fOrdmast.get("policyStatus1").charAt(0) == 'K') {
				go = fOrdmast.next();
				continue;
			}
			Mrecord fRider = CFile.opens("rider@mstpolicy");
			// Rider keys are the policy number followed by a 3-character rider code, hence the
			// trailing space.
			String rider[] = {"DD ","ME "};
			for(int i=0;i<rider.length;i++) {
				if (fRider.equal(fOrdmast.get("policyNo")+rider[i])) {
					Vector paplan = PlanSpec.getPlan(fOrdmast.get("planCode")).riderType("C",fOrdmast.get("insuredAge"),fOrdmast.get("occupationType"),fOrdmast.get("planPA"));
					for(int k=0;k<paplan.size();k++) {
						Record r1 = (Record)paplan.elementAt(k);
						if (M.cmps(r1.get("riderType"),fRider.get("riderType")) == 0) {
							if ( (M.cmps(fRider.get("riderSum")		,r1.get("sum")) != 0) || 
								 (M.cmps(fRider.get("riderPremium")	,r1.get("premium")) != 0)) {
								fout.write(M.utos(fOrdmast.get("policyNo")+" "+
									fRider.get("riderType")+"   sum = "+
									fRider.get("riderSum")+" "+r1.get("sum")+
									"   premium = "+fRider.get("riderPremium")+" "+r1.get("premium")+
									"   "+fOrdmast.get("planCode")+
									"   "+fOrdmast.get("occupationType")));
								fout.write(13);
								fout.write(10);
								// Premium and sum are written back by separate updates, each made
								// only when that value differs.
								if ( M.cmps(fRider.get("riderPremium")	,r1.get("premium")) != 0 ) {
									fRider.set("riderPremium",r1.get("premium"));
									fRider.update();
								}
								if ( M.cmps(fRider.get("riderSum")		,r1.get("sum")) != 0 ) {
									fRider.set("riderSum",r1.get("sum"));
									fRider.update();
								}
							}
						}
					}
				}				
			}
			fRider.close();
			
			go = fOrdmast.next();
		}
	}

	public static void main(String args[]) {
		try {
			new SearchRiderPA();
		} catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
