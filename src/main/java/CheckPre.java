/*
 * Copies applications listed in preunderwrt2556 into restructure as jobType "P" rows. An
 * application is skipped when restructure already holds yymm plus its number, when preunderwrt
 * holds it, or when isConclude says its case is closed. Of the rest, those found in oldpreunderwrt
 * are inserted with a last process date from the job file and counted in cc. The others are only
 * printed and counted in ddd.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.ApplnFile;
import utility.underwrite.ProcessID;

public class CheckPre
{

	ApplnFile appfile = new ApplnFile();
	Mrecord refuse = CFile.opens("refuse@cunderwrite");
	Mrecord restr ;
	Mrecord empl ;

	public static void main(String[] args)
	{
		try
		{
			new CheckPre();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	private CheckPre() throws Exception
	{
		restr = CFile.opens("restructure@cunderwrite");
		empl = CFile.opens("employee@cunderwrite");
		// refuse must be on index 1 before isConclude looks applications up in it.
		refuse.start(1);

		Mrecord old = CFile.opens("oldpreunderwrt@cunderwrite");
		Mrecord pre = CFile.opens("preunderwrt@cunderwrite");

		Mrecord pre2 = CFile.opens("preunderwrt2556@cunderwrite");
		pre.start(1);
		old.start(1);

		boolean ok = pre2.first();
		String appNo = "";
		String yymm = "";
		String last = "";
		String empNo ;
		boolean usePre = false;
		int cc=0;
		int ddd=0;
		while ( ok )
		{
			appNo = pre2.get("applicationNo");
			// yymm drops the first two characters of inYYMM and serves both in the restructure key
			// and to pick the month's application and job files.
			yymm = pre2.get("inYYMM").substring(2);
				if ( restr.equal(yymm+appNo) )  // already inserted
				{
				}
				else
				{
					empNo = pre2.get("employeeID");

					if ( !pre.equal(appNo) )
					{
						// not in pre-underwrite
						usePre = false;
						if ( !isConclude(yymm,appNo) )
						{
							// not refused and not decline
							if ( empl.equal(empNo) && empl.get("position").charAt(0) == 'O')
								usePre = true;
	
 							if ( old.equal(appNo) )
							{
								//-- insert into restructure.
								last = getLastProcessDate(yymm,appNo);
								System.out.println("1. " + appNo + "-" + yymm + " " + empNo + " " + 
											last);
								restr.set(' ');
								restr.set("jobType","P");
								restr.set("yymm",yymm);
								restr.set("applicationNo",appNo);
								restr.set("oldUnderwriter",empNo);
								restr.set("newUnderwriter","0000000");
								restr.set("jobStatus",pre2.get("jobStatus"));
								restr.set("lastProcessDate",last);
								restr.set("queueDate",pre2.get("queueDate"));
								restr.insert();
								cc++;
								//-----------------------
							}
							else
							{
								System.out.println("2. " + appNo + "-" + yymm + " " + empNo );
								ddd++;
							}
						}
					}
				}
			ok = pre2.next();
		}
		System.out.println("COUNT : " + cc + " " + ddd);

	}

	private boolean isAppOK(String yymm,String appNo) throws Exception
	{
		return true;
	}

	/**
	 * Walks the job steps of appNo and keeps the latest date, starting from "00000000".
	 * GOT_DOCUMENT and REVIEW steps supply psReceiveDate, and five process kinds are ignored.
	 * Other steps supply sendDate only when the M.itis test on psReceiveDate with '0' holds.
	 * Returns "00000000" when no step qualifies.
	 */
	private String getLastProcessDate(String yymm,String appNo) throws Exception
	{
		Mrecord job = appfile.getJobFile(yymm);
		String last = "00000000";
		String pp ;
		String sd = "00000000";
		boolean ok = job.equalGreat(appNo);
		while ( ok && job.get("applicationNo").compareTo(appNo) == 0 )
		{
			pp = job.get("processNo");
			if ( pp.compareTo(ProcessID.GET_PREMIUM) != 0  &&
				 pp.compareTo(ProcessID.OTHER ) != 0 &&
				 pp.compareTo(ProcessID.OLD_PEHO) != 0 &&
				 pp.compareTo(ProcessID.COUNTER_COMMENT) != 0 &&
				 pp.compareTo(ProcessID.BOD_COMMENT) != 0 )
			{
				sd = "00000000";
				if ( pp.compareTo(ProcessID.GOT_DOCUMENT) == 0 ||
					 pp.compareTo(ProcessID.REVIEW) == 0 ) 
					sd = job.get("psReceiveDate"); 
				else
				{ 
					if ( M.itis(job.get("psReceiveDate"),'0'))
						sd = job.get("sendDate");
				}
				if ( M.cmps(last,sd) < 0 )
					last = sd;
			}
			ok = job.next();
		}
		return last;				
	}

	/**
	 * Returns true when the application is not in the month's file or its policyNo fails the '0'
	 * test, and false when refuse has no record for it. For refused applications the job steps
	 * decide: a REVIEW_CONCLUSION anywhere returns true at once, even after a REVIEW. Otherwise
	 * any REVIEW or RECEIVE_REVIEW step gives false, and none gives true.
	 */
	private boolean isConclude(String yymm,String appNo) throws Exception
	{
		Mrecord file = appfile.getFile(yymm);
		if ( !file.equal(appNo))
			return true;
		if ( !M.itis(file.get("policyNo"),'0') )
			return true;
		if ( !refuse.equal(appNo) )
			return false;

		Mrecord job = appfile.getJobFile(yymm);
		String pp ;
		boolean ok = job.equalGreat(appNo);
		boolean decline = false;
		while ( ok && job.get("applicationNo").compareTo(appNo) == 0 )
		{
			pp = job.get("processNo");
			if ( pp.compareTo(ProcessID.REVIEW_CONCLUSION) == 0 )
				return true;
			if ( pp.compareTo(ProcessID.REVIEW) == 0 ||
				 pp.compareTo(ProcessID.RECEIVE_REVIEW) == 0 )
			 {
				decline = true;
			}
			ok = job.next();
		}
		if ( decline )		// not conclude
			return false;

		return true;
	}

}
