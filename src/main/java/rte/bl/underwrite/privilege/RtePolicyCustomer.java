/*
 * Returns Master's customer information for one string key unchanged.
 */
package rte.bl.underwrite.privilege;

import rte.Mrte;

public class RtePolicyCustomer extends Mrte{

    public boolean paramOK(Object o){
	return (o instanceof String);
    }

    public Object result(Object param) throws Exception {
	String param1 = param.toString();
	Master master = new Master();
	return master.getCustomerInfo(param1);
    }
}
