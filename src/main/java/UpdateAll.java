/*
 * Reports policy status for a list of policies. The file named by args[0] is split into lines, and
 * each line's first ':'-separated field is looked up in ordmast, then indmast. The first match
 * prints policy, policyStatus1 and branch, and unmatched lines print nothing. A
 * RteUpdateSpecifyPolicy is constructed first, and any exception ends the run with its message.
 */
import java.io.FileInputStream;

import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.master.RteUpdateSpecifyPolicy;

class UpdateAll{

	public static void main(String[] args) {
		try{
			new RteUpdateSpecifyPolicy();
		FileInputStream fin = new FileInputStream(args[0]);
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		Mrecord ind = Masic.opens("indmast@mstpolicy");
		byte[] b = new byte[fin.available()];
		fin.read(b);
		String str = new String(b);
		// Lines ending in "\r\n" keep the "\r", which reaches pol[0] only when the line has no
		// colon.
		String[] sp = str.split("\n");
		for(int i=0;i<sp.length;i++){
			String[] pol = sp[i].split(":");
			if(ord.equal(pol[0])){
				System.out.println(pol[0]+":"+ord.get("policyStatus1")+":"+ord.get("branch"));
			}else if(ind.equal(pol[0])){
				System.out.println(pol[0]+":"+ind.get("policyStatus1")+":"+ind.get("branch"));
			}
		}
		}catch(Exception e){
			System.out.println("Error - "+e.getMessage());
		}
	}

}
