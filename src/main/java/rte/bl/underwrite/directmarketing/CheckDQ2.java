/*
 * Package-private class with five Mrecord fields that nothing assigns; its constructor, check and
 * main each throw an Error at once.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

class CheckDQ2 {
	Mrecord master, dmapp, dmg, msg, dmmaster;

	CheckDQ2() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void check(String policyNo) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
