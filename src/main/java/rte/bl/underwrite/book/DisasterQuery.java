/*
 * Builds letter data for every preunderwrite entry queued on the given date, returning one
 * 10-element String array per entry in a Vector. Entries whose employee, application or "I1"
 * address record is missing are skipped. When an application has no "DS" book in ubook2554, one is
 * created. A D book number and an L letter number come from BookNumber, a counter-comment job is
 * inserted, and a new ubook row links them with the system date as send date.
 */
package rte.bl.underwrite.book;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.preunderwrite.InsertJob;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class DisasterQuery extends Mrte
{
	public boolean paramOK(Object param)
	{
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception
	{
		String query_date 	= param.toString();

		Mrecord preun			= CFile.opens("cunderwrite", "preunderwrt");
		Mrecord ubook			= CFile.opens("cunderwrite", "ubook2554");
		Mrecord employee	= CFile.opens("cunderwrite", "employee");
		CFile.opens("cunderwrite", "letterpool");
		String sysdate = DateInfo.sysDate();
		System.out.println("dis 1");
		// The loops below position these indexes with equal and stop as soon as queueDate or
		// referenceNo no longer matches the key.
		ubook.start(1);
		preun.start(2);
		
		Vector out = new Vector();
		
		System.out.println("dis 2");
		
		// Stops at the first record whose queueDate differs from query_date, so it relies on index
		// 2 keeping equal queue dates together.
		for (boolean ok = preun.equal(query_date); ok && preun.get("queueDate").compareTo(query_date) == 0; 
			ok =  preun.next())
		{
			String appno = preun.get("applicationNo");
			// The first two characters of inYYMM are dropped, and the rest names that month's
			// appln and adr files.
			String yymm  = preun.get("inYYMM").substring(2);

			Mrecord application1952	= CFile.opens("cunderwrite", "appln"+yymm);
System.out.println(yymm+" "+appno);			
			if (!employee.equal(preun.get("employeeID")))
			{
System.out.println("letter 1");
				continue;
			}
			if (!application1952.equal(appno))
			{
System.out.println("letter 2");
				continue;
			}
			
			Mrecord address1952 	= CFile.opens("cunderwrite", "adr"+yymm);

			if (!address1952.equal(appno+"I1"))
			{
System.out.println("letter 3");
				continue;
			}
			
			String address[] = UNW.format2LineAddress(address1952.get("address"), address1952.get("tumbon"),
				address1952.get("zipCode"));
			
			String bookNo = null;
			String letterno = null;
			String d = null;

			// Takes the first "DS" book that references this application. Its book number, letter
			// number and send date are reused instead of issuing new numbers.
			for (boolean ok2 = ubook.equal(appno); ok2 && ubook.get("referenceNo").compareTo(appno) == 0; 
				ok2 = ubook.next())
			{
				if (ubook.get("bookType").compareTo("DS") == 0)
				{
					bookNo    = ubook.get("bookNo");
					letterno  = ubook.get("letterNo");
					d = ubook.get("sendDate");
					break;
				}
			}
			String section = employee.get("section");
			if (bookNo == null)
			{
				// Each call here consumes one value from each of the D and L counters. The job
				// number returned by InsertJob is stored as seqNo, with jobNo fixed at "01".
				bookNo =  BookNumber.getBookNumber("D");
				letterno = BookNumber.getBookNumber("L");
				d = sysdate;
				String jobNo = InsertJob.insertJob(yymm, appno, ProcessID.COUNTER_COMMENT, 
					sysdate, sysdate, "00000000", M.stou("\u00a8\u00c1.\u00e1\u00a8\u00e9\u00a7\u00a1\u00c3\u00b3\u00d5\u00b9\u00e9\u00d3\u00b7\u00e8\u00c7\u00c1 ")+letterno);
				
				ubook.set(' ');
				ubook.set("bookNo", bookNo); 
				ubook.set("bookType", "DS");
				ubook.set("letterNo",letterno);
				ubook.set("section",section);
				ubook.set("referenceNo",appno);
				ubook.set("preName",application1952.get("preName"));
				ubook.set("firstName",application1952.get("firstName"));
				ubook.set("lastName",application1952.get("lastName"));
				ubook.set("sendDate",sysdate);
				ubook.set("employeeID",preun.get("employeeID"));
				ubook.set("insuredType","I");
				ubook.set("yymm",yymm);
				ubook.set("receiveDate",query_date);
				ubook.set("jobNo","01");
				ubook.set("seqNo",jobNo);
				ubook.set("status","S");
				ubook.set("branch",application1952.get("branch"));
				ubook.set("portBranch",application1952.get("branch"));
				ubook.insert();
			}
			
			// Array layout: 0 application, 1 prename from Prename.getForLetter, 2 and 3 first and
			// last name, 4 section, 5 and 6 address lines, 7 book number, 8 letter number, 9 send
			// date.
			String[] data = new String[10];
			data[0] = appno;
			data[1] = Prename.getForLetter(application1952.get("preName"),false);
			data[2] = application1952.get("firstName");
			data[3] = application1952.get("lastName");
			data[4] = employee.get("section");
			data[5] = address[0];
			data[6] = address[1];
			data[7] = bookNo;
			data[8] = letterno;
			data[9] = d;
			out.add(data);
		}
		return out;
	}
}
