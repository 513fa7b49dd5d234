/*
 * Sets the psReceiveDate of one job-month record. paramOK requires four strings, and result looks
 * the record up by month, application number and sequence number, writes the new date through
 * CunderwriteCenter and reports whether the record existed.
 */
package rte.bl.underwrite.content;

import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class RteUpdateReceiveDate extends MrteUsr
{
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	
	public boolean paramOK(Object jobParam)
	{
		return CheckParam.checkStringArray(jobParam, 4);/* [0]-yymm
 	[1]-applicationNo
 	[2]-seqNo
  	[3]-receiveDate*/
	}

	/* (non-Javadoc)
	 * @see rte.MrteUsr#result(java.lang.Object)
	 */
	@Override
	public Object result(Object jobParam) throws Exception
	{
		String [] param = (String[])jobParam;
		/* [0]-yymm
		 * 	[1]-applicationNo
		 *  [2]-seqNo
		  	[3]-receiveDate*/
		String yymm = param[0];
		String applicationNo = param[1];
		String seqNo = param[2];
		String receiveDate = param[3];
		
		// A null lookup returns false and writes nothing.
		Record jobYYMMRecord = cunderwrite.getJobYYMMRecordByApplicationNo(user,yymm,applicationNo,seqNo);
		if(jobYYMMRecord != null)
		{
			JobYYMMBean origin = JobYYMMRecord.getJobYYMMBean(jobYYMMRecord);
			// Only ref gets the new date, so updateJobYYMM receives the record as read and the
			// changed copy.
			JobYYMMBean ref = JobYYMMRecord.getJobYYMMBean(jobYYMMRecord);
			ref.setPsReceiveDate(receiveDate);
			cunderwrite.updateJobYYMM(user,yymm,origin,ref);
			return new Boolean(true);
		}
		return new Boolean(false);
	}
	/**
	 * Test
	 * @param args
	 */
	public static void main(String[] args)
	{
		try
		{
			System.out.println("====>>start date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
			System.out.println("--------- Test RteUpdateReceiveDate ---------");
			RteUpdateReceiveDate rte  = new RteUpdateReceiveDate();
			
			// Calls result directly with fixed values, so paramOK is not run.
			Boolean result = (Boolean)rte.result(new String[]{"6101","WAP057944","03","25610117"});
			
			System.out.println("****update "+result);
			System.out.println("====>>end date "+DateInfo.sysDate()+" time "+DateInfo.sysTime(6));
		}
		catch (Exception e)
		{
			System.out.println("e = "+e.getMessage());
		}

	}

}
