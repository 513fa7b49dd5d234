package rte.search.master;

import rte.Mrte;
import rte.search.MasicSearch;
import rte.search.Masters;

/**
 * The telephones of a policy's contact address. Parameter: {policy number, ...}. Result: Vector of
 * telephone@mstperson record bytes of the master's contactAddressID (empty when none).
 */
public class SearchTelephone extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String[] && ((String[]) param).length >= 1;
	}

	public Object result(Object param) throws Exception
	{
		String addr = Masters.val(Masters.master(((String[]) param)[0].trim()), "contactAddressID");
		// With no contactAddressID the search is not run and an empty Vector is returned.
		return addr.length() == 0 ? new java.util.Vector() : MasicSearch.bytes("telephone@mstperson", 0, addr);
	}
}
