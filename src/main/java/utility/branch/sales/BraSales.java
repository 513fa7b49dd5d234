package utility.branch.sales;

/**
 * BraSales of package utility.branch.sales: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class BraSales {

	public String getBySalesID(String a0)
	{
		return "";
	}

	public manit.Record getSaleSubmit(String a0)
	{
		return null;
	}

	public String getSnRec(String a0)
	{
		return "";
	}
}
