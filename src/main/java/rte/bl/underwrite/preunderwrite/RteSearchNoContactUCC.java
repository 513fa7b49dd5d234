/*
 * Lists UCC jobs, other than UCC_INFORM, whose psReceiveDate is still all zeros, by scanning every
 * ucctran entry. Entries are kept only when the job, the ucc employee, the underwriter employee
 * and the application record all exist. Each kept entry adds a row with section, names,
 * application details, send date and the count of non-holiday days from sendDate up to the given
 * date.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class RteSearchNoContactUCC extends Mrte
{
	TempFile tmp;
	/**
	 * Repositioned by each equal call, so any value read from it belongs to the most recent
	 * lookup.
	 */
	Mrecord femp;
	public RteSearchNoContactUCC(){ }
	public boolean paramOK(Object param)
	{
		// The date must be in the same format as job sendDate, since the two are compared
		// directly.
		return (param instanceof String); // วันที่ input
	}

	public Object result(Object param) throws Exception
	{
		System.out.println("CALL RteSearchNoContactUCC");
		String date = (String)param;
		femp = CFile.opens("employee@cunderwrite");
		CFile.opens("preunderwrt@cunderwrite");
		Mrecord fucctran = CFile.opens("ucctran@cunderwrite");
		Vector vRec = new Vector();
		for(boolean bKey=fucctran.first();bKey;bKey=fucctran.next()){
				// job and appln are opened for the month given by each entry's inYYMM.
				Mrecord job = CFile.opens("job"+fucctran.get("inYYMM")+"@cunderwrite");
					Mrecord appln = CFile.opens("appln"+fucctran.get("inYYMM")+"@cunderwrite");
						if	((!job.equal(fucctran.get("applicationNo")+fucctran.get("seqNo")))||
						 (job.get("processNo").equals (ProcessID.UCC_INFORM)))	continue;

						System.out.println(">> "+fucctran.get("applicationNo")+" "+job.get("processNo"));
							 if ((M.itis(job.get("psReceiveDate"),'0'))&&
							    (femp.equal(fucctran.get("ucc"))))
								 {
								 	   // The ucc employee's name is saved here before femp moves
								 	   // to the underwriter, so the section in the row comes from
								 	   // the underwriter's record.
								 	   String name = femp.get("firstName");
								 if(femp.equal(fucctran.get("underwriter")))
								 {
									String uwName = femp.get("firstName");
									if(appln.equal(fucctran.get("applicationNo")))
									{
										String nextDay=job.get("sendDate");
										// Starts at 0, unlike setDate in the other report: sent
										// Monday with date Wednesday and no holidays gives 2.
										int countDiff=0;
										while(M.cmps(nextDay,date)<0)
										{
											if(DateInfo.isHoliday(nextDay)) ;
											else
												countDiff++;
											nextDay = DateInfo.nextDay(nextDay,1);
										}
										vRec.addElement(new String[]{femp.get("section"),uwName,
											fucctran.get("applicationNo"),
											Prename.getAbb(appln.get("preName"))+appln.get("firstName")+
											"  "+appln.get("lastName"),
											appln.get("branch"),name,
											job.get("sendDate"),
									M.setlen(M.itoc(countDiff),2)							});
									System.out.println(fucctran.get("applicationNo")+":"+M.itoc(countDiff));
									}
								} // if(femp.equal(...))
							 }

				} // for

		return vRec;
	}

  public static void main(String[]s) throws Exception
  {
  	// Runs the report with the system date.
  	new RteSearchNoContactUCC().result(DateInfo.sysDate());
  
  }
}
