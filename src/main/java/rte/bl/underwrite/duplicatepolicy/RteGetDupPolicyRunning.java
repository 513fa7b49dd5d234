/*
 * Hands out the next running number from one of two counter files and advances the stored counter.
 * A parameter starting with 'O' reads the counter keyed "O" in contentrun; anything else uses the
 * first record of duppolicyrunning. Exceptions come back with code 1.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteGetDupPolicyRunning implements Task
{
	Mrecord contentrun;
	
	/**
	 * execute method<br>
	 * Parameter : String type ( 'O' = content out running, else duplicate policy running )
	 */
	public Result execute (Object obj)
	{
		String 	running = "00000";
		String type = (String)obj;
		
		try
		{
			if (type.charAt(0) =='O')
			{
				contentrun   = CFile.opens("contentrun@unwunderwrt");
				running = contentOutRunning();
			}
			else
			{
				contentrun   = CFile.opens("duppolicyrunning@unwduplicatedpolicy");
				running = duppolicyRunning();
			}
		}
	    catch ( Exception e)
			{ return new Result(e.getMessage(), 1);}

	    return new Result(running, 0);
	}

	//----------------------------------------
	//  header + running number present
	//----------------------------------------
	private String duppolicyRunning()
			throws Exception
	{

		String sysDate = DateInfo.sysDate();
		System.out.println("get running sysdate ="+sysDate);
		String running = "";
		if (contentrun.first())
		{
			running = contentrun.get("duppolicyrunning");
			// The first four characters of the system date start a new series: when they differ
			// from the stored number's prefix, the returned number becomes that prefix plus 00001.
			// Both branches store M.inc of the returned number, so the file holds the next number
			// to hand out.
			if (sysDate.substring(0,4).compareTo(running.substring(0,4)) != 0)
				running = sysDate.substring(0,4)+"00001";
			
			contentrun.set("duppolicyrunning",M.inc(running));
			contentrun.update();
		}
		else
		{
			// With no record yet, the first number of the series is returned and its successor is
			// inserted.
			running = sysDate.substring(0,4)+"00001";
			contentrun.set("duppolicyrunning",M.inc(running));
			contentrun.insert();
		}
		System.out.println("running ====="+running);		
		return running;
	}
	//----------------------------------------
	// O = content out running number
	//----------------------------------------	
	private String contentOutRunning()
			{
		String running = "000000"; // init
		// When no record keyed "O" exists, the initial "000000" is returned and nothing is stored,
		// so later calls return the same value.
		if (contentrun.equal("O"))
		{
			running = contentrun.get("running");
			contentrun.set("running",M.inc(running));
			contentrun.update();
		}
		return running;
		}
	
}
