/*
 * Reassigns preunderwrt records held under employeeID "0000000" to employeeID "9002303". A record
 * is reassigned only when its application's branch is found in portbook with whichUnderwrt
 * starting with '1'. The first pass collects these records and logs each as a colon-separated,
 * CRLF-terminated line to applicationNo.txt. The next two passes insert the copies and delete the
 * originals. All work runs in the constructor, and main prints any exception's message.
 */
package rte.bl.underwrite.content;

import java.io.FileOutputStream;
import java.util.Vector;

import layout.underwrite.Rpreunderwrt;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdatePreunderwrt {
	/* move matching records from employeeID 0000000 to employeeID 9002303 */

	Rpreunderwrt rpre;
	FileOutputStream fout1 = null;
	public UpdatePreunderwrt()throws Exception{
		
		Vector v = new Vector();
		Vector done = new Vector();
		fout1 = new FileOutputStream("applicationNo.txt");
		Mrecord pre = Masic.opens("preunderwrt@cunderwrite");
		Mrecord portbook = Masic.opens("portbook@cunderwrite");
		
		// Starts at the first key after "0000000" and continues while M.itis accepts employeeID
		// against '0', stopping at the first record of another employee.
		for(boolean ok = pre.great("0000000"); ok & M.itis(pre.get("employeeID"),'0'); ok = pre.next()){
			
			// Characters 2 to 5 of inYYMM name the appln file, so a six-character value keeps its
			// last four; a value shorter than six throws and aborts the constructor.
			Mrecord appln = Masic.opens("appln"+(pre.get("inYYMM")).substring(2,6)+"@cunderwrite");
			if(appln.equal(pre.get("applicationNo"))){
				
				if(portbook.equal(appln.get("branch"))){
					if(portbook.get("whichUnderwrt").charAt(0) == '1'){
						String tmp = pre.get("employeeID")+":"+pre.get("applicationNo")+":"+pre.get("jobStatus")+":"
						+pre.get("inYYMM")+":"+pre.get("reserve")+":"+pre.get("queueDate")+":"+pre.get("score");
						fout1.write(M.utos(tmp));
						fout1.write('\r');
						fout1.write('\n');
						v.addElement(new String []{pre.get("employeeID"),pre.get("applicationNo"),pre.get("jobStatus"),pre.get("inYYMM"),pre.get("reserve"),pre.get("queueDate"),pre.get("score")});
					}
				}
			}
		}
		
		// Copies are inserted in a second pass and deleted in a third, so the first scan never
		// meets records it has itself changed, and an original is removed only after its copy was
		// inserted.
		for(int i = 0; i < v.size(); i++){
			
				String []app = (String [])v.elementAt(i);
				// Keys are employeeID followed by applicationNo, so this finds the original record
				// to copy.
				if(pre.equal("0000000"+app[1])){
					// The found record's buffer is rewritten with the new employeeID and inserted
					// as a new record; only copies whose insert succeeds go to done, so a failed
					// insert keeps its original.
					pre.set("employeeID","9002303");
					pre.set("applicationNo",app[1]);
					pre.set("jobStatus",app[2]);
					pre.set("inYYMM",app[3]);
					pre.set("reserve",app[4]);
					pre.set("queueDate",app[5]);
					pre.set("score",app[6]);
					if(pre.insert()){
						System.out.println("---------------- insert ok");
						done.addElement(app);
					}
				}
			
			}
		
		for(int i = 0; i < done.size() ; i++){
			String[] app = (String[])done.elementAt(i);
			// The original is found again by its old key before deleting, since pre was moved by
			// the inserts.
			if(pre.equal("0000000"+app[1])){
				if(pre.delete()){
					System.out.println("---------------- delete ok");
				}
			}
		}
		
	}
	public static void main (String arg[]){
		try{
			new UpdatePreunderwrt();
		}catch(Exception e){System.out.println("e = "+e.getMessage());}
	}
}
