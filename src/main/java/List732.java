import manit.Masic;
import manit.Mrecord;

/**
 * Prints branch and application number for each tmppreunderwrt row whose application, looked up in
 * the month file named from inYYMM without its first two characters, belongs to branch 732.
 */
class List732 {
	public static void main(String[] argv) {
		Mrecord preunderwrt = Masic.opens("tmppreunderwrt@cunderwrite");
		Mrecord portbook = Masic.opens("portbook@cunderwrite");
		for (boolean r = preunderwrt.first(); r; r = preunderwrt.next()) {
				Mrecord appln = Masic
						.opens("appln"
								+ preunderwrt.get("inYYMM").substring(2)
								+ "@cunderwrite");
				if (appln.equal(preunderwrt.get("applicationNo"))
						&& appln.get("branch").compareTo("732") == 0) {
					System.out.println(appln.get("branch") + " " + appln.get("applicationNo"));
				}
			}
		preunderwrt.close();
	}
}
