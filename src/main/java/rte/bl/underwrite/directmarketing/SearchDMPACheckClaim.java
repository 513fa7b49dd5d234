/*
 * Writes a report of direct-marketing applications that take effect in a given YYYYMM month, each
 * with name, plan, premium and a claim flag. makeReport calls startSearch, which builds the keyed
 * temp file and opens the year's renewal file, then searchData walks master records whose policy
 * numbers start with "91". conditionOK must run before the name lookup, because its master.equal
 * call is what positions master on the policy. It may also roll an old application forward one
 * year and write it back.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDMPACheckClaim implements UnwRpt
{
  Mrecord dmapp,master,renew,dmmaster,person,name;
  TempMasicFile temp;
  boolean remote = false;
  
  public SearchDMPACheckClaim() throws Exception
  {
  	master = CFile.opens("ordmast@mstpolicy");
    dmmaster = CFile.opens("dmmaster@cunderwrite");
    person = CFile.opens("person@mstperson");
    name = CFile.opens("name@mstperson");
  }

  public void makeReport(String args[])
  {
    String appserv = args[0];
    String filename = args[1];
    try
    {
      String month  = args[2];  //YYYYMM
      System.out.println("month : "+month);
      startSearch(month);
      // Status 0 means rows were copied to the report file and 1 that nothing matched; any
      // exception records 9 instead.
      if(temp.fileSize() > 0)
      {
        RteRpt.recToTemp(temp,filename);
        RteRpt.insertReportStatus(appserv,filename,0);
      }
      else
      {
        RteRpt.insertReportStatus(appserv,filename,1);
      }
      temp.close();
    }
    catch(Exception e)
    {
      System.out.println("error : "+e.getMessage());
      RteRpt.insertReportStatus(appserv,filename,9);
    }
  }


  private void startSearch(String month) throws Exception
  {
    String field[] = {
      "policyNo","firstName","lastName","planCode","effectiveDate","premium","haveClaim" 
    };
    int len[] = {8,30,30,3,8,9,1};
    // Widths must hold the values set in searchData, e.g. 8 characters for policyNo and 1 for
    // haveClaim.
    temp = new TempMasicFile("dmapp",field,len);
    temp.keyField(false,false,new String[] {"policyNo"});
    temp.buildTemp();
    // The renewal file is named by the first four characters of what DateInfo.nextYear returns for
    // the first day of the month, e.g. "202403" is passed as "20240301".
    String year = DateInfo.nextYear(month+"01",1);
    System.out.println("year : "+year.substring(0,4));
    renew = CFile.opens("dmrenewpa" +year.substring(0,4)+"@cunderwrite");
    searchData(month);
  }

  public void searchData(String month) throws Exception
  {
    String yymm = "";
    boolean ok = dmmaster.equalGreat("91000000");
    Mrecord dmapp=null;
    while(ok )
	{
		// yymm starts empty, so the first record always opens an application file; later records
		// reopen it only when the first four characters of referenceNo change.
		if(!(yymm.compareTo(dmmaster.get("referenceNo").substring(0,4)) == 0))
		{
			yymm = dmmaster.get("referenceNo").substring(0,4);
			System.out.println("yymm "+yymm);
			dmapp = CFile.opens("dmapplication" + yymm +"@cunderwrite");
			dmapp.start(1);
		}
		if(dmapp.equal(dmmaster.get("policyNo")) && dmmaster.get("effectiveDate").substring(0,6).compareTo(month) == 0 )
		{
			String condOK = conditionOK(dmapp,month);
			// Anything not starting with "0" passes; name and person are then found from the
			// master record that conditionOK positioned.
			if(!condOK.startsWith("0"))
			if(name.equal(master.get("nameID")))
			if(person.equal(name.get("personID")))
			{
				String premium = DMUtility.getMasterPremium(master.get("policyNo"),master.get("payPeriod"));
	            if(M.cmps(premium,"0") >0)
	            {
	              temp.set("policyNo",dmapp.get("policyNo"));
	              temp.set("firstName",name.get("firstName"));
	              temp.set("lastName",name.get("lastName"));
	              temp.set("planCode",master.get("planCode"));
	              temp.set("effectiveDate",dmapp.get("effectiveDate"));
	              temp.set("premium",premium);
	              String[] para = new String[]{temp.get("firstName"),temp.get("lastName"),person.get("referenceId")};
	              Object[] obj = new Object[3];
				  obj[0] = "blcunderwrite";
	              obj[1] = "rte.bl.underwrite.preunderwrite.CheckDMClaim";
	              obj[2] = para;
				  Result result = (Result)PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);
	              Vector vClaim = (Vector)result.value();//check have claim
	              System.out.println("vClaim size : "+vClaim.size());
	              String haveClaim = "";
	              // More than one element counts as a claim: size 1 gives "N", size 2 gives "Y".
	              if(vClaim.size() >1)haveClaim = "Y";
	              else haveClaim = "N";
	              System.out.println("hameClam : "+haveClaim);
	              temp.set("haveClaim",haveClaim);
	              temp.insert();
	            }
	            
			}
		}
		ok = dmmaster.next();
		if(ok)
		{
			// The stop test reads dmmaster, so it checks the policy number of the next master
			// record.
			if(!dmmaster.get("policyNo").substring(0,2).equals("91"))
			{
				ok = false;
			}
		}
	}
  }
  /**
   * Set once when the object is built, so the year check and due-date calculation in conditionOK
   * use that date.
   */
  String sysDate = DateInfo.sysDate();
  /**
   * Rejects with "0" for status X, another effective month or no master record; gives "Y" when a
   * renewal record exists, and otherwise the trimmed master policyStatus1.
   */
  private String conditionOK(Mrecord dmapp,String yyyymm)
    		{//check status, renew the application when it has a renewal record
    			if(dmapp.get("status").charAt(0) == 'X')return "0";
    			if(dmapp.get("effectiveDate").substring(0,6).compareTo(yyyymm) != 0)return "0";
					if(!master.equal(dmapp.get("policyNo")))return "0";
							if(renew.equal(dmapp.get("policyNo")))
							{
								if(M.cmps(dmapp.get("effectiveDate").substring(0,4),sysDate.substring(0,4)) >= 0)
								return "Y";
								else
								{	
									// Payment type 2 uses period "0112" and all others "0101" when
									// the next due date is computed from sysDate.
									String period = dmapp.get("paymentType").charAt(0) == '2' ? "0112" : "0101";
									dmapp.set("dueDate",Insure.nextDueDate("0",sysDate,period));
									String eff = dmapp.get("effectiveDate");
									// Example: "20240229" becomes "20250229", then "20250228"
									// below.
									eff = M.inc(eff.substring(0,4))+eff.substring(4);
									// A 29 February date whose new year is not a leap year is set to
									// the 28th.
									if(M.cmps(eff.substring(4),"0229") == 0 && !DateInfo.leapYear(eff.substring(0,4)))
									eff = eff.substring(0,6)+"28";
				                	dmapp.set("insuredAge",M.inc(dmapp.get("insuredAge")));
									dmapp.set("sysDate",DateInfo.sysDate().substring(6));
				                	dmapp.set("effectiveDate",eff);
				                	// dmapp was found by the outer loop's policy number, so this
				                	// lands on the same dmmaster record and the loop's next()
				                	// continues from it.
				                	if(dmmaster.equal(dmapp.get("policyNo")))
				                	{
				                		dmmaster.set("effectiveDate",eff);
				                		dmmaster.update();
									}
				                	dmapp.update();
				                	return "Y";
								}
							} 
							else
							return master.get("policyStatus1").trim();

	}
}
