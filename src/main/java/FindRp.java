/*
 * For each orctrl receipt from key "C" onward, prints the policy if its ordmast rpNo begins with
 * "0000", along with both receipt numbers.
 */
import manit.Masic;
import manit.Mrecord;

class FindRp {

	public static void main(String[] args) {
		Mrecord fRp = Masic.opens("orctrl@receipt");
		Mrecord mOrd = Masic.opens("ordmast@mstpolicy");

		boolean result = fRp.great("C");
		while (result) {
			if (mOrd.equal(fRp.get("policyNo")) &&
				mOrd.get("rpNo").substring(0, 4).compareTo("0000") == 0) { 
					System.out.println("Pol - " + mOrd.get("policyNo") + " " + mOrd.get("rpNo") + " " + fRp.get("rpNo"));
			}
			result = fRp.next();
		}

		fRp.close();
	}
}
