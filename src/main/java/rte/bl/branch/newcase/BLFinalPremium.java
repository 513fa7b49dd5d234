package rte.bl.branch.newcase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The premium a branch new case must pay before it is submitted in full. Parameter: {Boolean,
 * temp policy number}. Result: String[] {payDate, premium due (totalPremium x firstPay), extra
 * premium due (the riders' extraEM + extraEU x firstPay)} from nbapplication and nbrider of
 * cbranch; status 1 when the case is not found.
 */
public class BLFinalPremium extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length == 2;
	}

	public Object result(Object param) throws Exception
	{
		// Only the element at index 1 is read; the Boolean at index 0 plays no part in the result.
		String temp = ((Object[]) param)[1].toString().trim();
		Mrecord a = MasicSearch.find("nbapplication@cbranch", 0, temp);
		if (a == null)
			exit("Branch case not found : " + temp, 1);
		// A blank firstPay, or one M.itis matches against '0', is taken as "1", so an unset first
		// pay still gives a single premium as due.
		String first = Masters.val(a, "firstPay");
		if (first.length() == 0 || M.itis(first, '0'))
			first = "1";
		String extra = "0";
		Vector rd = MasicSearch.records("nbrider@cbranch", 0, temp);
		for (int i = 0; i < rd.size(); i++) {
			Record r = (Record) rd.elementAt(i);
			// Blank extraEM or extraEU adds "0", so every rider row is summed; a case with no
			// rider rows keeps the extra premium at "0".
			extra = M.addnum(extra, Masters.val(r, "extraEM").length() == 0 ? "0" : Masters.val(r, "extraEM"));
			extra = M.addnum(extra, Masters.val(r, "extraEU").length() == 0 ? "0" : Masters.val(r, "extraEU"));
		}
		String total = Masters.val(a, "totalPremium");
		// A blank totalPremium is multiplied as "0" rather than passed on empty.
		return new String[] {Masters.val(a, "payDate"), M.multiply(total.length() == 0 ? "0" : total, first, 0), M.multiply(extra, first, 0)};
	}
}
