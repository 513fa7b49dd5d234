/*
 * Builds checkup_<yyyy>.xls as a cross table of counts. Rows are order entries: every test from
 * the testpcs0550 table, then the eleven P01 to P11 packages. Columns are hospitals grouped by
 * region, followed by a total column. The constructor must fill vorder and tmpH first, because
 * both printTotalHeader and the total formulas size themselves from them. It then takes per-cell
 * counts from SearchCheckUpOfYear, draws them and writes the book.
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

public class ReportCheckUpOfYear{

public static void main(String args[])
{
	try
	{
		new ReportCheckUpOfYear( args[0] );
	}
	catch( Exception e ){
e.printStackTrace();
		System.out.println("Exception : "+e.getMessage() );
	}
}
String fname;
String[] field = {"isBKK","orderNo","orderName","hCode","hName","num"};
int[]    length= {     1,      3,     60,      4,     60,   4 }; 
String[] key1  = {"orderNo","hCode"};

String[] pCode = { "P01", "P02", "P03", "P04", "P05", "P06", "P07", "P08", "P09", "P10", "P11" };
String[] pName = 
{
	"PE+GU",
	"HIV",
	"PE,MicroUA",
	"PE+GU,HIV",
	"PE,MicroUA,HIV",
	"PE,MicroUA,HIV,EKG",
	"PE,HIV,Blood",
	"PE,MicroUA,HIV,Blood",
	"PE,MicroUA,HIV,EKG,Blood",
	"PE,MicroUA,HIV,CXR,EKG,Blood",
	"PE,MicroUA,HIV,CXR,EST,Blood"
};

String[] field2 = {"region","hCode","hName","seqNo"};
int[] length2=   {       1,     4,     60,    3};
String[] key2 = {"region","hCode"};

DailyByBranchFormat fm;
TempFile tmp;
TempFile tmpH;
String yyyy;
Isheet sheet;
WritableWorkbook book;
Vector vorder;
private boolean withCancel = false;

public ReportCheckUpOfYear(String yyyy) throws Exception
{
	this.yyyy = yyyy;
	// Each vorder element is a two-string array whose element [1] becomes the row label. For table
	// tests that is testName; for packages it is the P code.
	vorder = new Vector(); 
	
	Mrecord mis = (Mrecord)Masic.opens("testpcs0550@commontable");
	Mrecord mhospName = (Mrecord)Masic.opens("hospitalname@commontable");
	// tmpH is keyed by region then hospital code. The header loop starts a new region label
	// whenever the region changes between consecutive records, so it depends on this grouping.
	this.tmpH = new TempFile( field2, length2 );
	tmpH.setNoOfKey(1);
	tmpH.setKey(0, key2);
	
	mis.first();
	for(boolean b = mis.first();b;b = mis.next())
	{
		this.vorder.addElement( new String[]{ mis.get("testNo"), mis.get("testName") } );
	}
	// The packages come after all table tests, so entry ri of vorder always maps to sheet row
	// ri+3.
	for( int j = 0;j < pCode.length;j++ )
	{
		vorder.addElement( new String[]{ pName[j], pCode[j] } );
	}

	for(boolean b = mhospName.first();b;b = mhospName.next())
	{
		tmpH.newRecord();
		// Every field is filled with '0' before the hospital values are set, so seqNo starts as
		// zeros until numbered below.
		tmpH.initRecord('0');
		tmpH.set("region",getRegion( mhospName.get("hospitalCode") ) );
		tmpH.set("hCode", mhospName.get("hospitalCode"));
		tmpH.set("hName", mhospName.get("hospitalName") );
		tmpH.add();
	}
		// Adds one extra hospital with code "0000". That code is in none of getRegion's lists, so
		// it gets region "6". Because of this record, tmpH always has at least one entry.
		tmpH.set("region", getRegion("0000") );
		tmpH.set("hCode", "0000");
		tmpH.set("hName", M.stou("\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb") );
		tmpH.add();
	int seq = 0;
	for( boolean b = tmpH.first(); b;b = tmpH.next() )
	{
		// Numbers hospitals 0, 1, 2 and so on in traversal order, stored at width 3 through
		// M.setlen.
		tmpH.set("seqNo", M.setlen( M.itoc(seq++),3) );
		tmpH.update();
	}
	
	System.out.println("======== ReportCheckUp ======== "+" "+yyyy);
	String fileName = "checkup_"+yyyy+".xls";
   fm = new DailyByBranchFormat(); 
	// Each record from the search carries ready-made col and row positions plus a num value.
	tmp = new SearchCheckUpOfYear(yyyy).tmp;
	book = XC.getWorkbook(fileName);
	sheet = new Isheet(book,"checkup");
	System.out.println("fname = "+fileName);
	this.doReport( tmp );
	
	book.write();
	book.close();

}
int drow = 2;
public void doReport( TempFile tmpF ) throws Exception
{
	this.yyyy = yyyy;
	printTotalHeader(sheet);

	tmpF.get("orderNo");
	System.out.println("TempFile = "+tmpF.fileSize() );
	for(boolean b = tmpF.first();b;b = tmpF.next())
	{
		// The precomputed positions must match this layout: hospital columns from 1 and order rows
		// from 3.
		sheet.drawNumber(M.ctoi( tmpF.get("col") ),M.ctoi( tmpF.get("row") ), tmpF.get("num") , fm.getFormat("right"));
	}
	System.out.println("555555555");
	
	// total column: sum of all hospital columns per row
	int iCol = tmpH.fileSize();
	// There are iCol hospitals in columns 1 to iCol, so the total goes in column iCol+1. That is
	// the same column where printTotalHeader put the total label (col2 ends at 1 plus the hospital
	// count).
	for( int ri = 0;ri < vorder.size();ri++)
	{
		String strC = "";
		// Joins the cell names of columns 1 to n on row ri+3 with "+". For three hospitals and ri
		// 0, it joins the names of cells (1,3), (2,3) and (3,3). tmpH is never empty, so the
		// formula always has at least one term.
		for( int ci = 0;ci < tmpH.fileSize();ci++)
		{
			if( ci == 0 )
				strC += sheet.getCellName( ci+1,ri+3); 
			else
				strC += "+"+sheet.getCellName( ci+1,ri+3); 
		}
			sheet.drawFormula(iCol+1, ri+3, strC,  fm.getFormat("right"));
	}
	
}
/**
 * Row 0 carries the title and year, merged over columns 0 to 20. Row 1 gets a region label at the
 * first column of each region group. Row 2 carries the column-0 label and one hospital name per
 * column, column 0 from row 3 down carries the order labels, and row 2 ends with the total label
 * after the last hospital.
 */
private void printTotalHeader( Isheet sheet ) throws Exception
{
	int col = 0;
	int row = 0;
	
	System.out.println("-- printTotalHeader -- 1");
	System.out.println("tmpH.size()="+tmpH.fileSize() );
	System.out.println("vorder.size()="+vorder.size() );
	sheet.drawText(0, 0, M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00a1\u00d2\u00c3\u00e3\u00aa\u00e9\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00e2\u00c3\u00a7\u00be\u00c2\u00d2\u00ba\u00d2\u00c5\u00e0\u00a4\u00c3\u00d7\u00cd\u00a2\u00e8\u00d2\u00c2 \"\u00e4\u00b7\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 \u00e0\u00aa\u00e7\u00a4\u00cd\u00d1\u00bf\" \u00bb\u00c3\u00d0\u00a8\u00d3\u00bb\u00d5 ")+yyyy , fm.getFormat("reportname") );
	sheet.mergeCells(0,0,20,0);
	
		row = 2;
		sheet.setWidth(0, 15 );
		sheet.drawText(0, row, M.stou("\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c3\u00c7\u00a8"), fm.getFormat("headerHp") );
		
		int col2 = 1;
		int c1ix = 0;
		
		// The first region is read before the loop so the first group gets its label.
		boolean b = tmpH.first();
		String regionName = tmpH.get("region");
		c1ix = M.ctoi(regionName);
		String[] theader = new String[]{ M.stou("\u00e0\u00cb\u00b9\u00d7\u00cd"),M.stou("\u00a1\u00c5\u00d2\u00a7"),M.stou("\u00e3\u00b5\u00e9"), M.stou("\u00cd\u00d5\u00ca\u00d2\u00b9"), M.stou("\u00b5\u00d0\u00c7\u00d1\u00b9\u00cd\u00cd\u00a1"),M.stou("\u00a1\u00b7\u00c1."),M.stou("\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb")};
		// The style index follows the region, so a region's label and its hospital names share a
		// format; regions 0 and 6 share "theaderYTD".
		String theaderS[] = { "theaderYTD","theaderRanking", "theaderMonth", "theaderStatusT", "theaderStatus", "theader","theaderYTD" };
		sheet.drawText(col2, 1, theader[c1ix],fm.getFormat(theaderS[c1ix]));
		for( ; b; b = tmpH.next() )
		{
			// theader has seven entries, one for each region value 0 to 6 from getRegion.
			if(regionName.equals(tmpH.get("region")) == false )
			{
				c1ix = M.ctoi(tmpH.get("region"));
				sheet.drawText(col2, 1, theader[c1ix],fm.getFormat(theaderS[c1ix]));
				regionName = tmpH.get("region");
			}
			sheet.drawText(col2, 2, tmpH.get("hName"), fm.getFormat(theaderS[c1ix]));
			col2++;
		}
		
	for( int ri = 0;ri < vorder.size();ri++)
	{
			// Labels use element [1] of each vorder pair, in the same order doReport uses for its
			// formula rows.
			sheet.drawText(0, ri+3, ((String[])vorder.elementAt( ri ))[1], fm.getFormat("orderName"));
	}
	System.out.println("------------------ ok");
	
		// col is 0 here, so the total label goes in column col2, one past the last hospital.
		sheet.drawText(col+0 + col2, 2, M.stou("\u00c3\u00c7\u00c1"), fm.getFormat("headerHp") );
	
}
// maps a hospital code to its region index
String getRegion( String code ) {
		// Checks r0 to r5 in that order and returns the index of the first list containing the
		// code, as "0" to "5"; otherwise it returns "6". For example, "1404" gives "0", "B013"
		// gives "5" and "0000" gives "6". A code listed twice still yields the first match.
		String r0[]  ={"1421",
							"1404",
							"3916",
							"1311",
							"3621",
							"3611",
							"0502",
							"5014",
							"6202",
							"6204",
							"1412",
							"1411",
							"1403",
							"3202",
							"3911",
							"5102",
							"6328"};
					String r1[]={	"0302",
							"0304",
							"2328",
							"2317",
							"1911",
							"3703",
							"4815",
							"4823",
							"4911",
							"4914",
							"5811",
							"6003",
							"6307",
							"6713",
							"2312",
							"2907",
							"3703",
							"6308",
							"3714"
					};
						String r2[]={"1215",
							"4015",
							"6411",
							"6413",
							"2215",
							"2229",
							"5521",
							"5522",
							"5520",
							"1213",
							"1616",
							"2219"
					};
				String r3[]={	"0612",
							"0613",
							"1121",
							"2120",
							"2111",
							"2713",
							"4112",
							"5202",
							"5302",
							"5402",
							"6603",
							"6912",
							"6915",
							"6902",
							"7215"
				};
				String r4[] = 
					{	"0715",
						"0716",
						"0902",
						"0907",
						"0911",
						"0916",
						"1502",
						"4718"
					};

					String r5[] =
					{	"B001",
						"B013",
 						"0809",
						"B103",
 						"B151",
						"B154",
 						"0702",
						"B328",
 						"B308",
						"B321",
						"B502",
 						"B556",
 						"B352",
 						"B353",
 						"B382",
 						"B385",
						"B465",
						"B559",
						"B520",
						"B501",
						"2420",
						"2411",
						"2412",
						"2811",
						"5703",
                        "5735",
                        "5733",
                        "5707",
                        "5720",
                        "5719",
                        "5911",
                        "5921",
                        "5903",
						"B324",
                         "B472"
				};
							
				// The position of each list in this array is the region index returned.
				Object r[] = { r0,r1,r2,r3,r4,r5 };

				for( int i = 0;i < r.length;i++ )
				{
					String rr[] = (String[])r[i];
					
				for( int ii = 0;ii < rr.length;ii++ )
				{
					if( rr[ii].equals( code ) == true )
					{
						return M.itoc( i );
					}
				}
			}
				return "6"; //other
	}

}
