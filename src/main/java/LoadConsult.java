/*
 * Inserts one consult record per line of a fixed-width text file. The fields are cut at fixed
 * character offsets, and a remark is built from words of the line's free-text tail.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.Translator;

class LoadConsult {
	public static void main(String[] args) {
		try {
			Mrecord consult = Masic.opens("innerconsult@cunderwrite");
			FileInputStream finput = new FileInputStream("/tmp/inner.txt");
			byte[] buf = new byte[finput.available()];
			finput.read(buf);
			String str = new String(buf);
			String[] strline = str.split("\n");
			for ( int n=0; n<strline.length; n++ ) {
				// Each line is converted before slicing, so the offsets apply to the converted
				// text; for example, characters 4 to 12 give the 8-character consultDate.
				String tstr = Translator.utos(strline[n]);
				consult.set("departCode",tstr.substring(0,4));
				consult.set("consultDate",tstr.substring(4,12));
				consult.set("policyNo",tstr.substring(12,20));
				consult.set("receiveDate",tstr.substring(20,28));
				consult.set("sendDate",tstr.substring(28,36));
				consult.set("returnDate",tstr.substring(36,44));
				consult.set("underwriter",tstr.substring(44,51));
				consult.set("from",tstr.substring(51,58));
				// The tail after column 58 is split on single spaces. The remark uses words 1 and
				// 3 and the last ten characters of word 4, so fewer than five words raises an
				// exception.
				String[] a = tstr.substring(58).trim().split(" ");
				System.out.println(a[1]+" "+a[3]+" "+a[4].substring(a[4].length()-10));	
				consult.set("remark",M.stou("\u00ca\u00d2\u00a2\u00d2 ")+a[1]+M.stou(" \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd ")+a[3]+M.stou(" \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00ca\u00cd\u00a7\u00b5\u00cd\u00b9")+a[4].substring(a[4].length()-10));
				consult.insert();
				System.out.println(consult.get("policyNo"));
			}
		} catch ( Exception e ) {
			System.out.println("Error - : "+e.getMessage());
		}
	}
}
