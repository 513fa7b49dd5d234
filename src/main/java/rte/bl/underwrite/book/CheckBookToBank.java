/*
 * Reports whether a book exists in the section's ubook file with a branch that Branch.isADC
 * accepts. It returns FALSE when the book number is not found and closes the file on every path.
 */
package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;

public class CheckBookToBank extends Mrte
{
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object param) throws Exception
	{
		// value[0] is appended to "ubook" to name the file, and value[1] is the book key.
		String[] value = (String[]) param;
		String section  = value[0];
		String bookNo = value[1];

		Mrecord frecord =  CFile.opens("cunderwrite", "ubook"+section);
		try
		{
			if (!frecord.equal(bookNo))
				return (Boolean.FALSE);
			return Branch.isADC(frecord.get("branch"));
		}
		finally
		{
			frecord.close();
		}
	}
}
