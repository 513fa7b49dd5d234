/*
 * Scans every nbapplication record in key order, showing each tempPolicyNo on one overwritten
 * console line, and prints on its own starred line each one whose totalPremium compares equal to
 * "92511".
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class FindTotal {
	public static void main(String[] args) {
		try {
			Mrecord mstperson = Masic.opens("nbapplication" + "@cbranch");
			boolean found = mstperson.first();
			while (found) {
				System.out.print(mstperson.get("tempPolicyNo") + "\r");
				if (M.cmps(mstperson.get("totalPremium"), "92511") == 0) {
					System.out.println("\n" + "*****" + mstperson.get("tempPolicyNo"));
				}
				found = mstperson.next();
			}
		} catch (Exception e) {
			System.out.println("--- " + e.getMessage() + " ---");
		}		
	}
}
