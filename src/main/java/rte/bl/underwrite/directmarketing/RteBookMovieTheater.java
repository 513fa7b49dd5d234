/*
 * Books movie seats for a customer reference. Element 0 of the Vector is a String array of
 * reference number and movie number, and element 1 is a Vector of three-string beneficiary
 * entries. Each beneficiary is inserted into movie_benefit and the movie's seat count is reduced.
 * Unreserved privilege rows for a future showing are then stamped with the seat count and today's
 * date, and the remaining seat count is returned.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * @see rte.Mrte
 *
 */
/*
 * Param String[] 
 * String[] index 0 = reference
 * String[] index 1 = movie number
 * Vector vBen : beneficiaryName , relationship , beneficiaryPhone
 */
public class RteBookMovieTheater extends Mrte {

	/**
	 * Shared by result and chkMovie. chkMovie repositions it, so its fields after a call belong to
	 * the movie looked up there.
	 */
	Mrecord df;

	public boolean paramOK(Object param) {
		return (param instanceof Vector);
	}

	public Object result(Object o) throws Exception {
		Vector v = (Vector) o;
		System.out.println("--------------- RteBookMovieTheater --------------");
		System.out.println("v.size()=" + v.size());
		String[] cus = (String[]) v.elementAt(0);
		Vector vben = (Vector) v.elementAt(1);
		// OPENS DATA
		Mrecord cf = CFile.opens("customerprivilege@cunderwrite");
		df = CFile.opens("definemovie@cunderwrite");
		Mrecord mb = CFile.opens("movie_benefit@cunderwrite");
		String numChair = "";
		System.out.println("vbenefit.size()=" + vben.size());
		// SAVE BENEFIT
		for (int i = 0; i < vben.size(); i++) {
			String[] str = (String[]) vben.elementAt(i);
			mb.set("referenceNo", cus[0]);
			mb.set("movieNo", cus[1]);
			// Sequence numbers start at 1: for i=0, M.itoc gives "0", M.inc gives "1", and
			// M.setlen sets it to width 2.
			mb.set("sequence", M.setlen(M.inc(M.itoc(i)), 2));
			mb.set("beneficiaryName", str[0]);
			mb.set("relationship", str[1]);
			mb.set("beneficiaryPhone", str[2]);
			// An exception stops the loop, and rows inserted before the failure are not removed
			// here.
			if (!mb.insert()) {
				throw new Exception(
					M.stou("บันทึกข้อมูลไม่สำเร็จ !!!")
						+ "  Error movie_benefit@cunderwrite");
			}
		}

		if (df.equal(cus[1])) {
			// Seats are reduced by the beneficiary count plus one, so three beneficiaries remove
			// four seats. If the movie is not found, numChair stays "" and is returned as is.
			df.set(
				"numChair",
				M.subnum(df.get("numChair"), M.inc(M.itoc(vben.size()))));
			if (!df.update()) {
				throw new Exception(
					M.stou("บันทึกข้อมูลไม่สำเร็จ !!!")
						+ "  Error definemovie@cunderwrite");
			}
			numChair = df.get("numChair");
		}
		// SAVE PRIVILEGE
		String referenceNo = cus[0];
		// Reads each customerprivilege row for the reference. A row is updated only when its movie
		// matches, chkMovie passes and M.itis(reserveDate, '0') is true, and its numChair is set
		// to the beneficiary count plus one.
		for (boolean t = cf.equal(referenceNo);
			t && cf.get("referenceNo").equals(referenceNo);
			t = cf.next()) {
			if (M.cmps(cf.get("movieNo"),cus[1]) == 0 && chkMovie(cf.get("movieNo"))) {
				if (M.itis(cf.get("reserveDate"), '0')) {
					cf.set("numChair", M.setlen(M.inc(M.itoc(vben.size())),2));
					cf.set("reserveDate", DateInfo.sysDate());
					if (!cf.update()) {
						throw new Exception(
							M.stou("บันทึกข้อมูลไม่สำเร็จ !!!")
								+ "  Error bookmovie@cunderwrite");
					}
				}
			}
		}
		return numChair;
	}

	/**
	 * True when the movie exists and its theater date is after today.
	 */
	boolean chkMovie(String movieNo) {
		boolean chk = false;
		if (df.equal(movieNo)) {
			if (M.cmps(df.get("theaterDate"), DateInfo.sysDate()) > 0) {
				chk = true;
			}
		}
		return chk;
	}

}
