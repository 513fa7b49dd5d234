/*
 * Duplicates the beneficiary rows of universal-life policies whose number starts with 2190, giving
 * each copy policyType U. For each such policy it positions the beneficiary file at "O" plus the
 * policy number. It copies consecutive rows with that policyNo and stops at the first row that
 * differs.
 */
import manit.Masic;
import manit.Mrecord;
import manit.Record;

class UpdateBNF {
	public static void main(String[] args) {
		Mrecord ul = Masic.opens("universallife@universal");
		Mrecord bnf = Masic.opens("beneficiary@mstperson");
		boolean b = ul.first();
		while (b) {
			if (ul.get("policyNo").substring(0, 4).compareTo("2190") == 0) {
				boolean bn = bnf.great("O" + ul.get("policyNo"));
				while (bn) {
					if (bnf.get("policyNo").compareTo(ul.get("policyNo")) == 0) {
						System.out.println(ul.get("policyNo"));
						Record r = bnf.copy();
						r.set("policyType", "U");
						bnf.insert(r);
					} else
						break;
					bn = bnf.next();
				}
			}
			b = ul.next();
		}
		ul.close();
		bnf.close();
	}
}
