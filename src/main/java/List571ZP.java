import manit.Masic;
import manit.Mrecord;

/**
 * Prints region-571 policies with plan ZP from the given daily file; great positions at the region
 * and the first row of another region ends the loop.
 */
class List571ZP {
	public static void main(String[] argv) {
		Mrecord daily = Masic.opens("daily" + argv[0] + "@cunderwrite");
		for (boolean r = daily.great("571"); r; r = daily.next()) {
			if (daily.get("regionCode").compareTo("571") == 0) {
				if (daily.get("planCode").compareTo("ZP") == 0) {
					System.out.println("pol = " + daily.get("policyNo"));
				}
			} else {
				break;
			}

		}
		daily.close();
	}
}
