package utility.sales;

/**
 * StridPos of package utility.sales: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class StridPos {

	public String getDetail(String a0)
	{
		return "";
	}
}
