/*
 * Builds the Excel workbook checkupDif_<yyyymm>.xls listing the records from SearchCheckUpErr
 * whose slip value exceeds the real value. The constructor fetches the records, then calls
 * doReport. doReport first draws the title and a two-row column header via printTotalHeader. It
 * then appends two sheet rows per qualifying record and prints the other records to the console.
 * Writing and closing the workbook happen only after doReport returns.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;

import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;

public class ReportCheckUpErr
{
  DailyByBranchFormat fm;
  TempFile tmp;
  String yyyymm;
  Isheet sheet;
  WritableWorkbook book;
  Vector vorder,vhp; 
  
  
  public static void main(String[] args) {
    try {
    	 new  ReportCheckUpErr(args[0]); 
    }
    catch (Exception e) {
    	System.out.println("Exception : " + e.getMessage());
    }
  }

  
  private boolean withCancel = false;
  String fname;
  String[] field = {"isBKK","orderNo","orderName","hCode","hName","num"};  
  int[] length = {1,60,300,4,60,4}; 
  String[] key1= {"orderNo","hCode"};
  String[] key2= {"isBKK"};
  /**
   * pCode and pName are parallel arrays; position i of one pairs with position i of the other.
   */
  String[] pCode= { "P01"     ,"P02"   ,"P03"      ,"P04"    ,"P05"        ,"P06"        ,"P07"     ,"P08"          ,"P09"        ,"P10"             ,"P11"           };
  String[] pName= { "PE+GU"  ,"HIV"   ,"PE,MicroUA"  ,"PE+GU,HIV"  ,"PE,MicroUA,HIV"   ,"PE,MicroUA,HIV,EKG" ,"PE,HIV,Blood"  ,"PE,MicroUA,HIV,Blood" ,"PE,MicroUA,HIV,EKG,Blood" ,"PE,MicroUA,HIV,CXR,EKG,Blood","PE,MicroUA,HIV,CXR,EST,Blood"};

  public ReportCheckUpErr(String yyyymm) throws Exception {   
    System.out.println("======== ReportCheckUp ========  " + yyyymm);
  	this.yyyymm = yyyymm; 
    // The file name holds yyyymm as given; the period line in the header later reads its year from
    // characters 0–3 and its month from characters 4–5.
    String fname = "checkupDif_"+yyyymm+".xls";

	fm = new DailyByBranchFormat();
    tmp =  new SearchCheckUpErr(yyyymm).tmp; 
    book = XC.getWorkbook(fname);
    sheet = new Isheet(book,"checkup");
    System.out.println("fname = " + fname);
    
    doReport(tmp); 
    book.write();
    book.close();
  }

  /**
   * Next sheet row to fill; starts at 4, just below header rows 0–3, and is never reset, so output
   * always continues downward.
   */
  int drow = 4;
  
  public void doReport(TempFile tmp)  throws Exception {
    this.yyyymm = yyyymm ; 
    
    printTotalHeader(sheet);
    boolean more ;
    //print text & number
    System.out.println("TempFile = " + tmp.fileSize());
    for( more = tmp.first(); more; more = tmp.next()) {	
    	// Records where M.subnum(slip, real) compares at or below "0" are only logged; only a
    	// positive result produces sheet rows.
    	if (M.cmps(M.subnum(tmp.get("slip"), tmp.get("real")),"0")<=0){
    		System.out.println("name="+tmp.get("insuredName") +"  " +tmp.get("slip")+ " " +tmp.get("real") );    		
    	}
    	else {
    		// The first row holds hName, insuredName, bookNo, real, slip, the slip-real value and
    		// rpNo in columns 0–6, under the matching headers.
    		sheet.drawText(0,drow,tmp.get("hName"),fm.getFormat("left"));
    		sheet.drawText(1,drow,tmp.get("insuredName"),fm.getFormat("left"));
    		sheet.drawText(2,drow,tmp.get("bookNo"),fm.getFormat("centre"));
    		sheet.drawNumber(3,drow,tmp.get("real"),fm.getFormat("right"));
    		sheet.drawNumber(4,drow,tmp.get("slip"),fm.getFormat("right"));
    		sheet.drawNumber(5,drow,M.subnum(tmp.get("slip"), tmp.get("real")),fm.getFormat("right"));
    		sheet.drawText(6,drow,tmp.get("rpNo"),fm.getFormat("centre"));
    		drow++;
    		// The second row holds only orderName in column 1, so each record uses exactly two
    		// rows.
    		sheet.drawText(1,drow,tmp.get("orderName"),fm.getFormat("left"));
    		
    		drow++;
        }
        	 	 
    }
    System.out.println("555555555");
  }

  private void printTotalHeader(Isheet sheet)throws Exception {
    
	int jj=0;
	System.out.println("-- printTotalHeader -- ");
    jj=0;
    int kk=0;
    
	// The title spans columns 0–6 on row 0, the same width as the data columns.
	sheet.drawText(jj,kk, M.stou("\u00a4\u00c7\u00d2\u00c1\u00bc\u00d4\u00b4\u00be\u00c5\u00d2\u00b4\u00e3\u00b9\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00a1\u00e0\u00a1\u00e7\u00ba\u00a4\u00e8\u00d2\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00cd\u00a7\u00e2\u00c3\u00a7\u00be\u00c2\u00d2\u00ba\u00d2\u00c5\u00e0\u00a4\u00c3\u00d7\u00cd\u00a2\u00e8\u00d2\u00c2 \"\u00e4\u00b7\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 \u00e0\u00aa\u00e7\u00a4\u00cd\u00d1\u00be\""),fm.getFormat("reportname"));
    sheet.mergeCells(jj,kk,jj+6,kk);
    // The period line takes the month from characters 4–5 of yyyymm and the year from characters
    // 0–3.
    sheet.drawText(jj,kk+1,M.stou("\u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")+ M.getmonth(M.ctoi(yyyymm.substring(4,6)))+" " + yyyymm.substring(0,4),fm.getFormat("reportname"));
    sheet.mergeCells(jj,kk+1,jj+6,kk+1);
    kk=kk+2;          
    //head
    sheet.setWidth(jj+0, 25);
    sheet.setWidth(jj+1, 30);
    sheet.setWidth(jj+2, 20);
    sheet.setWidth(jj+6, 20);
    
    // Columns 0, 1, 2 and 6 get one header cell merged over rows 2 and 3.
    sheet.mergeCells(jj+0,kk,jj+0,kk+1);
    sheet.drawText(jj+0,kk,M.stou("\u00e2\u00c3\u00a7\u00be\u00c2\u00d2\u00ba\u00d2\u00c5"),fm.getFormat("headerHp"));
    
    sheet.mergeCells(jj+1,kk,jj+1,kk+1);
    sheet.drawText(jj+1,kk,M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"),fm.getFormat("headerHp"));
    
    sheet.mergeCells(jj+2,kk,jj+2,kk+1);
    sheet.drawText(jj+2,kk,M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd"),fm.getFormat("headerHp"));

    // Columns 3–5 share one header merged across row 2, with their own sub-headers drawn on row 3
    // below.
    sheet.mergeCells(jj+3,kk,jj+5,kk);
    sheet.drawText(jj+3,kk,M.stou("\u00a4\u00e8\u00d2\u00e3\u00aa\u00e9\u00a8\u00e8\u00d2\u00c2"),fm.getFormat("headerHp"));
    sheet.mergeCells(jj+6,kk,jj+6,kk+1);
    sheet.drawText(jj+6,kk,M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9"),fm.getFormat("headerHp"));
    
    kk++;

    sheet.drawText(jj+3,kk,M.stou("\u00b5\u00d2\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2"),fm.getFormat("headerHp"));
    sheet.drawText(jj+4,kk,M.stou("\u00b5\u00d2\u00c1\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8"),fm.getFormat("headerHp"));
    sheet.drawText(jj+5,kk,M.stou("\u00ca\u00e8\u00c7\u00b9\u00b5\u00e8\u00d2\u00a7"),fm.getFormat("headerHp"));
  }

}
