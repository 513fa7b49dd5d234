/*
 * Collects policyNo and referenceNo pairs from dmmaster for one approve date, reading through key
 * 7 from the first matching record. result returns them as a Vector of two-element String arrays,
 * and main prints the count and each entry.
 */
package rte.bl.underwrite.laser;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

/**
 *  Lists policy number and reference number of the dmmaster records for an approve date.
 */
public class TskDMPolicy extends Mrte {

	public static void main(String[] args) {
		try {
			Vector vec = (Vector) new TskDMPolicy().result(args[0]);
			System.out.println("SIZE = " + vec.size());
			for (int i = 0; i < vec.size(); i++) {
				System.out.print(vec.get(i).toString() + "\r");
			}
		} catch (Exception e) {
			System.out.println("Exception = " + e.getMessage());
		}
	}

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		String approveDate = param.toString();
		Mrecord mDmmaster = null;
		Mrecord mPolicyprintseq = null;
		mPolicyprintseq = CFile.opens("cunderwrite", "policyprintseq");
		mPolicyprintseq.start(2);
		mDmmaster = CFile.opens("cunderwrite", "dmmaster");
		mDmmaster.start(7);
		Vector vector = new Vector();
		// The scan ends when equal or next returns false, or at the first record whose approveDate
		// differs.
		boolean ok = mDmmaster.equal(approveDate);
		while (ok && mDmmaster.get("approveDate").equals(approveDate)) {
			vector.add(new String[] {
				mDmmaster.get("policyNo"), mDmmaster.get("referenceNo")});
			ok = mDmmaster.next();
		}
		return vector;
	}
}
