/*
 * Loads branch rows from a fixed colon-separated file into the branchdetail table. Codes not yet
 * present are inserted and the rest are updated with the same four fields. readFile parses every
 * line before insertData writes anything, so a line with fewer than four fields throws, the error
 * is printed and no row is written.
 */
package rte.bl.underwrite.newmis;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadUpdateBranchIBank {
	public static void main(String arg[]){
		ReadUpdateBranchIBank rd = new ReadUpdateBranchIBank();	
	}
	TempFile temp1,temp2;
	ReadUpdateBranchIBank(){
		this.readFile();
	}
	Vector v = new Vector();
	Mrecord branchdetail;
	public void readFile(){
		try {
			RandomAccessFile rf = new RandomAccessFile("/c/rte/bl/underwrite/newmis/BranchIBank.csv","r");
			for (String s = rf.readLine(); s != null; s = rf.readLine()){
				String d[] = s.split(":");
				v.addElement((new String[]{d[0].trim(), d[1].trim(), d[2].trim(), d[3].trim()}));
			}
			this.insertData(v);
		}catch(Exception ex){
			System.out.println("ERROR : "+ex.getMessage());
		}
	}
	public void insertData(Vector vv) {
		branchdetail = Masic.opens("branchdetail@cumis");
		boolean b = false;
		for (int i =0;i < vv.size();i++) {
			String s[] = (String[]) vv.elementAt(i);
			String br = s[0];
			String b1 = s[1];
			String d1 = s[2];
			String g1 = s[3];
			// The table key drops the first two characters of the file's code; for example, AB101
			// is stored as 101.
			if (!branchdetail.equal(br.substring(2))) {
				branchdetail.set("branchCode",br.substring(2));
				branchdetail.set("branchName",M.stou(b1));
				branchdetail.set("dName",M.stou(d1));
				branchdetail.set("gName",M.stou(g1));
				branchdetail.set("lName","");
				b = branchdetail.insert();
			}
			else {
				branchdetail.set("branchCode",br.substring(2));
				branchdetail.set("branchName",M.stou(b1));
				branchdetail.set("dName",M.stou(d1));
				branchdetail.set("gName",M.stou(g1));
				branchdetail.set("lName","");
				b = branchdetail.update();
			}
		}
		// Only the result of the last insert or update is printed, and it stays false when the
		// file has no lines.
		System.out.println("INSERT : : : "+b);
	}
}
