package rte.search.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * Issues a new nameID for a new name of a person. Parameter: {"N", personID, preName, firstName,
 * lastName, startDate}. The running number of type "N" in running@mstperson is raised by one
 * (starting at 1), and a name@mstperson row with these values is inserted under it. Result: the new
 * nameID (the running number, zero-filled to 13).
 */
public class GetNewID extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 6;
	}

	public Object result(Object param) throws Exception
	{
		// Any type letter works, not only "N". Each type keeps its own running row.
		String type = ((String[]) param)[0].trim();
		Mrecord run = Masic.opens("running@mstperson");
		if (run.lastError() != 0)
			exit("Cannot open running@mstperson");
		// The lock is held from reading the running number until the name row is inserted. finally
		// releases it on every way out.
		run.lock();
		try {
			String last = null;
			// The first row of this type is taken, and the break leaves the table on it for
			// update.
			for (boolean ok = run.first(); ok; ok = run.next())
				if (run.get("type").trim().equals(type)) {
					last = run.get("running").trim();
					break;
				}
			// A missing or blank running number starts from "0", so the first ID is
			// "0000000000001". "0000000000041" becomes "0000000000042".
			String next = rte.search.Masters.zero(M.inc(last == null || last.length() == 0 ? "0" : last), 13);
			// With no row for the type, a new row is inserted. Otherwise the row found is updated
			// in place.
			if (last == null) {
				run.set("running", next);
				run.set("type", type);
				run.insert();
			}
			else {
				run.set("running", next);
				run.update();
			}
			String[] p = (String[]) param;
			Mrecord name = Masic.opens("name@mstperson");
			// Blanked first, so fields the parameter does not give hold no earlier values.
			rte.search.Masters.blank(name);
			name.set("nameID", next);
			name.set("personID", p[1]);
			name.set("preName", p[2]);
			name.set("firstName", p[3]);
			name.set("lastName", p[4]);
			name.set("startDate", p[5]);
			if (!name.insert())
				exit("Insert name error : " + name.lastError());
			return next;
		}
		finally {
			run.release();
		}
	}
}
