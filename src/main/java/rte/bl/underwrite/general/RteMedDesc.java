/*
 * Maintains one meddesc record per test number from a request of two strings, the test number and
 * the message. An empty message deletes the matching record if there is one. A non-empty message
 * updates the existing record or inserts a new one. A failed delete, update or insert throws an
 * exception naming the test number.
 */
package rte.bl.underwrite.general;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteMedDesc extends Mrte
{
	public boolean paramOK(Object reqData)
	{
		return CheckParam.checkStringArray(reqData,2);
	}

	public Object result(Object reqData) throws Exception
	{
		String s[] = (String[])reqData;
		String testNo = s[0];
		String message = s[1];

		Mrecord file = CFile.opens("cunderwrite","meddesc");
		if(message.length() == 0)
		{
			if(file.equal(testNo))
				if(!file.delete())
					throw new Exception("meddesc delete failed for " + testNo);
		}
		else
		{
			if(file.equal(testNo))
			{
				file.set("message",message);
				if(!file.update())
					throw new Exception("meddesc update failed for " + testNo);
			}
			else
			{
				file.set(' ');
				file.set("testNo",testNo);
				file.set("message",message);
				if(!file.insert())
					throw new Exception("meddesc insert failed for " + testNo);
			}
		}
		// Every successful path returns null, so failures are reported only through exceptions.
		return null;
	}


}
