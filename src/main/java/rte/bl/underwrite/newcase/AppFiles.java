/*
 * Gives access to twelve months of underwriting application and rider files. Slot 0 is the current
 * year-month and each later slot is one month earlier. A month's files are opened on first use and
 * kept in the arrays. Callers pass a slot index from 0 to 11, and later searches reuse the same
 * handles.
 */
package rte.bl.underwrite.newcase;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CitizenID;
import utility.support.TextUtility;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;
import utility.underwrite.newcase.VRecord;

public class AppFiles {
	String yymm[] ;
	Mrecord file[],frid[]; 
	int back = 12;
	public AppFiles() throws Exception{
		yymm = new String[back];
		file = new Mrecord[back];
		frid = new Mrecord[back];
		for (int i=0;i<yymm.length;i++){
			yymm[i] = (i==0 ? AppFnc.currentYM() : DateFnc.decMonth(yymm[i-1]));
			file[i] = null;
			frid[i] = null;
		}
	}
	/**
	 * Resets to index 0 on every call, so a search needing another index must call start itself
	 * afterwards, as searchApp does.
	 */
	private Mrecord getAppFiles(int i) throws Exception{
		if (file[i]==null)
			file[i] = CFile.opens("cunderwrite","appln"+yymm[i]);
		file[i].start(0);
		return file[i];
	}
	private Mrecord getRidFiles(int i) throws Exception{
		if (frid[i]==null)
			frid[i] = CFile.opens("cunderwrite","hrid"+yymm[i]);
		frid[i].start(0);
		return frid[i];
	}
	

	public Record[] searchRider(int index,String applicationNo) throws Exception{
		Mrecord f = getRidFiles(index);
		VRecord vr = new VRecord();
		// Collects the consecutive records whose applicationNo equals the key and stops at the
		// first one that differs.
		for (boolean ok=f.great(applicationNo);ok && f.get("applicationNo").compareTo(applicationNo) == 0 ;ok=f.next()){
			vr.add(f.copy());
		}
		return vr.array();
	}
		
	public Record[] searchApp(int ym, String idNo,String[][] name) throws Exception{
		VRecord v = new VRecord(); Mrecord f; String st, st2;
		f = getAppFiles(ym);if (!CitizenID.isUndefined(idNo)){
			f.start(2);
			for (boolean ok=f.equal(idNo);ok && f.get("idNo").compareTo(idNo) == 0; ok=f.next() ){
				if (f.get("status").compareTo("M")!=0)	v.add(f.copy());	
			}
		}
		f.start(3);
		// Each name row holds the first name at [0] and the last name at [1]. This pass only adds
		// records without a defined idNo, so it cannot repeat a record from the idNo pass, though
		// repeated name rows add repeats.
		for (int i=0;name!=null && i<name.length ; i++){
			st = nameStr(name[i][0]);
			st2 = nameStr(name[i][1]);
			for (boolean ok=f.equal(st);ok && f.get("firstName").compareTo(st) == 0 ;ok=f.next()){
				if (CitizenID.isUndefined(f.get("idNo")) && f.get("lastName").compareTo(st2) == 0){
					if (f.get("status").compareTo("M")!=0 )	v.add(f.copy());				
				}				
			}
		}
		return v.array();
	}
	private String nameStr(String st){
		if (st.trim().length()==0)
			return TextUtility.fillString(st, 30, false);
		else 
			return st;
	}
}
