/*
 * Walks refusals from key "1" while flag stays "1". Each refusal whose status occurs in "ABCFZ"
 * and whose tempPolicyNo is not blank has every dsubmit row with that tempPolicyNo marked
 * denyPolicy Y. It counts matching refusals in s and rows with currentStatus P, originalStatus B
 * and payDate at or after 25520413 in b. total sums saleBenefit over those b rows.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdateDenyFlag {
	public static void main(String[] args) {
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		Mrecord refuse = Masic.opens("refuse@cunderwrite");

		String status = "ABCFZ";
		int s = 0;
		int b = 0;
		dsubmit.start(1);
		boolean bb = refuse.great("1");
		String total = "0";
		while (bb) {
			// The scan stops at the first record whose flag is not "1".
			if (refuse.get("flag").compareTo("1") != 0)
				break;

			// indexOf matches any substring of "ABCFZ", so an empty status also counts.
			if (status.indexOf(refuse.get("status")) >= 0) {
				s++;

				String temp = refuse.get("tempPolicyNo");
				if (temp.trim().length() > 0) {
					boolean bs = dsubmit.equal(temp);
					while (bs) {
						if (dsubmit.get("tempPolicyNo").compareTo(temp) != 0)
							break;
						// This test affects only the counters and total; every row of the
						// tempPolicyNo is updated below.
						if (dsubmit.get("currentStatus").compareTo("P") == 0
								&& dsubmit.get("originalStatus").compareTo("B") == 0
								&& M.cmps(dsubmit.get("payDate"), "25520413") >= 0) {
							System.out.println(temp + ":" + dsubmit.get("sysDate") + ":" + dsubmit.get("submitNo"));
							total = M.addnum(total,dsubmit.get("saleBenefit"));
							b++;
						}
						dsubmit.set("denyPolicy", "Y");
						dsubmit.update();
						bs = dsubmit.next();
					}
				}
			}

			bb = refuse.next();
		}
		System.out.println("COUNT = " + s+" "+b+" "+total);
	}
}
