/*
 * The constructor and main each throw an Error on entry, so running this class converts nothing
 * and ends with that Error.
 */
package rte.bl.underwrite.directmarketing;

class ReformatDMAllowNewCase {

	ReformatDMAllowNewCase() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
