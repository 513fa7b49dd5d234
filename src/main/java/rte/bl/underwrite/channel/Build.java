/*
 * Builds a set of files on a fixed server for suffix 799. It seeds two sequence files and a
 * subrange file with one starting record each, then builds each file named in the list and closes
 * it at once. Every handle is closed right after its work.
 */
package rte.bl.underwrite.channel;

import manit.Masic;
import manit.Mrecord;

public class Build {
	static String srv = "203.0.113.1";
	public static void main(String[] args) {
		String suffix = "799";
		Mrecord record = null;
		Mrecord seq = Masic.build("subseq" + suffix + "@" + srv);
		seq.set(' ');
		seq.set("sequence","TW000001");
		seq.insert();
		seq.close();
		seq = Masic.build("msubseq" + suffix + "@" + srv);
		seq.set(' ');
		seq.set("sequence","TX000001");
		seq.insert();
		seq.close();

		seq = Masic.build("subrange" + suffix + "@" + srv);
		seq.set(' ');
		seq.set("key","99");
		seq.set("submitNo","000001");
		seq.insert();
		seq.close();
		
		// Each name is a base name plus suffix, and some add o, i, ord or ind after it, e.g.
		// benefry799o.
		String[] n = new String[] {
		 "nbpol" + suffix,
		 "nbrider" + suffix,  
		 "dsubmit" + suffix,  
		 "ordmast" + suffix,  
		 "indmast" + suffix,  
		 "rider" + suffix,  
		 "xpol" + suffix,  
		 "localadr" + suffix,
		 "payer" + suffix,
		 "name" + suffix  + "ord",
		 "name" + suffix  + "ind",
		 "unwtoacc" + suffix,  
		 "guardian" + suffix, 
		 "advancep" + suffix, 
		 "trpctrl" + suffix,
		 "mpol" + suffix,
		 "benefry" + suffix + "o",
		 "benefry" + suffix + "i",
		 "newaddr" + suffix + "o",
		 "newaddr" + suffix + "i",
		 "irctrlx" + suffix,
		 "orctrlx" + suffix
		};
		for(int i = 0; i < n.length; i++) {
			record = Masic.build(n[i] + "@" + srv);
			record.close();
		}
	}
	
}
