/*
 * Adds four fixed riders to each TE06 policy in daily255611 whose policyNo starts with OIC, then
 * prints the rider records stored for that policy.
 */
import manit.Masic;
import manit.Mrecord;

class SplitRider200 {
	public static void main(String args[]) {
		Mrecord f = Masic.opens("daily255611@cunderwrite");
		f.start(1);
		Mrecord rider = Masic.opens("rider@mstpolicy");
		// Scanning starts at great("OIC") on index 1 and breaks at the first policyNo not starting
		// with OIC.
		boolean p = f.great("OIC");
		while (p) {
			if (f.get("policyNo").substring(0, 3).compareTo("OIC") != 0)
				break;
			System.out.println("pol = " + f.get("policyNo"));

			if (f.get("planCode").compareTo("TE06") != 0) {
			} else {
				// Each rider gets status N and the policy's effectiveDate as both its status date
				// and its effective date.
				String d[][] = { { "DD", "000100000" }, { "MA", "000050000" }, { "MC", "000050000" }, { "FE", "000010000" } };
				for (int i = 0; i < d.length; i++) {
					rider.set('0');
					rider.set("policyNo", f.get("policyNo"));
					rider.set("riderType", d[i][0]);
					rider.set("riderSum", d[i][1]);
					rider.set("riderStatus", "N");
					rider.set("riderStatusDate", f.get("effectiveDate"));
					rider.set("effectiveDate", f.get("effectiveDate"));
					rider.insert();
				}
				boolean pr = rider.great(f.get("policyNo"));
				while (pr) {
					if (rider.get("policyNo").compareTo(f.get("policyNo")) != 0)
						break;
					System.out.println(new String(rider.copy().getBytes()));
					pr = rider.next();
				}
			}
			p = f.next();
		}
		f.close();
	}
}
