package utility.service;

import manit.rte.Result;

/**
 * ServiceCentralize of package utility.service: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class ServiceCentralize {

	public static Result callSearchRte(String a0, String a1, String a2, String[] a3, boolean a4)
	{
		return null;
	}
}
