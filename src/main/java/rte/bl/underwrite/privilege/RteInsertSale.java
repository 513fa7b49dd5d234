/*
 * Creates a sale under a parent sales ID with the given type, then logs a manual transaction with
 * the description for the new ID under the employee. Returns the new sales ID. Exceptions are not
 * caught here and reach the caller.
 */
package rte.bl.underwrite.privilege;

import rte.CheckParam;
import rte.Mrte;

public class RteInsertSale extends Mrte{

    public boolean paramOK(Object o){
	return CheckParam.checkStringArray(o, 0);
    }

    public Object result(Object param) throws Exception {
	String[] param1 = (String[]) param;
System.out.println("Insert 1 ... ");
	String parentSalesID  = param1[0];
	String employeeID  = param1[1];
	String salesType   = param1[2];
	String desc = param1[3]; 
System.out.println("Insert 2 ... ");
	Sale sale = new Sale();
	SaleTrans tran = new SaleTrans(employeeID);
System.out.println("Insert 3 ... ");
	String ret = sale.manualInsertSale(parentSalesID, salesType);
System.out.println("Insert 4 ... ");
	tran.manual(ret, desc);
System.out.println("Insert 5 ... ");

	return ret;
    }
}
