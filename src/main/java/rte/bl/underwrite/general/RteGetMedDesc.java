/*
 * Looks up the meddesc record whose key equals the given test number and returns its message, or
 * an empty string when no record matches.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetMedDesc extends Mrte
{
	public boolean paramOK(Object data)
	{
		return data instanceof String;
	}
	public Object result(Object reqData) throws Exception
	{
		String testNo = reqData.toString();
		Mrecord file = CFile.opens("cunderwrite","meddesc");
		if(file.equal(testNo))
			return file.get("message");
		else
			return "";
	}

}
