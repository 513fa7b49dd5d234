/*
 * Reads colon-separated lines from file21845555.txt. For each line it walks the job<field 1> rows
 * for the application number in field 2 and sets the remark of every process-83 row to a fixed
 * prefix followed by field 6. Each line needs at least seven fields.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class rp{
	public static void main(String[] s){
		Mrecord job,pol;
		try {
			pol 	= Masic.opens("polqueueo@cunderwrite");
			job 	= Masic.opens("portbook@cunderwrite");
			FileInputStream in = new FileInputStream("file21845555.txt");
			byte[] b = new byte[in.available()];
			in.read(b);
 			String[] T = new String(b).split("\n");
			boolean bo;
			for(int i =0; i < T.length;i++) {
				String[] R = T[i].split(":");
				System.out.println("dd = "+R[1]+" "+R[2]+" "+R[3]+" "+R[6].trim());
				String remark = R[6].trim();
				String branch = R[3];
				// A job file is opened per line because the period comes from that line.
				Mrecord rec = Masic.opens("job"+R[1]+"@cunderwrite");
				bo = rec.great(R[2]);
				// The walk stops at the first row belonging to another application.
				while(bo && rec.get("applicationNo").compareTo(R[2]) == 0) {
					if(rec.get("processNo").compareTo("83") == 0) {
				 		rec.set("remark",M.stou("\u00a1\u00b8.")+remark);
						rec.update();
					}
					bo = rec.next();
				}
			}
		}catch(Exception e) {
			System.out.println("er = "+e.getMessage());
		}
	}
}
