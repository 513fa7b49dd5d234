/*
 * Reads restructure@cunderwrite and writes yymm:applicationNo to samecase.txt for every row whose
 * newUnderwriter equals its oldUnderwriter. Rows for which M.itis(newUnderwriter,'0') returns true
 * are skipped.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class ListSameUnw {
    public static void main(String args[]) {
	try {
	    new ListSameUnw();
	} catch(Exception ex) {
	    System.out.println("err - " + ex.getMessage());
	}
    }

    ListSameUnw() throws Exception {
	Mrecord identify = Masic.opens("restructure@cunderwrite");
	Mrecord preunderwrt = Masic.opens("preunderwrt@cunderwrite");
	preunderwrt.start(1);
	FileOutputStream fout = new FileOutputStream("samecase.txt");

	int cas11 = 0, cas12 = 0;

	// list cases whose new underwriter is the same as the old one
	for(boolean r=identify.first(); r; r=identify.next()) {
	    if(
		M.itis(identify.get("newUnderwriter"),'0') == false
		&&
		identify.get("newUnderwriter").compareTo(identify.get("oldUnderwriter")) == 0
	    ) {
		String s = identify.get("yymm") + ":" + identify.get("applicationNo");
		// getBytes uses the platform default charset, and each line ends with LF only.
		fout.write(s.getBytes());
		fout.write('\n');
	    }
	}
	identify.close();
    }
}
