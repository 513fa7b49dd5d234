/*
 * Issues a temporary book number from BookNumber. Unless the first parameter equals Boolean false,
 * it also files the number as a post book in an unwhbo ubook file and links it to its port branch
 * in hbotobr. After the flag, the parameter array holds branch, reference number, and pre, first
 * and last name.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.GetSectionCode;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.BookID;

public class SendFLPBook extends Mrte
{
	public boolean paramOK(Object param)
	{
		return true;	
	}
  
	public Object result(Object minp) throws Exception
	{
       System.out.println("flpbook 0 " + minp.getClass().getName());
		Object[] inp = (Object[]) minp;
        
		String bookNo = BookNumber.getTempBookNumber();
       
		//first element is flag of with book number
		if (inp[0].equals(new Boolean(false))) {
			return bookNo;
		} else {
			//get current date
	    	String date = DateInfo.sysDate();
	    	System.out.println("flpbook 1");

	        // The first four characters of the system date name the ubook file and also fill yyyy
	        // in the hbotobr row.
	        Mrecord fbook = CFile.opens("unwhbo", "ubook" + date.substring(0,4));

	        Mrecord fbrach = CFile.opens("unwhbo", "hbotobr");
	        System.out.println("flpbook 2" );
	        
	        String section = GetSectionCode.getSectionCode(inp[1].toString());
	        System.out.println("flpbook 3 " + section);

			// Fields not set below stay as spaces. Letter, rush, yymm and receive date are
			// zero-filled, job and sequence are "00", and status starts as "S".
			fbook.set(' ');
			fbook.set("bookNo", bookNo);
			fbook.set("bookType", BookID.POST_FLP1);
			fbook.set("letterNo", M.clears('0',5));
			fbook.set("rushyyyy", M.clears('0',4));
		    fbook.set("rushBook", M.clears('0',6));
			fbook.set("section", section);
			System.out.println("flpbook 4");
			fbook.set("referenceNo", inp[2].toString());
			
			fbook.set("preName", inp[3].toString());
			System.out.println("flpbook 5");
			fbook.set("firstName", inp[4].toString());
			fbook.set("lastName", inp[5].toString());
			System.out.println("flpbook 6");
			fbook.set("sendDate", date);
			fbook.set("yymm", M.clears('0',4));
			fbook.set("receiveDate", M.clears('0',8));
			fbook.set("jobNo", "00");
			fbook.set("seqNo", "00");
			fbook.set("status", "S");
			System.out.println("flpbook 7");
			// The same branch fills branch and portBranch here, and portBranch in hbotobr, which
			// ties the two rows together with yyyy and bookNo.
			fbook.set("branch", inp[1].toString());
			fbook.set("portBranch", inp[1].toString());
			CFile.insert(fbook);
			
			fbrach.set("portBranch", inp[1].toString());
			fbrach.set("yyyy", date.substring(0,4));
			fbrach.set("bookNo", bookNo);
			System.out.println("flpbook 8");
			CFile.insert(fbrach);
		}
		return bookNo;
	}
}
