/*
 * TaskUsr entry point that checks for a five-element Object array and runs
 * SearchForBranchUnderwrtScoring with the caller's UserInfo. The found Vector comes back with code
 * 0, a search exception with code 1 and a wrongly shaped parameter with code -1.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

public class RteQueueSomeBranchUnderwrtScoring implements TaskUsr {
	public Result execute(UserInfo userInfo, Object param) {
		if (!(param instanceof Object[])) {
			return new Result(M.stou("Parameter must be " + "Array Of "
					+ "String [5]"), -1);
		}

		Object[] obj = (Object[]) param;
		if (obj.length != 5) {
			return new Result(M.stou("Parameter must be " + "Array Of "
					+ "String [5]"), -1);
		}

		// Casts happen before the try, so a wrong element type escapes as ClassCastException
		// rather than a code 1 Result.
		Vector tempV = (Vector) obj[0];
		String keys = (String) obj[1];
		String frYymm = (String) obj[2];
		String toYymm = (String) obj[3];
		String type = (String) obj[4];

		Vector vect = null;
		try {
			System.out.println("***** 555555555555555555555555555555555555555555555555555555 *****");

			// type is passed twice, once to the constructor and once to the search call.
			vect = (new SearchForBranchUnderwrtScoring(userInfo, type))
					.searchSomeInBranchUnderwrt(tempV, keys, frYymm, toYymm,
							type);
		} catch (Exception e) {
			return new Result(e.getMessage(), 1);
		}
		return new Result(vect, 0);
	}
}
