package rte.bl.branch.newcase;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import rte.Mrte;
import rte.search.Masters;

/**
 * Temp policy numbers of the branches: the running number of a branch in nbtmppolT@cbranch is
 * raised by one; the number is the branch code, its first two digits written as capital letters
 * (0 A .. 9 J: branch 798 gives HJ8), followed by five digits of it, so that its readers take it
 * for a temp number (two capital letters and digits), not a policy number (all digits).
 */
public class TempPolicy
{
	public static String next(String branch)
	{
		// The branch is padded to 3 characters, as the letter mapping below reads its first two.
		String b = Masters.pad(branch == null ? "" : branch.trim(), 3);
		Mrecord t = Masic.opens("nbtmppolT@cbranch");
		if (t.lastError() != 0)
			Mrte.exit("Cannot open nbtmppolT@cbranch");
		// The lock spans read, increment and write, so two requests cannot take the same running
		// number; finally releases it on every way out of the try.
		t.lock();
		try {
			boolean found = t.equal(b);
			String run = M.inc(found && t.get("running").trim().length() > 0 ? t.get("running").trim() : "0");
			t.set("branch", b);
			t.set("running", run);
			if (!(found ? t.update() : t.insert()))
				Mrte.exit("Write nbtmppolT error : " + t.lastError());
			// 'A' + c - '0' maps digits only, 0 to A through 9 to J; branch 798 with running 12
			// gives HJ8 and then 12 in five digits.
			return (char) ('A' + b.charAt(0) - '0') + "" + (char) ('A' + b.charAt(1) - '0') + b.substring(2) + Masters.zero(run, 5);
		}
		finally {
			t.release();
		}
	}
}
