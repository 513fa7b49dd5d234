/*
 * Runs rte.bl.underwrite.checker.CheckForBranch locally with args[0], prints its status, and
 * prints its value only for a nonzero status.
 */
import manit.rte.Result;

import utility.rteutility.PublicRte;

public class TestCommontable {

	public static void main(String[] args) {
		PublicRte.setRemote(false);
		Result result=PublicRte.getResult("blcunderwrite","rte.bl.underwrite.checker.CheckForBranch",args[0]);
		System.out.println(new StringBuffer().append("STATUS ; ").append(result.status()).toString());
		if (result.status()!=0) {
			System.out.println(new StringBuffer().append("VALUE : ").append((Object)result.value()).toString());
		}
	}
}
