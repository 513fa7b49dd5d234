/*
 * Imports a sale by ID and logs a transaction with the description under the employee ID. It then
 * approves the sale and returns a fixed message. Any failure in the chain becomes the exception
 * message as the result.
 */
package rte.bl.underwrite.privilege;

import manit.M;

import rte.CheckParam;
import rte.Mrte;

public class RteImportTMC extends Mrte{

    public boolean paramOK(Object o){
	return CheckParam.checkStringArray(o, 0);
    }

    public Object result(Object param) throws Exception {
	String[] param1 = (String[]) param;
System.out.println("Insert 1 ...  " + param1[0] + "/" + param1[1] + "/" + param1[2]);
	String salesID   = param1[0];
	String employeeID = param1[1];
	String desc = param1[2];

	System.out.println("Insert 2 ... ");
	try{
		Sale sale = new Sale();
		SaleTrans tran = new SaleTrans(employeeID);
		System.out.println("Insert 3 ... ");
	    // The logging and approval that follow use the ID returned here, not the one passed in.
	    salesID = sale.importTMC(salesID);
		System.out.println("Insert 4 ... ");
	    tran.importTMC(salesID, desc);
	    sale.approve(salesID);
	    return M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00ca\u00d4\u00b7\u00b8\u00d4\u00be\u00d4\u00e0\u00c8\u00c9");
	}catch(Exception ex){
	    return ex.getMessage();
	}
    }
}
