/*
 * Cancels a paid receipt. It checks the receipt in carepolicy, sets its status to C, logs the
 * change in caremodify, and recomputes the insured's expiry date in careinsured. execute passes
 * branch, receipt number and user ID, and returns code 0 with no data, or the exception message
 * with code 1 for any failure.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.Arthorn;

public class CancelSubmission implements Task
{
	public Result execute(Object param)
	{
		Result rte = null;
		
		try
		{
			String inParam[] 	= (String[]) param;
		  	cancelSubmission(inParam[0], inParam[1], inParam[2]);
			rte = new Result(null,0);
		}
		
		catch (Exception e)
		{
			rte = new Result(e.getMessage(),1);
		}
				
		return rte;
	}

	/**
	 * today is the system date followed by the time from DateInfo; the log row below takes
	 * characters 0 to 8 of it as the date and 8 to 12 as the time.
	 */
	void cancelSubmission(String branch, String rpNo, String userID) throws Exception
	{
		/*================================================================
		the receipt must exist, have status P,
		and be cancelled in the same period it was paid
		==================================================================*/
		
		String today = new StringBuffer().append(DateInfo.sysDate("cunderwrite"))
										 .append( DateInfo.unformatTime(DateInfo.sysTime("cunderwrite",6)) )
										 .toString() ; 

		Mrecord ciFile 			= CFile.opens("cunderwrite", "careinsured");
		Mrecord rpFile 			= CFile.opens("cunderwrite", "carepolicy");
		Mrecord modifyFile 		= CFile.opens("cunderwrite", "caremodify");
		
		// Receipts are keyed by branch plus receipt number. A missing key throws, and every check
		// throws before anything is written.
		if ( rpFile.equal(branch+rpNo) )
		{
			if (rpFile.get("status").compareTo("P")!=0)
				throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00e4\u00b4\u00e9"));
			else 
			{
				System.out.println( new StringBuffer().append("TODAY = ").append(DateInfo.sysDate()).toString() );
				// The period check compares Arthorn.getYMT of the current date with that of
				// payDate; a non-zero M.cmps result refuses the cancel.
				String _to = Arthorn.getYMT( DateInfo.sysDate() );
				String _rp = Arthorn.getYMT( rpFile.get("payDate") );
				System.out.println( new StringBuffer().append("compare ").append(_to).append(" ").append(_rp).toString() );
				
				if ( M.cmps(_to, _rp) != 0 )	
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a2\u00e9\u00d2\u00c1\u00a7\u00c7\u00b4\u00e4\u00b4\u00e9"));
			}
		}
		else
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9 " + rpNo));
			
		//-------------------------

		String idNo = rpFile.get("idNo");
		//--------------------------------------
		//แก้ไข status
		//--------------------------------------
		rpFile.set("status","C");
		CFile.update(rpFile);

		//--------------------------------------
		//Add ใน caremodify
		//--------------------------------------
		modifyFile.set(' ');
		// Each log row takes a fresh sequence from CareRte.getModSeq.
		modifyFile.set("modSeq",CareRte.getModSeq());

		modifyFile.set("branch"			,branch);            
		modifyFile.set("rpNo"			,rpNo);
		modifyFile.set("modifyDate"		,today.substring(0,8));
		modifyFile.set("modifyTime"		,today.substring(8,12));
		modifyFile.set("modifyBranch"	,branch);            
		modifyFile.set("modifyUserID"	,userID);
		CFile.insert(modifyFile);

		//--------------------------------------
		// เคสยกเลิกกระทบ exp date ด้วย
		//--------------------------------------

		String _ed = CareRte.getExpireDate(idNo);
		// _ed is computed after status C is stored, and getExpireDate skips receipts in status C,
		// so the cancelled receipt no longer counts toward the expiry date. An insured with no
		// careinsured record is left untouched.
		if ( ciFile.equal(idNo) )
		{
			ciFile.set("expireDate",_ed);
			CFile.update(ciFile);
		}
	}
}
