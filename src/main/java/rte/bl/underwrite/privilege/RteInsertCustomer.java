/*
 * Creates a customer from a six-element string array and returns the result of
 * Customer.insertCustomer, or the exception message on failure.
 */
package rte.bl.underwrite.privilege;

import rte.CheckParam;
import rte.Mrte;

public class RteInsertCustomer extends Mrte{

    public boolean paramOK(Object o){
	return CheckParam.checkStringArray(o, 0);
    }

    public Object result(Object param) throws Exception {
	String[] param1 = (String[]) param;

	String nameID	 = param1[0];
	String personID	 = param1[1];
	String name	 = param1[2];	
	String address	 = param1[3];
	String custDate  = param1[4]; 
	String status    = param1[5];


	try{
	    Customer customer = new Customer();
	    // Argument order differs from array order: name, address, date and status come first, and
	    // the two IDs come last.
	    return customer.insertCustomer(name, address, custDate, status, nameID, personID); 
	}catch(Exception ex){
	    return ex.getMessage();
	}
    }
}
