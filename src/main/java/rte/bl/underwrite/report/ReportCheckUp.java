/*
 * Builds the Excel workbook checkup_<yyyymm>.xls as a grid with hospitals across the columns and
 * check-up items down the rows. The constructor loads item rows from testpcs0550 and the fixed
 * P01–P11 packages into vorder. It also loads hospitals into tmpH, each tagged with a region from
 * getRegion and numbered. It then takes the counts from SearchCheckUp and calls doReport. doReport
 * draws the headers through printTotalHeader, places each count at its stored cell and appends a
 * per-row sum formula after the last hospital column.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;

public class ReportCheckUp
{
  DailyByBranchFormat fm;
  TempFile tmp;
  TempFile tmpH;
  String yyyymm;
  Isheet sheet;
  WritableWorkbook book;
  /**
   * Each element is a String[] pair whose index 1 is drawn as the row label; element i lands on
   * sheet row i+3.
   */
  Vector vorder; 

  public static void main(String[] args) {
    try {
    	new  ReportCheckUp(args[0]); 
    }
    catch (Exception e) {
    	System.out.println("Exception : " + e.getMessage());
    }
  }

  /**
   * tmpH layout: a 1-char region, 4-char hCode, 60-char hName and 2-char seqNo, keyed on region
   * then hCode.
   */
  String[] field2 = {"region","hCode","hName","seqNo"};  
  int[] length2 = {1,4,60,2}; 
  String[] key2 = {"region","hCode"};
  
  private boolean withCancel = false;
  String fname;
  String[] field = {"isBKK","orderNo","orderName","hCode","hName","num"};  
  int[] length = {1,3,60,4,60,4}; 
  String[] key1= {"orderNo","hCode"};

  /**
   * pCode and pName are parallel arrays, so position i of one pairs with position i of the other.
   */
  String[] pCode= { "P01"     ,"P02"   ,"P03"      ,"P04"    ,"P05"        ,"P06"        ,"P07"     ,"P08"          ,"P09"        ,"P10"             ,"P11"           };
  String[] pName= { "PE+GU"  ,"HIV"   ,"PE,MicroUA"  ,"PE+GU,HIV"  ,"PE,MicroUA,HIV"   ,"PE,MicroUA,HIV,EKG" ,"PE,HIV,Blood"  ,"PE,MicroUA,HIV,Blood" ,"PE,MicroUA,HIV,EKG,Blood" ,"PE,MicroUA,HIV,CXR,EKG,Blood","PE,MicroUA,HIV,CXR,EST,Blood"};

  public ReportCheckUp(String yyyymm) throws Exception {   
  	this.yyyymm = yyyymm;
  	vorder = new Vector(); 
    Mrecord order = Masic.opens("testpcs0550@commontable");
    Mrecord rh = Masic.opens("hospitalname@commontable");
    
    //prepare tmpH
    tmpH = new TempFile(field2,length2);
    tmpH.setNoOfKey(1);
    tmpH.setKey(0, key2);
    //prepare vorder (order) 
    order.first();
    // Table rows are stored as {testNo, testName}, so the label drawn for them is the test name.
    for (boolean more = order.first(); more; more = order.next()){
            vorder.addElement( new String[] {order.get("testNo"),order.get("testName")});
    } 

    // Package rows are stored as {name, code}, so the label drawn from index 1 is the code
    // P01…P11, and they follow all table rows.
    for( int i=0;i<pCode.length ; i++){
            vorder.addElement( new String[] {pName[i],pCode[i]});
    } 

    //fill tmpH with the hospitals
    for (boolean more = rh.first(); more; more = rh.next()){
            tmpH.newRecord();
            tmpH.initRecord('0');
            tmpH.set("region",getRegion(rh.get("hospitalCode")));
            tmpH.set("hCode",rh.get("hospitalCode"));
            tmpH.set("hName",rh.get("hospitalName"));    
            tmpH.add();
    }
    int zz=0;
    // Runs after all adds so seqNo counts from 0 over the full set in tmpH's iteration order.
    for(boolean more = tmpH.first();more;more=tmpH.next()){
    	tmpH.set("seqNo", M.setlen(M.itoc(zz++),2));
    	tmpH.update();
    }
    System.out.println("======== ReportCheckUp ========  " + yyyymm);
    String fname = "checkup_"+yyyymm+".xls";

	fm = new DailyByBranchFormat();
    // Each record of this TempFile carries its own col, row and num, which doReport writes
    // unchanged.
    tmp =  new SearchCheckUp(yyyymm).tmp; 
    book = XC.getWorkbook(fname);
    sheet = new Isheet(book,"checkup");
    System.out.println("fname = " + fname);
    
    doReport(tmp); 
    // The workbook is written only after doReport has drawn everything, and closed only after
    // writing.
    book.write();
    book.close();
  }

  int drow = 2;
  
  public void doReport(TempFile tmp)  throws Exception {
    this.yyyymm = yyyymm ; 
    
    printTotalHeader(sheet);
    boolean more ;
    //print numbers
    tmp.get("orderNo");
    System.out.println("TempFile = " + tmp.fileSize());
    // Cells are placed purely by the record's col and row fields, with no check against the header
    // grid.
    for( more = tmp.first(); more; more = tmp.next()) {	
        sheet.drawNumber(M.ctoi(tmp.get("col")),M.ctoi(tmp.get("row")),tmp.get("num"),fm.getFormat("right"));  	 
    }
    String sFormula ="";
    //sum 
    System.out.println("555555555");
    // Hospitals fill columns 1..eCol, so the total goes in column eCol+1. For example, with 3
    // hospitals the totals go in column 4.
    int eCol= tmpH.fileSize();
    for( int i=0;i<vorder.size();i++){
    	sFormula = "";
    	// Joins the cell names of columns 1..N on row i+3 with "+". With three hospitals, item 0
    	// gets a formula adding columns 1, 2 and 3 of row 3. With no hospitals the formula stays
    	// empty.
    	for (int zi=0;zi<tmpH.fileSize();zi++){
    		if (zi==0) {
    	   sFormula += sheet.getCellName(zi+1,i+3);
    		}
    		else {
    		   sFormula += "+"+sheet.getCellName(zi+1,i+3);       		   
    	    }
    	}
      sheet.drawFormula(eCol+1,i+3,sFormula, fm.getFormat("right")); 
    }
    
  }

  private void printTotalHeader(Isheet sheet)throws Exception {
	
	System.out.println("-- printTotalHeader -- 1");
	
	System.out.println("tmpH.size()="+tmpH.fileSize());
	System.out.println("vorder.size()="+vorder.size());
	
    int jj=0;
    jj++;
    // The title takes the month from characters 4–5 of yyyymm and the year from characters 0–3, so
    // a string shorter than six characters throws here.
    sheet.drawText(jj-1,0,M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00a1\u00d2\u00c3\u00e3\u00aa\u00e9\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00e2\u00c3\u00a7\u00be\u00c2\u00d2\u00ba\u00d2\u00c5\u00e0\u00a4\u00c3\u00d7\u00cd\u00a2\u00e8\u00d2\u00c2 \"\u00e4\u00b7\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 \u00e0\u00aa\u00e7\u00a4\u00cd\u00d1\u00bf\" \u00bb\u00c3\u00d0\u00a8\u00d3\u00e0\u00b4\u00d7\u00cd\u00b9 ")
    		                             + M.getmonth(M.ctoi(yyyymm.substring(4,6)))+" " + yyyymm.substring(0,4),fm.getFormat("reportname"));
    sheet.mergeCells(jj-1,0,20,0);      
    sheet.setWidth(0, 15);
    int kk =0;
    sheet.drawText(kk,2,M.stou("\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8"),fm.getFormat("headerHp"));
    
    int Row=1;

    String[] attrib = {"theaderYTD","theaderRanking","theaderMonth","theaderStatusT","theaderStatus","theader"};
    String[] header = {M.stou("\u00e0\u00cb\u00b9\u00d7\u00cd")     ,M.stou("\u00a1\u00c5\u00d2\u00a7"),M.stou("\u00e3\u00b5\u00e9"),M.stou("\u00cd\u00d5\u00ca\u00d2\u00b9"),M.stou("\u00b5\u00d0\u00c7\u00d1\u00b9\u00cd\u00cd\u00a1"),M.stou("\u00a1\u00b7\u00c1.")};
    int zHead =0;
    // Hospital names go across row 2 starting at column 1, with a region label in row 1 where each
    // region group starts.
    boolean more = tmpH.first();
    String choice = tmpH.get("region");
    sheet.drawText(Row,1,header[zHead],fm.getFormat(attrib[zHead]));
    while(more) {
    	// zHead advances on each change of region between consecutive records. This relies on
    	// records arriving grouped by region, since header and attrib hold only six entries,
    	// matching the six values getRegion returns.
    	if (!choice.equals(tmpH.get("region"))){
    		zHead++;
        	sheet.drawText(Row,1,header[zHead],fm.getFormat(attrib[zHead]));
    	    choice = tmpH.get("region");

    	}
    	sheet.drawText(Row,2,tmpH.get("hName"),fm.getFormat(attrib[zHead]));
      Row++;
      more = tmpH.next();
    }
    // Item labels fill column 0 from row 3, in vorder order, matching the rows used by the sum
    // formulas.
    for( int i=0;i<vorder.size();i++){
      sheet.drawText(0,i+3,((String[])(vorder.elementAt(i)))[1],fm.getFormat("orderName"));
    }
    System.out.println("------------------ ok");
    // Row now equals hospital count + 1, so this total label sits above the formula column.
    sheet.drawText(Row+0,2,M.stou("\u00c3\u00c7\u00c1"),fm.getFormat("headerHp"));
  }

  /**
   * Returns the index ("0"–"4") of the first list containing the key, checked in order k1 to k5.
   */
  String getRegion(String key){
  	String[] k1 = {"1421","1404","3916","1311","3621","3611","0502","5014","6202","6204","1412",
  			       "1411","1403","3202","3911","5102","6328"};
  	String[] k2 = {"0302","0304","2328","2317","1911","3703","4815","4823","4911","4914","5811",
  			       "6003","6307","6713","2312","2907","3703","6308","3714"};
  	String[] k3 = {"1215","4015","6411","6413","2215","2229","5521","5522","5520","1213","1616" ,"2219"};
  	String[] k4 = {"0612","0613","1121","2120","2111","2713","4112","5202","5302","5402","6603","6912",
					         "6915","6902","7215"};
  	String[] k5 = {"0715","0716","0902","0907","0911","0916","1502","4718"};
  	Object[] o = {k1,k2,k3,k4,k5};
  	
  	for (int i=0;i<o.length;i++){
  		String[] k = (String[])o[i];
  		for(int j=0;j<k.length;j++){
				if (k[j].equals(key)) return M.itoc(i);  			
  		}
  	}
  	// Any code found in none of the five lists falls into group "5".
  	return "5"; //other 
  }


}
