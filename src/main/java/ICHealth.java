/*
 * Writes ichealth.txt: a header line, then, for each yellowindex row from great(pyGroup) on index
 * 3, one line per yellowinfo record in that row's chain. The chain starts at the index row's yptr
 * and follows nextYptr until a key is not found. Persons with at least one record are counted, and
 * the scan stops once 41 such persons have been written.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;
import utility.support.DateInfo;

public class ICHealth {
	
	FileOutputStream out; 

	public static void main(String[] s) {
		try {
			String key = s[0];
			new ICHealth(key);
		}
		catch (Exception e) {e.printStackTrace();}	
	}
	
	/**
	 * Joins the values with a semicolon after each one, adds a newline and writes the result
	 * through M.utos.
	 */
	private void write(String[] data) throws Exception {
		String line = "";
		for (int k = 0; k < data.length; k++) {
			line += data[k] + ";";
		}
		line += "\n";
		out.write(M.utos(line));
	}		
	
	private ICHealth(String pyGroup) throws Exception {
		Mrecord yellowinfo = Masic.opens("yellowinfo@cunderwrite");
		Mrecord yellowindex = Masic.opens("yellowindex@cunderwrite");
		out = new FileOutputStream("ichealth.txt");
		yellowindex.start(3);
		int cnt = 0;
		String[] title = {"idNo", "firstName", "lastName", "yptr", "healthCode", "whiteCardDate"};
		write(title);
		for (boolean more = yellowindex.great(pyGroup);
			more && cnt <= 40;
			more = yellowindex.next()) {
		  boolean isFound = false;				
		  for (String s = yellowindex.get("yptr"); yellowinfo.equal(s); s = yellowinfo.get("nextYptr")) {
			isFound = true;
			String[] data = new String[title.length];
			// Only an ID that is 13 characters once trimmed is formatted by CitizenID.formatID;
			// any other length is written as stored.
			data[0] = yellowindex.get("idNo").trim().length() == 13 ? CitizenID.formatID(yellowindex.get("idNo")) : yellowindex.get("idNo");
			data[1] = yellowindex.get("firstName");
			data[2] = yellowindex.get("lastName");
			data[3] = yellowinfo.get("yptr");
			data[4] = yellowinfo.get("healthCode");
			data[5] = DateInfo.formatDate(1, yellowinfo.get("whiteCardDate"));
			write(data);
		}			
		if (isFound)++cnt;																								
	  }			
	}		
}
