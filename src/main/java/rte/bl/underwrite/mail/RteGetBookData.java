/*
 * Looks up a booklet record and returns it as a string with its status worked out. The first
 * letter of pack[0] picks the index. The first four characters of pack[1] pick the ubook table,
 * and the rest is the booklet key. The status starts as "X". For pre-refuse booklets it is
 * replaced from the refuse file, and it is lower-cased for Islamic plans. The record is never
 * written back, so the status is seen only in the returned string.
 */
package rte.bl.underwrite.mail;

import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.BookID;

public class RteGetBookData extends Mrte 
{
	public boolean paramOK(Object o) 
	{
		return CheckParam.checkStringArray(o, 0);
	}
	public Object result(Object o) throws Exception 
	{
		String[] pack = (String[]) o;
		
		int moveCursorTo;
		// For example, "b1" upper-cases to 'B' and uses index 0; any other first letter uses index
		// 3.
		moveCursorTo = pack[0].toUpperCase().charAt(0) == 'B' ? 0 : 3;  // key 0 for 'B', otherwise key 3

		
		String year, bookNo;
		// For example, "6805000123" gives table "ubook6805" and key "000123".
		year = pack[1].substring(0,4);	//String 	(yymm)
		bookNo = pack[1].substring(4);
				
		Mrecord book = CFile.opens("cunderwrite", "ubook" + year);
		book.start(moveCursorTo);
		
		if (!book.equal(bookNo))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd/\u00a8\u00b4\u00cb\u00c1\u00d2\u00c2 ") + bookNo);
		
		book.set("status", "X");
		
		String ref = book.get("referenceNo");
		String appYymm = book.get("yymm");

		// The application table comes from the booklet's own yymm, not from the input.
		Mrecord application = CFile.opens("cunderwrite", "appln" + appYymm);
		
		if (book.get("bookType").compareTo(BookID.PRE_REFUSE) == 0)
		{
			Mrecord refuse = CFile.opens("cunderwrite", "refuse");
			refuse.start(1);//reference no			
			// On index 1 equal positions the cursor at the first refuse row with this reference
			// number, and next walks through the rest of them.
			boolean flag = refuse.equal(ref);
			while(flag && refuse.get("referenceNo").compareTo(ref) == 0)
			{
				if (refuse.get("bookNo").compareTo(book.get("bookNo")) == 0) // same booklet, last match wins
				{
					book.set("status", refuse.get("status"));
				}
				flag = refuse.next();
			}			
		}

		// Islamic plans get the status in lower case
		if (application.equal(ref) && PlanType.isIslamPlan(application.get("planCode")))
			book.set("status", book.get("status").toLowerCase());

		return CFile.toString(book);
	}		
}
