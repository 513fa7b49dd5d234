package rte.bl.underwrite.master;

import jxl.write.WritableWorkbook;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;
import utility.support.DateInfo;

/**
 * Lists new-business applications whose policy number is not yet in ordmast but that appear in the
 * monthly application and daily files. It writes them to a sheet in listW plus the system date, as
 * a .xls file. Each appstatusw row is looked up in nbapplication by tempPolicyNo. Matching cases
 * fill one spreadsheet row each, and the count is printed. The workbook is written only after the
 * whole scan, so an exception exits with code 2 before anything is written.
 */
class ListW {
	public static void main(String[] args) {
		Mrecord appstatus = Masic.opens("appstatusw@cunderwrite");
		Mrecord policy    = Masic.opens("ordmast@mstpolicy");
		Mrecord indMast   = Masic.opens("indmast@mstpolicy");
		Mrecord nbapp     = Masic.opens("nbapplication@cbranch");
		try {
			System.out.println("File status W : "+DateInfo.sysDate()+" : "+appstatus.fileSize());
			String fname = "listW"+DateInfo.sysDate()+".xls";
			Isheet is;
			DailyByBranchFormat format = new DailyByBranchFormat();
			WritableWorkbook wb = XC.getWorkbook(fname);
			is = new Isheet(wb, "listW");
			System.out.println("fname = "+fname);
			int col = 0;
			int row = 0;
			String[] hdr = {"TempPolicyNo","branch","fectiveDate","PolicyNo","status","Diff Premium","PolicyDate"};
			for (int i = 0; i < hdr.length; i++) {
				is.setWidth(i,20);
				is.drawText(col+i,row,hdr[i],format.getFormat("headerHp")); }
			// These override the width of 20 set in the loop for columns 1, 4 and 5.
			is.setWidth(1,10);
		    is.setWidth(4,10);
		    is.setWidth(5,15);
			row++;
			boolean ok = appstatus.first();
			int nb = 0;
			Mrecord onl = null;
			while (ok) {
				if (nbapp.equal(appstatus.get("tempPolicyNo"))) {
					// Cases that pass this itis test on policyDate are only printed and never
					// reach the sheet.
					if (M.itis(nbapp.get("policyDate"),'0'))
						System.out.println("yynn in nb 0000 "+appstatus.get("tempPolicyNo")+" "+nbapp.get("applicationStatus"));
					else if (!policy.equal(nbapp.get("policyNo"))) {
						// The appln file is chosen by the application's yymm field and opened for
						// each case that reaches here.
						Mrecord appln = Masic.opens("appln"+nbapp.get("yymm")+"@cunderwrite");
						if (appln.equal(nbapp.get("applicationNo")))  {
							// The daily file is picked by the first six characters of policyDate,
							// and a new cursor is opened and put on key 1 for each case.
							onl = Masic.opens("daily"+nbapp.get("policyDate").substring(0,6)+"@cunderwrite");
							onl.start(1);
							if (onl.equal(nbapp.get("policyNo"))) {
								is.drawText(0,row,nbapp.get("tempPolicyNo"),format.getFormat("centre"));
								is.drawText(1,row,nbapp.get("caseOwnerBranch"),format.getFormat("centre"));
								is.drawText(2,row,DateInfo.formatDate(1,nbapp.get("effectiveDate")),format.getFormat("centre"));
								is.drawText(3,row,nbapp.get("policyNo"),format.getFormat("centre"));
								is.drawText(4,row,appln.get("status"),format.getFormat("centre"));
								is.drawNumber(5,row,onl.get("difPrem"),format.getFormat("right"));
								is.drawText(6,row,DateInfo.formatDate(1,nbapp.get("policyDate")),format.getFormat("centre"));
								// row starts at 1 below the header and advances with nb, so the
								// sheet holds nb data rows.
								nb++;
								row++;
							}
						}
					}
				}
				ok = appstatus.next();
			}
			System.out.println("count - "+nb);
			appstatus.close();
			policy.close();
			indMast.close();
			nbapp.close();
			wb.write();
			wb.close();
			System.exit(0);
		} catch (Exception e) {
			System.out.println("error : "+e.getMessage());
			System.exit(2);
		}
	}
}
