/*
 * Walks the policy file and looks each policy up in two sales files, printing the policy number
 * from each record whose salesID passes M.itis with '0'.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

class CheckFace {
	
	public static void main(String arg[]) {
		Mrecord pol = Masic.opens("");
		Mrecord mSale1 = Masic.opens("");
		Mrecord mSale2 = Masic.opens("");
		Mrecord sale = Masic.opens("");
		boolean found = pol.first();
		while ( found ) {
			if ( mSale1.equal(pol.get("policyNo"))) {
						if (M.itis(mSale1.get("salesID"),'0')) {
						System.out.println(""+mSale1.get("policyNo"));
						}
			}
			if ( mSale2.equal(pol.get("policyNo"))) {
					if (M.itis(mSale2.get("salesID"),'0')) {
						System.out.println(""+mSale2.get("policyNo"));
					}
			}
			found = pol.next();
		}
		pol.close();
	}
}
