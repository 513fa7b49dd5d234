/*
 * Builds a monthly spreadsheet of applications whose pay or send dates are too far from a
 * reference date, then mails it. The constructor runs three steps in a fixed order.
 * startSearchProcess fills the keyed temp file, and createExcelFile writes its rows to
 * RiskFile<yyyymm>.xls under /logfile/underwrite. sendFileWithMail then reads that same file back
 * as bytes and hands it to a remote SendFileMail call. The temp file, sheet, formats and employee
 * record are fields shared between these steps, so each step depends on the ones before it.
 */
package rte.bl.underwrite.report;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchRiskByApplicationNo2 {
	Mrecord emp;
	TempFile temp;
	Isheet sheet;
	WritableWorkbook book;
	DailyByBranchFormat fm;	
	FormatByExcel fg;
	
	/**
	 * The order matters: setDetail iterates the temp file that the search fills, and the mail step
	 * opens the .xls path that createExcelFile writes.
	 */
	public SearchRiskByApplicationNo2(String yymm) throws Exception {
		startSearchProcess(yymm);
		System.out.println("temp fileSize : " + temp.fileSize());
		createExcelFile(yymm);
		sendFileWithMail(yymm);
	}
	
	
	public void setTempFile() throws Exception {
		// Lengths are fixed field widths in the temp record, paired by position with the field
		// names.
		String[] field = {"applicationNo", "cusName", "cPayDate", "cSendDate", "status", "section", "underwriter"};
		int[] length = {  9, 	100, 		3, 			3, 			1, 		4, 			100};
		
		temp = new TempFile(field,length);
		String[] key = {"section", "underwriter", "applicationNo"};
		// The single key, index 0, is built from section, underwriter and applicationNo.
		temp.setNoOfKey(1);
		temp.setKey(0, key); 		
	}
	
	
	public void sendFileWithMail(String yymm) throws Exception {
		// yymm is read as yyyymm. Characters 4..5 give the month number for M.getmonth, and
		// characters 0..3 give the year, so yymm needs at least six characters.
		int m = M.ctoi(yymm.substring(4, 6));
		// argv is positional for the remote call: recipient, cc vector, subject, body lines,
		// attachment bytes and attachment name.
		Vector argv = new Vector();
		Vector body = new Vector();
		Vector cc = new Vector();
		cc.add("cc.user@mail.example");
		body.add(M.stou("\u00e4\u00bf\u00c5\u00ec \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ") + M.getmonth(m) + "  " + yymm.substring(0, 4));
		body.add(" ");
		body.add(" ");
		argv.add("report.owner@mail.example");
		argv.add(cc);		
		argv.add(M.stou("\u00e4\u00bf\u00c5\u00ec \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ") + M.getmonth(m) + "  " + yymm.substring(0, 4));
		argv.add(body);				
		String fileAttach = "/logfile/underwrite/RiskFile" + yymm.substring(0,6) + ".xls";
		FileInputStream fin = new FileInputStream(fileAttach);
		if(fin==null) throw new Exception(M.stou("Can not find"));
		// available() is taken as the whole file size, and readFully then reads exactly that many
		// bytes or throws.
		byte[] data = new byte[fin.available()];
		new DataInputStream(fin).readFully(data);
		fin.close();
		argv.add(data);
		argv.add("RiskFile" + yymm.substring(0,6) + ".xls");

		Result re = PublicRte.getResult("www","rte.bl.underwrite.report.SendFileMail",argv);
		System.out.println("re : " + re.status());							
		// A nonzero status is turned into an exception whose message carries the returned value.
		if(re.status()!=0)
			throw new Exception("Err CallRteSend : " + (String)re.value());
		System.out.println("Send Mail Success!!!");
	}
	
	
	public void createExcelFile(String yymm) throws Exception {
		// This path must stay identical to the attachment path built in sendFileWithMail.
		book = XC.getWorkbook("/logfile/underwrite/RiskFile"+yymm.substring(0, 6)+".xls");
		fm = new DailyByBranchFormat();
		fg = new FormatByExcel();		
		sheet = new Isheet(book, "detail");	

		setSheetWidth();
		setHeader();
		setDetail();

		book.write();
		book.close();
	}
	
	/**
	 * Eight columns: sequence number, application number, customer name, the two day counts,
	 * status, section and underwriter name.
	 */
	private void setSheetWidth() throws Exception {
		sheet.setWidth(0, 10);
		sheet.setWidth(1, 20);
		sheet.setWidth(2, 50);
		sheet.setWidth(3, 10);
		sheet.setWidth(4, 10);
		sheet.setWidth(5, 10);
		sheet.setWidth(6, 10);
		sheet.setWidth(7, 50);
	}
	
	private void setHeader() throws Exception {
		sheet.drawText(0, 0, M.stou("\u00c5\u00d3\u00b4\u00d1\u00ba"), fg.getFormat("centreL"));
		sheet.drawText(1, 0, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd"), fg.getFormat("centreL"));
		sheet.drawText(2, 0, M.stou("\u00aa\u00d7\u00e8\u00cd-\u00ca\u00a1\u00d8\u00c5 \u00bc\u00cd\u00bb."), fg.getFormat("centreL"));	
		sheet.drawText(3, 0, M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00b9\u00d1\u00ba\u00a8\u00d2\u00a1\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2"), fg.getFormat("centreL"));
		sheet.drawText(4, 0, M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00b9\u00d1\u00ba\u00a8\u00d2\u00a1\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00e1\u00a8\u00e9\u00a7\u00a4\u00c3\u00d1\u00e9\u00a7\u00ca\u00d8\u00b4\u00b7\u00e9\u00d2\u00c2"), fg.getFormat("centreL"));	
		sheet.drawText(5, 0, M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00e3\u00ba\u00a4\u00d3\u00a2\u00cd"), fg.getFormat("centreL"));
		sheet.drawText(6, 0, M.stou("\u00ca\u00e8\u00c7\u00b9\u00a7\u00d2\u00b9"), fg.getFormat("centreL"));	
		sheet.drawText(7, 0, M.stou("\u00aa\u00d7\u00e8\u00cd\u00bc\u00d9\u00e9\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2"), fg.getFormat("centreL"));	
	}
	
	private void setDetail() throws Exception {
		// Row 0 holds the headers, so data starts at row 1, and the row number also serves as the
		// sequence number in column 0.
		int row=1;
		
		for(boolean have=temp.first(); have; have=temp.next()) {
			sheet.drawText(0, row, M.itoc(row), fg.getFormat("centreL"));
			sheet.drawText(1, row, temp.get("applicationNo"), fg.getFormat("centreL"));
			sheet.drawText(2, row, temp.get("cusName"), fg.getFormat("leftL"));
			sheet.drawText(3, row, temp.get("cPayDate"), fg.getFormat("rightL"));
			sheet.drawText(4, row, temp.get("cSendDate"), fg.getFormat("rightL"));
			sheet.drawText(5, row, temp.get("status"), fg.getFormat("centreL"));
			sheet.drawText(6, row, temp.get("section"), fg.getFormat("centreL"));
			sheet.drawText(7, row, temp.get("underwriter"), fg.getFormat("leftL"));
			row++;						
		}
	}
	
	
	/**
	 * appln must hold at least seven values in the temp field order. Each value is trimmed before
	 * being stored as one new record.
	 */
	public void insertTempMasicFile(String[] appln) throws Exception {
		temp.newRecord();
		temp.set("applicationNo", appln[0].trim());
		temp.set("cusName", appln[1].trim());
		temp.set("cPayDate", appln[2].trim());
		temp.set("cSendDate", appln[3].trim());
		temp.set("status", appln[4].trim());
		temp.set("section", appln[5].trim());
		temp.set("underwriter", appln[6].trim());
		temp.add();
	}
	
	
	public void startSearchProcess(String yymm) throws Exception {
		System.out.println("startSearchProcess");
		
		setTempFile();
		Vector yymmAppln = new Vector();
		Mrecord[] fappln = new Mrecord[12];
		Mrecord[] fjob = new Mrecord[12];
		String checkDateChk = "";
		boolean have=false;
		boolean check=false;
		
		// The reference date is the 15th of the requested month. It is built before the loop
		// because yymm is reassigned there.
		checkDateChk = yymm + "15";	
		emp = Masic.opens("employee@cunderwrite");
		Mrecord preun = Masic.opens("preunderwrt@cunderwrite");
		
		// This opens twelve monthly application and job files: index 0 is the requested month and
		// index i is i months earlier. yymmAppln stores each yyyymm at the same index, so
		// indexOf(inYYMM) selects the matching files.
		for(int i=0; i<fappln.length; i++) {
			if(i!=0) {
				yymm = DateInfo.nextMonth(yymm, -1);
			}
				System.out.println("yymm : " + yymm);		
			fappln[i] = Masic.opens("appln"+yymm.substring(2, 6)+"@cunderwrite");
			fjob[i] = Masic.opens("job"+yymm.substring(2, 6)+"@cunderwrite");
			yymmAppln.add(yymm.substring(0, 6));	
		}

		// Each pre-underwrite record is skipped if its application number starts with 804 or 805,
		// or its inYYMM is outside the twelve months. It is also skipped if the application is
		// missing, has no attachment, has an all-zero payDate, or has a status outside N, M, A and
		// B.
		for(have=preun.first(); have; have=preun.next()) {
			System.out.println("========= " + preun.get("applicationNo"));
			if(preun.get("applicationNo").startsWith("804")) continue;
			if(preun.get("applicationNo").startsWith("805")) continue;
			int check1 = yymmAppln.indexOf(preun.get("inYYMM"));
			System.out.println("check : " + check1);
			if(check1<0) continue;
			if(!fappln[check1].equal(preun.get("applicationNo"))) continue;
			if(fappln[check1].get("attachment").trim().length()==0) continue;
			if(M.itis(fappln[check1].get("payDate"), '0')) continue;
			if("NMAB".indexOf(fappln[check1].get("status"))<0) continue;
			// The job records for this application are scanned in key order, and the last one with
			// processNo 10 or 11 supplies sendDate. If none matches, the all-zero default causes a
			// skip.
			String sendDate = "00000000";
			for(check=fjob[check1].equalGreat(fappln[check1].get("applicationNo")); 
					check&&fjob[check1].get("applicationNo").equals(fappln[check1].get("applicationNo")); check=fjob[check1].next()) {
				if(fjob[check1].get("processNo").compareTo("10")==0 || fjob[check1].get("processNo").compareTo("11")==0)
					sendDate = fjob[check1].get("sendDate");
			}
			
			if(M.itis(sendDate, '0')) continue;	
			// check2 is the day count between sendDate and the reference date, and check3 is the
			// day count between payDate and the reference date.
			int check2 = DateInfo.calDay(sendDate, checkDateChk);
			int check3 = DateInfo.calDay(fappln[check1].get("payDate"), checkDateChk);
			String cusName = DMUtility.preNameFormat(fappln[check1].get("preName"))
								+ " " + fappln[check1].get("firstName").trim() + " " + fappln[check1].get("lastName").trim();
			// A row is written when check3 is at least 60 or check2 exceeds 30. For example, 45
			// and 31 qualify, while 59 and 30 do not.
			if(check3>=60 || check2>30) {
				String section = "-";
				String underwriter = "-";
				// This local temp is the employee lookup result, not the temp file field. An empty
				// result leaves both section and underwriter as "-".
				Vector temp = getDetailEmployee(fappln[check1].get("underwriter").trim());

				if(temp.size() != 0) {
					section = (String)temp.get(0);
					underwriter = (String)temp.get(1);
				}

				insertTempMasicFile(new String[] { fappln[check1].get("applicationNo"), cusName, M.itoc(check3),
					M.itoc(check2), fappln[check1].get("status"), section.trim(), underwriter.trim() });
			}
		}
	}
	
	
	/**
	 * Returns true only for the six listed section codes and false for anything else, including
	 * null.
	 */
	public boolean getSection(String section) throws Exception {
		if("1110".equals(section)) return true;
		if("1120".equals(section)) return true;
		if("1130".equals(section)) return true;
		if("1140".equals(section)) return true;
		if("1160".equals(section)) return true;
		if("1180".equals(section)) return true;
		
		return false;
	}
	
	
	/**
	 * Returns [section, full name] when the underwriter key is found in the employee file,
	 * otherwise an empty vector. emp must already have been opened by startSearchProcess.
	 */
	public Vector getDetailEmployee(String underwriter) throws Exception {
		Vector re = new Vector();
		System.out.println("underwriter : " + underwriter);	
		
		if(emp.equal(underwriter)) {
			String ename = emp.get("preName").trim() + ' ' + emp.get("firstName").trim() + ' ' + emp.get("lastName").trim();
			re.add(emp.get("section").trim());
			re.add(ename);
		}
		return re;
	}
	
	
	public static void main(String[] args) {
		try {
			// The month defaults to the first six characters of the system date. An argument
			// overrides it and must be at least six characters long.
			String yymm = DateInfo.sysDate().substring(0, 6);
			if(args.length>0) yymm = args[0].substring(0, 6);			
			new SearchRiskByApplicationNo2(yymm);
		} catch(Exception e) {
			System.out.println("Error : " + e.getMessage());
		}
	}
}
