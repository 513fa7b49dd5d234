/*
 * For i from 359 to 749, looks up book number "725 P 000" followed by M.itoc(i) in
 * book2558@cbranch. Each book found gets sendStatus C, is printed and is updated. main exits with
 * status 0 on success and 2 on any exception.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateBookStatus {
	UpdateBookStatus() throws Exception {
		Mrecord m = CFile.opens("book2558@cbranch");
		for( int i = 359 ; i<750 ; i++) {
			if ( m.equal("725 P 000" + M.itoc(i)) ) {
					m.set("sendStatus","C");
					System.out.println(m.get("bookNo") + " " +m.get("sendStatus") );
					m.update();
			}
		}
	}
	public static void main(String args[]) {
		try {
	 		UpdateBookStatus t = new UpdateBookStatus();
	 		System.exit(0);
	 	}catch(Exception e) {
	 		System.out.println("Error = "+e.getMessage());
	 		System.exit(2);
	 	}
	}
}
