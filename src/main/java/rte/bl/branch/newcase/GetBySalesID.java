package rte.bl.branch.newcase;

import layout.branch.Nsale;

import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.bl.underwrite.report.Sale;

/**
 * A sales person in his sales structure, as the bytes of a layout.branch.Nsale record: his
 * branch (person@sales, key salesID), and the B, D and G units above him with their heads' names
 * (struct@sales, as Sale.getBDG walks it); status N. Parameter: the salesID, or {branch or date,
 * salesID}. withPrename is set by RptPostSaleBenefit; the names are Sale.getBDG's, with prename.
 */
public class GetBySalesID extends Mrte
{
	public boolean withPrename = true;

	public boolean paramOK(Object param)
	{
		return param instanceof String || (param instanceof String[] && ((String[]) param).length >= 1);
	}

	public Object result(Object param) throws Exception
	{
		// With an array the salesID is always its last element; whatever comes before it is not
		// read.
		String id = param instanceof String ? (String) param : ((String[]) param)[((String[]) param).length - 1];
		Mrecord p = Masic.opens("person@sales");
		if (p.lastError() != 0 || !p.equal(id.trim()))
			exit("sales not found " + id, 1);
		// The six elements are read in pairs, code then name, for the B, D and G units in that
		// order.
		String[] bdg = new Sale().getBDG("0000", id.trim());
		Nsale ns = new Nsale();
		ns.set("branch", p.get("branchCode"));
		ns.set("salesID", p.get("salesID"));
		ns.set("codeB", bdg[0]);
		ns.set("nameB", bdg[1]);
		ns.set("codeD", bdg[2]);
		ns.set("nameD", bdg[3]);
		ns.set("codeG", bdg[4]);
		ns.set("nameG", bdg[5]);
		ns.set("status", "N");
		// The caller gets the record's bytes, not the Nsale object.
		return ns.getBytes();
	}
}
