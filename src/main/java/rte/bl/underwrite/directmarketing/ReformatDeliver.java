/*
 * The constructor, reformat and main each throw an Error on entry. Any file name passed to
 * reformat is therefore never read or converted, and running the class ends with that Error.
 */
package rte.bl.underwrite.directmarketing;

public class ReformatDeliver {

	ReformatDeliver() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	void reformat(String fileName) throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void main(String[] ss) {
		throw new Error("Unresolved compilation problem: \n");
	}

}
