package rte.bl.branch.newcase;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;

/**
 * Temp policy numbers of the branches: the running number of a branch in nbtmppolT@cbranch is
 * raised by one; the number is the branch code followed by five digits of it.
 */
public class TempPolicy
{
	public static String next(String branch)
	{
		String b = Masters.pad(branch == null ? "" : branch.trim(), 3);
		Mrecord t = Masic.opens("nbtmppolT@cbranch");
		if (t.lastError() != 0)
			Mrte.exit("Cannot open nbtmppolT@cbranch");
		t.lock();
		try {
			boolean found = t.equal(b);
			String run = M.inc(found && t.get("running").trim().length() > 0 ? t.get("running").trim() : "0");
			t.set("branch", b);
			t.set("running", run);
			if (!(found ? t.update() : t.insert()))
				Mrte.exit("Write nbtmppolT error : " + t.lastError());
			return b + Masters.zero(run, 5);
		}
		finally {
			t.release();
		}
	}
}
