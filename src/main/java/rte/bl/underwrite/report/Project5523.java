/*
 * Exports one colon-separated line per new-business application of case-owner branch 691 with
 * payDate up to 25560530, reading from index 4. For each application it decides the inform flag,
 * an adjusted policy date, the book send date and process flags. These come from the inform,
 * U-Book, appln, new-case-book and job files. The results are written to 5523.txt with CR LF line
 * ends.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.support.TextUtility;

class Project5523
{
	public static void main(String[] arg)
	{
		try
		{
			new Project5523();
		}
		catch(Exception ex) 
		{
			System.out.println("ERROR : ");
		}
	}
	Project5523() throws Exception
	{
		Mrecord fapp = Masic.opens("nbapplication@cbranch"); // N/B Appln
		fapp.start(4);
		Mrecord finf = Masic.opens("nbinform@cbranch"); // N/B Inform
		finf.start(1);
		Mrecord ft1 = Masic.opens("ubook2555@cunderwrite"); // U-Book 2555
		ft1.start(1);
		Mrecord ft2 = Masic.opens("ubook2556@cunderwrite"); // U-Book 2556
		ft2.start(1);
		Masic.opens("refuse@cunderwrite").start(1); // Refuse
		Mrecord ncbd = Masic.opens("newcasebookdetail@cbranch"); // NewCaseBookDetail
		ncbd.start(1);
		Mrecord fncb = Masic.opens("newcasebook@cbranch"); // NewCaseBook
		fncb.start(1);
		Mrecord fb1 = Masic.opens("book2555@cbranch"); // Book 2555
		Mrecord fb2 = Masic.opens("book2556@cbranch"); // Book 2556
		FileOutputStream fout = new FileOutputStream("5523.txt");
		// Starts at key "69125550101" and stops at the first record outside branch 691 or past the
		// pay-date limit.
		for(boolean has=fapp.equalGreat("69125550101"); has && fapp.get("caseOwnerBranch").equals("691") && 
					M.cmps(fapp.get("payDate"),"25560530")<=0; has=fapp.next())
		{
			String pdate = fapp.get("policyDate");
			String infom = "N";
			// A record in nbinform under tempPolicyNo sets the flag to Y.
			if(finf.equal(fapp.get("tempPolicyNo")))
				infom = "Y";
			if(fapp.get("approveLocation").charAt(0) == 'H')
			{
				// For 'H' approvals with a non-zero application number, the U-Book 2555/2556
				// lookup overrides the inform result, so it can turn Y back to N.
				if(!M.itis(fapp.get("applicationNo"),'0')) // have U-Book
				{
					if(ft1.equal(fapp.get("applicationNo")))
					{
						infom = "Y";
					}
					else if(ft2.equal(fapp.get("applicationNo")))
					{
						infom = "Y";
					}
					else
					{
						infom = "N";
					}
				}
			}
			else
			{
				if(fapp.get("approveLocation").charAt(0) == 'P')
				{
					// Only for 'P' approvals without a policy number is the month's appln file
					// opened and closed for this one lookup.
					if(M.itis(fapp.get("policyNo"),'0'))
					{
						Mrecord ftmp = Masic.opens("appln"+fapp.get("yymm")+"@cunderwrite"); // Appln
						// A non-blank attachment replaces the policy date with zeros in the
						// output.
						if(ftmp.equal(fapp.get("applicationNo")) && ftmp.get("attachment").trim().length() > 0) 
							pdate = "00000000";
						ftmp.close();
					}
				}
			}
			String bookup = "00000000";
			if(ncbd.equal(fapp.get("tempPolicyNo")) && fncb.equal(ncbd.get("bookReference")))
			{
				// The book key is fromSection fitted to 4 characters, bookType fitted to 2, then
				// bookNo, matching the book files' key.
				String bookno = TextUtility.fillString(fncb.get("fromSection"),4,false)+TextUtility.fillString(fncb.get("bookType"),2,false)+fncb.get("bookNo");
				Mrecord ft;
				// A book year of 2556 selects Book 2556; any other year uses Book 2555.
				if(fncb.get("yyyy").equals("2556"))	ft = fb2;
				else ft = fb1;
				if(ft.equal(bookno))
				{
					bookup = ft.get("sendDate");
				}
			}
			String bookup03 = "00000000";
			// Flags in order: process 10, process 16, process 15, and any of 12, 13 or 14; each
			// stays N if no such job exists.
			String[] jstatus = new String[]{"N","N","N","N"};
			// scan the jobs of this application for the send date of process 02 and the process flags
			Mrecord fj = Masic.opens("job"+fapp.get("yymm")+"@cunderwrite");
			for(boolean hasJ=fj.great(fapp.get("applicationNo")); hasJ&&fj.get("applicationNo").equals(fapp.get("applicationNo")); hasJ=fj.next())
			{
				// When several process-02 jobs exist, the last one scanned sets the date.
				if(fj.get("processNo").equals("02")) bookup03 = fj.get("sendDate");
				switch(M.ctoi(fj.get("processNo")))
				{
				case 10:
					jstatus[0] = "Y";
					break;
				case 16:
					jstatus[1] = "Y";
					break;
				case 15:
					jstatus[2] = "Y";
					break;
				case 14: case 12: case 13:
					jstatus[3] = "Y";
					break;
				default:
					break;
				}
			}
			fj.close();
			// Fields: policy number, pay date, policy date, inform flag, book send date,
			// process-02 send date, policy date again, the four flags, temp policy number and
			// application number.
			String s = fapp.get("policyNo")+":"
					+DateInfo.formatDate(1,fapp.get("payDate"))+":"
					+DateInfo.formatDate(1,pdate)+":"
					+infom+":"
					+DateInfo.formatDate(1,bookup)+":"
					+DateInfo.formatDate(1,bookup03)+":"	
					+DateInfo.formatDate(1,pdate)+":"
					+jstatus[0]+":"+jstatus[1]+":"+jstatus[2]+":"+jstatus[3]+":"
					+fapp.get("tempPolicyNo")+":"+fapp.get("applicationNo");
			fout.write(M.utos(s));
			fout.write(13);
			fout.write(10);					
		}
	}
}
