/*
 * Counts clinic consults per doctor whose sendDocDate falls between param[0] and param[1]. It
 * walks clinicconsult index 2 from the first key at or above param[0] and keeps a TempFile keyed
 * by doctor code, holding the name and a 3-character count. It then returns one [doctor name,
 * count] row for each TempFile record, in the order the TempFile's first/next return them.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.TempFile;

public class SummaryByDoctor extends Mrte{
	Mrecord fem;

	public boolean paramOK(Object o) {
		System.out.println("Check param");
		return o instanceof String[];
	}
	/**
	 * Returns the doctorName of an exact match in fem, which result opens first, or "".
	 */
	String getDocName(String doc){
		if(fem.equal(doc)){
			return  fem.get("doctorName");
		}
		return "";
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[]) obj;
		String[] m = new String[]{"0","0"};
		Mrecord sendType = Masic.opens("clinicconsult@cunderwrite");
		sendType.start(2);
		fem = Masic.opens("clinic_doctor@cunderwrite");
		Vector v = new Vector();
		TempFile t = new TempFile(new String[]{"docNo","docName","count"},new int[]{2,80,3});
		t.setNoOfKey(1);
		t.setKey(0,new String[]{"docNo"});
		String lc = "00";
		System.out.println("asdadasd");
		boolean chk = sendType.equalGreat(param[0]);
		while(chk && M.cmps(sendType.get("sendDocDate"),param[0])>=0 &&
			  M.cmps(sendType.get("sendDocDate"),param[1])<=0){
			System.out.println(sendType.get("sendDocDate")+" "+sendType.get("doctorCode"));
			// The first consult for a doctor creates its record at "001", and later ones increment
			// and update it.
			if(!t.equal(sendType.get("doctorCode"))){
				t.newRecord();
				t.set("docNo",sendType.get("doctorCode"));
				t.set("docName",getDocName(sendType.get("doctorCode")));
				t.set("count","001");
				t.add();
			}else{
				t.set("count",M.inc(t.get("count")));
				t.update();
			}
			chk = sendType.next();
		}
		System.out.println("asdadasd 111");
		chk = t.first();
		while(chk){
			v.add(new String[]{
					t.get("docName"),
					t.get("count")
			});
			System.out.println(t.get("docName")+" "+t.get("count"));
			chk = t.next();
		}
		return v;
	}
}
