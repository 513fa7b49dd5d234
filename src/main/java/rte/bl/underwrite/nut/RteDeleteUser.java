/*
 * Deletes the currentSession record keyed by the given string and reports through a Result: status
 * 0 when the delete succeeds, 1 when no record matches or the delete fails, and -1 carrying the
 * exception message on any error.
 */
package rte.bl.underwrite.nut;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class RteDeleteUser implements Task
{
	/**
	 * Starts false and is set only when a matching record is found.
	 */
	boolean chk = false;
	
	public static void main(String[] args)
	{
		Result result = new RteDeleteUser().execute(args[0]);
		System.out.println("status : "+result.status());
		System.out.println("Value: "+result.value());
	}//end main
	
	public Result execute(Object obj)
	{
		try
		{
			System.out.println("******");
			
			String str = (String)obj;
			System.out.println("Str : "+str);
			
			Mrecord mCurrentSession = Masic.opens("currentSession@cimb");
			
			if(mCurrentSession.equal(str))
			{
				chk = mCurrentSession.delete();
			}//end if
			
			System.out.println(chk);
			
			if(chk)
				return new Result("",0);
			else
				return new Result("",1);
				
		}catch(Exception e)
		{	
			return new Result(e.getMessage(),-1);
		}//end catch
		
	}
}//end class
