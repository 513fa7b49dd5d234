/*
 * Writes every checklaunder record to launder.txt as one colon-separated line of type, idNo,
 * preName, firstName, lastName and birthDate, ending in CR LF. No header line is written.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class ReadCheckLaunder {

	public ReadCheckLaunder() throws Exception {
		FileOutputStream fout = new FileOutputStream("launder.txt");
	Mrecord launder = Masic.opens("checklaunder@cunderwrite");
		 String title ="type:idNo:preName:firstName:lastName:birthDate";
		 
		 // first() returns false on an empty file, which leaves launder.txt created but empty.
		 boolean flg = launder.first();
	        while (flg) {
	        	fout.write(M.utos(new StringBuffer().append(launder.get("type")).append(":")
	                    .append(launder.get("idNo")).append(":").append(launder.get("preName")).append(":")
	                    .append(launder.get("firstName")).append(":").append(launder.get("lastName"))
	                    .append(":").append(launder.get("birthDate")).toString()));
	        	fout.write(13);
				fout.write(10);
	            flg = launder.next();
	        }
	}
	
	public static void main(String args[]) {
		try {
			ReadCheckLaunder reader = new ReadCheckLaunder();
			
		} catch (Exception err) {
			System.out.println(new StringBuffer().append("error : ").append(err.getMessage()).toString());
		}
	}
}
