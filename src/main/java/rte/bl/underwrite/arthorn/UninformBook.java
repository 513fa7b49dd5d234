/*
 * Service task that returns the books of a branch that are not yet informed and marks each one as
 * informed while doing so.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class UninformBook implements Task {

	public Result execute(Object param) {
		Result rs = null;

		try {
			Vector collection = null;
			// A null parameter fails on toString and is reported as code -3.
			collection = getUninform(param.toString());
			rs = new Result(collection,0);
		}
		catch (ClassCastException e) {
			rs = new Result(e.getMessage(),-2);
		}
		catch (Exception e) {
			rs = new Result(e.getMessage(),-3);
		}
		return(rs);
	}

	Vector getUninform(String br) throws Exception {
		System.out.println("get uninform");
		// The file is opened with the single-string form, and index 3 is keyed by branch followed
		// by the inform flag.
		Mrecord bookfl = CFile.opens("carebook@cunderwrite");
		bookfl.start(3);
		Vector v = new Vector();
		System.out.println("br --> "+br);
		// setting inform to "Y" moves the record off this key, so each lookup finds the next uninformed book
		while (bookfl.equal(br+"N")) {
			// Each entry holds bookNo, yyyy, ymt, receiveDate and replyDate, in that order. The
			// fields are read before the flag change is written.
			v.addElement(new String[]{bookfl.get("bookNo"),bookfl.get("yyyy"),bookfl.get("ymt"),bookfl.get("receiveDate"),bookfl.get("replyDate")});
			bookfl.set("inform","Y");
			bookfl.update();
		}
		System.out.println("finish uninform");
		return(v);
	}
}
