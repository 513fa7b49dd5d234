/*
 * Passes a string array of customer ID, user ID, branch code, record date and a limited flag to
 * Customer.importCustomer. Success returns null, and any exception comes back as its message
 * instead.
 */
package rte.bl.underwrite.privilege;

import rte.CheckParam;
import rte.Mrte;

public class RteImportCustomer extends Mrte{

    public boolean paramOK(Object o){
	return CheckParam.checkStringArray(o, 0);
    }

    public Object result(Object param) throws Exception {
	String[] param1 = (String[]) param;
System.out.println("Insert 1 ...  " + param1[0] + "/" + param1[1] + "/" + param1[2]);

	String customerID = param1[0];
	String userID = param1[1];
	String branchCode= param1[2];
	String recordDate = param1[3]; 
	String limited = param1[4];
	

	System.out.println("Insert 2 ... ");
	try{
	    Customer customer = new Customer();
	    customer.importCustomer(customerID,userID, branchCode, recordDate, limited); 
	    return null;

	}catch(Exception ex){
	    // A caller must treat a non-null result as error text, because failures are not rethrown.
	    return ex.getMessage();
	}
    }
}
