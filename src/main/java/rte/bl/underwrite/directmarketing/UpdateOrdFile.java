/*
 * Resets print-queue entries in rpprintqueue for mode-'0' temporary payments dated 25540113. The
 * constructor selects the payments, collects each one that has a queue record into a temp file
 * ordered by due day, then sets timeToPrint to "00" and payer to empty on each queue record. It
 * also copies the rows into a second temp file ordered by plan code, effective date and policy,
 * and prints that list as a check. The methods below are helpers: setTrail pads text,
 * haveTerminate looks up termination transactions by month, getAddressType picks an address zone,
 * and getLastPayPeriod fetches the last payment from the receipt service. Exceptions in the
 * constructor are printed and end the run.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectTemprppaymentDmapp;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;

class UpdateOrdFile {
	UserInfo user = UserInfo.getInstance();
	CunderwriteCenter cunCenter = new CunderwriteCenter();
	PolicyData policyData = new PolicyData();
	SelectTemprppaymentDmapp selTemprp = new SelectTemprppaymentDmapp();
	
	UpdateOrdFile() {
		try {
		 	Mrecord rpFile = Masic.opens("rpprintqueue@bra801app");
			// Field widths are due 2, effectiveDate 8, planCode 4, policyNo 8, addrType 1,
			// payPeriod 6 and rpNo 12. The single key orders rows by due day, then effective date,
			// plan, policy and address type.
			TempFile temp = new TempFile(new String[]{"due","effectiveDate","planCode","policyNo","addrType","payPeriod","rpNo"},new int[]{2,8,4,8,1,6,12});
			temp.setNoOfKey(1);
			temp.setKey(0, new String[]{"due","effectiveDate","planCode","policyNo","addrType"});
			XTempList xtmpTemprp = selTemprp.selectBetweenPayDate("25540113","99999999");
			for ( boolean st = xtmpTemprp.first(); st; st = xtmpTemprp.next() ) {
				System.out.println("payDate:"+xtmpTemprp.get("payDate")+" "+xtmpTemprp.get("policyNo")+" "+xtmpTemprp.get("payPeriod")+" "+xtmpTemprp.get("rpNo")+" "+xtmpTemprp.get("payBy")+" "+xtmpTemprp.get("addrType")+" "+rpFile.get("timeToPrint"));
				// The selection starts at 25540113, so only rows dated exactly 25540113 pass this
				// test. The first later payDate ends the whole scan instead of being skipped.
				if ( xtmpTemprp.get("payDate").compareTo("25540113") > 0 ) break;
				char mode = xtmpTemprp.get("mode").charAt(0);
				// Only payment mode '0' is handled.
				if ( !( mode == '0') ) continue;
				System.out.println("equal file0O"+xtmpTemprp.get("policyNo")+xtmpTemprp.get("payPeriod")+"  "+xtmpTemprp.get("rpNo"));
				// The rpprintqueue key is "0O", then policyNo and the four-digit payPeriod (trimmed of
				// its padding), then two spaces, then rpNo. The spacing must match the stored key exactly.
				if ( !rpFile.equal("0O"+xtmpTemprp.get("policyNo")+xtmpTemprp.get("payPeriod").trim()+"  "+xtmpTemprp.get("rpNo")) ) {
					System.out.println("notFound:0O"+xtmpTemprp.get("policyNo")+xtmpTemprp.get("payPeriod")+"  "+xtmpTemprp.get("rpNo"));
					continue;
				}
				System.out.println("***Update***payDate:"+xtmpTemprp.get("payDate")+" "+rpFile.get("policyNo")+" "+rpFile.get("payPeriod")+" "+xtmpTemprp.get("rpNo")+" "+rpFile.get("timeToPrint")+"--"+xtmpTemprp.get("effectiveDate"));
		 		temp.set("addrType",xtmpTemprp.get("addrType"));
		 		// due is the day of the month, characters 6 to 8 of the effective date. For
		 		// example, 25540113 gives "13".
		 		temp.set("due",rpFile.get("effectiveDate").substring(6,8));
		 		temp.set("planCode",rpFile.get("planCode"));
		 		temp.set("policyNo",rpFile.get("policyNo"));
		 		temp.set("payPeriod",rpFile.get("payPeriod"));
		 		temp.set("rpNo",rpFile.get("rpNo"));
		 		temp.set("effectiveDate",rpFile.get("effectiveDate"));
		 		temp.add();
			}	
			
			TempFile temp2 = new TempFile(new String[]{"due","effectiveDate","planCode","policyNo","addrType","payPeriod","rpNo"},new int[]{2,8,4,8,1,6,12});
			temp2.setNoOfKey(1);
			temp2.setKey(0, new String[]{"planCode","effectiveDate","policyNo"});
			int count = 1;
			for ( boolean st2 = temp.first(); st2; st2 = temp.next() ) {
				// rpFile is positioned again for each temp row because after the first loop it
				// sits on the last match. The equal call makes the set and update below act on
				// this row's queue record.
				if ( !rpFile.equal("0O"+temp.get("policyNo")+temp.get("payPeriod").trim()+"  "+temp.get("rpNo")) ) continue;
					System.out.println(count+":"+rpFile.get("policyNo")+" "+rpFile.get("payPeriod")+" "+rpFile.get("planCode")+" "+rpFile.get("rpNo")+" "+rpFile.get("timeToPrint")+"--"+rpFile.get("dueDate")+" -"+temp.get("effectiveDate"));
					rpFile.set("timeToPrint","00");
					rpFile.set("payer","");
					rpFile.update();
					count++;
					// Copying the row into temp2 re-sorts it by planCode, effectiveDate and
					// policyNo for the check listing.
					temp2.insertRecord(temp.tempRecord());
			}
			
			count = 1;
			System.out.println("---------------------Check-----------------");
			for ( boolean st2 = temp2.first(); st2; st2 = temp2.next() ) {
				System.out.println(count+":"+temp2.get("policyNo")+" "+temp2.get("payPeriod")+" "+temp2.get("rpNo")+" -"+temp2.get("planCode")+" "+temp2.get("effectiveDate"));
				count++;
			}
		} catch ( Exception e ) { System.out.println( e.getMessage() ); }
	}
	
	/**
	 * Right-pads ss with copies of mb until sizeOfS is reached. For example, ("AB","*",5) gives
	 * "AB***". When ss is already sizeOfS long or longer, it is returned unchanged.
	 */
	public static String setTrail( String ss, String mb, int sizeOfS ) {
		String str = "";
		int lenss = ss.length();
		int lent = sizeOfS-lenss;
		if ( lent <= 0 ) return ss;
		for (int i = 0; i < lent; i++ ) {
			str = str+mb; 
		}
		return ss + str;
	}
	
	/**
	 * Starts at the effectiveDate's yyyymm, raised to 200207 when earlier, and queries one month
	 * at a time up to 200905 inclusive. It returns true at the first month with a termination
	 * record for the company and cession, and false otherwise.
	 */
	public boolean haveTerminate(Record reins) throws Exception {
		boolean st = true;
		String yyyymm = reins.get("effectiveDate").substring(0,6);
		if ( yyyymm.compareTo("200207") < 0 ) {
			yyyymm = "200207";
			System.out.println("----------cession:"+reins.get("cession")+"effDate:"+reins.get("effectiveDate"));
		}
		// scan month by month up to 200905 for a termination transaction
		while ( st ) {
			Record tmtrans = cunCenter.getTmtransYYYYMMRecordByCession(user, yyyymm, reins.get("companyCode"), reins.get("cession"));
			if ( tmtrans != null ) return true;
			yyyymm = M.inc(yyyymm);
			// Handles the month rollover. For example, 200212 increments to 200213, which becomes
			// year 2003 plus "01", giving 200301.
			if ( M.cmps(yyyymm.substring(4),"13") == 0 ) {
				yyyymm = M.inc(yyyymm.substring(0,4)) +"01";
			}
			st = yyyymm.compareTo("200905") <= 0 ? true:false; 
		}
		return false;
	}
	
	/**
	 * Returns "0" when the policy's contact address tumbon is in Bangkok or the boundary area. It
	 * returns "1" otherwise, including when no master record or address is found or a lookup
	 * throws.
	 */
	public String getAddressType(String policyNo) {
		String addrType = "1";
		System.out.println("--------- y");
		try {
			// Ordinary master records are tried first, with the ind master used as the fallback.
			Record mast = policyData.getOrdmastRecordByPolicyNo(user,policyNo);
		 	if ( mast == null ) mast = policyData.getIndmastRecordByPolicyNo(user,policyNo);
			System.out.println("---555 equal mast "+(mast != null));
			if (mast != null) {
				Record address = policyData.getAddressRecordByAddressID(user,mast.get("contactAddressID"));
				System.out.println("---555 equal address "+(address != null));
				if ( address != null ) {
					System.out.println("---555"+AddressFnc.itisBangkok(address.get("tumbon")));
					System.out.println("---555"+AddressFnc.itisBoundary(address.get("tumbon")));
			 		if ( AddressFnc.itisBangkok(address.get("tumbon")) || 
			 		AddressFnc.itisBoundary(address.get("tumbon"))) {
			 			addrType = "0";	
			 		}
			 		System.out.println("--------- y");
				}
			}
		} catch ( Exception e ) {
			System.out.println("-- err : "+e.getMessage());
		}
		System.out.println("--------- y"+addrType);
		return addrType;
	}
	
	public String[] getLastPayPeriod( String mode, String rpMode, String policyNo, String typeOfPolicy ) throws Exception {
		String payPeriod = (typeOfPolicy.charAt(0) != 'I') && (typeOfPolicy.charAt(0) != 'X') ? "0000" : "000000";
		String payDate = "00000000", rpNo = "000000000000";
		String xmode = " ";
		String[] p = new String[] { payPeriod, rpNo, payDate, mode };
		String[] o = null;
		o = new String[] { typeOfPolicy, policyNo };
		// The receipt service is called with the policy type and number. Its result array is read
		// as [payPeriod, rpNo, payDate, mode].
		Result rs = PublicRte.getResult("blreceipt","rte.bl.receipt.LastPayment",o);
		p = (String[]) rs.value();
        
		if ( !M.itis( p[0],'0') ) {
			payPeriod = p[0]; 
			rpNo = p[1];
			payDate = p[2]; 
			xmode = p[3]; 
			rpMode = p[3];
			if ( M.itis( payPeriod,'0') ) return p;
			if ( !((typeOfPolicy.charAt(0) == 'I') || (typeOfPolicy.charAt(0) == 'X')) )
				if ( rpMode.charAt(0) != xmode.charAt(0) ) {
					String yymm = Insure.calPremiumAge(xmode,payPeriod); 
					String newPayPeriod = Insure.yymmToyrpd(rpMode, yymm);
					if ( !M.match(2,newPayPeriod, 2, "00", 0) ) payPeriod = newPayPeriod;
				}
		} 
		// The first three slots are rewritten with the chosen values, while p[3] keeps the mode
		// the service returned.
		p[0] = payPeriod;
		p[1] = rpNo;
		p[2] = payDate;
		return p;
	}

	public static void main( String[] args ) {
		new UpdateOrdFile();
	}
}
