/*
 * Collects into fileSales.txt the distinct salesIDs of a sales-structure subtree from one month's
 * str table. The record reached by great on a fixed strid under index 2 supplies a parentStrid.
 * salesUnder then lists that parent's children and is applied again to each child, down to five
 * levels below the parent. A Vector keeps the IDs in first-seen order without duplicates, and they
 * are written one per CR LF line.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

/* รวบรวม salesID ของสายงานภายใต้ strid ที่กำหนด ลงไฟล์ fileSales.txt */
public class SearchApplnSales {
	Mrecord fstr;
	FileOutputStream fout = null;
	TempFile tmp;
	String[] field = {"appNo","insuredName","planCode",
			"sum","premium","payDate",
			"amphur1","amphur2","status",
			"codeB","nameB","codeD","nameD","codeG","nameG","codeL","nameL"};
			
	int[] length = {9,90,4,9,9,8,30,30,2,10,90,10,90,10,90,10,90};
	String[] key = {"appNo"};

	SearchApplnSales() throws Exception {
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		int cnt = 0;
		Vector vsales = new Vector();
		String strid = "L078";
		// The outer loop runs once. yymm moves to the previous month at its end, which matters
		// only if the loop count is raised.
		String yymm = "5302";
		for(int i=0;i<1;i++) {
			System.out.println("YYMM="+yymm);
			fstr = CFile.opens("str"+yymm+"@sales");
			fstr.start(2);
			fstr.great(strid);
			System.out.println(fstr.get("parentStrid")+" "+fstr.get("salesID"));
			if (!vsales.contains(fstr.get("salesID"))) {
			vsales.addElement(fstr.get("salesID"));
			}
	  		// Starting from the parent rather than the found record also gathers that record's
	  		// siblings. Members deeper than the fifth salesUnder level are not collected.
	  		Vector LN = salesUnder(fstr.get("parentStrid"));
			for(int ii=0;ii<LN.size();ii++) {
				String[] LN1 = (String[])LN.elementAt(ii);
			    System.out.println(LN1[0]+" "+LN1[1]);
			    
				if (!vsales.contains(LN1[1])) {
		    		vsales.addElement(LN1[1]);	
		    	}
			    Vector M1 = salesUnder(LN1[0]);
				for(int iii=0;iii<M1.size();iii++) { 
					String[] M2 = (String[])M1.elementAt(iii);
					System.out.println(M2[0]+" "+M2[1]);
					
			    	if (!vsales.contains(M2[1])) {
		    			vsales.addElement(M2[1]);	
		    		}
			    	Vector M3 = salesUnder(M2[0]);
			    	for(int iiii=0;iiii<M3.size();iiii++) {
				  		String[] M4 = (String[])M3.elementAt(iiii);
						System.out.println("  "+M4[0]+" "+M4[1]);
					
						if (!vsales.contains(M4[1])) {
		    			    vsales.addElement(M4[1]);
		    			    
		    			}
			    	Vector M5 = salesUnder(M4[0]);
			    	for(int iiiii=0;iiiii<M5.size();iiiii++) {
				  		String[] M6 = (String[])M5.elementAt(iiiii);
						System.out.println("    "+M6[0]+" "+M6[1]);
					
						if (!vsales.contains(M6[1])) {
		    			    vsales.addElement(M6[1]);
		    			    
		    			}
			    	Vector M7 = salesUnder(M6[0]);
			    	for(int iiiiii=0;iiiiii<M7.size();iiiiii++) {
				  		String[] M8 = (String[])M7.elementAt(iiiiii);
						System.out.println("     "+M8[0]+" "+M8[1]);
					
						if (!vsales.contains(M8[1])) {
		    			    vsales.addElement(M8[1]);
		    			    
		    			}
				      }
			       }
			    }
			}
		}
		yymm = DateInfo.previousYYMM(yymm);
	}
	System.out.println("size() vsales = "+vsales.size());
	fout = new FileOutputStream("fileSales.txt");
	   for(int i=0;i<vsales.size();i++) {
		   fout.write(M.utos((String)vsales.elementAt(i)));
			 fout.write(13);
			 fout.write(10);  
	   }
	   System.out.println("exit 0");
	
}
      	   
	/**
	 * Relies on index 2 ordering rows by parentStrid: it positions on the first match and stops at
	 * the first row with another parent. It moves the shared fstr cursor, which does not disturb
	 * callers, because each result is collected into the returned Vector before the next call.
	 */
	Vector salesUnder(String parentStrid) {
		Vector vstrid = new Vector();
		for(boolean ret=fstr.equal(parentStrid);ret;ret=fstr.next()) {
			if (M.cmps(fstr.get("parentStrid"),parentStrid)==0) {
				vstrid.addElement(new String[]{fstr.get("strid"),fstr.get("salesID")});
			}
			else {
				break;
			}
		}
		return vstrid;
	}
	public static void main(String[] args) {
		try {
			new SearchApplnSales();
		}
		catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
