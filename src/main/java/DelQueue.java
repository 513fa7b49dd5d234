/*
 * Purges the regional check queue chosen by the first argument of entries whose application is
 * missing from its monthly appln file or has a status other than "N". Every other entry is kept.
 */
import manit.Masic;
import manit.Mrecord;

public class DelQueue {

	public static void main (String[] args) {
		Mrecord fileQue = Masic.opens("region_checkqueue" + args[0] + "@cunderwrite");
		String fldYymm;
		String fldApplnNo;
		Mrecord fileAppln;
		boolean result = fileQue.first();
		while (result) {
			fldYymm = fileQue.get("yymm");
			fldApplnNo = fileQue.get("applicationNo");
			// The month file is picked per entry, so a yymm of "5205" opens
			// "appln5205@cunderwrite".
			fileAppln = Masic.opens("appln" + fldYymm + "@cunderwrite");
			if (!fileAppln.equal(fldApplnNo)) {
				fileQue.delete();
			} else if (fileAppln.get("status").compareTo("N") != 0) {
				fileQue.delete();
			}
			result = fileQue.next();
		}
	} // main

} // class
