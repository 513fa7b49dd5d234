/*
 * Prints policy numbers from the daily file of the month given as argument that are type 'O',
 * whose ordmast effective date equals the fixed date, and that have a rider row.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class List104 {
	public static void main(String[] argv) {
		Mrecord firstissue = Masic.opens("firstissue@mstpolicy");
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");

		Mrecord daily = Masic.opens("daily" + argv[0] + "@cunderwrite");

		Mrecord rider = Masic.opens("rider@mstpolicy");
		for (boolean r = daily.first(); r; r = daily.next()) {
			if (daily.get("policyType").charAt(0) == 'O'
					&& ordmast.equal(daily.get("policyNo"))
					&& ordmast.get("effectiveDate").compareTo("25560401") == 0) {

				// The rider key is the policy number followed by a fixed code.
				if (rider.equal(daily.get("policyNo") + M.stou("\u00c7\u00be5")))
					System.out.println(daily.get("policyNo"));

			}
		}
		firstissue.close();
	}
}
