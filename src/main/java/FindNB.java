/*
 * Prints the tempPolicyNo of each nbapplication whose applicationNo is found in ubook2551 under
 * key index 1 with bookType "01".
 */
import manit.Masic;
import manit.Mrecord;

class FindNB {
	public static void main (String[] args) {
		Mrecord fApp = Masic.opens("nbapplication@cbranch");
		Mrecord fSs = Masic.opens("ubook2551@cunderwrite");

		fSs.start(1);
		boolean result = fApp.first();
		while (result) {
			if (fSs.equal(fApp.get("applicationNo")) && fSs.get("bookType").compareTo("01") == 0) {
				System.out.println("S = " + fApp.get("tempPolicyNo"));
			}
			result = fApp.next();
		}
	}
}
