package rte.bl.underwrite.privilege;

import rte.Mrte;

/**
 * Whether a sales person may use the sales privilege project on a date. Parameter:
 * {salesID, date[, branch]}. Result: the project number as a String, "1" when the sales person
 * is qualified in privilege_sales (Sale.isQualifiedSale), else "0".
 */
public class RteCheckSaleNew extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		return result((String[]) param);
	}

	public Object result(String[] p) throws Exception
	{
		// Only the salesID is passed on. The date and the branch are accepted but not read.
		return new Sale().isQualifiedSale(p[0]) ? "1" : "0";
	}
}
