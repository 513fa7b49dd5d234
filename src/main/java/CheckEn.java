/*
 * Scans rider records whose type starts with either of two fixed prefixes, and prints those whose
 * endorsement, found by policy and endorsement number, is dated in year 2552 and whose old and new
 * sums differ.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

class CheckEn {

	TempFile tmp;

	public static void main(String arg[]) {
		try {
			CheckEn t = new CheckEn();
		} catch( Exception error) {
			System.out.println(""+error.getMessage());
		}
	}

	/**
	 * All work runs in the constructor; main only builds the object and prints any error message.
	 */
	CheckEn() throws Exception {
		Mrecord rid = Masic.opens("");
		Mrecord end = Masic.opens("");
		boolean found = rid.first();
		while (found) {
			if (rid.get("riderType").substring(0,1).compareTo(M.stou("")) == 0||
				rid.get("riderType").substring(0,2).compareTo(M.stou("")) == 0) {
			if (	end.equal(rid.get("policyNo")+rid.get("endorseNo")) &&
					end.get("endorseDate").substring(0,4).compareTo("2552") == 0) {
					if (M.cmps(rid.get("oldSum"),rid.get("newSum")) != 0)
						System.out.println(rid.get("policyNo")+" "+rid.get("riderType")+" "+end.get("endorseDate")+" "+rid.get("oldSum")+" "+rid.get("newSum"));
			}
			}
			found = rid.next();
		}

	}
}
