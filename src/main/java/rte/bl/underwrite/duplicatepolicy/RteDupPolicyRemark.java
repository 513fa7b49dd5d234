/*
 * Reads or rewrites the free-text remark of a duplicate-policy registration, which duppolicyremark
 * stores as numbered pieces of up to 100 characters. A one-element String array reads the remark
 * by joining the pieces for the register number in key order. Two or more elements replace it:
 * every piece for param[0] is deleted, then param[1] is stored again in chunks. The result is the
 * text read, or an empty string after a write.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteDupPolicyRemark implements Task
{
	String result = "";
 	
	Mrecord dupremark;
	
	public Result execute(Object obj)
	{
	
		System.out.println("============== RteDupPolicyRemark ===============");
		if ( !(obj instanceof String[]) )
			return new Result(M.stou("Parameter not correct !!"), -1);
	
		String[] param = (String[])obj;
		
		try
		{
		dupremark	= CFile.opens("duppolicyremark@unwduplicatedpolicy");
		if (param.length == 1)
			result = getDuppolicyRemark(param);
		else
			result = insertDupRemark(param);

		System.out.println("result = "+result);			
		}
		catch ( Exception e)
			{ return new Result(e.getMessage(), -1);}
		
		return new Result(result, 0);
		}
		
/* ----------------------------------------------------
To Get Duppolicy Remark
register remark (  sequenceNo,  message )	
------------------------------------------------------*/
	public String getDuppolicyRemark(String[] param)
	{
		
		System.out.println("getDuppolicyRemark");
	
		System.out.println("args = "+param[0]);
		String message  = "";
	    	// The loop continues only while registerNo equals param[0], starting from where great
	    	// positions the file, so it depends on the pieces of one register number being
	    	// adjacent in key order.
	    	for (boolean f = dupremark.great(param[0]); f && param[0].compareTo(dupremark.get("registerNo")) == 0; f= dupremark.next())
		{
				message  = message + dupremark.get("message");
		}
		return message;
	}
/* *************************************************
To Insert Duppolicy Remark
1. delete all record from reg no
2. loop  (insert by 100 characters) whole message
************************************************/
public String insertDupRemark(String[] param)
throws Exception
{
	System.out.println("insertdupRemark");
	System.out.println("args [0] = "+param[0]);
	

	for (boolean f = dupremark.great(param[0]); f && param[0].compareTo(dupremark.get("registerNo")) == 0; f= dupremark.next())
	{
			dupremark.delete();
	}
	// i is the one-based piece number, written as sequenceNo through M.setlen to two characters,
	// and piece i holds characters (i-1)*100 to i*100. For a 250-character message, pieces 1 and 2
	// take 100 each (rem goes 250, then 150), and piece 3 takes the last 50 and ends the loop.
	int i = 1;
	// The length is measured after trim, so a message made only of spaces stores no pieces and the
	// remark is simply cleared.
	int rem = param[1].trim().length();
	dupremark.set("registerNo",param[0]);
	
	while (rem > 0)
	{
		if (rem > 100)
		{
			dupremark.set("sequenceNo",M.setlen(M.itoc(i),2));
			dupremark.set("message",param[1].substring((i-1)*100,i*100));
			// A failed insert ends the write with the file's last error in the message, which
			// execute returns with code -1.
			if (dupremark.insert())
				i++;
			else
			throw new Exception(M.stou("Insert Failed  Error  = ")+dupremark.lastError());				
			rem = rem - 100;
		}
		else if (rem>0)
		{
			dupremark.set("sequenceNo",M.setlen(M.itoc(i),2));
			dupremark.set("message",param[1].substring((i-1)*100));
			if (dupremark.insert())
				i++;
			else
				throw new Exception(M.stou("Insert Failed  Error  = ")+dupremark.lastError());	
			break;
		}
	}
	return "";
}

}
