/*
 * Takes result lines, finds the laundertrans rows sharing each line's reference number, and
 * applies a status derived from the line's result text. The constructor opens every table once
 * into fields, reads the file, and calls updateResultNETBAY for each matching row whose result is
 * blank. That method finds the person, their names and their policies. It gives eligible policies
 * status "N", saves their prior values to a backup table, and inserts checklaunder rows. The
 * shared table handles carry the selected index and set field values from one call to the next.
 */
import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;

class UpdateResultNETBAY {
	/**
	 * These handles are opened once in the constructor and shared by every updateResultNETBAY
	 * call.
	 */
	Mrecord namex;
	Mrecord personx;
	Mrecord compensateidx;
	Mrecord indmastx;
	Mrecord ordmastx;
	Mrecord whlmastx;
	Mrecord universalx;
	Mrecord mortgagex;
	Mrecord amlox;
	Mrecord checkLauderx;
	
	public static void main(String[] args) {
		try {
            new UpdateResultNETBAY(args[0]);            
		} catch (Exception e) {
            System.out.println("err - " + e.getMessage());
		}
	}
	
	/**
	 * In each comma-separated line, field 6 holds at least three colon-separated parts, the third
	 * being the reference number, and field 13 holds the result text. Any exception, such as one
	 * from a short line, stops the whole file at that line and prints only the message.
	 */
	UpdateResultNETBAY(String file) {
		try{
			namex = Masic.opens("name@mstperson"); namex.start(1);
			personx = Masic.opens("person@mstperson"); personx.start(1);
			compensateidx = Masic.opens("compensateid@mstperson"); compensateidx.start(1);
			indmastx = Masic.opens("indmast@mstpolicy"); indmastx.start(1);
			ordmastx = Masic.opens("ordmast@mstpolicy"); ordmastx.start(1);
			whlmastx = Masic.opens("whlmast@mstpolicy"); whlmastx.start(1);
			universalx = Masic.opens("universallife@universal"); universalx.start(1);
			mortgagex = Masic.opens("cert@mortgage"); mortgagex.start(1);
			amlox = Masic.opens("backupstatus@amlo");
			checkLauderx = Masic.opens("checklaunder@cunderwrite");
			FileInputStream fis = new FileInputStream(file);
			Mrecord laundertransx = Masic.opens("laundertrans@amlo");
			// --------- index order by referenceNo
			laundertransx.start(4);
			byte[] b = new byte[fis.available()];
			fis.read(b);
			String[] rec = new String(b).split("\n");
			String[] field;
			String status;
			String[] tmp;
			for(int i = 0; i < rec.length; i++){
				field = rec[i].split(",");
				tmp = field[6].split(":");
				// The key searched is untrimmed while the stop test compares both values trimmed;
				// with leading spaces the first row found may not match and the loop ends at once.
				for(boolean f = laundertransx.equalGreat(tmp[2]);f&&(laundertransx.get("referenceNo").trim().compareTo(tmp[2].trim())==0);f=laundertransx.next()){
					// Matching is by upper-cased prefix. For example, "freeze order" gives "1",
					// "HR..." gives "2", and a "UN", "OFAC" or "HM" prefix gives "8"; any other
					// text keeps "X".
					status = "X";
					// Only transaction rows with a blank result are processed; no write is made to
					// laundertrans.
					if(laundertransx.get("result").trim().length() == 0){
						if(field[13].toUpperCase().startsWith("FREEZE")){
							status = "1";
						}else if(field[13].toUpperCase().startsWith("HR")){
							status = "2";
						}else if(field[13].toUpperCase().startsWith("UN") 
			 				|| field[13].toUpperCase().startsWith("OFAC")
							|| field[13].toUpperCase().startsWith("HM")){
							status = "8";
						}
						// The ID, birth date and names come from the transaction row, not the
						// input line. A reference number with several blank-result rows makes one
						// call per row.
						updateResultNETBAY(laundertransx.get("idNo"), laundertransx.get("birthDate"), laundertransx.get("firstName"), laundertransx.get("lastName"), status);
					}
				}
			}	
		}catch(Exception e){
			System.out.println("Error - " + e.getMessage());
		}
	}
	
	/**
	 * No existing checklaunder row is checked, so each call inserts at least one checklaunder row.
	 * ch24 is the status code built by the caller.
	 */
	void updateResultNETBAY(String idno, String birthDate, String firstName, String lastName, String ch24) {
        String transactionDate = DateInfo.sysDate();
    	String loadDate = transactionDate;
		loadDate = M.nextdate(loadDate, 1);
		Record r = null;
		String stmp = null;
		Vector Q = new Vector();
		Vector Q_NETBAY = new Vector();
		// The policy tables are switched to index 0 further down for lookups by policy number.
		// Resetting them to index 1 here lets this call's nameID loops work after an earlier call;
		// the person, name and compensate tables are never switched.
		indmastx.start(1); ordmastx.start(1); whlmastx.start(1); universalx.start(1);
		for(int j = 0; j < 2; j++){
			// second pass: look up the person again by compensate ID
			if(j == 1){
				// When a compensate row exists, idno becomes its compensateID, and that value is
				// written to checklaunder; with no row, only one pass is made.
				if(compensateidx.equal(idno)){
					idno = compensateidx.get("compensateID");
                }else{
					break;
                }
            }
			System.out.println(" j = " + j + " " + idno);
			if(!personx.equal(idno)){
				System.out.println(" NO This IDNo ");
				continue;
			}
			// r keeps the first person found, so it is set whenever a name is collected and its
			// birthDate is read below.
			if(r == null){
				r = personx.copy();
            }
			System.out.println("n - "+namex.equal(personx.get("personID")));
			// Walks name rows while the personID matches. For each name, the four policy loops
			// collect numbers tagged with their table letter, for example "O" plus the number for
			// ordmast.
			for(boolean n = namex.equal(personx.get("personID")); n && namex.get("personID").compareTo(personx.get("personID")) == 0; n = namex.next()){
				Record rName = namex.copy();
				if(!Q_NETBAY.contains(rName)){
					Q_NETBAY.add(rName);
                }
				for(boolean b = indmastx.equal(namex.get("nameID"));b&&indmastx.get("nameID").compareTo(namex.get("nameID")) == 0;b = indmastx.next()){
					Q.add("I"+indmastx.get("policyNo"));
					System.out.println("I - " + indmastx.get("policyNo") + " " + namex.get("firstName") + " " + indmastx.get("planCode"));
				}
				System.out.println("on - "+ordmastx.equal(namex.get("nameID")));
				for(boolean b = ordmastx.equal(namex.get("nameID")); b && ordmastx.get("nameID").compareTo(namex.get("nameID"))==0; b = ordmastx.next()){
					Q.add("O"+ordmastx.get("policyNo"));
					System.out.println("O - " + ordmastx.get("policyNo") + " " + namex.get("firstName") + " " + ordmastx.get("planCode"));
				}
				for(boolean b = whlmastx.equal(namex.get("nameID"));b && whlmastx.get("nameID").compareTo(namex.get("nameID"))==0;b = whlmastx.next()){
					Q.add("W"+whlmastx.get("policyNo"));
					System.out.println("W - " + whlmastx.get("policyNo") + " " + namex.get("firstName") + " " + whlmastx.get("planCode"));
				}
				for(boolean b = universalx.equal(namex.get("nameID"));b && universalx.get("nameID").compareTo(namex.get("nameID"))==0;b = universalx.next()){
					Q.add("U"+universalx.get("policyNo"));
					System.out.println("U - " + universalx.get("policyNo") + " " + namex.get("firstName") + " " + universalx.get("planCode"));
                }
			}
		}// end for j
		Record r1, r2;
		int i;
		Mrecord mst;
		if(!Q.isEmpty()){
			for(i = 0; i < Q.size(); i ++){
				stmp = (String)Q.elementAt(i);
				mst = null;
				System.out.println("mst1 - " + stmp);
				// The first letter picks the source table; only I, O, W and U are added above.
				switch(stmp.substring(0, 1).charAt(0)){
					case 'I':
						mst = indmastx;
						break;
					case 'W':
						mst = whlmastx;
						break;
					case 'O':
						mst = ordmastx;
						break;	
					case 'M':
						mst = mortgagex;
						break;	
					case 'U':
						mst = universalx;
						break;			
				}
				mst.start(0);
				if(!mst.equal(stmp.substring(1))) 
					continue;
				System.out.println("mst - "+mst.get("policyStatus1"));
				// Policies already at "N" are skipped, so a repeat run does not overwrite the old
				// status saved earlier; an empty status is also skipped.
				if(mst.get("policyStatus1").startsWith("N")  || "DSGM#*Z".indexOf(mst.get("policyStatus1")) >= 0){
					continue;
				}
				// The copy is taken before any set, so the earlier values fill the old fields and
				// the backup row.
				r2 = mst.copy();
				mst.set("policyStatus1", "N");
				mst.set("policyStatusDate1", DateInfo.sysDate());
				mst.set("policyStatus2", ch24);
				mst.set("policyStatusDate2", DateInfo.sysDate());
				mst.set("oldPolicyStatus1", r2.get("policyStatus1"));
				mst.set("oldPolicyStatusDate1", r2.get("policyStatusDate1"));
				mst.set("oldPolicyStatus2", r2.get("policyStatus2"));
				mst.set("oldPolicyStatusDate2", r2.get("policyStatusDate2"));
				System.out.println("update - " + mst.update());
				// The backup row holds the policy's values from before this update and is inserted
				// whatever update() returned.
				amlox.set("policyNo", r2.get("policyNo"));
				amlox.set("transactionDate", DateInfo.sysDate());
				amlox.set("policyStatus1", r2.get("policyStatus1"));
				amlox.set("policyStatusDate1", r2.get("policyStatusDate1"));
				amlox.set("policyStatus2", r2.get("policyStatus2"));
				amlox.set("policyStatusDate2", r2.get("policyStatusDate2"));
				amlox.set("oldPolicyStatus1", r2.get("oldPolicyStatus1"));
				amlox.set("oldPolicyStatusDate1", r2.get("oldPolicyStatusDate1"));
				amlox.set("oldPolicyStatus2", r2.get("oldPolicyStatus2"));
				amlox.set("oldPolicyStatusDate2", r2.get("oldPolicyStatusDate2"));
				amlox.insert();
			}
		}
		// One row per collected name, with trimmed names, the abbreviated preName and the person's
		// birthDate. All ten fields are set on each insert, so nothing from an earlier call leaks
		// through the shared handle.
		if(!Q_NETBAY.isEmpty()){
			for(i = 0; i < Q_NETBAY.size(); i ++){
                r1 = (Record)Q_NETBAY.elementAt(i);
                checkLauderx.set("type", "N");
				checkLauderx.set("idNo", idno);
				checkLauderx.set("preName", Prename.getAbb(r1.get("preName")));
				checkLauderx.set("firstName", r1.get("firstName").trim());
				checkLauderx.set("lastName", r1.get("lastName").trim());
				checkLauderx.set("birthDate", r.get("birthDate"));
				checkLauderx.set("transactionDate", transactionDate);
				checkLauderx.set("loadDate", loadDate);
				checkLauderx.set("source", getSource(ch24));
				checkLauderx.set("name80", TextUtility.getOnlyAlphabet(r1.get("firstName").trim() + r1.get("lastName").trim()));
				checkLauderx.insert();
            }
		}else{
			// With no name found, the row comes from the transaction values, with a fixed preName
			// converted by M.stou.
			checkLauderx.set("type", "N");
			checkLauderx.set("idNo", idno);
			checkLauderx.set("preName", M.stou("\u00a4\u00d8\u00b3"));
			checkLauderx.set("firstName", firstName);
			checkLauderx.set("lastName", lastName);
			checkLauderx.set("birthDate", birthDate);
			checkLauderx.set("transactionDate", transactionDate);
			checkLauderx.set("loadDate", loadDate);
			checkLauderx.set("source", getSource(ch24));
			stmp = firstName.trim() + lastName.trim();
			// Blank names give an empty name80 instead of going through getOnlyAlphabet.
			if(stmp.trim().length() == 0){
				checkLauderx.set("name80", "");
			}else{
				checkLauderx.set("name80", TextUtility.getOnlyAlphabet(stmp));
			}
			checkLauderx.insert();
		}
		return;
	}

	/**
	 * From this class, ch24 is "X", "1", "2" or "8". Only "2" is found inside "234567", and it
	 * maps to itself, so all four pass through unchanged.
	 */
	String getSource(String s) {
		if ("234567".indexOf(s) >= 0)
			s = "2";
		else if ("bcdefg".indexOf(s) >= 0)
			s = "b";
		return s;
	}
}
