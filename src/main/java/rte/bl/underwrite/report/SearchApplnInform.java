/*
 * Scans one period's mispre_stat applications and writes each match to inform_<period>.txt as
 * appNo:bookNo:employeeID:messageType. An application is kept only when its status starts with A,
 * C or Z and its employee is either missing or holds position P3 or P4. For each kept application,
 * the code walks its type-01 books in ubook and their detail rows in bookdetail, both opened for
 * the period's first four characters, and reports message types 02 and 05 for details that pass
 * isInform.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/*
a.	ใบสมัครที่ status เป็น 'A', 'C' หรือ 'Z'
b.	ไม่พบ employee ของใบสมัคร หรือ position ใน employee เป็น P3, P4
c.	 กลุ่ม 01 booktype ได้ส่ง inform doc แล้ว
*/
public class SearchApplnInform {
	public SearchApplnInform(String period) throws Exception {
		FileOutputStream out = new FileOutputStream("inform_"+period+".txt");
		Mrecord  misprecord = Masic.opens("mispre_stat"+period+"@cunderwrite");
		Mrecord  employee = Masic.opens("employee@cunderwrite");
		Mrecord  ubook = Masic.opens("ubook"+period.substring(0,4)+"@cunderwrite");
		Mrecord  bookdetail = Masic.opens("bookdetail"+period.substring(0,4)+"@cunderwrite");
		boolean found;
		// Key 1 is selected once, before any lookup. The inner loop then walks ubook rows while
		// referenceNo still equals the application number.
		ubook.start(1);
		for(boolean ret = misprecord.first();ret;ret=misprecord.next()) {
			// charAt(0) throws on an empty status, and that ends the whole run through main's
			// catch.
			if ("ACZ".indexOf(misprecord.get("status").charAt(0)) < 0) {
				continue;
			}
			else if (employee.equal(misprecord.get("employeeID")) && 
				!employee.get("position").equals("P3") && !employee.get("position").equals("P4")) {
				continue;
			}
			for(found = ubook.equal(misprecord.get("applicationNo"));found && ubook.get("referenceNo").equals(misprecord.get("applicationNo"));found = ubook.next()) {
				if (!ubook.get("bookType").equals("01")) {
					continue;
				}
				// These flags are reset for each book, so a type-01 book yields at most one 02
				// line and one 05 line, however many qualifying detail rows it has.
				boolean isInform02 = true;
				boolean isInform05 = true;
				for(boolean ret1 = bookdetail.great(ubook.get("bookNo"));ret1&&bookdetail.get("bookNo").equals(ubook.get("bookNo"));ret1 = bookdetail.next()) {
					if (isInform(bookdetail.get("messageCode"))) {
					     
					    if (bookdetail.get("messageType").equals("02") && isInform02 ) {
					    	isInform02 = false;
					    	out.write(M.utos(misprecord.get("applicationNo")+":"+
					    	    ubook.get("bookNo")+":"+ubook.get("employeeID")+
					    	        ":"+bookdetail.get("messageType")));
					    	out.write(13);
					    	out.write(10);
					    	
					    }
					    if (bookdetail.get("messageType").equals("05") && isInform05 ) {
					    	isInform05 = false;
					    	out.write(M.utos(misprecord.get("applicationNo")+":"+
						    	    ubook.get("bookNo")+":"+ubook.get("employeeID")+
						        ":"+bookdetail.get("messageType")));
					    	out.write(13);
		    		    	out.write(10);
						}
					}
				}
			}
		
		}
		
	}
	/**
	 * Returns true when the code starts with none of the five prefixes I0037 to I0041, and false
	 * for any code that starts with one of them.
	 */
	public static boolean isInform(String code) {
		if ( 	!code.startsWith("I0037") && 	!code.startsWith("I0038") && 	!code.startsWith("I0039") &&
		     	!code.startsWith("I0040") && 	!code.startsWith("I0041")
		) {
			return true;
		}
		return false;
		
	}
	public static void main(String[] args) {
		try {
			new SearchApplnInform(args[0]);
		}
		catch(Exception e) {
			System.out.println("error : "+e.getMessage());
		}

	}

}
