/*
 * Declares a TaskUsr task that holds a UserInfo and a DAOInterface, with an execute entry point
 * and a package-level searchPolicy that takes a policy number. In the code shown, the constructor
 * and both methods throw an Error instead of returning.
 */
package rte.bl.underwrite.directmarketing;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;

public class SearchOrderEditPA implements TaskUsr {
	UserInfo user;
	DAOInterface msDAO;

	public SearchOrderEditPA() {
		throw new Error("Unresolved compilation problems: \n"
				+ "\tThe import rte.bl.underwrite.datarequest.internal.SelectDmapplication cannot be resolved\n"
				+ "\tSelectDmapplication cannot be resolved\n");
	}

	public Result execute(UserInfo user, Object o) {
		throw new Error("Unresolved compilation problem: \n");
	}

	String searchPolicy(String policyNo) throws Exception {
		throw new Error("Unresolved compilation problem: \n"
				+ "\tSelectDmapplication cannot be resolved\n");
	}
}
