package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetPortRecord extends Mrte
{
	/**
	 * check that the parameter of this object is String as branchcode
	 *
	 * @return    boolean
	 */

	public boolean paramOK(Object o)
	{
		// Any string passes; it is used as the branch key into the port book.
		return o instanceof String;
	}

	/**
	 * get returning result , override method in Mrte class
	 *
	 * @return    Object
	 */

	public Object result(Object o) throws Exception
	{
		String branchCode = o.toString();
		Mrecord fp = CFile.opens("cunderwrite", "portbook");
		if (fp.equal(branchCode))
		{
			return CFile.toString(fp.copy());
		}
		else
		{
			// An unknown branch yields null rather than an exception.
			return null;
		}
	}
}
