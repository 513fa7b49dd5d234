/*
 * Deletes every paytest record whose payDate starts with the given six-character prefix, together
 * with the sptest record keyed by branch, document number and pay date. The constructor does all
 * the work, and main passes it the first argument.
 */
package rte.bl.underwrite.report;

import manit.Masic;
import manit.Mrecord;

public class ClearPayTest {

	Mrecord fchk, test, hname;

	public ClearPayTest(String pdt) throws Exception {

		Mrecord f1 = Masic.opens("paytest@cbranch");
		Mrecord f2 = Masic.opens("sptest@cbranch");
		// The loop assumes index 2 orders records by payDate, so it stops at the first record
		// whose date leaves the prefix.
		f1.start(2);

		boolean b = f1.great(pdt);
		int i = 0;
		while (b && f1.get("payDate").substring(0,6).equals(pdt)){
			f1.delete();
			if(f2.equal(f1.get("branch") + f1.get("documentNo")+f1.get("payDate"))){
				f2.delete();
			}
			b = f1.next();
		}
		System.out.println("===================================  "+i);
	}

	public static void main(String[] args) {
		try {
			new ClearPayTest(args[0]);
		} catch (Exception e) {
			System.out.println("error : " + e.getMessage());
		}
	}

}
