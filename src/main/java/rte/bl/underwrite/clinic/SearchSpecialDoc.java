/*
 * Lists the fee-charged documents sent for clinic or application references, from a start key up
 * to an end date, with a total for X documents and one for all other types. The first character of
 * param[0] picks the mode: 'C' checks 7-character references, anything else 9-character ones.
 * Names come from the monthly application file or clinic_insuredname, falling back to
 * postunderwrt. Doctor names come from fem, which result opens before any getDocName call.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;

public class SearchSpecialDoc extends Mrte{
	/**
	 * Doctor file opened by result and read by getDocName, so getDocName only works after result
	 * has opened it.
	 */
	Mrecord fem;

	/**
	 * result reads three entries: param[0] (mode letter), param[1] (start key), param[2] (last
	 * send date included).
	 */
	public boolean paramOK(Object o) {
		System.out.println("Check param");
		return o instanceof String[];
	}
	/**
	 * Returns the doctorName of an exact doctor-code match in fem, or "" when there is none.
	 */
	String getDocName(String doc){
		if(fem.equal(doc)){
			return  fem.get("doctorName");
		}
		return "";
	}

	public Object result(Object obj) throws Exception {
		String xt[], et[],ut[];		
		String[] param = (String[]) obj;
		// Each totals array holds label, count, pieces and amount; the numeric slots start at "0"
		// so M.inc and M.addnum can build on them.
		xt = new String[]{"","0","0","0"};
		et = new String[]{"","0","0","0"};
		ut = new String[]{"","0","0","0"};
		int iReferenceNo, iPost;
		boolean chk;
		String lc,name;
		// clinic references are 7 characters long, application numbers 9
		iReferenceNo = param[0].charAt(0)=='C'?7:9;
		iPost = 8;
		// Index 1 is walked from the first key equal to or above param[1] and stops at the first
		// record whose sendDate compares greater than param[2].
		Mrecord sendType = CFile.opens("senddoctype@cunderwrite");
		sendType.start(1);
		fem = Masic.opens("clinic_doctor@cunderwrite");
		Vector v = new Vector();
		// Row counter that M.inc advances once for each charged row, so it only numbers rows that
		// are output.
		lc = "00";
		chk = sendType.equalGreat(param[1]);
		while(chk && M.cmps(sendType.get("sendDate"),param[2])<=0){
			Mrecord appln = null;
			name = "";
			// A reference whose trimmed length differs from the mode's length gets no lookup here
			// and can only be named through the postunderwrt fallback below.
			if (sendType.get("referenceNo").trim().length()==iReferenceNo){
				if(iReferenceNo==9){
					// The application file name includes the record's yymm, so each lookup opens
					// and closes that month's file.
					appln = Masic.opens("appln" + sendType.get("yymm")+"@cunderwrite");
					if(appln.equal(sendType.get("referenceNo")))
						name = Prename.getAbb(appln.get("preName"))+appln.get("firstName").trim()+" "+appln.get("lastName").trim();
					appln.close();
					appln = null;					
				}else if(iReferenceNo==7){			
					Mrecord insuredName = Masic.opens("clinic_insuredname@cunderwrite");
					if(insuredName.equal(sendType.get("referenceNo")))
						name = Prename.getAbb(insuredName.get("preName"))+insuredName.get("firstName").trim()+" "+insuredName.get("lastName").trim();
					insuredName.close();
					insuredName = null;	
				}
			}
			// iPost is always 8, so any reference still without a name falls back to the post
			// record with the same key.
			if(name.trim().length()==0 && iPost==8){
				// The match is accepted only when policyNo equals the trimmed reference; this
				// preName is used raw, not abbreviated through Prename.
				Mrecord postName = Masic.opens("postunderwrt@cunderwrite");
				postName.start(2);
				if(postName.equal(sendType.get("referenceNo").trim()) &&
						postName.get("policyNo").trim().equals(sendType.get("referenceNo").trim())){
					name = postName.get("preName")+postName.get("firstName").trim()+" "+postName.get("lastName").trim();
				}
				postName.close();
				postName = null;
				
			}
			// Records whose feeCharge does not start with 'Y' add no row and no total.
			if(sendType.get("feeCharge").charAt(0)=='Y'){
				lc = M.inc(lc);
				String p = sendType.get("price");
				if(sendType.get("docType").charAt(0) == 'X'){
					
				}
				// Amount is price times pieces; for example, price 150 and 2 pieces give 300.
				String sum = M.multiply(sendType.get("price"),sendType.get("pieces"),0);
				System.out.println("C= "+lc);
				// Row columns are counter, reference, name, document label, pieces, send date,
				// receive date, doctor name, amount and remark.
				v.add(new String[]{
					lc,
					sendType.get("referenceNo"),
					name,
					getSpecialName(sendType.get("docType")),
					sendType.get("pieces"),
					sendType.get("sendDate"),
					sendType.get("receiveDate"),
					getDocName(sendType.get("doctorCode")),
					sum,
					sendType.get("remark").trim()
				});
				// Totals are counter, pieces, and amount; X and E rows both add price times
				// pieces.
				if(sendType.get("docType").charAt(0) == 'X'){
					xt[0] = "X";
					xt[1] = M.inc(xt[1]); 
				    xt[2] = M.addnum(xt[2],sendType.get("pieces"));
					xt[3] = M.addnum(xt[3],M.multiply(sendType.get("pieces"),sendType.get("price"),0));
				}else{
					et[0] = "E";
					et[1] = M.inc(et[1]); 
					et[2] = M.addnum(et[2],sendType.get("pieces"));
					et[3] = M.addnum(et[3],M.multiply(sendType.get("pieces"),sendType.get("price"),0));
				}
			}
			chk = sendType.next();
		}
		// The two totals rows (X first, then E) are added only when at least one charged row
		// exists, so a range with none returns an empty Vector.
		if(!v.isEmpty()){
			v.add(xt);
			v.add(et);
		}
		return v;
	}
	/**
	 * Exact-match table lookup; an unknown code gives "".
	 */
	String getSpecialName(String c){
		String[][] s={{"X01","CXR"},{"X02","KUB"},{"X03","PNS"},{"X04","C-Spine"},
				{"X05","L-S Spine"},{"X06","U/S"},{"X07","Mammograme"},{"X08","CT"},
				{"X09","MRI"},{"E01","EKG"},{"E02","Ex.EKG"},{"E03","Echo"}};
		for(int i = 0;i<s.length;i++){
			if(s[i][0].compareTo(c)==0) return s[i][1];
		}
		return "";
	}

}
