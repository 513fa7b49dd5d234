/*
 * Reads policy numbers from a text file, one per line, and deletes the orctrl receipt records of
 * each policy whose rpNo contains "B" or "C". Each record is first copied as a raw line to a
 * second file. Any exception stops the run and prints its message.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

class DelFromRP {

	public static void main (String[] args) {
		try {
			Mrecord fileRR = Masic.opens("orctrl@receipt");
			fileRR.start(1);
			
			FileInputStream fi = new FileInputStream("/home/tleuser/validate/new.txt");
			FileOutputStream fo = new FileOutputStream("/home/tleuser/validate/deletedrp2.txt");
			byte[] buf = new byte[fi.available()];
			fi.read(buf);
			String[] sBuf = new String(buf).split("\n");

			String[] data;
			boolean result;
			for (int i = 0; i < sBuf.length; i++) {
				// Only the text before the first colon keys the search, so "12345678:x" gives
				// "12345678".
				data = sBuf[i].split(":");
				result = fileRR.great(data[0]);
				while (result && fileRR.get("policyNo").compareTo(data[0]) == 0) {
					if (fileRR.get("rpNo").indexOf("B") >= 0 || fileRR.get("rpNo").indexOf("C") >= 0) {
						fo.write(fileRR.getBytes());
						fo.write(10);
						System.out.println("ord = " + fileRR.get("policyNo") + " " + fileRR.get("rpNo") + " " + fileRR.get("payDate"));
						fileRR.delete();
					} // if
					result = fileRR.next();
				}
			} // for
		} catch (Exception e) {
			System.out.println("err = " + e.getMessage());
		}
	}

} // class
