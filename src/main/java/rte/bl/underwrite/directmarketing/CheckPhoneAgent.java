/*
 * Both the constructor and main throw an Error, so this class can neither be created nor run.
 */
package rte.bl.underwrite.directmarketing;

class CheckPhoneAgent {
	CheckPhoneAgent()
	{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}

	public static void main(String[] args)
	{
		throw new Error("Unresolved compilation problem: \n");
	}

	
}
