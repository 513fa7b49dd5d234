/*
 * Gathers the application, address, phone, beneficiary and person records of every OIC policy on
 * one policy date, storing each row as the byte image of a record copy. The daily list is read for
 * the date, and each row whose policy number starts with "OIC" supplies a month and an application
 * number. These select the application through CunderwriteCenter and its child rows through the
 * four per-month selectors. The five byte lists are returned in one vector, in the fixed order
 * that main reads back.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;

import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.cfile.XTempList;

public class RteGetDailyOIC extends MrteUsr
{
	/**
	 * Runs the task outside the server with the date as the first program argument, then prints
	 * the status and the size of each of the five lists.
	 */
	public static void main(String args[])
	{
		System.out.println("------------------------------- Run main START : " + args[0]);

		Result result = new RteGetDailyOIC().execute(UserInfo.getInstance(),(Object)args[0]);
		System.out.println("-- status = " + result.status());
		if(result.status() == 0)
		{
			Vector vAll = (Vector)result.value();
			Vector vApp = (Vector)vAll.get(0);
			Vector vAdr = (Vector)vAll.get(1);
			Vector vPhone=(Vector)vAll.get(2);
			Vector vBnf = (Vector)vAll.get(3);
			Vector vPer = (Vector)vAll.get(4);
			System.out.println("-- vApp size = " + vApp.size());
			System.out.println("-- vAdr size = " + vAdr.size());
			System.out.println("-- vPhone size = " + vPhone.size());
			System.out.println("-- vBnf size = " + vBnf.size());
			System.out.println("-- vPer size = " + vPer.size());
		}
		System.out.println("------------------------------- Run main END");
	}

  public boolean paramOK(Object argv)
  {
    // Only a String passes, and result then needs at least eight characters because it cuts the
    // month from the first six and the day from the next two.
    return (argv instanceof String) ;
  }

  @Override
  public Object result(Object argv) throws Exception
  {
    System.out.println("*********** RteGetDailyOIC ***********") ;
    String date = (String)argv ;

    Vector vApp       = new Vector() ;
    Vector vAdr       = new Vector() ;
    Vector vPhone     = new Vector() ;
    Vector vBnf       = new Vector() ;
    Vector vPer       = new Vector() ;
    // For an eight-character argument, characters 0 to 5 name the month and characters 6 to 7 the
    // day within it.
    String yymm       = date.substring(0,6) ;
    String dd         = date.substring(6,8) ;
    CunderwriteCenter uwData   = new CunderwriteCenter();
    SelectPersonYYMMCunderwrite selectPersonYYMM = new SelectPersonYYMMCunderwrite() ;
    SelectBnfYYMMCunderwrite selectBnfYYMM = new SelectBnfYYMMCunderwrite() ;
    SelectPhoneYYMMCunderwrite selectPhoneYYMM  = new SelectPhoneYYMMCunderwrite() ;
    SelectAdrYYMMCunderwrite selectAdrYYMM = new SelectAdrYYMMCunderwrite() ;
    XTempList xtmp    = new SelectDailyYYYYMMCunderwrite().selectByPolicyDate(yymm,dd) ;
    boolean more      = xtmp.first() ;
    while(more)
    {
      // A policy number shorter than three characters throws here and aborts the whole call.
      if(xtmp.get("policyNo").substring(0,3).compareTo("OIC") == 0)
      {
        // The month is replaced by the one stored on the daily row, and the application lookup and
        // all four child lookups use that value.
        yymm          = xtmp.get("yymm") ;
        String appNo  = xtmp.get("applicationNo") ;
        ApplnYYMMBean apnBean = uwData.getApplnYYMMByApplicationNo(user,yymm,appNo) ;
        System.out.println("-- apnBean : " + (apnBean == null ? "null" : apnBean.getApplicationNo())) ;
        // When no application is found, its child rows are skipped too, so the lists only hold
        // rows for applications that exist.
        if(apnBean != null)
        {
          Record applnRecord = ApplnYYMMRecord.getRecord(apnBean) ;
          System.out.println("select appNo="+applnRecord.get("applicationNo"));
          vApp.add(applnRecord.copy().getBytes()) ;

          XTempList xAdr      = selectAdrYYMM.selectByApplicationNo(yymm,appNo) ;
          System.out.println("-- xadr size = " + xAdr.recordSize());
          boolean moreAdr     = xAdr.first() ;
          while(moreAdr)
          {
            // Each row is read into a newly built layout record, and the bytes of that record's
            // copy are what gets stored.
            Record adrRecord = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance()) ;
            vAdr.add(xAdr.getRecord(adrRecord).copy().getBytes()) ;

            moreAdr           = xAdr.next() ;
          }

          XTempList xPhone    = selectPhoneYYMM.selectByApplicationNo(yymm,appNo) ;
          System.out.println("-- xphone size = " + xPhone.recordSize());
          // The moreAdr flag is reused as the cursor flag for the phone, beneficiary and person
          // lists.
          moreAdr             = xPhone.first() ;
          while(moreAdr)
          {
            Record phoneRecord = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance()) ;
            vPhone.add(xPhone.getRecord(phoneRecord).copy().getBytes()) ;

            moreAdr           = xPhone.next() ;
          }

          XTempList xBnf      = selectBnfYYMM.selectByApplicationNo(yymm,appNo) ;
          System.out.println("-- xbnf size = " + xBnf.recordSize());
          moreAdr             = xBnf.first() ;
          while(moreAdr)
          {
            Record bnfRecord = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance()) ;
            vBnf.add(xBnf.getRecord(bnfRecord).copy().getBytes()) ;

            moreAdr           = xBnf.next() ;
          }

          XTempList xPer      = selectPersonYYMM.selectByApplicationNo(yymm,appNo) ;
          System.out.println("-- xperson size = " + xPer.recordSize());
          moreAdr             = xPer.first() ;
          while(moreAdr)
          {
            Record perRecord  = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance()) ;
            vPer.add(xPer.getRecord(perRecord).copy().getBytes()) ;

            moreAdr           = xPer.next() ;
          }
        }
      }
      more          = xtmp.next() ;
    }

		// Positions 0 to 4 hold the application, address, phone, beneficiary and person bytes;
		// child rows carry no link to their application beyond their own fields.
		Vector vAll = new Vector() ;
    vAll.add(vApp) ;
    vAll.add(vAdr) ;
    vAll.add(vPhone) ;
    vAll.add(vBnf) ;
    vAll.add(vPer) ;
    return vAll ;
  }

}
