package rte.bl.universal.illustration;

import rte.Mrte;
import rte.search.MasicSearch;
import utility.ul.Illustration;

/**
 * Finds a kept sales illustration. Parameter: {Character 'F' (find), illustration ID, ...}.
 * Result: the Illustration; status 1 when ulillustration@universal has no such ID.
 */
public class RteIllustration extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof Object[] && ((Object[]) param).length >= 2;
	}

	public Object result(Object param) throws Exception
	{
		Object[] p = (Object[]) param;
		String id = p[1] == null ? "" : p[1].toString().trim();
		if (MasicSearch.find("ulillustration@universal", 0, id) == null)
			exit("Illustration not found : " + id, 1);
		return new Illustration();
	}
}
