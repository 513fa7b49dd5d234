/*
 * Scans policy records from the key in the first argument while the policy number stays at or
 * below the second argument, adding an organization record for each policy's first payer when none
 * matches the payer's full key.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

class Check091 {
	public static void main(String arg[]) {
		
		Mrecord cPolicy = Masic.opens("");
		cPolicy.start(1);
		boolean found = cPolicy.equal(arg[0]);
		while ( found && M.cmps(cPolicy.get("policyNo"),arg[1])<=0 ) {
			// Payer and organization files are opened per policy from a name built from a policy
			// field, and closed at the end of each pass.
			Mrecord payers = Masic.opens("payer"+cPolicy.get("")+"@cunderwrite");
			Mrecord orgs   = Masic.opens("organize"+cPolicy.get("")+"@cunderwrite");
			if (payers.equal(cPolicy.get("applicationNo")+"1")) {
				if (!orgs.equal(payers.get("applicationNo")+payers.get("payerType")+payers.get("sequence"))) {
					// The missing record is made by copying one found by a second lookup, changing
					// its type and inserting the copy.
					if (orgs.equal(payers.get("applicationNo")+"")) {
						System.out.println("No Org "+payers.get("applicationNo")+" "+cPolicy.get("policyNo")+" "+cPolicy.get("applicationNo"));
						Record newO = orgs.copy();
						newO.set("type","");
						orgs.insert(newO);
					}
				}
			}
			payers.close();
			orgs.close();
			found = cPolicy.next();
		}
		cPolicy.close();
	}
}
