/*
 * Inserts, updates or deletes one delivery record in a monthly delivery file chosen through the
 * master record. execute unpacks a Vector of mode, a yymm value and a field array, then finds
 * data[0] in dmmaster. It opens the delivery file named from referenceNo and dispatches on the
 * mode's first character. The helpers share the deliver handle and store their outcome in check,
 * which execute returns as a Boolean with code 0; any exception becomes its message with code -1.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteEditDeliver2  implements Task
{
	/**
	 * Opened in execute before any helper runs, so the helpers depend on that order.
	 */
	Mrecord deliver ;
	/**
	 * Never reset in execute, so an unknown mode returns whatever the previous call on this
	 * instance left (false on a new instance).
	 */
	boolean check	= false;
	public Result execute(Object obj)
	{
		try
		{
			Vector v 	  = (Vector) obj;
			String mode   = (String)v.elementAt(0);
			// Overwritten whenever the master record is found, so this passed value never picks
			// the file.
			String yymm   = (String)v.elementAt(1);
			String data[] = (String[])v.elementAt(2);
			
			//{applicationNo, applicationNo, type, seqNo, sendDate, receiveDate, rdNo, sendBy, gift, successDate, receiveBook, numberError, cancelPolicy, comment}
			String applicationNo = (String)data[0];
			Mrecord dmmaster=CFile.opens("dmmaster@cunderwrite");		
			if (dmmaster.equal(applicationNo))
			{
				// For example, a referenceNo starting "6703" opens dmdeliver6703@cunderwrite.
				yymm=dmmaster.get("referenceNo").substring(0,4);
				System.out.println("RteEditDeliver  YYMM : "+yymm);
				deliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
			}
			else
			{
				throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00cd\u00e9\u00c1\u00d9\u00c5\u00e3\u00b9 dmmaster"));
			}
	
			System.out.println("data : "+data.length);
			
			// Only the first character counts; an empty mode throws and is reported with code -1.
			switch(mode.charAt(0))
			{
				case 'I' :
				{
					insertDeliver(data); 
					break;
				}
				case 'U' :
				{
					updateDeliver(data); 
					break;
				}
				case 'D' :
				{
					deleteDeliver(data); 
					break;
				}
				default :
					;
			}
			return new Result(new Boolean(check), 0);
		}
		catch(Exception e)
		{
			return new Result(e.getMessage() , -1);
		}
	}

	//update deliver
	void updateDeliver(String data[]) throws Exception
	{
		// The key joins data[1], data[2] and data[3] with no separator, so it must match the
		// stored key exactly.
		if(deliver.equal(data[1]+data[2]+data[3]))
		{
			deliver.set("sendDate" 		,data[4]);
			deliver.set("receiveDate" 	,data[5]);
			deliver.set("rdNo" 			,data[6]);
			deliver.set("sendBy" 		,data[7]);
			deliver.set("gift" 			,data[8]);
			deliver.set("successDate" 	,data[9]);
			deliver.set("receiveBook" 	,data[10]);
			deliver.set("numberError" 	,data[11]);
			deliver.set("cancelPolicy" 	,data[12]);
			deliver.set("comment" 		,data[13]);
			
			check = deliver.update();
		}
		else 
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 equal \u00e1\u00bf\u00e9\u00c1 deliver \u00e4\u00b4\u00e9"));
	}

	//delete delivery
	void deleteDeliver(String data[]) throws Exception
	{
		if(deliver.equal(data[1]+data[2]+data[3]))
		{
			check=deliver.delete();
		}
		else 
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6 equal \u00e1\u00bf\u00e9\u00c1 deliver \u00e4\u00b4\u00e9"));
	}

	//insert delivery
	void insertDeliver(String data[]) throws Exception
	{
		// No lookup comes first; whether a duplicate key fails is left to insert(), whose outcome
		// goes to check.
		deliver.set("applicationNo" 	,data[1]);
		deliver.set("type" 				,data[2]);
		deliver.set("seqNo" 			,data[3]);
		deliver.set("sendDate" 			,data[4]);
		deliver.set("receiveDate" 		,data[5]);
		deliver.set("rdNo" 				,data[6]);
		deliver.set("sendBy" 			,data[7]);
		deliver.set("gift" 				,data[8]);
		deliver.set("successDate" 		,data[9]);
		deliver.set("receiveBook" 		,data[10]);
		deliver.set("numberError" 		,data[11]);
		deliver.set("cancelPolicy" 		,data[12]);
		deliver.set("comment" 			,data[13]);
		
		check = deliver.insert();
			

	}

}
