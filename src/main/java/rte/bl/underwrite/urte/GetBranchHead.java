/*
 * Looks up a branch head's name in the cunderwrite headname file by branch code and returns it.
 * The file is closed on both the found and not-found paths, and a missing branch throws
 * UnwException with status 2.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetBranchHead extends Mrte {

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	public Object result(Object o) throws Exception {
		String branch = o.toString();
		System.out.println("- GetBranchHead : for " + branch);

		System.out.println("- GetBranchHead : open file");
		Mrecord m = CFile.opens("cunderwrite", "headname");

		if (m.equal(branch)) {
			String name = m.get("name");
			System.out.println("- GetBranchHead : for " + branch + " ==> " + name);
			m.close();
			return (name);
		} else {
			System.out.println("- GetBranchHead : branch not found " + branch + " iserrno=" + m.lastError());
			m.close();
			throw new UnwException(UT.BRANCH_NOT_FOUND, 2);			
		}
	}
}
