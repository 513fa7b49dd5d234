/*
 * Builds the workbook preunderwrite.xls with one sheet per fixed section, listing pre-underwriting
 * cases by employee. Each sheet gets a merged title in row 0, column headings in row 1, and one
 * numbered row per case from row 2. The employee file is scanned by section, and each employee's
 * preunderwrt records are resolved through the application file, branch file and port book. row
 * and count are shared between the constructor and searchFor and are reset for each sheet.
 */
package rte.bl.underwrite.restructure;

import manit.M;
import manit.Mrecord;
import manit.Record;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;

import utility.cfile.CFile;
import utility.export.StdWorkbook;
import utility.support.CText;
import utility.underwrite.ApplnFile;
import utility.underwrite.MiscFnc;
import utility.underwrite.UNW;

public class InfoPreunderwrite extends StdWorkbook {
	/*--------------------------------------------------*/
	ApplnFile appfile;
	/*--------------------------------------------------*/
    public static void main(String[] args) {
        try {
        	new InfoPreunderwrite();
        }
        catch (Exception e) { e.printStackTrace(); }
    }
	/*--------------------------------------------------*/
	Mrecord fdBra;
	Mrecord fdEmp;
	Mrecord fdPre;
	Mrecord fdPrt;
	Mrecord fdOpr;
	CText jobStatus = new CText("utility.underwrite.StatusID","utility.underwrite.StatusText");
	/*--------------------------------------------------*/
	private static int SECT=0,EMP=1,CASE_L=2,CASE_C=3,CASE_R=4,TABLE=5;
	int row;
	int count;
	/*--------------------------------------------------*/
	public InfoPreunderwrite() throws Exception {
		appfile = new ApplnFile();
		
		fdBra = CFile.opens("commontable","brafile");
		fdEmp = CFile.opens("cunderwrite","employee");
		fdPre = CFile.opens("cunderwrite","preunderwrt");
		fdPrt = CFile.opens("cunderwrite","portbook");  
		fdOpr = CFile.opens("cunderwrite","oldpreunderwrt");
		fdOpr.start(1);
		
		fdEmp.start(1);
		
		String[] secno = {"1110","1120","1130","1140","1160","1180"};
		
		for(int i = 0; i < secno.length; i++) {
			String sect = secno[i];
			System.out.println("\n"+sect);
			newSheet(sect);
			// Nine widths, one for each of the columns 0 to 8 written below.
			setColumnWidth(new int[]{7,10,20,10,30,5,12,50,20});
			
			// The title is the section code, a fixed text and the result of MiscFnc.toUnderwrite
			// for the section.
			String text = sect+M.stou(" \u00ca\u00e8\u00c7\u00b9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ")+
									  MiscFnc.toUnderwrite(sect);
			drawText(0,0,1,SECT,text);
			mergeCell(0,0,8,0);
			
			row = 1;
			drawText(0,row,1,TABLE,M.stou("ÅÓ´Ñº"));
			drawText(1,row,1,TABLE,M.stou("ÃËÑÊ¾¹Ñ¡§Ò¹"));
			drawText(2,row,1,TABLE,M.stou("\u00aa\u00d7\u00e8\u00cd\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9"));
			drawText(3,row,1,TABLE,M.stou("ÊÒ¢Ò"));
			drawText(4,row,1,TABLE,M.stou("\u00aa\u00d7\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2"));
			drawText(5,row,1,TABLE,M.stou("unw"));
			drawText(6,row,1,TABLE,M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00a4\u00d3\u00a2\u00cd"));
			drawText(7,row,1,TABLE,M.stou("¼ÙéàÍÒ»ÃÐ¡Ñ¹"));
			drawText(8,row,1,TABLE,M.stou("Ê¶Ò¹Ð§Ò¹"));
			
			row = 2;
			count = 0;
			// great positions after the section key, and the loop stops when an employee's section
			// differs.
			boolean fnd = fdEmp.great(sect);
			while(fnd && fdEmp.get("section").compareTo(sect)==0) {
				Record rEmpl = fdEmp.copy();
				searchFor(rEmpl);
				fnd = fdEmp.next();
			}
			
		} // for section
		
		saveBook("preunderwrite.xls");
	}
	/*--------------------------------------------------*/
	public void defineStyle() throws Exception {
		fontName = "DilleniaUPC";
		// There are four fonts: one for the title, one for the employee line, one for the table
		// header and a non-bold one for case rows.
		font = new Font[4];
		font[0] = getFont((short)20,true,(short)8);
		font[1] = getFont((short)18,true,(short)8);
		font[2] = getFont((short)16,true,(short)8);
		font[3] = getFont((short)16,false,(short)8);
		
		style = new CellStyle[6];
		style[SECT] = getTextStyle(font[0],(short)2,(short)9,fmNone);
		style[EMP] = getTextStyle(font[1],(short)1,(short)9,fmNone);
		style[TABLE] = getTextStyle(true,font[2],(short)2,(short)9,fmNone);
		style[CASE_L] = getTextStyle(true,font[3],(short)1,(short)9,fmNone);
		style[CASE_C] = getTextStyle(true,font[3],(short)2,(short)9,fmNone);
		style[CASE_R] = getTextStyle(true,font[3],(short)3,(short)9,fmNone);
	}
	/*--------------------------------------------------*/
	private void searchFor(Record rEmpl) throws Exception {
		String empno = rEmpl.get("employeeNo");
		String empnm = rEmpl.get("firstName");
		
		System.out.print(empno+"\r");
		
		// Records are read in employeeID order starting at this employee, and the loop ends at the
		// first record for another employee.
		boolean found = fdPre.equalGreat(empno);
		while(found && fdPre.get("employeeID").compareTo(empno)==0) {
			
			// Applications that have a record in oldpreunderwrt are skipped.
			if(fdOpr.equal(fdPre.get("applicationNo"))) {
				found = fdPre.next();
				continue;
			}
			
			// The application file is chosen from inYYMM with its first two characters removed.
			Mrecord fdApp = appfile.getFile(fdPre.get("inYYMM").substring(2));
			
			// Cases without an application record are skipped and get no row number.
			if(!fdApp.equal(fdPre.get("applicationNo"))) {
				found = fdPre.next();
				continue;
			}
			
			// count numbers the rows within the current sheet only.
			count++;
			
			drawText(0,row,0,CASE_R,M.itoc(count));			
			drawText(1,row,1,CASE_C,empno);
			drawText(2,row,1,CASE_L,empnm);
			drawText(3,row,1,CASE_C,fdApp.get("branch"));
			// The branch name and underwriter cells stay empty when the branch is missing from
			// brafile or portbook.
			if(fdBra.equal(fdApp.get("branch")))
			drawText(4,row,1,CASE_L,fdBra.get("branchName"));
			if(fdPrt.equal(fdApp.get("branch")))
			drawText(5,row,1,CASE_C,fdPrt.get("whichUnderwrt"));
			drawText(6,row,1,CASE_C,fdApp.get("applicationNo"));
			drawText(7,row,1,CASE_L,UNW.getFullName(fdApp));
			// The status text comes from CText, which maps the status ID through StatusID and
			// StatusText.
			drawText(8,row,1,CASE_C,jobStatus.getDescByID(fdPre.get("jobStatus")));
			
			row++;
			found = fdPre.next();
		}
	}
	/*--------------------------------------------------*/
}
