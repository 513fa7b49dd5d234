/*
 * Looks up an agent's chain of structure nodes and the names of the people at each node. Structure
 * files are cached per branch key in the parallel vectors vym and vstr. getName consults the
 * current person and name files before the old ones. getBDG and getAllStruct both start from the
 * agent's B node and follow parentStrid upward, filling strid and name pairs in slots chosen by
 * node letter.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class Sale {
	Vector vym = new Vector() ;
	Vector vstr = new Vector() ;
	Mrecord fpers,fname,opers,oname;

	public Sale() throws Exception {
		Mrecord fed;

		/* initiate fed */
		fed = CFile.opens("sales","struct");
		// The plain struct file is preloaded under the key 0000.
		vym.add("0000");
		vstr.add(fed);

		fpers = CFile.opens("sales","person");
		fname = CFile.opens("sales","name");
		opers = CFile.opens("sales","oldperson");
		oname = CFile.opens("sales","oldname");
	}
	
	private Mrecord getStruct( String branch ) throws Exception {
		// A branch seen before reuses its opened file; otherwise the str file for that branch, or
		// struct@sales, is opened and cached.
		int i = vym.indexOf(branch);
		if ( i >= 0 )
			return (Mrecord)vstr.get(i);

		Mrecord fed;
		if ( CFile.isFileExist("str"+branch+"@sales") )
			fed = CFile.opens("sales","str"+branch);
		else
			fed = CFile.opens("struct@sales");

		vym.add(branch);
		vstr.add(fed);

		return fed;
	}

	public String[] getBDG(String branch,String salesID) throws Exception { // รับค่า saleID ตอบ BDGALN
		Mrecord str = getStruct(branch);

		String[] ret = { "","","","","","","","","","" };
		String code = "B"+salesID;
		// equalGreat finds the first strid at or above code, and the prefix test confirms it
		// belongs to code, so the walk ends when a parent is not found. B, D, G, L and A go to
		// slots 0, 2, 4, 6 and 8, with the name in the next slot.
		while ( str.equalGreat(code) && str.get("strid").startsWith(code) ) {
			String key = str.get("strid");
			int i = -1;
			if ( key.charAt(0) == 'B' )
				i = 0;
			else if ( key.charAt(0) == 'D' )
				i = 2;
			else if ( key.charAt(0) == 'G' )
				i = 4;
			else if ( key.charAt(0) == 'L' )
				i = 6;
			else if ( key.charAt(0) == 'A' )
				i = 8;
			if ( i >= 0 ) {
				ret[i] = key;
				ret[i+1] = getName(str.get("salesID"));
			}
			code = str.get("parentStrid");
			// N nodes fill no slot here and stop the walk.
			if ( str.get("strid").charAt(0) == 'N' )
				break;
		}
		return ret;
	}

	public String[] getAllStruct(String branch,String salesID) throws Exception { // รับค่า saleID ตอบ BDGALN
		Mrecord str = getStruct(branch);

		String[] ret = { "","","","","","","","","","","","" };
		String code = "B"+salesID;

		while ( str.equalGreat(code) && str.get("strid").startsWith(code) ) {
			String key = str.get("strid");
			int i = -1;
			if ( key.charAt(0) == 'B' )
				i = 0;
			else if ( key.charAt(0) == 'D' )
				i = 2;
			else if ( key.charAt(0) == 'G' )
				i = 4;
			else if ( key.charAt(0) == 'L' )
				i = 6;
			else if ( key.charAt(0) == 'N' )
				i = 8;
			if ( i >= 0 ) {
				ret[i] = key;
				ret[i+1] = getName(str.get("salesID"));
			}			
			// Unlike getBDG, N fills slots 8 and 9 and does not stop the walk, and A nodes are
			// ignored.
			code = str.get("parentStrid");
		}
		return ret;
	}

	private String getName(String salesID) {
		// If the agent is in the current person file but the name record is missing, the old files
		// are not tried and an empty name is returned.
		if (fpers.equal(salesID)) {
			if (fname.equal(fpers.get("nameID")))
				return UNW.getFullName(fname);
		} else if (opers.equal(salesID)) {
			if (oname.equal(opers.get("nameID")))
				return UNW.getFullName(oname);
		}
		return "";
	}

	public static void main(String[] args) {
		try {
			Sale s = new Sale();

			String[] ss = s.getAllStruct("5403",args[0]);
			// Prints the D, L and N strids with their names for branch key 5403.
			System.out.println(ss[2]+" "+ss[3]+" "+ss[6]+" "+ss[7]+" "+ss[8]+" "+ss[9]);

		} catch (Exception e) {
			System.out.println(" ss = "+e.getMessage());
		}
	}
	
}
