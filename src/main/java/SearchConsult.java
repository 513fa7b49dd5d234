/*
 * Scans job<account> from its first row and stops at the first row with processNo 68. Rows with
 * process 03 or 67 whose remark lacks one fixed marker but contains another yield a name to look
 * up. The application number, original remark and employee number, empty when not found, are
 * written to consult<account>.txt, and then the program exits.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class SearchConsult {

	public static void main(String args[]) {
		try {
			String account = args[0];
			new SearchConsult(account);
		} catch (Exception ex) {
			System.out.println("Exception " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public SearchConsult(String account) throws Exception {
		
		FileOutputStream fout = new FileOutputStream("consult"+account+".txt");
		int count = 0;
		
		Mrecord emp = Masic.opens("employee@cunderwrite");
		emp.start(2);

		Mrecord job = Masic.opens("job" + account + "@cunderwrite");
		boolean b = job.first();
		// Rows after the first processNo 68 are never read.
		while (b && job.get("processNo").compareTo("68") != 0) {
			if (job.get("processNo").compareTo("03") == 0 || job.get("processNo").compareTo("67") == 0) {
				String remark = job.get("remark");
				if(remark.indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) < 0){
					int Cidx = remark.indexOf(M.stou("\u00b6\u00d6\u00a7\u00a4\u00d8\u00b3"));
					if(Cidx >= 0){
						boolean c = false;
						String orig = remark;
						
						// Skips six characters from where the second marker starts, leaving the
						// name that follows it.
						remark = remark.substring(Cidx + 6).trim();
						int firstSpace = remark.indexOf(' ');
						// A name with no space is taken whole as the first name, with an empty
						// last name.
						if (firstSpace < 0) firstSpace = remark.length();
						String firstName = remark.substring(0, firstSpace).trim();
						String lastName = remark.substring(firstSpace).trim();	
						String empNo = "";
						// emp on index 2 is searched by first name. Every row with that first name
						// is checked, and the last one whose last name matches supplies empNo.
						c = emp.equal(firstName);
						for (; c && emp.get("firstName").trim().compareTo(firstName) == 0; c = emp.next()) {
							if (emp.get("lastName").trim().compareTo(lastName) == 0) {
								empNo = emp.get("employeeNo");
							}					
						}
						fout.write(M.utos(job.get("applicationNo")+"  remark="+orig+" : "+"  employee="+empNo));
						fout.write((char)13);
   						fout.write((char)10);
					}
				}
			}
			b = job.next();
		}
		// Ends the JVM right after the scan, once every line has been written.
		System.exit(0);
	}
}
