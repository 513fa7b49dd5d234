/*
 * Finds one policy in the monthly application files and returns its branch, region branch, name,
 * attachment flag and underwriter as a single record. execute derives a starting period from the
 * request date, opens the branch table and searches backward month by month, up to 12 files. The
 * first file holding the policy number ends the search; its plan type decides whether a record is
 * built. Results carry code 0 with the record bytes, 2 when nothing was built, or -1 with the
 * exception message.
 */
package rte.bl.underwrite.contentreport;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.cfile.Rtemp;
import utility.prename.Prename;

public class SearchDocumentAttachWithPolicy implements Task
{
	/**
	 * Four-character period taken from characters 2 to 6 of a year-month value; it names the
	 * application file and is moved back one month per miss.
	 */
	String polperiod ;
	Mrecord	hpol ;
	Mrecord portbook;	
	Rtemp rtmp;

	public Result execute(Object request)
	{
		String params[] = (String[])request ;
		// params[0] is the request date, params[1] the policy type, params[2] the policy number.
		polperiod = checkpolPeriod(params[0]);
		System.out.println("polperiod = "+polperiod);
		try
		{
			System.out.println("Before yahoo !!");
			portbook              = CFile.opens("portbook@unwtable");
			System.out.println("After open file portbook");	
			new EmployeePosition();
			System.out.println("After open EmployeePosition");	
			searchPolicy(params[1],params[2] );	
		}
		catch(Exception e)
		{
			return new Result(e.getMessage(),-1) ;
		}
		// rtmp stays null when no file held the policy or its plan did not match the type.
		if(rtmp== null) return new Result("Not found! this policy no.",2)  ;
		return new Result(rtmp.getBytes(),0) ;
	}

	private String checkpolPeriod(String requestDate)
	{
		System.out.println("date request == "  + requestDate);
		// A day part of "11" or more keeps the request month; a lower day, e.g. "05", starts one
		// month earlier.
		if("11".compareTo(requestDate.substring(6))<=0)
		{
			System.out.println("bingo---------1");
			return requestDate.substring(2,6);
		}
		System.out.println("bingo---------2");
		return previousMonth(requestDate).substring(2,6) ;
	}
	

	
	private String getRegionBranch(String regionCode)
	{
		// Scans the region's branches on key 1 and stops at the first flagged 'Y' or when the
		// region changes; if no branch is flagged, the branch wherever the scan stopped is
		// returned.
		portbook.start(1);
		boolean flag = portbook.equal(regionCode);
		String  branch = "" ;

		while (flag)
		{
			if (regionCode.compareTo(portbook.get("regionCode")) != 0)  break;
			//-- check branch in region ---------------------------------
			if (portbook.get("isRegionBranch").charAt(0) == 'Y')    break;
			flag = portbook.next();
		}
		branch = portbook.get("branch");
		portbook.start(0);
		return branch;

	}

	private void searchPolicy(String policyType,String policyNo)
	throws Exception
	{
		int count = 0 ;
		System.out.println("Begin searchPolicy = "+polperiod);
		System.out.println("policy = "+policyNo);
		System.out.println("policyType = "+policyType);
		// look back up to 12 monthly application files
		for(int i=0;i<12;i++)
		{
			System.out.println("============================= "+i+"==============================");
			System.out.println("\t\t\tpolperiod ="+polperiod);
			// The file for the current period is opened each pass and searched on key 1 by policy
			// number.
			hpol = CFile.opens("appln"+polperiod+"@unwmainapplication");
			System.out.println("appln"+polperiod+"@unwmainapplication");
			hpol.start(1);
			if(!hpol.equal(policyNo))
			{
				// Prefixing "25" gives previousMonth a six-character year-month; characters 2 to 6
				// of the result are the new period.
				polperiod = previousMonth( "25" +polperiod);
				System.out.println("full polperiod = 25" +polperiod);
				System.out.println("New polperiod =  "+polperiod);
				polperiod = polperiod.substring(2,6);
				System.out.println("After DateInfo.previousMontn(polperiod) and supstring= "+polperiod);
				hpol.start(0);
				++count;
				if(count%1000==0)System.out.println("count ---> "+count);
				continue;
			}
			System.out.println("planCode = "+hpol.get("planCode"));
			boolean matched = true;
			// "O" keeps plans that are neither PA nor industrial, "I" industrial non-PA plans, "A"
			// PA non-industrial plans; any other type keeps every plan.
			if(policyType.compareTo("O") == 0 )  // gen O
			{
				matched = !PlanType.isPAPlan(hpol.get("planCode")) && !PlanType.isIndustrialPlan(hpol.get("planCode"));
			}
			else if(policyType.compareTo("I") == 0 )  // gen I
			{
				matched = !PlanType.isPAPlan(hpol.get("planCode")) && PlanType.isIndustrialPlan(hpol.get("planCode"));
			}
			else if(policyType.compareTo("A") == 0 ) 
			{
				matched = PlanType.isPAPlan(hpol.get("planCode")) && !PlanType.isIndustrialPlan(hpol.get("planCode"));
			}
			if (matched)
			{
				rtmp = new Rtemp(
				new String[]{"depart","branch","policy","name","attachment","underwrt"},
				new int[]{3,3,8,80,1,30});
				rtmp.set("branch",hpol.get("branch"));
				// A branch in portbook is reported under its region branch; otherwise the branch
				// itself is used.
				if(portbook.equal(hpol.get("branch"))) 
					rtmp.set("depart", getRegionBranch(portbook.get("regionCode"))) ; // check region branch
				else 
				 	rtmp.set("depart", hpol.get("branch"));

				rtmp.set("policy",hpol.get("policyNo"));
				rtmp.set("name", Prename.getAbb(hpol.get("preName"))+hpol.get("firstName")+"  "+hpol.get("lastName"));
				System.out.println("name"+Prename.getAbb(hpol.get("preName"))+hpol.get("firstName")+"  "+hpol.get("lastName"));
				rtmp.set("attachment",hpol.get("attachment"));
				rtmp.set("underwrt",EmployeePosition.getUnderwrt(hpol.get("underwriter"),true));
			}
			// The loop ends at the first file containing the policy, even when the plan type did
			// not match.
			break;
		}
	}


	/**
	 * Expects year in characters 0 to 4 and month in 4 to 6, keeping anything after character 6;
	 * month "01" lowers to "00", which becomes "12" with the year lowered too.
	 */
	public String previousMonth(String date)
	{									  
		String tail = "" ;
		if(date.trim().length()>6) tail = date.substring(6) ;
		String month =	date.substring(4,6) ;
		String year  = date.substring(0,4) ;
		month = M.dec(month);
		if(month.compareTo("00") == 0 )
		{							   
			month = "12" ;
			year = M.dec(year) ;  	
		}
		return year + month + tail ;
	}

}
