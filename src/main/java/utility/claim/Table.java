package utility.claim;

/**
 * Table of package utility.claim: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Table {

	public String hospitalFile()
	{
		return "";
	}

	public String icd10File()
	{
		return "";
	}
}
