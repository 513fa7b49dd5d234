/*
 * Writes a fixed text file of occupation codes and their descriptions from UNW.occDesc, one
 * colon-joined line per code ending in CR LF. The constructor does all the work when main runs.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;

import utility.underwrite.UNW;

class SearchOccupation {
	FileOutputStream fout = null;
	SearchOccupation() throws Exception{
		fout = new FileOutputStream("/c/rte/bl/underwrite/report/fileOccupation.txt");
		for(int i=0;i < 41;i++){
			String schk = M.setlen(M.itoc(i),2);
			// Row 0 holds the header text; rows 1 to 40 pair the code string schk with its
			// description.
			String myocc = i == 0 ? "code:name" : schk +":"+ UNW.occDesc(schk);
			fout.write(M.utos(myocc)); fout.write(13); fout.write(10);
		} //-- for
		System.out.println("============= OK ================");
	}
	public static void main(String av[]){
		try{
			new SearchOccupation();
		} catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	} //-- main
} //-- class
