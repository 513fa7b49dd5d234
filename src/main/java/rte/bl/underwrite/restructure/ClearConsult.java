/*
 * Moves old consultation records from the consult file into history_consult and prints tallies.
 * Each consult record is classified by its reference number against the post-underwriting, bank
 * and pre-underwriting files, and only some classes can be cleared. Post cases also need a
 * concluded status and dates before the cutoff. The constructor does the whole pass, then prints a
 * count table and the contents of postCounts.
 */
package rte.bl.underwrite.restructure;

import java.util.Enumeration;
import java.util.Hashtable;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CClass;
import utility.support.DateInfo;
import utility.underwrite.UnderwrtJob;

public class ClearConsult {
	private Hashtable postCounts;
	private String today = DateInfo.sysDate();
	/**
	 * The cutoff passes the first four characters of today with "3" to M.subnum and appends the
	 * remaining characters unchanged, so only the leading year part moves back.
	 */
	private String clearDate = M.subnum(today.substring(0,4),"3") + today.substring(4);
	/*--------------------------------------------------*/
    public static void main(String[] args) {
        try {
        	new ClearConsult();
        }
        catch (Exception e) { e.printStackTrace(); }
    }
	/*--------------------------------------------------*/
	private ClearConsult() throws Exception {
		Mrecord fdCnf = CFile.opens("cunderwrite","consult"); 
		Mrecord fdCph = CFile.opens("cunderwrite","history_consult"); 
		Mrecord fdPre = CFile.opens("cunderwrite","preunderwrt"); 
		Mrecord fdPst = CFile.opens("cunderwrite","postunderwrt");
		Mrecord fdBnk = CFile.opens("adc","bankunderwrt");
		fdPre.start(1);
		fdPst.start(2);
		fdBnk.start(1);
		postCounts = new Hashtable();
		
		// There is one row per type 0 to 4; column 0 counts records kept and column 1 counts
		// records cleared.
		int[][] counts = new int[5][]; 
		for(int i = 0; i < counts.length; i++) counts[i] = new int[]{0,0};
	
		boolean found = fdCnf.first();
		while(found) {
			String applno = fdCnf.get("referenceNo");
			String consultDate = fdCnf.get("consultDate");
			String processNo = fdCnf.get("processNo");
			
			int type = -1;
			boolean clear = false;
			
			// Type 1 (no post record) and type 4 (found in none of the files) are always cleared,
			// types 2 and 3 are never cleared, and type 0 depends on checkPost.
			if(applno.trim().length() == 8) {
				type = 0;
				// The key is built from the consult record's own fields and matched on
				// postunderwrt index 2, which is started above.
				if(!fdPst.equal(getPostKey(fdCnf))) {
					type = 1;
					clear = true;
				}
				else {
					clear = checkPost(processNo,consultDate,fdPst);
				}
			}
			else if(fdBnk.equal(applno)) { type = 2; }
			else if(fdPre.equal(applno)) { type = 3; }
			else { type = 4; clear = true; }
			
			counts[type][clear?1:0]++;
			if(clear) {
				// Copying into history before deleting means the record is in one of the two files
				// at every step.
				CFile.insert(fdCph,fdCnf);
				CFile.delete(fdCnf);
			}
			found = fdCnf.next();
		} // while
		System.out.println("------------------------");
		for(int i = 0; i < counts.length; i++) {
			System.out.println(i+" "+counts[i][0]+" "+counts[i][1]);
		}
		showPostStatus();
	}
	/*--------------------------------------------------*/
	private void showPostStatus() {
		System.out.println("Post ------------------------");
		Enumeration keys = postCounts.keys();
		while(keys.hasMoreElements()) {
			Object key = keys.nextElement();
			int count = ((Integer)postCounts.get(key)).intValue();
			String id = key.toString();
			String desc = CClass.getFieldName("utility.underwrite.StatusID",id);
			System.out.println(id+" = "+count+" "+desc); 
		}
	}
	/*--------------------------------------------------*/
	private String getPostKey(Record rec) {
		// Joins the trimmed reference number, the receive date and the job number with no
		// separator.
		return rec.get("referenceNo").trim()+rec.get("receiveDate")+rec.get("jobNo");
	}
	/*--------------------------------------------------*/
	private boolean checkPost(String processNo,String consultDate,Record rec) {
		// Returns true only when the post status is concluded and both the status date and the
		// consult date compare below clearDate; a status that is not concluded always keeps the
		// record.
		String postStatus = rec.get("postStatus");
		String postStatusDate = rec.get("postStatusDate");
		if(!UnderwrtJob.isConclude(postStatus)) { // non-conclude 
			return false;
		}
		else if(M.cmps(postStatusDate,clearDate)<0 && M.cmps(consultDate,clearDate)<0) 
			return true;
		return false;
	}
	/*--------------------------------------------------*/
}
