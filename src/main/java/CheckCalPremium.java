/*
 * Walks a warning policy file named from the first argument, recalculates the net premium with
 * MasterPremium for each policy also found in a second file, and prints the policy when the stored
 * premium differs.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.master.MasterPremium;

class CheckCalPremium {

	
	public static void main(String arg[]) {
		Mrecord ori = Masic.opens("");
		Mrecord lowPre = Masic.opens("");
		Mrecord pol = Masic.opens("warn_warnopol"+arg[0]+"@receipt");
		boolean found = pol.first();
		while( found ) {
			if (lowPre.equal(pol.get("policyNo"))) {
				try {
					MasterPremium mpol = new MasterPremium(pol.get("policyNo"),pol.get("payPeriod"));
					mpol.premiumMaster(pol.get("policyNo"),pol.get("payPeriod") );
					String premium = mpol.netPremium();
					System.out.println("Premium - "+premium+" "+pol.get("premium") );
					if(M.cmps(premium,pol.get("premium"))!=0)
						System.out.println(pol.get("policyNo")+" "+pol.get("premium")+" "+premium);
				} catch (Exception error) { 
					System.out.println("err - "+error.getMessage());
				}
			} 
			found = pol.next();
		}
	}
}
