package rte.bl.universal.illustration;

import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;
import utility.ul.Illustration;

/**
 * Finds a kept sales illustration. Parameter: {Character 'F' (find), illustration ID, ...}, or
 * {'N', illustration ID, temp policy number}, which ties the illustration to that case (its
 * policyNo, as CheckIllustration:59-61 reads it). Result: the Illustration; status 1 when
 * ulillustration@universal has no such ID.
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
		Mrecord m = MasicSearch.find("ulillustration@universal", 0, id);
		if (m == null)
			exit("Illustration not found : " + id, 1);
		// Only "N" rewrites policyNo. Any other first element, not only 'F', just finds.
		// String.valueOf lets a Character or a String "N" match.
		if ("N".equals(String.valueOf(p[0]))) {
			// For "N" the array needs a third element, though paramOK asks for only two.
			m.set("policyNo", p[2].toString().trim());
			m.update();
		}
		return new Illustration();
	}
}
