/*
 * Collects the payment lines and detail text for one claim into vClaim (TmpHclaim rows) and
 * vDetail (TmpHclaimDet rows). The constructor parses a fixed-width reference, then finds the
 * claim ID in that month's oacm or iacm file. From the eclm record it gathers the hospital, the
 * cause descriptions and a remark located through the rkfile, rkmatch and rkdesc tables. Last, it
 * scans the claim file named in the reference and calls insertClaim for each payment, choosing
 * fields by file name. If no claim ID is found, the constructor returns early with both vectors
 * empty.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.text.ThaiConsonant;
import utility.underwrite.tempfile.TmpHclaim;
import utility.underwrite.tempfile.TmpHclaimDet;

public class Hclaim {
	String info;
	String type = "I";
	String sequence = "00";
	String select = "Y";
	String policyNo,accDate,recDate;
	String yymm;
	String fileName;
	String claimID;
	String [] detail;
	String hospital;
	String remarkDesc;
	String key;
	Vector vClaim;
	Vector vDetail;
	/**
	 * rkfile, rkmatch and rkdesc are parallel by index: when fileName equals any code in
	 * rkmatch[u], remarkDesc becomes rkdesc[u] and rkfile[u] is searched for a remark.
	 */
	private String [] rkfile = new String [] {
		"hordowk","hordods","hordosp","hordopa",
		"hindids","hindihp","hindiwk",
		"hordosd"
	};
	private String [][] rkmatch = new String[][] {
		{"orwk","oewk"},{"ords"},{"orsp","ovsp"},{"orpa","orbb"},
		{"idis"},{"ihlp"},{"iwky","iewk"},
		{"osdu"}
	};

	private String [] rkdesc = new String[] {
		M.stou("*¤èÒ·´á·¹"), M.stou("*·Ø¾¾ÅÀÒ¾"),M.stou("*ÊØ¢ÀÒ¾"),M.stou("*PA"),
		M.stou("ÊÙ\u00adàÊÕÂÍÇÑÂÇÐ"),M.stou("¤èÒ¤ØéÁ¤ÃÍ§ºØµÃ"),M.stou("*¤èÒ·´á·¹"),
		M.stou("*ÊØ¢ÀÒ¾/ÁÕ¤ÇÒÁÃÑº¼Ô´ÊèÇ¹áÃ¡")
	};
	public Hclaim(char infoType, String s) {
		int offset;
		info = String.valueOf(infoType);
		offset = 0;
		// 'P' and 'E' references carry a 1-character type and a 2-digit sequence first, which
		// shifts every later field by 3; all other types start at offset 0.
		if (infoType == 'F') {
			type = "P";
			sequence = "00";
		} else if (infoType == 'P' || (infoType == 'E')) {
			type = s.substring(0,1);
			sequence = s.substring(1,3);
			offset = 3;
		}
		// After the offset come policy (8), accident date (8), receive date (8), yymm (4) and file
		// name (4), so for 'P' the key is the first 35 characters.
		policyNo = s.substring(offset,offset+8);
		accDate = s.substring(offset+8,offset+8+8);
		recDate = s.substring(offset+16,offset+16+8);
		yymm = s.substring(offset+24,offset+24+4);
		fileName = s.substring(offset+28,offset+28+4);
		key = s.substring(0,offset+32);

		if(s.endsWith("N")) select = "N";
		vClaim = new Vector();
		vDetail = new Vector();
		System.out.println("find claim "+policyNo+" "+accDate+" "+recDate+" "+yymm+" "+fileName);
		String file = fileName;
		// The two reject codes map to differently named files; every other code is used as the
		// file name directly.
		if (fileName.compareTo("orej")==0) file ="rejordo";
		else if (fileName.compareTo("irej")==0) file = "rejindi";
		Mrecord rs = Masic.opens(file+yymm+"@cclaim");
		Mrecord frs = Masic.opens("oacm"+yymm+"@cclaim");
		System.out.println("open ok");
		claimID = null;
		// Codes starting with "i" look up iacm instead, and frs is switched to it so the later
		// dependentType read uses the same record.
		if (fileName.startsWith("i")) {
			Mrecord ifrs = Masic.opens("iacm"+yymm+"@cclaim");
			if (ifrs.equal(policyNo+accDate+recDate))
				claimID = ifrs.get("sectionCode")+ifrs.get("orderNo");
			frs = ifrs;
		} else {
			if (frs.equal(policyNo+accDate+recDate))
				claimID = frs.get("sectionCode")+frs.get("orderNo");
		}
		if (claimID==null) return;
		Mrecord eclmrs = Masic.opens("eclm"+yymm+"@cclaim");
		detail = new String [] {"","","","",""};
		hospital ="";
		// The eclm record is tried with suffix "A" first and then "D"; detail slots 0 and 2 take
		// ICD-10 texts, 1 and 3 free text, and 4 the remark.
		if (eclmrs.equal(claimID+"A") || eclmrs.equal(claimID+"D")) {
			Mrecord hos = Masic.opens("hospital@claimtable");
			if (hos.equal(eclmrs.get("hospitalCode"))) hospital = hos.get("name");
			hos = Masic.opens("icd10@claimtable");
			if (eclmrs.get("causeCode1").trim().length()>0 && hos.equal(eclmrs.get("causeCode1")))
				detail[0] = hos.get("detail1");
			if (eclmrs.get("causeCode2").trim().length()>0 && hos.equal(eclmrs.get("causeCode2")))
				detail[2] = hos.get("detail1");
			detail[1] = eclmrs.get("causeDetail1");
			detail[3] = eclmrs.get("causeDetail2");
			for (int u=0;u<rkfile.length;u++) {
				// "oacm" matches every table row, so remarkDesc ends as the last row's description
				// and detail[4] may be overwritten file by file.
				boolean match = fileName.compareTo("oacm")==0;
				for (int i=0;!match && i<rkmatch[u].length;i++) {
					match = fileName.compareTo(rkmatch[u][i])==0;
				}
				if (match) {
					remarkDesc = rkdesc[u];
					Mrecord rs0 = Masic.opens(rkfile[u]+yymm+"@cclaim");
					// After the search with "99" appended, the three key fields are rechecked so
					// that a record from another claim is not used; a remark of "00" is ignored.
					if (rs0.equalLess(policyNo+accDate+recDate+"99") ) {
						if (rs0.get("policyNo").compareTo(policyNo)!=0 ||
							rs0.get("accidentDate").compareTo(accDate)!=0 ||
							rs0.get("receiveDate").compareTo(recDate)!=0 ||
							rs0.get("remark").compareTo("00")==0) ;
						else
							detail[4] = rs0.get("remark");
					}
				}
			}
			String seq = "01";
			// Dependent types "C" and "S" add one leading text line, so the cause lines then start
			// at sequence "02" instead of "01".
			if (frs.get("dependentType").compareTo("C")==0 || frs.get("dependentType").compareTo("S")==0) {
				TmpHclaimDet det = new TmpHclaimDet();
				det.set("policyNo",policyNo);
				det.set("claimID",claimID);
				det.set("fileName",fileName);
				det.set("sequence",seq);
				det.set("text",frs.get("dependentType").compareTo("C")==0?M.stou("ºØµÃ ÊÃ"):M.stou("¤ÙèÊÁÃÊ ÊÃ"));
				vDetail.addElement(det);
				seq = M.inc(seq);
			}
			// Blank detail entries are skipped so the sequence numbers stay consecutive.
			for (int i=0;i<detail.length;i++) {
				if (detail[i].trim().length()==0) continue;
				TmpHclaimDet det = new TmpHclaimDet();
				det.set("policyNo",policyNo);
				det.set("claimID",claimID);
				det.set("fileName",fileName);
				det.set("sequence",seq);
				det.set("text",detail[i]);
				vDetail.addElement(det);
				seq = M.inc(seq);
			}
		}
		boolean b;
		// Reads every record of the claim file that shares this policy, accident date and receive
		// date.
		for (b = rs.equalGreat(policyNo+accDate+recDate);
            b && rs.get("policyNo").compareTo(policyNo)==0 &&
			rs.get("accidentDate").compareTo(accDate)==0 &&
			rs.get("receiveDate").compareTo(recDate)==0;
			b=rs.next()) {

			if (fileName.compareTo("oacm")==0) {
				insertClaim(remarkDesc,"0","0");
			} else if (fileName.compareTo("orwk")==0) {
				if (!M.itis(rs.get("paywDay1"),'0'))
					insertClaim(rs.get("riderType"),rs.get("wDay1"),rs.get("paywDay1"));
				// A second line, coded with two ThaiConsonant characters, is added only when rpDay
				// is non-zero.
				if (!M.itis(rs.get("rpDay"),'0'))
					insertClaim(""+ThaiConsonant.BOAT+ThaiConsonant.TRAY,rs.get("rpDay"),rs.get("rpPay"));
			} else if (fileName.compareTo("orsp")==0) {
				// The eight payment fields are summed into one amount and booked with rbDay as the
				// day count.
				String [] n = new String[] {"dvPayment", "xlPayment", "eaPayment", "ansPayment",
								          "orPayment", "sfPayment", "gePayment", "rbPayment"};
				String a = "0";
				for (int i=0;i<n.length;i++) {
					a = M.addnum(a,rs.get(n[i]));
				}
				insertClaim(rs.get("riderType"),rs.get("rbDay"),a);
			} else if (fileName.compareTo("ovsp")==0) {
				String [] n  = new String[] {"opdGePayment", "gePayment", "rbPayment"};
				String a = "0";
				for (int i=0;i<n.length;i++) {
					a = M.addnum(a,rs.get(n[i]));
				}
				insertClaim(rs.get("riderType"),rs.get("rbDay"),a);
			} else if (fileName.compareTo("ords")==0) {
				insertClaim(rs.get("riderType"),"0",rs.get("riderPay"));
			} else if (fileName.compareTo("oewk")==0) {
				insertClaim(rs.get("riderType"),rs.get("riderDay"),rs.get("riderPay"));
			} else if (fileName.compareTo("iwky")==0) {
				insertClaim(remarkDesc,rs.get("riderDay"),rs.get("riderPay"));
			} else if (fileName.compareTo("idis")==0) {
				insertClaim(remarkDesc,"0",rs.get("payAmount"));
			} else if (fileName.compareTo("iewk")==0) {
				insertClaim(rs.get("riderType"),rs.get("riderDay"),rs.get("riderPay"));
			} else if (fileName.compareTo("ihlp")==0) {
				insertClaim(remarkDesc,"0",rs.get("helpAmount"));
			} else if (fileName.compareTo("orpa")==0) {
				insertClaim(rs.get("riderType"),rs.get("days"),rs.get("payment"));
			} else if (fileName.compareTo("orsr")==0) {
				insertClaim(rs.get("riderType"),rs.get("day"),rs.get("payment"));
			} else if (fileName.compareTo("orej")==0 || fileName.compareTo("irej")==0) {
				insertClaim("Reject","0",rs.get("rejectAmount"));
			}
		}

    }

    /**
     * Each row repeats the claim's header fields, so every TmpHclaim in vClaim can be used on its
     * own.
     */
    private void insertClaim(String code, String days, String payment) {
        // Multiplying by "1" at scale 2 gives the payment two decimal places before it is stored.
        payment = M.multiply(payment,"1",2);
        TmpHclaim tmpHclaim = new TmpHclaim();
        tmpHclaim.set("infoType",info);
        tmpHclaim.set("select",select);
        tmpHclaim.set("type",type);
        tmpHclaim.set("sequence",sequence);
        tmpHclaim.set("policyNo",policyNo);
        tmpHclaim.set("claimID",claimID);
        tmpHclaim.set("claimCode",code);
        tmpHclaim.set("hospital",hospital);
        tmpHclaim.set("accDate",accDate);
        tmpHclaim.set("dayCount",days);
        tmpHclaim.set("amount",payment);
        tmpHclaim.set("fileName",fileName);
        tmpHclaim.set("key",key);
        vClaim.addElement(tmpHclaim);
    }

}
