/*
 * Builds a spreadsheet report of transaction records. doReport writes a header row through
 * printTotalHeader, then one row per TempFile record across fourteen columns, drawing into sheet
 * with cell formats looked up by name in fm. Several columns turn short codes into fixed labels,
 * and the last column shows the result of an employee lookup by ID. The constructor only prints
 * each row of its tmp file to standard output.
 */
package rte.bl.underwrite.newmis;

import jxl.write.WritableWorkbook;

import manit.M;

import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.service.EmployeeInfo;
import utility.support.DateInfo;

public class CreateExcelFile{
	Isheet sheet;
	DailyByBranchFormat fm;
	WritableWorkbook book;
	
	/**
	 * Walks tmp from its first to its last record and prints each record's entityID and count to
	 * standard output; nothing is kept.
	 */
	public CreateExcelFile(TempFile reportFile, TempFile tmp)throws Exception{
		
		for(boolean more=tmp.first(); more ; more=tmp.next() ){
			System.out.println("========= tmpp ==========");
			System.out.println("entityID : " + tmp.get("entityID"));
			System.out.println("count : " + tmp.get("count"));	
		}	
	}

	public void doReport(TempFile file) throws Exception {
		// Row 0 holds the header, so data rows start at 1, and i advances once per record.
		printTotalHeader(sheet);
		int i = 1;
		for (boolean more=file.first() ; more ; more=file.next(),i++) {
			sheet.drawText(0, i, DateInfo.formatDate(1, file.get("transactionDate")), fm.getFormat("centre"));
			// transactionTime is expected as six digits in HHMMSS form; for example 093015 becomes
			// 09:30:15, and a value shorter than six characters makes substring throw.
			sheet.drawText(1, i, file.get("transactionTime").substring(0, 2) + ":" + file.get("transactionTime").substring(2, 4) + ":" + file.get("transactionTime").substring(4, 6), fm.getFormat("centre"));
			sheet.drawText(2, i, file.get("idNo"), fm.getFormat("centre"));
			
			String type = "";
			// Only card type O gets a label after its code; any other code is shown followed by an
			// empty label.
			if(file.get("cardType").compareTo("O") == 0)
				type = M.stou("\u00ba\u00d1\u00b5\u00c3\u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9");
			sheet.drawText(3, i, file.get("cardType") +" : "+ type, fm.getFormat("centre"));
			sheet.drawText(4, i, file.get("preName")+" "+file.get("firstName")+" "+file.get("lastName"), fm.getFormat("left"));
			sheet.drawText(5, i, DateInfo.formatDate(1, file.get("birthDate")), fm.getFormat("centre"));
			sheet.drawText(6, i, file.get("referenceNo"), fm.getFormat("left"));
			// For type LD, the record's transactionName is overwritten with a fixed text before
			// column 7 is drawn from it.
			if(file.get("transactionType").compareTo("LD") == 0)
				file.set("transactionName", M.stou("\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba\u00aa\u00e9\u00cd\u00c1\u00d9\u00c5 TextFile \u00a1\u00d1\u00ba\u00b0\u00d2\u00b9\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00ba\u00c3\u00d4\u00c9\u00d1\u00b7"));
			sheet.drawText(7, i, file.get("transactionType") +" : "+ file.get("transactionName"), fm.getFormat("left"));
			// Department 000 is shown with a fixed label instead of its departName.
			if(file.get("fromDept").compareTo("000") == 0)
				sheet.drawText(8, i, file.get("fromDept") +" : "+M.stou("\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8"), fm.getFormat("left"));
			else
				sheet.drawText(8, i, file.get("fromDept") +" : "+file.get("departName"), fm.getFormat("left"));
			sheet.drawText(9, i, DateInfo.formatDate(1, file.get("checkDate")), fm.getFormat("centre"));
			sheet.drawText(10, i, file.get("result"), fm.getFormat("centre"));
			sheet.drawText(11, i, DateInfo.formatDate(1, file.get("resultDate")), fm.getFormat("centre"));
			String contact = "";
			if(file.get("contactType").compareTo("R") == 0)
				contact = "\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9";
			else if(file.get("contactType").compareTo("B") == 0)
				contact = "\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00e2\u00c2\u00aa\u00b9\u00ec";
			else if(file.get("contactType").compareTo("I") == 0)
				contact = "\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9";
			else if(file.get("contactType").trim().length() == 0){
				file.set("contactType", "I");
				contact = "\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9";
			}
			sheet.drawText(12, i, file.get("contactType") +" : "+ M.stou(contact), fm.getFormat("left"));
			// This one employee ID is replaced by another before the lookup, so both the lookup
			// and the printed ID use the replacement.
			if(file.get("employeeID").compareTo("9009999") == 0) 
				file.set("employeeID", "9002385");
			// Elements 5 and 6 of the lookup result are joined without a space, followed by a
			// space and element 7, so the returned array needs at least eight entries.
			String[] targ = EmployeeInfo.searchEmployeeInfo(file.get("employeeID"), false);
			sheet.drawText(13, i, file.get("employeeID") +" : "+ M.stou(targ[5]+targ[6]+" "+targ[7]), fm.getFormat("left"));
		}
	}
	
	/**
	 * Column widths are set on the sheet field while the titles go to headerSheet; doReport passes
	 * sheet itself, so both end up on the same sheet.
	 */
	private void printTotalHeader(Isheet headerSheet) throws Exception {
		sheet.setWidth(0, 20);
		sheet.setWidth(1, 20);
		sheet.setWidth(2, 25);
		sheet.setWidth(3, 20);
		sheet.setWidth(4, 30);
		sheet.setWidth(5, 20);
		sheet.setWidth(6, 30);
		sheet.setWidth(7, 45);
		sheet.setWidth(8, 30);
		sheet.setWidth(9, 20);
		sheet.setWidth(10, 20);
		sheet.setWidth(11, 20);
		sheet.setWidth(12, 25);
		sheet.setWidth(13, 40);
			
		// The fourteen titles follow the same column order as the data cells written in doReport.
		headerSheet.drawText(0, 0, M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00b7\u00d3\u00b8\u00d8\u00c3\u00a1\u00c3\u00c3\u00c1"), fm.getFormat("headerHp"));
		headerSheet.drawText(1, 0, M.stou("\u00e0\u00c7\u00c5\u00d2"), fm.getFormat("headerHp"));
		headerSheet.drawText(2, 0, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00ba\u00d1\u00b5\u00c3 \u00bb\u00c3\u00d0\u00aa\u00d2\u00aa\u00b9"), fm.getFormat("headerHp"));
		headerSheet.drawText(3, 0, M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00a1\u00d2\u00c3\u00ec\u00b4"), fm.getFormat("headerHp"));
		headerSheet.drawText(4, 0, M.stou("\u00aa\u00d7\u00e8\u00cd - \u00b9\u00d2\u00c1\u00ca\u00a1\u00d8\u00c5"), fm.getFormat("headerHp"));
		headerSheet.drawText(5, 0, M.stou("\u00c7\u00d1\u00b9 \u00e0\u00b4\u00d7\u00cd\u00b9 \u00bb\u00d5 \u00e0\u00a1\u00d7\u00b4"), fm.getFormat("headerHp"));
		headerSheet.drawText(6, 0, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cd\u00e9\u00d2\u00a7\u00cd\u00d4\u00a7"), fm.getFormat("headerHp"));
		headerSheet.drawText(7, 0, M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00b8\u00d8\u00c3\u00a1\u00c3\u00c3\u00c1"), fm.getFormat("headerHp"));
		headerSheet.drawText(8, 0, M.stou("\u00ca\u00e8\u00c7\u00b9\u00a7\u00d2\u00b9"), fm.getFormat("headerHp"));
		headerSheet.drawText(9, 0, M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba"), fm.getFormat("headerHp"));
		headerSheet.drawText(10, 0, M.stou("\u00bc\u00c5\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8\u00ca\u00cd\u00ba"), fm.getFormat("headerHp"));
		headerSheet.drawText(11, 0, M.stou("\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00bc\u00c5"), fm.getFormat("headerHp"));
		headerSheet.drawText(12, 0, M.stou("\u00bb\u00c3\u00d0\u00e0\u00c0\u00b7\u00a2\u00cd\u00a7\u00b8\u00d8\u00c3\u00a1\u00c3\u00c3\u00c1"), fm.getFormat("headerHp"));
		headerSheet.drawText(13, 0, M.stou("\u00e0\u00a8\u00e9\u00d2\u00cb\u00b9\u00e9\u00d2\u00b7\u00d5\u00e8"), fm.getFormat("headerHp"));
	}
}
