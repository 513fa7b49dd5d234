/*
 * Creating a FindSQ or running its main throws an Error at once, so neither does any work.
 */
package rte.bl.underwrite.directmarketing;

public class FindSQ 
{
	public FindSQ() {
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}       
   public static void main(String[] args) 
   {
	throw new Error("Unresolved compilation problem: \n");
   }
}
