/*
 * Looks up the records behind a new underwriting case. It searches applications by ID number or by
 * name across recent monthly files, and loads an application's riders with their extras and its
 * hkbn record. It also finds the nbapplication record by policy number in each schema and, for
 * bank MRTA plans, the linked mortgage application and co-debtor records. Monthly files are opened
 * on first use through getFile and then cached, so every later call shares the same Mrecord with
 * its current index and position. That is why searches that switch index set it back to 0
 * afterwards.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import insure.PlanType;
import insure.RiderType;

import java.util.Hashtable;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.DateFnc;
import utility.underwrite.tempfile.TmpRider;

public class NewCaseFile {
	/**
	 * Cache of opened files keyed "fileName@dbName"; getFile fills it and later reads hand back
	 * the same object.
	 */
	private Hashtable ftab;
	private Mrecord codebt;	/* co-debtor file */
	/**
	 * One nbapplication file per schema entry, in the same order; getByPolicyNo searches them in
	 * that order.
	 */
	private Mrecord[] nbapp;	/* nbapplication file per schema */
	private String[] schema = {"cbranch","hbranch"};

	public NewCaseFile() throws Exception {
		ftab = new Hashtable();
		nbapp = new Mrecord[schema.length];
		codebt = (Mrecord)CFile.opens("mortgage","cocreditor");
		for(int i=0; i<nbapp.length; i++) {
			nbapp[i] = (Mrecord)CFile.opens(schema[i],"nbapplication");
		}
	}
	
	/**
	 * Returns seven keys: slot 0 is the fixed "7777", slot 1 is the current yymm, and slots 2 to 6
	 * step back one month each with DateFnc.decMonth. searchApplication scans all seven keys,
	 * while searchCLApplication starts at slot 1.
	 */
	private String[] getSearchYYMM() {
		String[] ss = new String[7];
		ss[0] = "7777";
		ss[1] = DateFnc.getYYMM(DateInfo.sysDate()); //current date
		for(int i=2; i<ss.length; i++) {
			ss[i] = DateFnc.decMonth(ss[i-1]);
		}
		return ss;
	}
	
	public Record getHkbn(String yymm, String hkbnKey) throws Exception {
		Mrecord file = (Mrecord)getFile("cunderwrite","hkbn"+yymm);
		if(file.equal(hkbnKey)) {
			return file.copy();
		}
		return null;
	}
	
	/**
	 * The life entry comes first and is skipped for PA plans; then one TmpRider is added per hrid
	 * record of this application, except those with status "C". Each entry carries its extra
	 * record, or null if none is keyed to it.
	 */
	public Vector searchRider(String yymm, String applicationNo) throws Exception {
		Mrecord appln = (Mrecord)getFile("cunderwrite","appln"+yymm);
		Mrecord hrid = (Mrecord)getFile("cunderwrite","hrid"+yymm);
		Mrecord rext = (Mrecord)getFile("cunderwrite","extra"+yymm);
		Vector vRd = new Vector();
		if(appln.equal(applicationNo)) {
			if(PlanType.isPAPlan(appln.get("planCode")) == false) {
				boolean addRextLife = rext.equal( applicationNo+RiderType.LIFE+" ");
				Record recRextLife = ((addRextLife)? rext.copy(): null);
				TmpRider tmpLife = new TmpRider();
				tmpLife.setLife(appln.copy(),recRextLife);
				vRd.add(tmpLife);
			}			
		}
		// hrid starts at the first key at or after applicationNo, and the walk ends at the first
		// record whose applicationNo differs.
		for(boolean flagHrid=hrid.equalGreat(applicationNo); flagHrid; flagHrid=hrid.next()) {
			if(hrid.get("applicationNo").compareTo(applicationNo) != 0) {
				break;
			}
			if( hrid.get("status").compareTo("C") == 0 ) {
				continue;
			}
			TmpRider tmpRider = new TmpRider();
			String riderType = hrid.get("riderType");
			// The rider type is padded to three characters so the extra key lines up, e.g. "AB"
			// gives applicationNo+"AB ".
			while(riderType.length() < 3) {
				riderType = riderType + " ";
			}
			if( rext.equal( applicationNo+riderType ) ) {
				tmpRider.setRider(hrid.copy(),rext.copy());
			} else {
				tmpRider.setRider(hrid.copy(),null);
			}
			vRd.add(tmpRider);
		}
		return vRd;
	}
		
	/**
	 * Scans the mortgage app files for the six months in slots 1 to 6, each name prefixed with
	 * "25". Matches by idNo come first, when it is defined, then matches by name on index 2. Each
	 * hit is added as {prefixed yymm, record copy}.
	 */
	public Vector searchCLApplication(String idNo, String firstName, String lastName) throws Exception {
		firstName = firstName.trim();
		lastName = lastName.trim();
		// The first name is padded to 30 characters to match the index 2 key layout, e.g. "Ann"
		// plus 27 spaces followed by the last name.
		while(firstName.length() < 30) {
			firstName = firstName + " ";
		}
		String fullName = firstName + lastName;
		Vector vApp = new Vector();
		String[] searchYYMM = getSearchYYMM();
		for(int i=1; i<searchYYMM.length; i++) {
			String yymm = "25"+searchYYMM[i];
			String fname = "app"+yymm;
			Mrecord app = (Mrecord)getFile("mortgage",fname);
			if( CitizenID.isUndefined(idNo) == false ) {
				app.start(4);	/* idNo */
				for(boolean flag = app.equal(idNo); flag; flag=app.next()) {
					if( app.get("idNo").compareTo(idNo) != 0 ) {
						break;
					}
					vApp.add( new Object[]{ yymm, app.copy() } );
				}
			}
			app.start(2);	/* first name + last name */
			for(boolean flag = app.equal(fullName); flag; flag=app.next() ) {
				String first = app.get("firstName");
				while(first.length() < 30) {
					first = first + " ";
				}
				String name = first + app.get("lastName").trim();
				// Both sides are trimmed so trailing padding is ignored; the first record with a
				// different name ends the scan.
				boolean sameName = (name.trim().compareTo(fullName.trim()) == 0);
				if(sameName == false) {
					break;
				}
				// A record with the same idNo was already added by the idNo pass.
				if( CitizenID.isUndefined(idNo) == false 
					&& app.get("idNo").compareTo(idNo) == 0 ) {
					continue;
				}				
				vApp.add( new Object[]{ yymm, app.copy() } );
			}
			// The Mrecord is cached and shared, so the index is set back to 0 for later callers.
			app.start(0);
		}
		return vApp;
	}
		
	/**
	 * Like searchCLApplication but over the cunderwrite appln files, including slot 0, with idNo
	 * on index 2 and name on index 3. The stored yymm has no prefix.
	 */
	public Vector searchApplication(String idNo, String firstName, String lastName) throws Exception  {
		firstName = firstName.trim();
		lastName = lastName.trim();
		Vector vApp = new Vector();
		String[] searchYYMM = getSearchYYMM();
		for(int i=0; i<searchYYMM.length; i++) {
			String fname = "appln"+searchYYMM[i];
			Mrecord app = (Mrecord)getFile("cunderwrite",fname);
			if(CitizenID.isUndefined(idNo) == false) {
				app.start(2);	/* idno */
				boolean flagId = app.equal(idNo);
				while(flagId) {
					if(app.get("idNo").compareTo(idNo) != 0) {
						break;
					}
					vApp.add( new Object[]{ searchYYMM[i], app.copy() } );
					flagId = app.next();
				}
			}
			app.start(3);	/* first name + last name */
			// Positioning uses the first name only; records with the same trimmed first name but
			// another last name are stepped over, and a different first name ends the scan.
			boolean flagName = app.equal(firstName);
			while(flagName) {
				String fname2 = app.get("firstName").trim();
				if(fname2.compareTo(firstName) == 0) {
					if( app.get("lastName").trim().compareTo(lastName) == 0 ) {
						if(CitizenID.isUndefined(idNo) == false)	{/* already add */
							if( app.get("idNo").compareTo(idNo) == 0 ) {
								flagName = app.next();
								continue;
							}						
						}
						vApp.add( new Object[]{ searchYYMM[i], app.copy() } );
						flagName = app.next();
						continue;
					}
					flagName = app.next();
					continue;
				}
				break;
			}
			app.start(0);
		}	
		return vApp;
	}
	
	/**
	 * The first call for a key opens the file with CFile.opens; later calls return the cached
	 * instance, left at whatever index and position the previous caller set.
	 */
	private Mrecord getFile(String dbName,String fileName) throws Exception {
		String key = fileName+"@"+dbName;
		Object obj = null;
		Mrecord file = (Mrecord)(obj = ftab.get(key));
		if(obj == null) {
			file = (Mrecord)CFile.opens(key);
			ftab.put(key,file);
		}
		return file;
	}
		
	/**
	 * Tries each schema on index 3 and stops at the first match, resetting each file to index 0;
	 * it returns null when no schema has the policy.
	 */
	public Record getByPolicyNo(String policyNo) {
		Record recApp = null;
		for(int i=0; recApp==null && i<nbapp.length; i++) {
			nbapp[i].start(3);
			recApp = ( (nbapp[i].equal(policyNo) )? nbapp[i].copy(): null );
			nbapp[i].start(0);	/* index 0 */
		}
		return recApp;
	}

	/**
	 * Returns null when recPost is null or its plan is not a bank MRTA plan.
	 */
	public Record getCLApp(Record recPost) throws Exception {
		Record clApp = null;
		if(recPost != null && PlanType.isBankMRTA(recPost.get("planCode"))) {
			clApp = getCLApp(recPost.get("yymm"),recPost.get("applicationNo"),recPost.get("planCode"));
		}
		return clApp;
	}
	
	/**
	 * Starting from the key built from recPost's planCode and applicationNo, it collects co-debtor
	 * records while the key built from their policyNo and appNo fields stays equal. It returns an
	 * empty Vector for null or non-MRTA input.
	 */
	public Vector getCoDebt(Record recPost) throws Exception {
		Vector vCoDebt = new Vector();
		if(recPost != null && PlanType.isBankMRTA(recPost.get("planCode"))) {
			String cl = getCLKey(recPost.get("planCode"),recPost.get("applicationNo"));
			boolean flag = codebt.equalGreat(cl);
			while(flag) {
				String cl2 = getCLKey(codebt.get("policyNo"),codebt.get("appNo"));
				if( cl2.compareTo(cl) != 0 ) {
					break;
				}
				vCoDebt.add(codebt.copy());
				flag = codebt.next();
			}
		}
		return vCoDebt;
	}
	
	/**
	 * planCode is padded to four characters and followed by appNo passed through M.setlen with 12,
	 * e.g. plan "AB" gives "AB  " followed by that result.
	 */
	private String getCLKey(String planCode, String appNo) {
		String pcode = planCode;
		while(pcode.length() < 4) {
			pcode = pcode + " ";
		}
		String key = pcode + M.setlen(appNo,12);
		return key;
	}
	
	/**
	 * The file name is normally "app"+"25"+yymm. When M.itis(yymm, its first character) holds,
	 * M.clears(that character, 6) is used instead of "25"+yymm.
	 */
	public Record getCLApp(String yymm, String applicationNo, String planCode) throws Exception {
		String yearMon = "25"+yymm;
		if(M.itis(yymm,yymm.charAt(0))) {
			yearMon = M.clears(yymm.charAt(0),6);
		}
		Mrecord app = (Mrecord)getFile("mortgage","app"+yearMon);
		Record recApp = null;
		String key = getCLKey(planCode,applicationNo);
		if( app.equal(key) ) {
			recApp = app.copy();
		}
		 
		return recApp;
	}
}
