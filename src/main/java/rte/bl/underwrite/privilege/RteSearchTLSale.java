/*
 * Looks up TL sale info by ID for a String parameter, or by two name parts for a String array.
 */
package rte.bl.underwrite.privilege;

import rte.Mrte;

public class RteSearchTLSale extends Mrte{

    public boolean paramOK(Object o){
	return true;
    }

    public Object result(Object param) throws Exception {
	TLSale sale = new TLSale();
	if(param instanceof String)
	   return sale.getInfoByID(param.toString());
	else{
	    String[] param1 = (String[]) param;
	   return sale.getInfoByName(param1[0], param1[1]);
	}
    }
}
