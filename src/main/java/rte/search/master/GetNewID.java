package rte.search.master;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;

/**
 * Issues a new nameID for a person the master does not know yet. Parameter: {"N", policy number,
 * record date, insured type, gender, date}. The running number of type "N" in running@mstperson is
 * raised by one (starting at 1). Result: the new nameID (the running number, zero-filled to 13).
 */
public class GetNewID extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		String type = ((String[]) param)[0].trim();
		Mrecord run = Masic.opens("running@mstperson");
		if (run.lastError() != 0)
			exit("Cannot open running@mstperson");
		run.lock();
		try {
			String last = null;
			for (boolean ok = run.first(); ok; ok = run.next())
				if (run.get("type").trim().equals(type)) {
					last = run.get("running").trim();
					break;
				}
			String next = rte.search.Masters.zero(M.inc(last == null || last.length() == 0 ? "0" : last), 13);
			if (last == null) {
				run.set("running", next);
				run.set("type", type);
				run.insert();
			}
			else {
				run.set("running", next);
				run.update();
			}
			return next;
		}
		finally {
			run.release();
		}
	}
}
