/*
 * Writes insolventpeople entries to insolventid.txt as semicolon-separated lines after a header.
 * Reading starts at the first argument's ID under key index 1, skips status "C", and stops after
 * the number of entries given by the second argument.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;

public class FindInsolvent {

	public static void main(String[] args) {
		try {
			String startId = args[0];
			int max = M.ctoi(args[1]);
			new FindInsolvent(startId, max);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private FindInsolvent(String startId, int max) throws Exception {
		Mrecord pfile = Masic.opens("insolventpeople@srvservice");
		FileOutputStream fo = new FileOutputStream("insolventid.txt");
		String line = "";
		pfile.start(1);
		
		fo.write("idNo;firstName;lastName;status\n".getBytes());
		boolean result = pfile.equalGreat(startId);
		while (result && max > 0) {
			if (pfile.get("status").compareTo("C") != 0) {
				max--;
				String[] out = {
					CitizenID.formatID(pfile.get("idNo")),
					pfile.get("firstName"),
					pfile.get("lastName"),
					pfile.get("status")};
				line = "";
				for (int i = 0; i < out.length; i++) {
					// Each field, status included, is followed by a semicolon, so a line ends in
					// ";" before the newline.
					line += out[i] + ";";
				} 
				fo.write(M.utos(line + "\n"));
			}
			result = pfile.next();
		}
	}

}
