package rte.bl.branch.newcase;

import manit.Masic;
import manit.Mrecord;

/**
 * New case running numbers of the branches: newTempPolicy(branch, type) takes the next temporary
 * policy number of a branch and insurance type from tempno@cbranch (key branch + type, field
 * lastNo) and gives branch + type + the number (4 digits): the 8 characters of tempPolicyNo.
 */
public class NCR
{
	/**
	 * Static synchronized: callers in this JVM take numbers one at a time.
	 */
	public static synchronized String newTempPolicy(String branch, String type) throws Exception
	{
		Mrecord t = Masic.opens("tempno@cbranch");
		if (t.lastError() != 0)
			throw new Exception("cannot open tempno@cbranch");
		String key = branch.trim() + type.trim();
		boolean found = t.equal(key);
		// The "0" prefix makes a blank lastNo read as 0; a key not yet in the file starts at 1.
		int n = found ? Integer.parseInt("0" + t.get("lastNo").trim()) + 1 : 1;
		if (!found) {
			t.set(' ');
			t.set("branch", branch.trim());
			t.set("type", type.trim());
		}
		t.set("lastNo", String.valueOf(n));
		if (!(found ? t.update() : t.insert()))
			throw new Exception("cannot write tempno@cbranch " + t.lastError());
		// Left-pads to four digits, 7 gives "0007"; from 10000 on only the last four digits are
		// kept, so 10000 gives "0000".
		String s = "0000" + n;
		return key + s.substring(s.length() - 4);
	}
}
