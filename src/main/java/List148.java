import manit.Masic;
import manit.Mrecord;

/**
 * Reads daily rows on key 2 from "14" on and prints 'I' or 'P' policies whose application has no
 * process-83 row in its month's job file.
 */
class List148 {
	public static void main(String[] argv) {
		Mrecord daily = Masic.opens("daily255208@cunderwrite");
		daily.start(2);
		for (boolean r = daily.equal("14"); r; r = daily.next()) {
			// Relies on key 2 order: the first row whose policyDate is not exactly "14" ends the
			// scan.
			if (daily.get("policyDate").compareTo("14") == 0) {
				if (daily.get("policyType").charAt(0) == 'I'
						|| daily.get("policyType").charAt(0) == 'P') {
					int found = 0;
					Mrecord job = Masic.opens("job"+daily.get("yymm")+"@cunderwrite");
					// Job rows of one application are read as a run after great; the loop breaks
					// once applicationNo changes.
					for (boolean m = job.great(daily.get("applicationNo")); m; m = job.next()) {
						if (job.get("applicationNo").compareTo(daily.get("applicationNo")) == 0) {
							if (job.get("processNo").compareTo("83") == 0) {
								
								found = 1;
							}
						} else {
							break;
						}
						
					}
					if (found == 0) {
						System.out.println("pol = " + daily.get("policyNo"));
						
					}
				}
			} else {
				break;
			}
		}
		daily.close();
	}
}
