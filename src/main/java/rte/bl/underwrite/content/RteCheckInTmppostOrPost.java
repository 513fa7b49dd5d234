/*
 * Reports whether a branch and policy number are found in the temporary post data, the post data,
 * or either, using HeadMaster searches chosen by a numeric mode in the third parameter. A wrong
 * parameter shape gives status -1, a search exception gives status 1 with its message, and
 * otherwise status 0 carries a Boolean.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import utility.support.DateInfo;

public class RteCheckInTmppostOrPost implements TaskUsr {
	// status=0 Boolean found
	// status=1 error message
	public Result execute(UserInfo user, Object obj) {
		if (!(obj instanceof String[])) {
			return new Result(M.stou("Parameter must be Array Of String (brnch,tempPolicyNo)"), -1);
		}

		String[] sa = (String[]) obj;
		// Three strings are required: branch, policy number and mode.
		if (sa.length != 3) {
			return new Result(M.stou("Parameter must be Array Of String (brnch,tempPolicyNo)"), -1);
		}

		boolean flag = false;

		try {
			System.out.println("mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm");
			HeadMaster hm = new HeadMaster(user);
			System.out.println("ddddddddddddddddddddddddddddddddddddddddddd");

			// 2 = temporary post, 1 = post, 3 = both
			int check = new Integer(M.ctoi(sa[2]));
			System.out.println("check =====" + check);
			if (check >= 2) {
				System.out.print("checkInTempPost ..................");
				flag = hm.searchInTmpPost(sa[0], sa[1]);
				System.out.println(" status == " + flag);
				check -= 2;
			}
			if (check == 1) {
				// Post is searched only if temporary post found nothing, so true means the policy
				// turned up in at least one of the searched sources.
				if (!flag) {
					System.out.print("checkInPost ..................");
					flag = hm.searchInPost(sa[0], sa[1]);
					System.out.println(" status == " + flag);
				}
			}
		} catch (Exception e) {
			return new Result(e.getMessage(), 1);
		}

		return new Result(new Boolean(flag), 0);
	}

	// TEST
	// **********************************************************************************
	public static void main(String[] args) {
		try {
			System.out.println("====>>start date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
			System.out.println("--------- Test RteCheckInTmppostOrPost ---------");
			UserInfo user = UserInfo.getInstance();
			Result r = (Result) new RteCheckInTmppostOrPost().execute(user, new String[] {
				"26", "04000730", "1"
			});
			System.out.println("status " + r.status());
			System.out.println("====>>end date " + DateInfo.sysDate() + " time " + DateInfo.sysTime(6));
		} catch (Exception e) {
			System.out.println("e = " + e.getMessage());
		}
	}

	// **********************************************************************************************
}
