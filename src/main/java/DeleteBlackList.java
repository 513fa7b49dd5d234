import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

class DeleteBlackList {
	public static void main(String[] args) {
		try {
			 Mrecord fileDm = CFile.opens("dmblacklist" + "@cunderwrite");
			 // The key is the first and the second part, each padded to 30 characters, matching
			 // the fixed-width key.
			 String keyHead = TextUtility.fillString(M.stou("\u00ca\u00a1\u00d2\u00c7\u00c3\u00d1\u00b5\u00b9\u00ec"),30,false);
			 String keyTail = TextUtility.fillString(M.stou("\u00e0\u00b7\u00be\u00c7\u00c3\u00c3\u00b3"),30,false);
			 
			 // The lookup is repeated after each delete so every record with that exact key is
			 // removed.
			 while (fileDm.equal(keyHead+keyTail)){
			 	fileDm.delete();
			 	System.out.println("delete");
			 }
		} catch (Exception ex) {
			System.out.println("Error : " + ex.getMessage());
		}
	}
}
