package rte.search.service;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.CheckParam;
import rte.Mrte;
import rte.search.Masters;

/**
 * The next register number of a service section (for instance an endorsement number, kind "m").
 * Parameter: {kind, section, "001"} (the third is not read). The section's running number in
 * registerno@srvservice is raised by one (starting at 1). Result: the number, six digits.
 */
public class GetRegisterNo extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// Key: the kind padded to width 1, then the section padded to width 10.
		String key = Masters.pad(p[0] == null ? "" : p[0].trim(), 1) + Masters.pad(p[1] == null ? "" : p[1].trim(), 10);
		Mrecord r = Masic.opens("registerno@srvservice");
		if (r.lastError() != 0)
			exit("Cannot open registerno@srvservice");
		// The lock covers the read, the increment and the write together; the finally block
		// releases it on every path out of the try.
		r.lock();
		try {
			boolean found = r.equal(key);
			// A missing row or a blank running number counts as "0", so the first number given is
			// 000001; "000041" gives "000042".
			String next = Masters.zero(M.inc(found && r.get("running").trim().length() > 0 ? r.get("running").trim() : "0"), 6);
			r.set("kind", p[0] == null ? "" : p[0].trim());
			r.set("section", p[1] == null ? "" : p[1].trim());
			r.set("running", next);
			// Rewrites the existing row for this key, or inserts the first one.
			if (!(found ? r.update() : r.insert()))
				exit("Write registerno error : " + r.lastError());
			return next;
		}
		finally {
			r.release();
		}
	}
}
