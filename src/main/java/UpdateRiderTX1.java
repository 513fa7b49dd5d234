/*
 * Recomputes rider premiums for TX1 policies listed in a daily table whose name is built from the
 * command-line argument. For each such policy found in ordmast, each rider row is set from a
 * premium table chosen by rider type and indexed by the policy's planPA.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateRiderTX1 {

	UpdateRiderTX1(String arg) throws Exception {
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		
		Mrecord daily = CFile.opens("daily"+arg+"@cunderwrite");
		
		// The index is M.ctoi(planPA): planPA "2" gives 200 for DD, 500 for HB and 300 for any
		// other type. A value outside 0 to 3 throws, which ends the run with the message printed
		// by main.
		final String[] RIDEER_DD = {"0","100","200","300"};
		final String[] RIDEER_HB = {"0","250","500","750"};
		final String[] RIDEER_OT = {"0","150","300","450"};
		
		for(boolean b = daily.first();b;b = daily.next()){
			if(!daily.get("planCode").trim().equals("TX1")){
				continue;
			}
			if(ordmast.equal(daily.get("policyNo"))){
				System.out.println(daily.get("policyNo")+" "+ordmast.get("planPA"));
				// great() moves past the bare policy number to the rider row after it, and the
				// walk stops once policyNo no longer matches the policy.
				for(boolean c = rider.great(daily.get("policyNo"));c && rider.get("policyNo").equals(ordmast.get("policyNo"));c = rider.next()){
					System.out.println(rider.get("riderType")+" "+rider.get("riderPremium"));
					if(rider.get("riderType").trim().equals("DD")){
						rider.set("riderPremium",RIDEER_DD[M.ctoi(ordmast.get("planPA"))]);
					}else if(rider.get("riderType").trim().equals("HB")){
						rider.set("riderPremium",RIDEER_HB[M.ctoi(ordmast.get("planPA"))]);
					}else{
						rider.set("riderPremium",RIDEER_OT[M.ctoi(ordmast.get("planPA"))]);						
					}
					rider.update();
				}
				System.out.println();
			}
		}
	}
	
	public static void main(String[] args) {
		try {
			new UpdateRiderTX1(args[0]);
                    } catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
