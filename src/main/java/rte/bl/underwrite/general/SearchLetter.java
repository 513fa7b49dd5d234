/*
 * Looks up letter title records whose card code begins with a given code and returns each one as a
 * four-string array in a Vector wrapped in a Result. execute checks the parameter, getLetter walks
 * the lettertitle file from the first key at or after the code, and getMatchLetter flattens each
 * record. The status is 1 when rows were found, 0 when none were found, and -1 with the message
 * text on error.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class SearchLetter implements Task {	
	/**
	 * Held as a field; each getLetter call opens it again and closes it at the end.
	 */
	Mrecord fileLetter;
	
	public Result execute(Object param) {
		Object data = null;
		Vector v = null;
		Result result = null;
		try {
			if (!(param instanceof String)) {
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}			
			v = getLetter((String)param);
		}
		catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}					
		if (v.size() != 0) {
			result = new Result(v, 1);
		}
		else {
			result = new Result(v, 0);	
		}
		return result;
	}
	
	Vector getLetter(String code) throws Exception {
		Vector v = new Vector();
		
		fileLetter = CFile.opens("lettertitle@cunderwrite");
		if (fileLetter == null || fileLetter.lastError() != 0) {
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e0\u00bb\u00d4\u00b4\u00e4\u00bf\u00c5\u00ec\u00e4\u00b4\u00e9\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
		}		
		boolean first = fileLetter.equalGreat(code);
		System.out.println(first);
		// The loop runs while the first code.length() characters of cardCode equal code, so code
		// "AB" matches the card codes "AB" and "AB1".
		while (first && M.match(code.length(), code, 0, fileLetter.get("cardCode"), 0)) {
			String str[] = getMatchLetter(fileLetter.copy());			
			v.addElement(str);
			String g = str[1];
			fileLetter.next();
			// g2 holds the sequence number of the record just added, because str was filled before
			// next(); g3 holds the sequence number of the record next() moved to.
			String g2 = str[1];
			String g3 = (String)fileLetter.get("sequenceNo");
							
			// stop when the next record repeats the last sequence number
			if (g3.equals(g2)) {
				first = false;
			}
		}
		fileLetter.close();
		return v;
	}
	
	String[] getMatchLetter(Record result) {
		// The order is cardCode, sequenceNo, titleName, reserve, and getLetter reads index 1 for
		// its stop test.
		String[] str = new String[4];
	
		str[0] = (String)result.get("cardCode");
		str[1] = ((String)result.get("sequenceNo"));
		str[2] = (String)result.get("titleName");
		str[3] = (String)result.get("reserve");
		return str;
	}
}
