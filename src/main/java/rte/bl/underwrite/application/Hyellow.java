/*
 * Loads the header row of a health card chain from an application key, then returns that chain's
 * cards one per nextCard call. nextCard follows nextYptr links in the info file, skipping cards it
 * must not return, and advances yptr after each card it hands back.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.underwrite.tempfile.TmpHyellow;

public class Hyellow {
	String info, select, yptr, type = "I", seq = "00", key = null;
	Record yellowRecord = null;
	boolean forML;
	Mrecord ifile, efile, wfile;

	public Hyellow(char infoType, String appkey, String idNo, String bdate) {
		info = String.valueOf(infoType);
		select = appkey.endsWith("N") ? "N" : "Y";
		char cr = 'Y';
		// For D the key is type(1) + sequence(2) + yptr(10) + control character; I01 followed by
		// ten characters and y gives type I, seq 01 and a lower-case control that sets forML.
		if (infoType == 'D') {
			yptr = appkey.substring(3, 13);
			cr = appkey.charAt(13);
			key = appkey.substring(0, 13) + cr;
			type = appkey.substring(0, 1);
			seq = appkey.substring(1, 3);
		} else {
			yptr = appkey.substring(0, 10);
			cr = appkey.charAt(10);
			key = appkey.substring(0, 10) + cr;
			type = (infoType == 'H' ? "P" : "I");
			seq = "00";
		}
		forML = Character.isLowerCase(cr);
		cr = Character.toUpperCase(cr);
		// Y selects yellowindex, F familyhealth, and any other control character previousname.
		String file = (cr == 'Y' ? "yellowindex" : cr == 'F' ? "familyhealth" : "previousname");
		Mrecord tmp = Masic.opens(file + "@cunderwrite");
		tmp.start(2);
		if (tmp.equal(yptr)) {
			yellowRecord = tmp.copy();
		}
		// The first index hit is the fallback; a later row with the same yptr that matches the id
		// number or birth date replaces it, the last such match winning.
		for (boolean b = tmp.equal(yptr); b && tmp.get("yptr").compareTo(yptr) == 0; b = tmp.next()) {
			if (idNo.compareTo(tmp.get("idNo")) == 0 || bdate.compareTo(tmp.get("birthDate")) == 0)
				yellowRecord = tmp.copy();
		}
		ifile = Masic.opens("yellowinfo@cunderwrite");
		efile = Masic.opens("employee@cunderwrite");
		wfile = Masic.opens("whodone@cunderwrite");
	}

	public TmpHyellow nextCard() {
		System.out.println("next card");
		// A null return ends the walk: either no header was found or yptr is not found in the info
		// file.
		if (yellowRecord == null || !ifile.equal(yptr))
			return null;
		// In forML mode only cards whose healthCode starts with FI are returned.
		if (forML && !ifile.get("healthCode").startsWith("FI")) {
			yptr = ifile.get("nextYptr");
			return nextCard();
		} else {
			System.out.println("next card 2 " + ifile.get("yptr"));
			if (!M.itis(ifile.get("whiteCardDate"), '0') && ifile.get("whiteCardDate").trim().length() > 0) { // skip cards that carry a white card date
				yptr = ifile.get("nextYptr");
				return nextCard();
			} else {
				TmpHyellow tmp = new TmpHyellow();
				tmp.init();
				tmp.set("select", select);
				tmp.set("infoType", info);
				tmp.set("type", type);
				tmp.set("sequence", seq);
				tmp.set("key", key);
				if (wfile.equal(yptr)) {
					if (efile.equal(wfile.get("employeeNo")))
						tmp.setValue(yellowRecord, ifile.copy(), efile.copy());
					else
						tmp.setValue(yellowRecord, ifile.copy(), null);
				} else
					tmp.setValue(yellowRecord, ifile.copy(), null);
				System.out.println("YPTR = " + ifile.get("yptr"));
				yptr = ifile.get("nextYptr");
				return tmp;
			}
		}
	}
}
