/*
 * Looks up a person's IC history in the cunderwrite files. searchIC runs searchIndex on each index
 * file in turn and follows each distinct yptr through the yellowinfo chain with getInfo. For each
 * info entry it builds a TmpHyellow, with the employee linked through whodone when one is found,
 * and collects that entry's health detail lines from getDetail. The Mrecord cursors are reused
 * across calls, so searchIndex switches its index file back to key 0 when it finishes.
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.CitizenID;
import utility.underwrite.tempfile.TmpHyellow;
import utility.underwrite.tempfile.TmpHyellowDet;

public class ICFile {

	private Mrecord detail;
	private Mrecord info;
	private Mrecord empl;
	private Mrecord who;

	private Mrecord index[];
	private String fileType[] = {"Y", "P", "F"};
	/**
	 * index[i] is opened from indexName[i], so this order is the order searchIC scans the index
	 * files in.
	 */
	private String indexName[] = {"yellowindex", "previousname", "familyhealth"};

public ICFile() throws Exception {
	this.detail = CFile.opens("cunderwrite", "healthdetail");
	this.info = CFile.opens("cunderwrite", "yellowinfo");
	this.who = CFile.opens("cunderwrite", "whodone");
	this.empl = CFile.opens("cunderwrite", "employee");

	this.index = new Mrecord[indexName.length];
	for(int i=0; i<this.index.length; i++) {
		this.index[i] = CFile.opens("cunderwrite", indexName[i]);
	}
}
/**
 * Collects every healthdetail record with the given healthCode, starting from the first key not
 * below the code. seq starts at "00" and is advanced by M.addnum before each line is stored.
 */
public Vector getDetail(String code) {
	Vector v = new Vector();
	String seq = "00";
	boolean has = detail.equalGreat(code);
	while(has && detail.get("healthCode").compareTo(code) == 0) {
		seq = M.addnum(seq, "1");
		TmpHyellowDet hYellowDet = new TmpHyellowDet();
		hYellowDet.initRecord();
		hYellowDet.set("healthCode", code);
		hYellowDet.set("seq", seq);
		hYellowDet.set("text", detail.get("message"));
		v.add(hYellowDet);
		has = detail.next();
	}
	return v;
}
public Vector[] searchIC(String refNo, String firstName, String lastName) {
	Vector vInfo = new Vector();
	Vector vDetail = new Vector();
	Vector vType = new Vector();
	for(int i=0; i<this.index.length; i++) {
		Vector v = searchIndex(i, refNo, firstName, lastName);
System.out.println("Index Size : "+v.size());
		for(int j=0; j<v.size(); j++) {
			Record index = (Record)v.get(j);
			// vType holds the yptr values already expanded, so a yptr found by several indexes, or
			// twice in one, is processed once.
			if(vType.contains(index.get("yptr"))) continue;
			vType.add(index.get("yptr"));
			Vector vTempIC = getInfo(index.get("yptr"));
System.out.println("Info Size : "+vTempIC.size());
			for(int k=0; k<vTempIC.size(); k++) {
				Record infoRec = (Record)vTempIC.get(k);
				Record emp = null;
				// emp stays null unless whodone holds the yptr and the employee file holds that
				// employee number. A copy is taken because the empl cursor is reused.
				if(who.equal(infoRec.get("yptr"))) {
					if(empl.equal(who.get("employeeNo"))) emp = empl.copy();
				}
				TmpHyellow hy = new TmpHyellow();
				hy.init();
				hy.setValue(index, infoRec, emp);
				vInfo.add(hy);
				Vector vDet = getDetail(infoRec.get("healthCode"));
				for(int m=0; m<vDet.size(); m++) {
					vDetail.add((Record)vDet.get(m));
				}
			}
		}
	}
	return new Vector[]{vInfo, vDetail};
}
/**
 * Every entry on the chain is visited, including ones not kept, so a skipped entry still leads on
 * to the entries after it. The loop ends when nextYptr matches no record.
 */
private Vector getInfo(String code) {
	Vector v = new Vector();
	// follow the nextYptr chain, keeping entries without a white card date
	boolean has = info.equal(code);
	while(has) {
		if(M.itis(info.get("whiteCardDate"), ' ') || M.itis(info.get("whiteCardDate"), '0')) {
			v.add(info.copy());
		}
		code = info.get("nextYptr");
		has = info.equal(code);
	}
	return v;
}
/**
 * First collects records whose idNo equals a defined reference number, using key 3, then searches
 * by name. For example, with a 7-character first name and a 3-character last name, key 0 is
 * searched on firstName; equal lengths pick key 1 on lastName.
 */
private Vector searchIndex(int type, String refNo, String firstName, String lastName) {
	firstName = firstName.trim();
	lastName = lastName.trim();
	int sizeF = firstName.length(), sizeL = lastName.length();

	Mrecord w = index[type];
	Vector v = new Vector();
	if(!CitizenID.isUndefined(refNo)) {
		w.start(3);
		boolean has = w.equal(refNo);
		while(has && w.get("idNo").compareTo(refNo) == 0) {
			v.add(w.copy());
			has = w.next();
		}
	}
	// search by the longer of the two names, then match the other one
	int position = sizeF > sizeL ? 0 : 1;
	String key = sizeF > sizeL ? "firstName" : "lastName";
	String key2 = sizeF > sizeL ? "lastName" : "firstName";
	String search = sizeF > sizeL ? firstName : lastName;
	String search2 = sizeF > sizeL ? lastName : firstName;

	w.start(position);
	boolean has = w.equal(search);
	while(has && w.get(key).trim().compareTo(search) == 0) {
		// Name hits whose idNo equals the reference number were already added by the ID search and
		// are skipped.
		if(CitizenID.isUndefined(refNo) || w.get("idNo").compareTo(refNo) != 0) {
			if(w.get(key2).trim().compareTo(search2) == 0) {
				v.add(w.copy());
			}
		}
		has = w.next();
	}
	w.start(0);
	return v;
}
}
