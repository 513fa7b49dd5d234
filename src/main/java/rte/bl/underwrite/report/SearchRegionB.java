/*
 * Lists, for each region branch, the branches of its region with their names, writing a header and
 * colon-separated CR LF lines to region.txt. A first pass over portbook collects distinct
 * regionCode+portBranch pairs from records flagged isRegionBranch Y. A second pass on key 1 reads
 * each region's portbook records into a TempFile keyed on portBranch, regionCode and branch, and
 * that TempFile is then written out.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class SearchRegionB {
	
	TempFile tmp;
	FileOutputStream fout = null;
	
	String field[] 	= { "portBranch","regionCode","branch","branchName"};
	int length[] 		= { 3           ,3           ,3       ,30          };
	String key[]     = { "portBranch","regionCode","branch"};

	SearchRegionB() {
		
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		
		try {
			search();
		} catch (Exception e) {
			System.out.println("err = "+e.getMessage());
		}
	}
	
	void search() throws Exception {
		int i=0; 

		Vector portRegion = new Vector();
		fout = new FileOutputStream("region.txt");
		
		Mrecord portbook = CFile.opens("portbook@cunderwrite");
		Mrecord brafile = CFile.opens("brafile@commontable");

		for(boolean go=portbook.first();go;go=portbook.next()) {
			if (portbook.get("isRegionBranch").charAt(0) == 'Y' &&
				 !portRegion.contains(portbook.get("regionCode")+portbook.get("portBranch")) )
				portRegion.addElement(portbook.get("regionCode")+portbook.get("portBranch"));
		}
		
		for(i=0;i<portRegion.size();i++) 
			System.out.println((String)portRegion.elementAt(i));          
		
		portbook.start(1);
		for(i=0;i<portRegion.size();i++) {
			String key = (String)portRegion.elementAt(i);
			// Both codes are 3 characters wide, so the 6-character pair splits at position 3, with
			// the region code first.
			String regionCode = key.substring(0,3);
			String portBranch = key.substring(3,6);
			
			boolean go=portbook.equal(regionCode);
			while (go) {
				// Records are read forward from the first match until regionCode changes.
				// branchName keeps its initial value when brafile has no entry for the branch.
				if ( M.cmps(regionCode,portbook.get("regionCode")) == 0 ) { 
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("regionCode",regionCode);
					tmp.set("branch",portbook.get("branch"));
					if (brafile.equal(portbook.get("branch")))
						tmp.set("branchName",brafile.get("branchName"));
					tmp.set("portBranch",portBranch);
					tmp.add();
				
				} else break;
				
				go = portbook.next();
			}
		} // portbranch
		System.out.println("tmp.fileSize()="+tmp.fileSize());
		
		fout.write(M.utos("portBranch:regionCode:branch:branchName"));
		fout.write(13);
		fout.write(10);
		for(boolean go=tmp.first();go;go=tmp.next()) {
			String output = 
				tmp.get("portBranch")
				+":"+
				tmp.get("regionCode")
				+":"+
				tmp.get("branch")
				+":"+
				tmp.get("branchName");
				
			fout.write(M.utos(output));
			fout.write(13);
			fout.write(10);
		}
		
	}

	public static void main(String args[]) {
		new SearchRegionB();
	}
}
