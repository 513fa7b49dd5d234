/*
 * Flags the policies of people whose first name matches an entry on a compliance freeze list. It
 * reads the last freeze log record to choose which freeze list files to open, then walks every
 * list entry and matches it against the name index. For each matched name it gathers policy
 * numbers from four policy master files, and then marks each eligible policy with status N and the
 * given source code. checkSource turns the command-line source name into that code before
 * updateStatus runs.
 */
package rte.bl.underwrite.checker;

import java.util.Vector;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateDataFromCompliance {

	/*
	 *  Check database
	 */
	public void updateStatus(String fromSource)  throws Exception{
		// Holds one prefix letter naming the master file (I, O, W or U) followed by the policy
		// number, e.g. "I" plus "12345678" gives "I12345678".
		Vector vp = new Vector();
    	Mrecord fzun        = CFile.opens("freezeunlog@amlo");
    	// Only the last log record is read, and its type field picks the suffix of the freeze list
    	// file names opened below.
    	fzun.last();
    	System.out.println("type : "+fzun.get("type"));
    	Mrecord freeze      = CFile.opens("freezeun"+fzun.get("type")+"@amlo");
    	Mrecord frznation   = CFile.opens("fznation"+fzun.get("type")+"@amlo");
    	Mrecord framebirth   = CFile.opens("fzbirth"+fzun.get("type")+"@amlo");
    	
		Mrecord name        = CFile.opens("name@mstperson");
		name.start(2);
		Mrecord insured 	  = CFile.opens("person@mstperson");
    	insured.start(1);
		Mrecord compensateid = CFile.opens("compensateid@mstperson");
    	compensateid.start(1);
		Mrecord indmast     = CFile.opens("indmast@mstpolicy");
		indmast.start(1);
		Mrecord ordmast     = CFile.opens("ordmast@mstpolicy");
		ordmast.start(1);
		Mrecord wholemast   = CFile.opens("whlmast@mstpolicy");
		wholemast.start(1);
		Mrecord universal   = CFile.opens("universallife@universal");
		universal.start(1);
		Mrecord mortgage    = CFile.opens("cert@mortgage");
		mortgage.start(1);

		int count = 0;
    	int tmp = 0;
		boolean eof = freeze.first();
		while (eof) {
			count++;
			// Matching is on a trimmed singleName, and the loop runs while the trimmed first name
			// equals it.
			boolean eofName = name.equal(((String)freeze.get("singleName")).trim());
			while (eofName && ((String)name.get("firstName")).trim().equals(((String)freeze.get("singleName")).trim())) {
				tmp++;
				boolean status = false;
				status = indmast.equal(name.get("nameID"));
				// Each scan starts at the first policy keyed by this nameID and stops at a
				// different nameID or at end of file; the other three masters repeat the pattern.
				while(status && indmast.get("nameID").compareTo(name.get("nameID"))==0){
					vp.add("I"+(String)indmast.get("policyNo"));
					status = indmast.next();
				}
				status = ordmast.equal(name.get("nameID"));
				while(status && ordmast.get("nameID").compareTo(name.get("nameID"))==0){
					vp.add("O"+(String)ordmast.get("policyNo"));
					status = ordmast.next();
				}
				status = wholemast.equal(name.get("nameID"));
				while(status && wholemast.get("nameID").compareTo(name.get("nameID"))==0){
					vp.add("W"+(String)wholemast.get("policyNo"));
					status = wholemast.next();
				}
				
				status = universal.equal(name.get("nameID"));
				while(status && universal.get("nameID").compareTo(name.get("nameID"))==0){
					vp.add("U"+(String)universal.get("policyNo"));
					status = universal.next();
				}
				  
				eofName = name.next();
			}
    		eof = freeze.next();
    	}
		System.out.println("count : "+count);
		System.out.println("total : "+tmp);
		
		System.out.println("vp size : "+vp.size());
		if (!vp.isEmpty()) { // put database
			for (int i = 0; i < vp.size(); i++) {
				Mrecord mst = null;
				String s = (String) vp.elementAt(i);
				System.out.println("mst1 - "+s);
				switch (s.substring(0, 1).charAt(0)) {
				case 'I':
					mst = indmast;
					break;
				case 'M':
					mst = mortgage;
					break;
				case 'U':
					mst = universal;
					break;
				case 'W':
					mst = wholemast;
					break;
				case 'O':
					mst = ordmast;
					break;
				}
				// With key 0 selected, the eight characters after the prefix are looked up as a
				// policy number; an entry shorter than nine characters makes substring throw.
				mst.start(0);
				if (mst.equal(s.substring(1, 9))) {
					System.out.println("mst - "+mst.get("policyStatus1"));
					boolean isMain = (s.length() == 9);// main contract
					// The snapshot is taken before any set call, so the old status fields below
					// get the values from before this run.
					Record mstX = mst.copy();

					// put in PolicyStatus 1,2
					String temp = "DSGM#*";
					// A policy is skipped when its status 1 appears in this list: "S" is found at
					// index 3 and left alone, while "A" gives -1 and goes on.
					if ((temp.indexOf(mst.get("policyStatus1"))) < 0) {
						// A policy already at N is rewritten only when its status 2 is blank, so
						// an N that already carries a source keeps it.
						if (mst.get("policyStatus1").charAt(0) != 'N' ||
							mst.get("policyStatus1").charAt(0)=='N' && ((String)mst.get("policyStatus2")).trim().length()==0){
							mst.set("policyStatus1", "N");
							mst.set("policyStatusDate1", DateInfo.sysDate());
							mst.set("policyStatus2", fromSource);
							mst.set("policyStatusDate2", DateInfo.sysDate());
							mst.set("oldPolicyStatus1", mstX.get("policyStatus1"));
							mst.set("oldPolicyStatusDate1", mstX.get("policyStatusDate1"));
							mst.set("oldPolicyStatus2", mstX.get("policyStatus2"));
							mst.set("oldPolicyStatusDate2", mstX.get("policyStatusDate2"));
							System.out.println("update - "+mst.update());
						}
					}
				} else
					System.out.println("not update : "+s.substring(1, 9));
			}
		}
	
	}

	/*
	 * Check Source from Compliance Checker   
	 */
	
	public String checkSource(String fromSource)  throws Exception{
		String detailSource = "";
		// Matching is on the upper-cased prefix, so "ofac2" yields "8"; a name matching no prefix
		// returns an empty string, which updateStatus still writes as status 2.
		if(fromSource.toUpperCase().startsWith("FREEZE")){
			detailSource = "1";
		}else if(fromSource.toUpperCase().startsWith("HR")){
			detailSource = "2";
		}else if(fromSource.toUpperCase().startsWith("UN")){
			detailSource = "8";
		}else if(fromSource.toUpperCase().startsWith("OFAC")){
			detailSource = "8";
		}else if(fromSource.toUpperCase().startsWith("HM")){
			detailSource = "8";
		}
		return detailSource;

	}
	public static void main(String args[]) {	
		try {
			UpdateDataFromCompliance updateData = new UpdateDataFromCompliance();
			// Only a first argument starting with '1' runs the update; any exception, including
			// missing arguments, prints its message and exits with status 1.
			if(args[0].charAt(0)=='1'){
				String source = updateData.checkSource(args[1]);
				updateData.updateStatus(source);
			}	
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
			System.exit(1);
		}
	}
}
