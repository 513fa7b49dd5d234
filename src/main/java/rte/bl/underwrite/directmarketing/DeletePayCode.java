/*
 * Both the constructor and main throw an Error at once, so neither creating nor running this class
 * does any work.
 */
package rte.bl.underwrite.directmarketing;

class DeletePayCode {
	DeletePayCode() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}
}
