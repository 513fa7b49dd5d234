/*
 * Writes every row of RelationshipCode.relationship to a fixed file as its first two columns
 * joined by a colon, one line per row ended by CR LF.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.text.RelationshipCode;

class SearchRelationshipCode {
	Mrecord fadd;
	FileOutputStream fout = null;
	
	SearchRelationshipCode() throws Exception {
		String output;
		
		fout = new FileOutputStream("/c/rte/bl/underwrite/report/fileRelationshipCode.txt");

		String[][] r = RelationshipCode.relationship;
		for(int i=0;i<r.length;i++) {
			output = 
				""+r[i][0]
				+":"+
				""+r[i][1];
 	
			fout.write(M.utos(output));
			fout.write(13);
			fout.write(10);
		}
		System.out.println("============= OK ================");
	}

	public static void main(String args[]) {
		try {
			new SearchRelationshipCode();
		} catch (Exception e) {
			System.out.println("error = "+e.getMessage());
		}
	}
}
