/*
 * Inserts one row into rescan@cunderwrite for each Vector element, where each element is a String
 * array of region code, branch name, policy number and remark. It returns a fixed message and
 * closes the table once every element is written.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class ReScanPolicy extends Mrte {
	public boolean paramOK(Object param){
		return (param instanceof Vector);
	}
	
	public Object result(Object param)throws Exception{
		return insertReScan((Vector)param);
	}
	
	public String insertReScan(Vector v)throws Exception{
		String m = "Insert OK!!";
		System.out.println("rescan 1");
		Mrecord rescan = Masic.opens("rescan@cunderwrite");
		System.out.println("rescan 2 "+v.size());
		for (int i=0;i<v.size();i++){
		    // Each array needs at least four entries, or the index past its end throws and stops
		    // the loop after the earlier rows were inserted.
		    String[] d = (String[]) v.elementAt(i);
			System.out.println("d = "+d.length);
			rescan.set(' ');
			rescan.set("regionCode",d[0]);
			rescan.set("branchName",d[1]);
			rescan.set("policyNo",d[2]);
			System.out.println("data = "+d[0]+" "+d[1]+" "+d[2]+" " +d[3]);
			// A remark over 60 characters after trimming is cut from the untrimmed text, so
			// leading spaces are kept; a shorter one is stored trimmed.
			if(d[3].trim().length() > 60){
				rescan.set("remark",d[3].substring(0,60));
			}else{
				rescan.set("remark",d[3].trim());
			}
			rescan.insert();
		}
		System.out.println("rescan 3");
		rescan.close();
		return "insert OK!!";
	}
}
