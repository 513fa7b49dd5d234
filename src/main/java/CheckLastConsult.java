import manit.Masic;
import manit.Mrecord;

class CheckLastConsult {
	public static void main (String[] args) {
		Mrecord lc = Masic.opens("lastconsult@cunderwrite");
		Mrecord emp = Masic.opens("employee@cunderwrite");
		for (boolean b1 = lc.first();b1;b1 = lc.next()) {
			if (emp.equal(lc.get("employeeID"))) {
				// Only one check deletes a record; the second runs only when the first did not delete.
				if (emp.get("reserve").charAt(0)=='R') {
					System.out.println("R person - "+lc.get("employeeID"));
					lc.delete();
				}
				else if (lc.get("section").compareTo(emp.get("section"))!=0) {
					System.out.println(lc.get("section")+" "+lc.get("employeeID"));
					lc.delete();
				}
			}
		}
		lc.close();
	}
}
