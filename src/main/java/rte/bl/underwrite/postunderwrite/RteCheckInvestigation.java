/*
 * Finds the open investigation requests for a case and builds one result row for each that matches
 * an underwriting job with processNo "15" and a received psReceiveDate. result walks the
 * investigation rows in the shared xtInv cursor and hands each open one to searchPost (case type
 * starting 'S') or searchPre (any other). Both read the insured name, orderNo and requestDate from
 * the current xtInv row, so xtInv must be positioned before they are called. Each search asks
 * getDetailCSI for the csType. For 'P' cases the scan is repeated under the linked unpaid
 * application number.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.CsiforinvesYYYYMMBean;
import layout.bean.cunderwrite.CsiforinvesYYYYMMRecord;
import layout.bean.cunderwrite.InvemployeeBean;
import layout.bean.cunderwrite.InvworkemployeeBean;
import layout.bean.cunderwrite.MatchappBean;
import layout.bean.cunderwrite.MatchappRecord;
import layout.bean.cunderwrite.PreunderwrtBean;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectInvestigationCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUnwjobprocessCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.UnderwrtJob;

public class RteCheckInvestigation extends MrteUsr
{
	CunderwriteCenter cunwCenter=new CunderwriteCenter();

	/**
	 * result sets xtInv and the two searches read it at its current row; xtUnw is the job cursor
	 * searchPost iterates. The bean and record fields below are overwritten on every lookup.
	 */
	XTempList xtInv, xtUnw;
	InvemployeeBean empBean=null;
	InvworkemployeeBean workBean=null;
	CsiforinvesYYYYMMBean csiBean=null; 
	Record empRec=null;
	public boolean paramOK(Object par) 
	{
		return CheckParam.checkStringArray(par, 4); // caseType, refNo, approve, inYYMM
	}

  @Override
  public Object result(Object par) throws Exception 
	{
		// Returns a Vector whose elements are the non-empty Vectors built by searchPost or
		// searchPre, one per matching investigation row.
		String[] param=(String[]) par;
		String caseType=param[0];
		String refNo=param[1];
		String approve=param[2];
		String inYYMM=param[3];
		Vector vreturn=new Vector();
		Vector v=new Vector();
		SelectInvestigationCunderwrite selInv=new SelectInvestigationCunderwrite();
		xtInv=selInv.selectByReferenceNo(caseType,refNo);
		for(boolean ok=xtInv.first();ok;ok=xtInv.next())
		{
			// Skips rows whose result starts with 'A' or 'F' or whose status starts with 'C'. Both
			// fields must be non-empty, or charAt(0) throws StringIndexOutOfBoundsException.
			if(!(xtInv.get("result").charAt(0)=='A'||xtInv.get("result").charAt(0)=='F'||xtInv.get("status").charAt(0)=='C'))
			{
				// Only the first character decides: 'S' searches post-underwrite by policy,
				// anything else searches pre-underwrite with the caller's inYYMM.
				if(caseType.charAt(0)=='S')
					v=searchPost(caseType,refNo,xtInv.get("requestDate"),approve);
				else
					v=searchPre(caseType,refNo,inYYMM,approve,xtInv.get("requestDate"));
				if(v.size()!=0)
					vreturn.addElement(v);		
			}	
		}
		// For 'P' cases the matchapp link is followed, and the investigations filed under the
		// unpaid application number are scanned as well.
		if(caseType.charAt(0)=='P')
		{
System.out.println("search matchapp");
			MatchappBean matBean=null;
System.out.println("M.numeric="+M.numeric(refNo));
			// A numeric refNo is looked up as an application number, anything else as an unpaid
			// application number; either way app ends up holding the unpaid application number.
			if(M.numeric(refNo))				
				matBean=cunwCenter.getMatchappByApplicationNo(user, refNo);
			else
				matBean=cunwCenter.getMatchappByUnpaidApplicationNo(user, refNo);
			if(matBean!=null)
			{
				Record matRec=MatchappRecord.getRecord(matBean);
				String app=matRec.get("unpaidApplicationNo");
				// This reassigns the shared xtInv, so searchPre below reads rows of this second
				// query.
				xtInv=selInv.selectByReferenceNo("P",app);
				for(boolean ok=xtInv.first();ok;ok=xtInv.next())
				{System.out.println("ok inves ----- 1");
					if(!(xtInv.get("result").charAt(0)=='A'||xtInv.get("result").charAt(0)=='F'||xtInv.get("status").charAt(0)=='C'))
					{	System.out.println("ok inves ----- 2");
						// inYYMM is passed as "0000", which searchPre tests with M.itis before
						// using it as a month, so the month comes from its other branches.
						v=searchPre(caseType,app,"0000",approve,xtInv.get("requestDate"));
						System.out.println("v.size()="+v.size());				
						if(v.size()!=0)
						vreturn.addElement(v);		
					}	
				}
			}
		}
		System.out.println("vreturn.size()="+vreturn.size());
		return vreturn;
	}

	/**
	 * Collects, for a policy reference, every job-process row whose sendDate equals requestDate,
	 * whose processNo is "15" and whose psReceiveDate fails the M.itis '0' test. The Vector holds
	 * a flag string followed by a nine-element array for each match, and is empty when nothing
	 * matches.
	 */
	Vector searchPost(String caseType,String refNo, String requestDate,String approve) throws Exception
	{
		String ap="";
		Vector v=new Vector();
		SelectUnwjobprocessCunderwrite selUnw=new SelectUnwjobprocessCunderwrite();
		xtUnw=selUnw.selectByReferenceNo(refNo);
		for(boolean uok=xtUnw.first();uok;uok=xtUnw.next())
		{
			if(M.cmps(xtUnw.get("sendDate"),requestDate)==0&&M.cmps(xtUnw.get("processNo"),"15")==0&&!M.itis(xtUnw.get("psReceiveDate"),'0'))
			{
				String status="";
				String pDate="000000";
				SelectPostunderwrtCunderwrite selPost=new SelectPostunderwrtCunderwrite();
				// With several post-underwrite rows, status and pDate keep the last row's values;
				// with none they stay "" and "000000".
				XTempList xtPost=selPost.selectByPolicyNo(refNo);
	for(boolean pok=xtPost.first();pok;pok=xtPost.next())
				{
					status=xtPost.get("postStatus");
					pDate=xtPost.get("postStatusDate");
System.out.println("postStatusDate="+xtPost.get("postStatusDate"));
				}
				String detail="";
System.out.println("approve="+approve);
System.out.println("isConclude ===>>> "+UnderwrtJob.isConclude(status));
				// A concluded status, or approve '1', reads the CSI file for the first six
				// characters of pDate and sets ap "1". Otherwise the "000000" file is read, ap is
				// "2" and pDate is reported as "000000".
				if(UnderwrtJob.isConclude(status)||approve.charAt(0)=='1')
			    {
System.out.println("isConclude=true or approve=1");
			    	ap="1";
			    	detail=getDetailCSI(pDate.substring(0,6),caseType, refNo, xtUnw.get("sendDate"));
			    }
				else
				{
System.out.println("isConclude = false");
					ap="2";
					detail=getDetailCSI("000000",caseType, refNo, xtUnw.get("sendDate"));
					pDate="000000";
				}
				String invID="";
				String invName="";
				// The investigator is the employee assigned to the current xtInv row's orderNo; if
				// either lookup returns null, the ID and name stay empty.
				workBean=cunwCenter.getInvworkemployeeByOrderNo(user, xtInv.get("orderNo"));
				if(workBean!=null)
				{
					empRec=cunwCenter.getInvemployeeRecordByEmployeeNo(user, workBean.getEmployeeNo());
					if(empRec!=null)
					{
						invID=empRec.get("employeeNo");
						invName=empRec.get("preName")+empRec.get("firstName")+" "+empRec.get("lastName");
					}
				}
        		// Flag "1" means no CSI type was found and "2" means detail holds one. Each flag
        		// precedes its array, so readers take the elements in pairs.
        		if(detail.trim().length()==0)
        			v.addElement("1");
        		else
        			v.addElement("2");
System.out.println("-- addElement --");			
				// Array order: insured name, investigator name, sendDate, CSI type, status date,
				// investigator ID, psReceiveDate, ap, reference number.
				v.addElement(new String[]{xtInv.get("preName")+xtInv.get("firstName")+" "+xtInv.get("lastName"),invName,xtUnw.get("sendDate"),detail,pDate,invID,xtUnw.get("psReceiveDate"),ap, refNo});
System.out.println("insuredName = "+xtInv.get("preName")+xtInv.get("firstName")+" "+xtInv.get("lastName")+"    invesName = "+invName);
			}
		}
		return v;
	}

	/**
	 * Same search and row layout as searchPost, but against the monthly job file for an
	 * application, with status and date taken from the pre-underwrite record.
	 */
	Vector searchPre(String caseType,String refNo,String inYYMM,String approve,String requestDate) throws Exception
	{//from pre 
		String ap="";
		Vector v=new Vector();
		DateInfo.sysDate();
System.out.println("search Preunderwrite");
System.out.println("caseType="+caseType+"  refNo="+refNo+"  inYYMM="+inYYMM+"  approve="+approve+"  requestDate="+requestDate);
		
		PreunderwrtBean preBean=cunwCenter.getPreunderwrtByApplication(user, refNo);
		
		SelectJobYYMMCunderwrite selJob=new SelectJobYYMMCunderwrite();
		// preBean can be null here when approve is '1' or the reference starts with 'P' or 'W'; it
		// is checked before each later access.
		if(preBean!=null||approve.charAt(0)=='1'||refNo.charAt(0)=='P'||refNo.charAt(0)=='W')
		{
System.out.println("pre.get('referenceNo')="+(preBean!=null?preBean.getApplicationNo():null));
 XTempList xtJob;
// The job month is picked in order. If approve is '1' and inYYMM fails the M.itis '0' test, the
// caller's inYYMM is used. For references starting with 'P' or 'W', the first element from
// NewTransactionClient is used. Otherwise the month is characters three to six of the
// pre-underwrite inYYMM, so 123456 gives 3456.
if((approve.charAt(0)=='1')&&!M.itis(inYYMM,'0'))
	{
		xtJob=selJob.selectByApplicationNo(inYYMM,refNo);
	}
else if(refNo.charAt(0)=='P'||refNo.charAt(0)=='W')
	{
		Vector vym=NewTransactionClient.searchByApplicationNo(refNo);
		inYYMM=(String)vym.elementAt(0);
System.out.println("inYYMM="+inYYMM);
		xtJob=selJob.selectByApplicationNo(inYYMM,refNo);
	}
else if(preBean==null)
		return v;
	else
		xtJob=selJob.selectByApplicationNo(preBean.getInYYMM().substring(2,6),refNo);
			for(boolean jok=xtJob.first();jok;jok=xtJob.next())
			{
System.out.println("processNo="+xtJob.get("processNo"));
		// The sendDate is compared with the requestDate read from the current xtInv row.
		if(M.cmps(xtJob.get("sendDate"),xtInv.get("requestDate"))==0&&M.cmps(xtJob.get("processNo"),"15")==0&&!M.itis(xtJob.get("psReceiveDate"), '0'))
				{
					String status="";
					// Without a pre-underwrite record, or with approve '1', status stays empty and
					// pDate is the date from DateInfo.sysDate().
					String pDate=DateInfo.sysDate();
System.out.println("approve="+approve);
					if(approve.charAt(0)!='1'&&preBean!=null)
					{
					    status=preBean.getJobStatus();
					    pDate=preBean.getQueueDate();
					}
System.out.println("preStatusDate="+pDate+"   job.get('sendDate')="+xtJob.get("sendDate"));
					String detail="";
System.out.println("isConclude ===>>> "+UnderwrtJob.isConclude(status));
// Same rule as searchPost: concluded or approve '1' reads the CSI file for pDate's first six
// characters. Otherwise the "000000" file is read and pDate is reported as "000000".
if(UnderwrtJob.isConclude(status)||approve.charAt(0)=='1')
					{
System.out.println("isConclude=true or approve=1");
			    		ap="1";
			    		detail=getDetailCSI(pDate.substring(0,6),caseType, refNo, xtJob.get("sendDate"));
			    	}
				    else
				    {
System.out.println("isConclude=false or no approve");
			    		ap="2";
 			    		detail=getDetailCSI("000000",caseType, refNo, xtJob.get("sendDate"));
			    		pDate="000000";
			    	}
					String invID="";
				    String invName="";
					workBean=cunwCenter.getInvworkemployeeByOrderNo(user, xtInv.get("orderNo"));

					if(workBean!=null)
					{
						empRec=cunwCenter.getInvemployeeRecordByEmployeeNo(user, workBean.getEmployeeNo());
						if(empRec!=null)
						{
							invID=empRec.get("employeeNo");
							invName=empRec.get("preName")+empRec.get("firstName")+" "+empRec.get("lastName");
						}
					}
					if(detail.trim().length()==0)
						v.addElement("1");
					else
						v.addElement("2");
					v.addElement(new String[]{xtInv.get("preName")+xtInv.get("firstName")+" "+xtInv.get("lastName"),invName,xtJob.get("sendDate"),detail,pDate,invID,xtJob.get("psReceiveDate"),ap, refNo});
System.out.println("insuredName = "+xtInv.get("preName")+xtInv.get("firstName")+" "+xtInv.get("lastName")+"    invesName = "+invName);
				}
			}
		}
		return v;
	}

	/**
	 * Returns the csType of the CSI record keyed by caseType, refNo filled to nine characters by
	 * TextUtility.fillString, and sendDate, or an empty string if none is found. The csiforinves
	 * file for yyyymm is tried first if it exists. A blank result, including a missing file or
	 * record, falls back to the "000000" file.
	 */
	String getDetailCSI(String yyyymm,String caseType, String refNo, String sendDate) throws Exception
	{
System.out.println(">> getDetailCSI <<    "+yyyymm);
		String cs="";
		boolean ok=false;
		if(CFile.isFileExist("csiforinves"+yyyymm+"@cunderwrite"))
		{
System.out.println("open csiforinves"+yyyymm+"    1");
			csiBean=cunwCenter.getCsiforinvesYYYYMMBeanBySendDate(user, yyyymm, caseType, TextUtility.fillString(refNo,9,false), sendDate);
			Record csiRec=CsiforinvesYYYYMMRecord.getRecord(csiBean);
			ok=true;
System.out.println("key = "+caseType+TextUtility.fillString(refNo,9,false)+sendDate);
			if(csiBean!=null)
			{
System.out.println("ok 1");
				cs=csiRec.get("csType");
System.out.println("estimate = "+cs);
			}
		}
		if(cs.trim().length()==0)
		{
System.out.println("open csiforinves000000");
			// When yyyymm is already "000000" and gave no value, this runs the same lookup a
			// second time.
			csiBean=cunwCenter.getCsiforinvesYYYYMMBeanBySendDate(user, "000000", caseType, TextUtility.fillString(refNo,9,false), sendDate);
			Record csiRec=CsiforinvesYYYYMMRecord.getRecord(csiBean);
System.out.println("key = "+caseType+TextUtility.fillString(refNo,9,false)+sendDate);
System.out.println("ok 2");
			if(csiBean!=null)
				cs=csiRec.get("csType");
System.out.println("estimate = "+cs);
		}
System.out.println("csType="+cs);
		return cs;
	}

  /**
   * Runs a single 'P' lookup with approve "2" and inYYMM "5710", and prints any exception.
   */
  public static void main(String args[])
	{
		try
		{
			RteCheckInvestigation rte=new RteCheckInvestigation();
			rte.result(new String[]{"P","030255931","2","5710"});
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
