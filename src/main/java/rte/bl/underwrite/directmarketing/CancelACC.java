/*
 * Package-private class whose constructor and main method both throw an Error at once, so it can
 * neither be created nor run.
 */
package rte.bl.underwrite.directmarketing;

class CancelACC {
	CancelACC(String folderName) {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
