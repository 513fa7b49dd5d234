package rte.bl.salesco;

import rte.CheckParam;
import rte.Mrte;

/**
 * The bank sales structure of a Branch code. Parameter: {bank flag, code, yyyymm}. The code's sales
 * person (scbranch@salesco) and those above him. Result: Vector of String[] {salesID, salesPosition,
 * parentID, firstName, lastName, email} (see SalesCoStruct); empty when the code has none.
 */
public class SearchSalesCoStructByBranch extends Mrte
{
	public boolean paramOK(Object param)
	{
		// Three strings are required. p[0] is the bank flag for both the code lookup and the
		// chain.
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception
	{
		String[] p = (String[]) param;
		// A code with no sales person gives "", and chain returns an empty Vector for "".
		return SalesCoStruct.chain(p[0], SalesCoStruct.salesOf("scbranch@salesco", p[0], p[1]));
	}
}
