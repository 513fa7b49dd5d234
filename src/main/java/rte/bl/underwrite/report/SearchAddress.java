/*
 * Dumps every record of the given branch's commontable file to a text file, one colon-separated
 * line per record, after a header line of the layout's field names. All the work happens in the
 * constructor, so creating the object writes the file.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class SearchAddress {
	Mrecord fadd;
	FileOutputStream fout = null;
	SearchAddress(String branchCode) throws Exception {
		this.fadd = CFile.opens(branchCode+"@commontable");
		fout = new FileOutputStream("/c/rte/bl/underwrite/report/file"+branchCode+".txt");
		System.out.println("open file "+branchCode);
		int i;
		String[] fieldName = fadd.layout().fieldName();
		String str1 = "";
		String str = "", temp = "";
		for (i = 0; i < fieldName.length; i++) {
			// The last field gets no trailing colon, in the header and in the data lines alike.
			if (i == fieldName.length - 1) str1 += fieldName[i];
			else str1 += fieldName[i] + ":";
		}
		writeText(str1);

		boolean more = fadd.first();
		while (more) {
			str = "";
			for(i = 0; i < fieldName.length; i++) {
				if(i == fieldName.length - 1) {
					// Values are trimmed before they are joined.
					temp = fadd.get(fieldName[i]).trim();
					str = str + temp;
				}
				else {
					temp = fadd.get(fieldName[i]).trim();
					str = str + temp + ":";
				}
			}
			writeText(str);
			more = fadd.next();
		}
		System.out.println("============= OK ================");
	}
	
	/**
	 * Each line ends with CR LF.
	 */
	void writeText(String str) throws Exception {
		fout.write(M.utos(str));
		fout.write(13);
		fout.write(10);
	}

	public static void main(String[] args){
		try{
			SearchAddress sa = new SearchAddress(args[0]);
		}catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	}
}
