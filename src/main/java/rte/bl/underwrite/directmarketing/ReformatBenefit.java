/*
 * Builds movie_benefit rows by pairing each oldmovie_benefit record with the customerprivilege
 * records that share its referenceNo. For each old record, cus.equal positions the customer file,
 * and the inner loop walks forward while referenceNo still matches. It inserts one row per
 * matching customer whose reserveDate M.itis does not report as '0'. Any exception propagates to
 * main, which prints its message.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class ReformatBenefit {

	ReformatBenefit() throws Exception {

		System.out.println("=========== Reformat Benefit ============");

		Mrecord cus = CFile.opens("customerprivilege@cunderwrite");
		Mrecord old = CFile.opens("oldmovie_benefit@cunderwrite");
		Mrecord movie = CFile.opens("movie_benefit@cunderwrite");
		boolean ok = old.first();
		while (ok) {

			boolean cok = cus.equal(old.get("referenceNo"));

			// The key is compared on each step because cus.next can move past the last match into
			// records with another referenceNo.
			while (cok
					&& cus.get("referenceNo").equals(old.get("referenceNo"))) {
				if (!M.itis(cus.get("reserveDate"), '0')) {
					movie.set(' ');
					// Each inserted row takes movieNo from the customer record and the other
					// fields from the old benefit record.
					movie.set("referenceNo", old.get("referenceNo"));
					movie.set("movieNo", cus.get("movieNo"));
					movie.set("sequence", old.get("sequence"));
					movie.set("beneficiaryName", old.get("beneficiaryName"));
					movie.set("beneficiaryPhone", old.get("beneficiaryPhone"));
					movie.insert();
				}

				cok = cus.next();
			}

			ok = old.next();
		}

		System.out.println("exit 0");
	}

	public static void main(String[] args) {
		try {
			new ReformatBenefit();
		} catch (Exception e) {
			System.out.println("Error :" + e.getMessage());
		}
	}
}
