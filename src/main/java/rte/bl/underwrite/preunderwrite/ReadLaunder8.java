/*
 * Copies every record of the launder8 file for a given date into another record file, stamping
 * each copy with the current date and time and setting the result field. The date comes from the
 * first argument or, if none is given, from the system date. Any exception prints its message and
 * exits with code 2.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

class ReadLaunder8 {
	public static void main(String[] args) { 	
		try {
			if (args.length>0) {
				new ReadLaunder8(args[0]);
			} else {
				new ReadLaunder8(DateInfo.sysDate());
			}
		} catch (Exception e) {
			System.out.println("Error run : "+e.getMessage());
			System.exit(2);
		}

	}
	ReadLaunder8(String date) throws Exception {
		Mrecord launder8 = CFile.opens("");
		Mrecord torpor = CFile.opens("launder8"+date+"@amlo");
		System.out.println("file size - "+torpor.fileSize());
		int i = 0;
		for (boolean more=torpor.first();more;more=torpor.next()) {
			// set('0') fills the record with '0' characters first, so any field not set below is
			// stored as zeros, not left over from the previous copy.
			launder8.set('0');
			// Prints a running index starting at 0 for each record copied.
			System.out.println(""+i++);
			launder8.set("transactionDate",DateInfo.sysDate());
			launder8.set("transactionTime",M.systime());
			launder8.set("",torpor.get(""));
			launder8.set("cardType",torpor.get("cardType"));
			launder8.set("",torpor.get(""));
			launder8.set("firstName",torpor.get("firstName"));
			launder8.set("lastName",torpor.get("lastName"));
			launder8.set("birthDate",torpor.get("birthDate"));
			launder8.set("referenceNo",torpor.get("referenceNo"));
			launder8.set("transactionType",torpor.get("transactionType"));
			launder8.set("fromDept",torpor.get("fromDept"));
			launder8.set("checkDate",torpor.get("checkDate"));
			launder8.set("result","");
			launder8.set("resultDate",torpor.get("resultDate"));
			launder8.set("contactType",torpor.get("contactType"));
			launder8.set("employeeID",torpor.get("employeeID"));
			launder8.insert();
		}
		launder8.close();
		torpor.close();
	}

}
