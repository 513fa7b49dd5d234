/*
 * Both the constructor and main throw an Error unconditionally, so this class can neither be
 * instantiated nor run.
 */
package rte.bl.underwrite.directmarketing;

class ListDueCustomer
{	
	ListDueCustomer(String policyTable) throws Exception
	{ throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}	 
		
	public static void main(String[] args)
	{ throw new Error("Unresolved compilation problem: \n");
	}			
}
