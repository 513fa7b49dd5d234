/*
 * Copies each oldcustomerprivilege record into customerprivilege. When bookmovie has an entry for
 * the same referenceNo, it also adds numChair and reserveDate from that entry. Exceptions reach
 * main, which prints the message.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;

class ReformatCustomer {

	ReformatCustomer() throws Exception {

		System.out.println("=========== Reformat Customerprivilege ============");

		Mrecord cus = CFile.opens("customerprivilege@cunderwrite");
		Mrecord old = CFile.opens("oldcustomerprivilege@cunderwrite");
		Mrecord book = CFile.opens("bookmovie@cunderwrite");
		boolean ok = old.first();
		while (ok) {

			// This call runs before the copies on every pass. For a record with no bookmovie
			// match, numChair and reserveDate stay as this call sets them, and ReformatBenefit
			// later tests reserveDate against '0' with M.itis.
			cus.set('0');
			cus.set("referenceNo", old.get("referenceNo"));
			cus.set("customerName", old.get("customerName"));
			cus.set("customerPhone", old.get("customerPhone"));
			cus.set("movieNo", old.get("movieNo"));

			if (book.equal(cus.get("referenceNo"))) {
				cus.set("numChair", book.get("numChair"));
				cus.set("reserveDate", book.get("reserveDate"));
			}

			cus.insert();
			ok = old.next();
		}

		System.out.println("exit 0");
	}

	public static void main(String[] args) {
		try {
			new ReformatCustomer();
		} catch (Exception e) {
			System.out.println("Error :" + e.getMessage());
		}
	}
}
