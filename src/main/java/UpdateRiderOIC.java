/*
 * Sets the DD rider premium on OIC policies. It walks ordmast policy numbers beginning with "OIC",
 * keeps those whose plan PlanType.isOICPlan accepts, and writes 100, or 200 for plan TE06, into
 * the matching rider row. main sends output to log files and exits with 0, while any exception
 * prints a message and exits with 1.
 */
import insure.PlanType;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.log.LogFile;

//
// update rider file for OIC policies
//
class UpdateRiderOIC {
	UpdateRiderOIC() {
		try{
			Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
            Mrecord rider = CFile.opens("rider@mstpolicy");
            String riderPremium = null;
			for(boolean b=ordmast.equalGreat("OIC");b && ordmast.get("policyNo").startsWith("OIC");b=ordmast.next()){
				if(!PlanType.isOICPlan(ordmast.get("planCode"))){
                    continue;
                }
				riderPremium = "100";
				if(ordmast.get("planCode").equals("TE06")){
					riderPremium = "200";
                }
				// The rider key is the policy number followed by "DD"; policies without that rider
				// are skipped, and M.setlen fits the premium to 9 characters.
				if(rider.equal(ordmast.get("policyNo") + "DD")){
					rider.set("riderPremium",M.setlen(riderPremium,9));
	 				boolean n = rider.update();
	 				System.out.println("--- " + ordmast.get("policyNo") + " : " + ordmast.get("planCode") + " : " + riderPremium + " --- " + n);
                }
            }
		}catch(Exception e){
			System.out.println("-- err : " + e.getMessage());
			System.exit(1);
		}
	}
	
	public static void main(String[] args) {
		LogFile.setOutputTo("/logfile/underwrite/UpdateRiderOIC.log", false);
		LogFile.setErrorTo("/logfile/underwrite/UpdateRiderOIC.err", false);                
		System.out.println("----------- START ----------");
		new UpdateRiderOIC();
		System.out.println("------------ END -----------");
		System.exit(0);
	}
}
