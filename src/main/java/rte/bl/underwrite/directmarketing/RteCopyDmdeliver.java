/*
 * Copies each row of old_dmreturndeliver into dmreturndeliver, keeping the listed fields and
 * leaving transRemark empty. main sends output and errors to log files in the user's home
 * directory.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.log.LogFile;

public class RteCopyDmdeliver
{
	RteCopyDmdeliver() throws Exception
	{
		Mrecord oldRe = CFile.opens("old_dmreturndeliver@cunderwrite");
		Mrecord newRe = CFile.opens("dmreturndeliver@cunderwrite");
		for(boolean o=oldRe.first();o;o=oldRe.next())
		{
			// Called before the fields are set for each row, so every new row starts from the same
			// fill.
			newRe.set('0');
			newRe.set("yymm",oldRe.get("yymm"));
			newRe.set("applicationNo",oldRe.get("applicationNo"));
			newRe.set("type",oldRe.get("type"));
			newRe.set("seqNo",oldRe.get("seqNo"));
			newRe.set("receiveDate",oldRe.get("receiveDate"));
			newRe.set("causeReturn",oldRe.get("causeReturn"));
			newRe.set("other",oldRe.get("other"));
			newRe.set("transBy",oldRe.get("transBy"));
			newRe.set("transRemark","");

			// A failed insert is only printed with its key; the loop goes on to the next row.
			boolean ins = newRe.insert();
			System.out.println(">>>> insert key = "+oldRe.get("yymm")+oldRe.get("applicationNo")+oldRe.get("type")+oldRe.get("seqNo")+" ==> "+ins); 
		}
	}

	public static void main(String[] args)
	{
		try
		{
			LogFile.setOutputTo("/home/"+M.userName()+"/RteCopyDmdeliver.log",false);
			LogFile.setErrorTo("/home/"+M.userName()+"/RteCopyDmdeliver.err",false);

			new RteCopyDmdeliver();
			System.out.println("///// End Process /////");
		}
		catch(Exception e)
		{
			System.out.println("Error :: "+e.getMessage());
		}
	}
}
