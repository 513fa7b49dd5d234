/*
 * Reads policy numbers from the file named by the first argument, one per line with any further
 * colon-separated fields ignored. For each policy found whose name record also exists, it writes
 * one colon-separated line of policy number, status, formatted effective date, branch and the
 * holder's abbreviated prefix and name.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;
import utility.support.DateInfo;

class CheckApp {
		
	public static void main(String arg[]){
		try {
			FileInputStream fin = new FileInputStream(arg[0]);
			FileOutputStream fout = new FileOutputStream("");
			Mrecord cPolicy = Masic.opens("");
			Mrecord cNameAdd= Masic.opens("");
			byte buff[] = new byte[fin.available()];
			fin.read(buff);
			String mPolicy[] = new String(buff).split("\n");
			for (int i=0;i<mPolicy.length;i++) {
				String m[] = mPolicy[i].split(":");	
				if (cPolicy.equal(m[0])) {
					if (cNameAdd.equal(cPolicy.get("nameID") ) ) {
							String outMsg = cPolicy.get("policyNo")
											+":"
											+cPolicy.get("policyStatus1")
											+":"
											+DateInfo.formatDate(1,cPolicy.get("effectiveDate"))
											+":"
											+cPolicy.get("branch")
											+":"
											+Prename.getAbb(cNameAdd.get(""))
											+cNameAdd.get("firstName")
											+" "
											+cNameAdd.get("lastName");
							// M.utos turns the text into the bytes written, and each record ends
							// with one newline.
							fout.write(M.utos(outMsg));
							fout.write('\n');
					}
				}
			}
		}
		catch(Exception error) {
			System.out.println("err = "+error.getMessage());
		}
	}
}
