/*
 * Reads every headname record of cunderwrite as raw bytes into names and returns that vector in a
 * Result. getTemp runs first: it opens the file, sets up tempFile with one key on branchCode,
 * fills names and closes the file. execute then sets status 1 when tempFile.fileSize() is nonzero,
 * 0 otherwise, or -1 with the error message.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteHeadName implements Task
{

	String input;
	Mrecord headFile;
	TempFile tempFile;

	/**
	 * Created once per instance and never cleared, so a second execute on the same object appends
	 * to the earlier rows.
	 */
	Vector names = new Vector();

	public Result execute(Object ob)
	{
		Result rs = null;
		input = (String)ob;

		try
		{
			getTemp();
		}
		catch(Exception ex)
		{
			rs = new Result(ex.getMessage(),-1);
			return rs;
		}
		if(tempFile.fileSize() != 0 )
		{
			rs = new Result(names,1);
		}
		else
		{
			rs = new Result(names,0);

		}

		return rs;
	}

	void getTemp() throws Exception
	{
		headFile = CFile.opens("headname@cunderwrite");
		if(headFile == null || headFile.lastError() != 0)
			throw new Exception(M.stou("File not found !!"));
		tempFile = new TempFile(headFile);

		// One key, made of the single field branchCode.
		tempFile.setNoOfKey(1);
		tempFile.setKey(0,new String[]{"branchCode"});

		for(boolean b = headFile.first(); b; b = headFile.next())
		{
			names.addElement(headFile.copy().getBytes());

		}
		headFile.close();
	}

}
