/*
 * Lists documents of one type family, picked by param[0]'s first character such as X or E, sent
 * with clinic consults dated param[1] through param[2]. For each consult it resolves the patient
 * name, walks the senddoctype records for that reference and yymm, adds a detail row for each
 * matching document, and adds pieces and fee per doctor in a TempFile. After every consult it
 * appends a Vector of per-doctor totals, so detail rows and running totals alternate in the
 * result.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.TempFile;
import utility.prename.Prename;

public class SummaryDocType extends Mrte{
	Mrecord fem;

	public boolean paramOK(Object o) {
		System.out.println("Check param");
		return o instanceof String[];
	}
	String getDocName(String doc){
		if(fem.equal(doc)){
			return  fem.get("doctorName");
		}
		return "";
	}
	/**
	 * Same code-to-label table as the special-document search; unknown codes give "".
	 */
	String getDoc(String drType){
		String[][] dt = new String[][]{{"X01","CXR"},{"X02","KUB"},{"X03","PNS"},{"X04","C-Spine"},
				{"X05","L-S Spine"},{"X06","U/S"},{"X07","Mammograme"},{"X08","CT"},
				{"X09","MRI"},{"E01","EKG"},{"E02","Ex.EKG"},{"E03","Echo"}};
		for(int i=0;i<dt.length;i++){
			if(dt[i][0].compareTo(drType)==0)
				return dt[i][1];
		}		
		return "";
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[]) obj;
		String[] m = new String[]{"0","0"};
		Mrecord sendClinic = Masic.opens("clinicconsult@cunderwrite");
		sendClinic.start(2);
		Mrecord sendType = Masic.opens("senddoctype@cunderwrite");
		fem = Masic.opens("clinic_doctor@cunderwrite");
		Vector v = new Vector();
		String lc = "00";
		System.out.println("start query ");
		String name;
		TempFile t = new TempFile(new String[]{"dr","total","fee"},new int[]{2,3,5});
		t.setNoOfKey(1);
		t.setKey(0,new String[]{"dr"});
		boolean chk = sendClinic.equalGreat(param[1]);
		while(chk && M.cmps(sendClinic.get("sendDocDate"),param[1])>=0 && 
			  M.cmps(sendClinic.get("sendDocDate"),param[2])<=0){
			name = "";
			Mrecord appln = null,iName = null;
			// 9-character references take their name from the monthly application file; any other
			// length uses clinic_insuredname.
			if (sendClinic.get("referenceNo").trim().length()==9){
					appln = Masic.opens("appln"+sendClinic.get("yymm")+"@cunderwrite");
					if(appln.equal(sendClinic.get("referenceNo")))
						name = Prename.getAbb(appln.get("preName"))+appln.get("firstName").trim()+" "+appln.get("lastName").trim();
					appln.close();
					appln = null;					
				}else{			
					iName = Masic.opens("clinic_insuredname@cunderwrite");
					if(iName.equal(sendClinic.get("referenceNo")))
						name = Prename.getAbb(iName.get("preName"))+iName.get("firstName").trim()+" "+iName.get("lastName").trim();
					iName.close();
					iName = null;	
				}
			
			// The key is referenceNo followed by yymm; the loop continues while referenceNo
			// matches and skips documents of other families.
			boolean t1 = sendType.equal(sendClinic.get("referenceNo")+sendClinic.get("yymm"));
			while(t1 && sendClinic.get("referenceNo").compareTo(sendType.get("referenceNo"))==0){
				if(param[0].charAt(0) != sendType.get("docType").charAt(0)){
					t1 = sendType.next();
					continue;
				}
				
				lc = M.inc(lc);
				
				String p = sendType.get("price");
				// Fee is zero when feeCharge is 'N'; X documents multiply by pieces and others
				// count once. For example, X at 200 with 3 pieces gives 600, while E at 500 with 2
				// pieces gives 500.
				if(sendType.get("feeCharge").charAt(0)=='N') p = "0";
				String pac = "1";
				if(sendType.get("docType").charAt(0) == 'X'){
					pac = sendType.get("pieces");
				}
				String fee = M.multiply(pac,p,0);
				// Zero-fee documents still get a detail row but stay out of the doctor totals.
				if(!M.itis(fee,'0')){
				if(!t.equal(sendType.get("doctorCode"))){
					t.newRecord();
					t.initRecord('0');
					t.set("dr",sendType.get("doctorCode"));
					t.set("total",sendType.get("pieces"));
					t.set("fee",fee);
					t.add();
				}else{
					t.set("total",M.addnum(t.get("total"),sendType.get("pieces")));
					t.set("fee",M.addnum(t.get("fee"),fee));
					t.update();
				}
				}
				
				System.out.println(sendType.get("referenceNo")+" "+sendType.get("feeCharge")+" "+sendType.get("price")+" "+sendType.get("doctorCode")+" "+fee);
				v.add(new String[]{
					sendClinic.get("sendDocDate"),
					lc,
					name,
					getDocName(sendType.get("doctorCode")),
					getDoc(sendType.get("docType")),
					sendType.get("pieces"),
					fee,
					sendType.get("remark").trim()
				});
				t1 = sendType.next();	
			}
			// The TempFile is never cleared, so each snapshot holds running totals since the scan
			// began; a consult with no matching documents still adds one.
			Vector dr = new Vector();
			boolean chk1 = t.first();
			while(chk1){
				dr.add(new String[]{
						getDocName(t.get("dr")),
						t.get("total"),
						t.get("fee")
				});
				chk1 = t.next();
			}
			v.add(dr);
			chk = sendClinic.next();
		}
		return v;
	}
}
