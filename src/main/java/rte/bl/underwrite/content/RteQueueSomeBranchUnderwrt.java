/*
 * Task entry point that expects a five-element Object array (a Vector, a key string, from and to
 * period strings and a type), passes them to SearchForBranchUnderwrt and returns its Vector with
 * code 0. It returns code -1 for a wrong shape and code 1 with the message when the search throws.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

public class RteQueueSomeBranchUnderwrt implements Task {
    public Result execute(Object param) {
	if (!(param instanceof Object[])) {
	    return new Result(M.stou("Parameter must be " + "Array Of " + "String [5]"), -1);
	}

	Object[] obj = (Object[]) param;
	if (obj.length != 5) {
	    return new Result(M.stou("Parameter must be " + "Array Of " + "String [5]"), -1);
	}

	// These casts sit outside the try, so an element of the wrong type throws ClassCastException
	// instead of returning a Result.
	Vector tempV = (Vector) obj[0];
	String keys = (String) obj[1];
	String frYymm = (String) obj[2];
	String toYymm = (String) obj[3];
	String type = (String) obj[4];

	Vector vect = null;
	try {
	    vect = new SearchForBranchUnderwrt(type).searchSomeInBranchUnderwrt(tempV,
		    keys, frYymm, toYymm, type);
	} catch (Exception e) {
	    return new Result(e.getMessage(), 1);
	}
	return new Result(vect, 0);
    }

}
