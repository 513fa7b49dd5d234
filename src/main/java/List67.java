import manit.M;
import manit.Masic;
import manit.Mrecord;

/**
 * For each consult row with process 67 whose reference is found in preunderwrt, looks in that
 * application's month job file for a process-67 row whose psReceiveDate passes M.itis with '0',
 * and prints the reference when one exists.
 */
class List67 {
	public static void main(String[] argv) {
		Mrecord consult = Masic.opens("consult@cunderwrite");
		Mrecord lastdecision = Masic.opens("lastdecision@cunderwrite");
		Mrecord preunderwrt = Masic.opens("preunderwrt@cunderwrite");
		preunderwrt.start(1);
		for (boolean r = consult.first(); r; r = consult.next()) {
			if (preunderwrt.equal(consult.get("referenceNo"))) {
				if (consult.get("processNo").compareTo("67") == 0) {
					// The file name drops the first two characters of inYYMM, so "255604" opens
					// "job5604@cunderwrite".
					Mrecord job = Masic.opens("job"
							+ preunderwrt.get("inYYMM").substring(2)
							+ "@cunderwrite");
					boolean found = false;
					// Job rows of one application follow each other after great; a different
					// applicationNo ends the search.
					for (boolean m = job
							.great(preunderwrt.get("applicationNo")); m; m = job
							.next()) {
						if (preunderwrt.get("applicationNo").compareTo(
								job.get("applicationNo")) == 0) {
							if (M.itis(job.get("psReceiveDate"), '0')
									&& job.get("processNo").compareTo("67") == 0) {
								found = true;
								// The first matching job is enough, so the search stops there.
								break;
							}
						} else {
							break;
						}
					}

					// This prints the reference once, only when a matching job was found.
					if (found)
						System.out.println(consult.get("referenceNo"));
				}
			}
		}
		consult.close();
	}
}
