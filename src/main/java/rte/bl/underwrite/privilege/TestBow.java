package rte.bl.underwrite.privilege;

import rte.Mrte;

/**
 * Service entry that checks whether a sales ID is a qualified sale.
 */
public class TestBow extends Mrte
{
	/** Constructor */
	public TestBow() {}

	/**
	 * Check parameter
	 * @param object object to be checked
	 * @return true if is a String
	 */
	public boolean paramOK(Object object) { 
		System.out.println("TestBow1");
		return object instanceof String; 
	}
 	
 	/**
 	 * Action
 	 * @param object input object
 	 * @return result for the action
 	 * @throws Exception if an exception occurs
 	 */
	public Object result(Object object) throws Exception 
	{
		System.out.println("TestBow2");
		// toString gives the ID, because paramOK accepts only a String.
		String salesID = object.toString();
		System.out.println("TestBow3");
		Sale sale = new Sale();
        System.out.println("TestBow4");
		return new Boolean(sale.isQualifiedSale(salesID));
	}
}
