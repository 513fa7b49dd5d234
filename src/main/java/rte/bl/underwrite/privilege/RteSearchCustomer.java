/*
 * Runs a customer search chosen by mode. The parameter is an Object array holding an Integer mode
 * and a String array of arguments. Mode 0 searches by ID, mode 1 by two name parts, and any other
 * value by customer ID.
 */
package rte.bl.underwrite.privilege;

import rte.CheckParam;
import rte.Mrte;

public class RteSearchCustomer extends Mrte{

    public boolean paramOK(Object o){
	return CheckParam.checkObjectArray(o, 0);
    }

    public Object result(Object param) throws Exception {
	System.out.println("rtesearch 1");
	Object[] param1 = (Object[]) param;
	System.out.println("rtesearch 2");
	int mode = ((Integer)param1[0]).intValue();
	System.out.println("rtesearch 3");
	String[] param2 = (String[]) param1[1];
	System.out.println("rtesearch 4");
	Customer customer = new Customer();
	if(mode == 0)
	    return customer.searchByID(param2[0]);
	else if(mode == 1)
	    return customer.searchByName(param2[0], param2[1]);
	else
	    return customer.searchByCustomerID(param2[0]);
	    
    }
}
