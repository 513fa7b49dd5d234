/*
 * Each member, namely main, the constructor taking a plan code and getPremiumMode, throws an Error
 * when invoked, so none returns a value.
 */
package rte.bl.underwrite.directmarketing;

public class CheckPlanCode {
	public static void main(String[] args)
	{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	CheckPlanCode (String planCode) throws Exception{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	
	private String getPremiumMode(String planCode, String mode) throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
}
