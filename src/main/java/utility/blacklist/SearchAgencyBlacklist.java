package utility.blacklist;

import java.util.ArrayList;

/**
 * SearchAgencyBlacklist of package utility.blacklist: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class SearchAgencyBlacklist {

	public static ArrayList searchAllAgencyBlacklist(String a0, String a1)
	{
		return null;
	}
}
