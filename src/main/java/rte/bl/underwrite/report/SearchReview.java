/*
 * Writes employeeID:applicationNo lines from a branch's mispre_review file to
 * review<branch>_<section>.txt. Only reviews whose employee belongs to the chosen section are
 * kept.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchReview {
	FileOutputStream fout = null;
	
	SearchReview(String branch,String show) throws Exception {
		String sections[] = { "1111","1112","1113","1114","1121","1122","1810","1820","ALL" };
		// show is 1-based: "1" picks 1111 and "9" picks ALL, which keeps every review with a known
		// employee. Any other value fails on the array index.
		int section = M.ctoi(show) - 1;

		fout = new FileOutputStream("review"+branch+"_"+sections[section]+".txt");
		Mrecord review = CFile.opens("mispre_review"+branch+"@cunderwrite");
		Mrecord employee = CFile.opens("employee@cunderwrite");
		for(boolean go=review.first();go;go=review.next()) {
			if (employee.equal(review.get("employeeID"))) {
				if (sections[section].equals("ALL") || employee.get("section").equals(sections[section]) ) {
					String out = review.get("employeeID") +":"+
								review.get("applicationNo");
					fout.write(M.utos(out));
					fout.write(13);
					fout.write(10);
				}
			}
			
		}
		// Ends the JVM once the file has been written.
		System.exit(0);
	} 
	
	public static void main(String args[]) {
		try {
			new SearchReview(args[0],args[1]);
		} catch(Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
