/*
 * Prints the application number, tempPolicyNo and extra premium of the first rider that
 * RiderType.isKb accepts, has an extra premium above "0" and has an appln record. The suffix in
 * args[0] picks both files, and the break stops the scan after that one match.
 */
import insure.RiderType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class FindXKB {
	public static void main(String[] args) {
		String yy = args[0];
		Mrecord extra = Masic.opens("extra" +yy+ "@cunderwrite");
		Mrecord appln = Masic.opens("appln" +yy+ "@cunderwrite");
		boolean found = extra.first();
		while (found) {
			if (RiderType.isKb(extra.get("riderType"))
				&& M.cmps(extra.get("extraPremium"), "0") > 0) {
				if (appln.equal(extra.get("applicationNo"))) {
					System.out.println(
						extra.get("applicationNo")
							+ " "
							+ appln.get("tempPolicyNo")
							+ " "
							+ extra.get("extraPremium"));
					break;
				}
			}
			found = extra.next();
		}
	}
}
