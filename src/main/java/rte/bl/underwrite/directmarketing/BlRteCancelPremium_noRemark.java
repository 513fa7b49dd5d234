/*
 * Cancels a recorded premium payment on a direct-marketing policy and rolls the related files
 * back. result() finds the policy master and deletes its interest record. It restores the receipt
 * through recoverReceipt, then rewinds the master's paid period through recoverMaster.
 * recoverMaster asks the LastPayment remote service for the prior payment via getLastPayPeriod and
 * may restore a loan through recoveryLoan. The shared Mrecord fields are opened in result and
 * openMsRp, so those must run before the recovery methods, and the collected policy entries go
 * last to SubmitServiceCancel.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.AppException;
import utility.support.BranchMsg;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class BlRteCancelPremium_noRemark extends Mrte
{
   final int  searchCancelPremium=1;
   final int  cancelSubmit=2;

    /**
     * Files shared by the methods: ms is the policy master, rp the receipt control file and rpy
     * the control file whose name carries the system date's four-digit year; precord is reopened
     * per receipt.
     */
    Mrecord ms;
    Mrecord rp,rpy;
    Mrecord temprp,precord,dmint;

 	public boolean paramOK(Object param)
 	{
		System.out.println("-before CheckParam----------:");
 		// The call goes ahead only when CheckParam accepts param as an object array with count 3,
 		// matching the three entries unpacked in result.
 		return CheckParam.checkObjectArray(param,3);
 	}

	public Object result(Object param) throws Exception
	{
		Object[] spara=(Object[])param;
		String policyNo=(String)spara[0];
		Vector vRemark = (Vector)spara[1];
		String userName = (String)spara[2];

		Vector vPolicy = new Vector();

		// Only the first character of the type is used afterwards, to pick the file family ('I',
		// 'O' or 'W') and the period rules.
		String policyType = DMUtility.getPolicyTypeByPolicy(policyNo);
		openMsRp(policyType);
		temprp = CFile.opens("temprppayment@dmapp");
		dmint = CFile.opens("dmrpinterest@cunderwrite");
		CFile.opens("dmbillpaymentdetail@cunderwrite");

		if(ms.equal(policyNo))
		{
			String payDate = ms.get("payDate");
			String payPeriod = TextUtility.fillString(ms.get("payPeriod"),6,false);
			// The interest record is keyed by policy number followed directly by the master's pay
			// date.
			if(dmint.equal(ms.get("policyNo")+payDate))
			{
				dmint.delete(); //delete RP DM Interest
			}

		    // The receipt is searched in the main control file first, then in the current-year
		    // file; if neither holds it, the cancellation is refused with an AppException.
		    if(rp.equal(ms.get("rpNo")))
		    {
			   recoverReceipt(rp,ms.get("rpNo"),ms.get("policyNo"),"N");
		    }else if(rpy.equal(ms.get("rpNo")))
		    {
		    	recoverReceipt(rpy,ms.get("rpNo"),ms.get("policyNo"),"N");
		    }else
		    {
			   throw new AppException("BlRteCancelPremium:"+M.stou("ไม่สามารถยกเลิกการชำระเบี้ยข้ามปีได้"));
		    }

			// For 'I' policies the receipt mode is replaced by "0", which has no effect on period
			// conversion because getLastPayPeriod skips that step for 'I' and 'X'.
			if(policyType.charAt(0)=='I')
				recoverMaster(ms,rp.get("policyNo"),policyType,"0",rp.get("payPeriod"));
			else
				recoverMaster(ms,rp.get("policyNo"),policyType,rp.get("mode"),rp.get("payPeriod"));

			// DM PA plan, first period: remove the renewal record
			if(DMUtility.isDMPAPlanByPolicy(rp.get("policyNo")))
			{
				// Characters 2-3 of the pay period are compared with "01", so a period such as
				// "2501" counts as the first period.
				if(rp.get("payPeriod").substring(2,4).compareTo("01") == 0)
				{
					// The renewal file name takes the year from the first four characters of the
					// pay date.
					Mrecord renew = CFile.opens("dmrenewpa" + payDate.substring(0,4) + "@cunderwrite");
					if(renew.equal(ms.get("policyNo")))
					{
						renew.delete();
					}
					renew.close();
				}
			}

			System.out.println("key bill : "+ms.get("policyNo")+payPeriod+payDate);
			// The entry is built from the trimmed policy number, so deleteService can cut it at
			// fixed offsets.
			addVpolicy(vPolicy,ms.get("policyNo").trim(),policyType,payDate);

			// The external cancel service is called only after the receipt and master files have
			// been rolled back.
			deleteService(vPolicy);
			rp.close();
			ms.close();
		}else
		{
		   throw new AppException("BlRteCancelPremium:"+M.stou("ไม่สามารถยกเลิกการชำระเบี้ยได้:ไม่พบกรมธรรม์ที่ระบุ"));
		}
		return null;
	}

	public void openMsRp(String typeOfPolicy) throws Exception
	{
        // Any other first letter opens nothing; 'W' opens no current-year receipt file.
        switch(typeOfPolicy.charAt(0))
        {
			case 'I':
				rp=CFile.opens("irctrl@receipt");
				ms=CFile.opens("indmast@mstpolicy");
				rpy=CFile.opens("irctrl"+DateInfo.sysDate().substring(0,4)+"@receipt");
				break;
			case 'O':
				rp=CFile.opens("orctrl@receipt");
				ms=CFile.opens("ordmast@mstpolicy");
				rpy=CFile.opens("orctrl"+DateInfo.sysDate().substring(0,4)+"@receipt");
				break;
			case 'W':
				rp=CFile.opens("wrctrl@receipt");
				ms=CFile.opens("whlmast@mstpolicy");
				break;
		}
	}

	/**
	 * Adds policyNo+policyType+payDate unless an entry already has the same first 8 characters,
	 * e.g. "12345678"+"O"+an 8-digit date gives a 17-character entry.
	 */
	public void addVpolicy(Vector vPolicy, String policyNo, String policyType, String payDate)
	{
		String p;
		for(int i=0; i<vPolicy.size(); i++)
		 {
		  p = (String)vPolicy.elementAt(i);
		  if(M.match(8,p,0,policyNo,0))
		   {
			return;
		   }
		 }
        vPolicy.addElement(policyNo+policyType+payDate);
    }

	public void deleteService(Vector vPolicy) throws Exception
	{
		for(int i=0; i<vPolicy.size(); i++)
		{
			// entry layout: policyNo(8) + policyType(1) + payDate(8)
			String p = (String)vPolicy.elementAt(i);
			SubmitServiceCancel sc = new SubmitServiceCancel();
			System.out.println("deleteService");
			// Arguments are passed as type (offset 8), policy number (0-8) and pay date (9-17),
			// which assumes an 8-character policy number.
			sc.submitServiceCancel(p.substring(8,9),p.substring(0,8),p.substring(9,17));
		}
	}

	public void recoverReceipt(Mrecord rp,String rpno,String policyNo,String originalStatus) throws Exception
	{
		if(rp.equal(rpno))
		{
			// Matching effective date and pay date identifies the first payment, which this
			// routine refuses.
			if(rp.get("effectiveDate").compareTo(rp.get("payDate")) == 0) // new case cannot be cancelled
			{
				throw new AppException(M.stou("ไม่สามารถยกเลิกการชำระเบี้ยเคสใหม่ได้"));
			}

			// The pay-record file is named by the receipt's pay date and keyed by policy number
			// plus pay period; a matching row is marked "C".
			precord=CFile.openbuild("payrecord"+rp.get("payDate")+"@cunderwrite");
			if(precord.equal(rp.get("policyNo")+rp.get("payPeriod")))
			{
				precord.set("status","C");
				precord.update();
			}

			// For DM PA plans the receipt row is simply deleted; the branch check, status restore
			// and temp-payment cleanup below are all skipped.
			if(PlanType.isDMPAPlan(ms.get("planCode")))
			{
				rp.delete();
				return;
			}

			// Receipts from any branch code other than "801" are rejected before anything on the
			// receipt changes.
			if(rp.get("submitBranch").compareTo("801") != 0) // only receipts submitted by branch 801
			{
				throw new AppException(M.stou("ไม่สามารถยกเลิกการชำระเบี้ยที่ไม่ได้ออกจากส่วนการตลาดขายตรงได้"));
			}

			// Walks the rows sharing this receipt number; continue jumps to the while test, so
			// rows whose status is not P, B or E are skipped, and the walk stops on the first
			// remaining row for the given policy.
			do
			{
				String status=rp.get("currentStatus");
				if(status.charAt(0)!='P'&&status.charAt(0)!='B'&&status.charAt(0)!='E')continue;
				if(M.match(rp.get("policyNo").length(),rp.get("policyNo"),0,policyNo,0)) break;
			}while(rp.next()&&rpno.compareTo(rp.get("rpNo"))==0);
			// A receipt that was not originally 'B' is reset to unpaid: pay and system dates
			// zeroed, submit number, grace and money flag cleared, and status set to "O" for
			// reason "99" or back to its original status otherwise.
			if(rp.get("originalStatus").charAt(0)!='B')
			{
				rp.set("payDate","00000000");
				rp.set("sysDate","00000000");
				if(rp.get("reasonCode").compareTo("99")==0)
				{
					rp.set("currentStatus","O");
				}else
				{
					rp.set("currentStatus",rp.get("originalStatus"));
				}
				rp.set("submitNo","000000000000");
				rp.set("gracePeriod"," ");
				rp.set("moneyOk","0");
			}else
			{
				// An originally 'B' receipt keeps its pay date as system date and returns to
				// status B.
				rp.set("sysDate",rp.get("payDate"));
				rp.set("currentStatus","B");
			}
			if(!rp.update()) throw new AppException("BlRteCancelPremium:"+BranchMsg.UpdateFail+"..receipt");
			// The temp-payment row for the receipt must also be removed; a failed delete aborts
			// with an AppException.
			temprp.start(2);
			if(temprp.equal(rp.get("rpNo")))
			{
				if(!temprp.delete())
				{
					throw new AppException("BlRteCancelPremium:"+BranchMsg.DeleteFail+"..temprppayment");
				}
			}
		}else
		{
			throw new AppException("BlRteCancelPremium:"+BranchMsg.GetEqualFail+"..receipt(update Fail)");
		}
	}

	/**
	 * Rewinds the master only when its pay period is not later than the cancelled one (string
	 * compare); a missing master raises an AppException.
	 */
	public void recoverMaster(Mrecord ms,String policyNo,String typeOfPolicy,String rpMode,String payPeriod) throws Exception
    {
        if(ms.equal(policyNo))
        {
		   System.out.println("CancelPremium.....recoveryMaster..."+ms.get("payPeriod")+" "+payPeriod);
		   if(M.cmps(ms.get("payPeriod"),payPeriod) <= 0)
		   {
			 String p[] ;
			 if(typeOfPolicy.charAt(0) == 'I' || typeOfPolicy.charAt(0) == 'X')
			 {
				p = getLastPayPeriod("0",rpMode,ms.get("policyNo"),typeOfPolicy);
			 }else
				p = getLastPayPeriod(ms.get("mode"),rpMode,ms.get("policyNo"),typeOfPolicy);

			 String xpayPeriod = p[0];
			 // When the status changed on the pay date being cancelled, current status 1 and 2 are
			 // taken back from the old-status fields and those fields are blanked.
			 if(ms.get("oldPolicyStatus1").charAt(0) == 'A' || ms.get("oldPolicyStatus1").charAt(0) == 'C' ||
				ms.get("oldPolicyStatus1").charAt(0) == 'J' || ms.get("oldPolicyStatus1").charAt(0) == 'K' ||
				ms.get("oldPolicyStatus1").charAt(0) == 'L' || ms.get("oldPolicyStatus1").charAt(0) == 'O' ||
				ms.get("oldPolicyStatus1").charAt(0) == 'R' || ms.get("oldPolicyStatus1").charAt(0) == 'Y'
			   )
			 {
				 // status changed on the pay date being cancelled: restore the previous status
				 if(ms.get("payDate").equals(ms.get("policyStatusDate1")) == true)
				 {
					if(ms.get("oldPolicyStatus1").charAt(0) == 'Y')
					{
						 // Status 'Y' also restores the policy's loan record through recoveryLoan.
						 recoveryLoan(typeOfPolicy,ms.get("policyNo"));
					}
					ms.set("policyStatus1",ms.get("oldPolicyStatus1"));
					ms.set("policyStatusDate1",ms.get("oldPolicyStatusDate1"));

					ms.set("policyStatus2",ms.get("oldPolicyStatus2"));
					ms.set("policyStatusDate2",ms.get("oldPolicyStatusDate2"));
					 ms.set("oldPolicyStatus1"," ");
					 ms.set("oldPolicyStatusDate1","00000000");
					 ms.set("oldPolicyStatus2"," ");
					 ms.set("oldPolicyStatusDate2","00000000");
				 }
			 }

			 System.out.println("getLastPayPeriod..recoveryMaster.."+xpayPeriod);
			 // An all-zero period from getLastPayPeriod means no earlier payment; the master then
			 // steps back one period only if it still sits on the cancelled period.
			 if(M.itis(xpayPeriod,'0'))
			 {
			 	if(M.cmps(payPeriod,ms.get("payPeriod")) == 0)
			 	{
			 	 	 if(typeOfPolicy.charAt(0) == 'I' || typeOfPolicy.charAt(0) == 'X')
			 	 	 {
						// 'I' and 'X' periods move back one month; other types move back one
						// installment of the policy mode and get a recalculated due date.
						ms.set("payPeriod",DateInfo.previousMonth(ms.get("payPeriod")));
			 	 	 }else
			 	 	 {
					    ms.set("payPeriod",Insure.prevPayPeriod(ms.get("payPeriod"),ms.get("mode")));
					    ms.set("dueDate",Insure.nextDueDate(ms.get("mode"),ms.get("effectiveDate"),ms.get("payPeriod")));
			 	 	 }

					ms.set("payDate","00000000");

					ms.set("rpNo","00000000");
			 	   if(!ms.update()) throw new AppException("BlRteCancelPremium:"+BranchMsg.UpdateFail+"..master:"+ms.get("policyNo"));
			 	}
			 }else
			 {
				System.out.println("getLastPayPeriod....>0"+p[0]);
			 	 // Otherwise the master takes the last remaining payment's period, receipt number
			 	 // and pay date from the service result.
			 	 ms.set("payPeriod",p[0]);
			 	 ms.set("rpNo",p[1]);
			 	 ms.set("payDate",p[2]);
			 	 if(typeOfPolicy.charAt(0) == 'O' || typeOfPolicy.charAt(0) == 'W' ||
					typeOfPolicy.charAt(0) == 'Y' || typeOfPolicy.charAt(0) == 'Z')
 					 ms.set("dueDate",Insure.nextDueDate(ms.get("mode"),ms.get("effectiveDate"),ms.get("payPeriod")));
			 	 if(!ms.update()) throw new AppException("BlRteCancelPremium:"+BranchMsg.UpdateFail+"..master:"+ms.get("policyNo"));
			 }
		   }
		  System.out.println("CancelPremium...master..."+ms.get("payPeriod")+" "+payPeriod);
        }else
        {
           throw new AppException("BlRteCancelPremium:"+M.stou("การปรับปรุงแฟ้มข้อมูลยังไม่สมบูรณ์ : แจ้งศูนย์คอมฯ เพื่อตรวจสอบแฟ้มข้อมูล"));
        }
    }

	/**
	 * Returns {period, receipt number, pay date, mode} from the LastPayment service; an all-zero
	 * period is rewritten as six zeros for 'I' and 'X' and four otherwise.
	 */
	public String[] getLastPayPeriod(String mode,String rpMode,String policyNo,String typeOfPolicy) throws Exception
	{
	    String payPeriod,rpNo,payDate,xmode;
	    if(typeOfPolicy.charAt(0) == 'I' || typeOfPolicy.charAt(0) == 'X')
	    {
	    	payPeriod="000000";
	    }else
	    {
	    	payPeriod="0000";
	    }
		payDate="00000000";
		rpNo="000000000000";
		xmode=" ";
        String[] p={payPeriod,rpNo,payDate,mode};
        String[] o=null;
		o = new String[]{typeOfPolicy,policyNo};
		Result rs = PublicRte.getResult("blreceipt","rte.bl.receipt.LastPayment",o);
	    p = (String[])rs.value();
   	    System.out.println("getLastPayPeriod..After Rte.."+p[0]+"A"+p[1]+"A"+p[2]+"A"+p[3]);
	    if(!M.itis(p[0],'0'))
	    {
	 	 payPeriod=p[0];
	 	 rpNo=p[1];
	 	 payDate=p[2];
	 	 xmode=p[3];
		 if(M.itis(payPeriod,'0')) return p; //no remain
		 // convert the pay period when the receipt mode differs from the last payment's mode
	 	 if(typeOfPolicy.charAt(0) != 'I' && typeOfPolicy.charAt(0) != 'X' && rpMode.charAt(0) != xmode.charAt(0))
		 {
			String yymm=Insure.calPremiumAge(xmode,payPeriod);
			String newPayPeriod=Insure.yymmToyrpd(rpMode,yymm);
			if(M.match(2,newPayPeriod,2,"00",0)==false) payPeriod=newPayPeriod;
		 }
	    }
	    // The first three slots are rewritten, so with no earlier payment the zero defaults
	    // replace the service values while the service's mode stays in slot 3.
	    p[0]=payPeriod;
	    p[1]=rpNo;
	    p[2]=payDate;
	    System.out.println("getLastPayPeriod....End"+p[0]+" "+p[1]+" "+p[2]);
	    return p;
	}

	/**
	 * Moves the current loan row into the loan history file with status "Y"; if no loan row exists
	 * nothing changes, and a failed delete or insert raises an AppException.
	 */
	public void recoveryLoan(String typeOfPolicy,String  policyNo) throws Exception
 	{
        Mrecord his=null,loan=null;
        switch(typeOfPolicy.charAt(0))
        {
			case 'I':
				his=CFile.opens("hisloanindind@mstpolicy");
				loan=CFile.opens("loanindind@mstpolicy");
				break;

			case 'O':
				his=CFile.opens("hisloanordord@mstpolicy");
				loan=CFile.opens("loanordord@mstpolicy");
				break;
    		case 'W':
				his=CFile.opens("hisloanwhlwhl@mstpolicy");
				loan=CFile.opens("loanwhlwhl@mstpolicy");
				break;
        }
        if(loan.equal(policyNo))
        {
            if(!loan.delete()) throw new AppException("BlRteCancelPremium:"+BranchMsg.DeleteFail+"..loan:"+policyNo);
            loan.set("status","Y");
            // The row is deleted first, and its values, still held after the delete, are copied
            // into the history insert.
            if(!his.insert(loan.copy())) throw new AppException("BlRteCancelPremium:"+BranchMsg.InsertFail+"..hisloan:"+policyNo);
     	}
     	his.close();
    	loan.close();
	}

}
