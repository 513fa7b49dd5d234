/*
 * Hands out book numbers per branch from hdcard_bookno. The stored nextBook value is returned with
 * a C prefix, and the stored value is advanced by M.inc, with the lookup and update done between
 * lock and release.
 */
package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetBookNumber extends Mrte {
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}
	public Object result(Object o) throws Exception {
		String branch = o.toString();
		return getBookNumber(branch);
	}
	public String getBookNumber(String branch) throws Exception {
		// A branch with no row gets 0001 and a new row holding 0002, so the first two calls for a
		// branch return C0001 and then C0002.
		String no = "0001";
		Mrecord bookno = CFile.opens("cunderwrite", "hdcard_bookno");
		bookno.lock();
		if(bookno.equal(branch)) {
			no = bookno.get("nextBook");
			bookno.set("nextBook", M.inc(no));
			CFile.update(bookno);
		} else {
			bookno.set(' ');
			bookno.set("branch", branch);
			bookno.set("nextBook", "0002");
			CFile.insert(bookno);
		}
		bookno.release();
		return "C"+no;
	}
}
