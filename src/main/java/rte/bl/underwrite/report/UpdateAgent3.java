/*
 * Builds a text report for a list of policy numbers taken from outfile<in>.txt, where each 11-byte
 * record holds the policy number in characters 1 to 8. Each number is looked up first in ordmast
 * and then in indmast. A found policy becomes one row in a TempFile table, filled with the
 * person's name, the master fields and the sales-region text. Rows are then written as
 * colon-separated CR LF lines to file<in>.txt. The fields mst, strTmp and chk carry the current
 * record's state from the constructor into search, insertName and insertTmp. Policies with status
 * X go through search, which adds the row itself and marks it with any void found in the monthly
 * void files.
 */
package rte.bl.underwrite.report;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class UpdateAgent3 {
	TempFile tmp;
	/**
	 * ord and ind are the two policy masters, tried in that order. name is the person file read by
	 * insertName. ivf is reopened for each month inside search.
	 */
	Mrecord ord,ind,ivf,daily,nbfile,strbrn,name;
	Record mst = null;
	String str1,strTmp,yyyymm;
	/**
	 * chk becomes true only when insertName finds the person. It decides whether the current row
	 * is added, and search clears it after adding so the row is not added a second time.
	 */
	boolean chk= false,chkCode=false;
	/**
	 * Parallel to len below, so each name gets the width at the same index. policyNo is 8 wide,
	 * matching the substring(1,9) taken from each input record. detail is 80 wide and region 300
	 * wide, which holds the concatenated region text.
	 */
	String field[] = {"policyNo","preName","firstName","lastName","planCode","policyStatus1","unit","insuredAge",
		"effectiveDate","policyStatusDate1","sum","lifePremium","detail","region"  };
	int len[]      = { 8,20,30,30,4,1,1,2,8,8,9,9,80,300};
	String key[]   = {"policyNo"};

	public UpdateAgent3(String in) throws Exception {
		 ord = Masic.opens("ordmast@mstpolicy");
		 ind = Masic.opens("indmast@mstpolicy");
		 name = Masic.opens("name@mstperson");

		 tmp = new TempFile(field,len);
 		 tmp.setNoOfKey(1);
		 tmp.setKey(0,key);

		String str = "",str3="";
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream("file" + in + ".txt");
		}catch(Exception e){
			System.out.println("err = "+e.getMessage());
		}

		try {
		    // The loop ends as soon as read returns anything other than 11, so a shorter last
		    // record is dropped.
		    byte[] bt   = new byte[11];
		    FileInputStream fin = new FileInputStream("outfile"+in+".txt");
		    System.out.println("read file " + in);

			while ( fin.read(bt) == 11) {
				str = (new String(bt));
				mst = null;
				chk = false;
				// Characters 1 to 8 of the record are used as the key, so the first byte is
				// skipped.
				if (ord.equal(str.substring(1,9))) {
					strTmp = "";
					strTmp = findWhichRegion(ord.get("salesID"));
					str3 = "ord";
			    	// mst is a copy of the found master record, and both insertTmp and search read
			    	// their fields from it.
			    	mst =  ord.copy();
					if ( mst.get("policyStatus1").equals("X") ) {
						search(str3,"o",mst.get("policyNo"));
					}
					else {
						insertName(ord.get("nameID"),ord.get("policyNo"));
						insertTmp(str3);
						// region is set after insertTmp, because insertTmp touches only the master
						// fields.
						tmp.set("region",strTmp);
					}
				} else if (ind.equal(str.substring(1,9))) {
					strTmp = "";
					strTmp = findWhichRegion(ind.get("salesID"));
					str3 = "ind";
			    	mst =  ind.copy();
					if ( mst.get("policyStatus1").equals("X") ) {
						search(str3,"i",mst.get("policyNo"));
					}
					else {
						insertName(ind.get("nameID"),ind.get("policyNo"));
						insertTmp(str3);
						tmp.set("region",strTmp);
					}
				}
				// Rows without a found name are not added. Their field values are simply
				// overwritten by the next record.
				if ( chk ) tmp.add();
			}
		}catch(Exception e){
			System.out.println("err = "+e.getMessage());
		}

		boolean f = tmp.first();
		// Walks the table from first to next and writes one line per row in the same field order
		// as field.
		while (f) {
	 		// The line has the form policyNo:title first
	 		// last:planCode:status:unit:age:effective:statusDate:sum:premium:detail:region. region
	 		// may itself contain colons.
	 		str = tmp.get("policyNo") + ":" +
	 		   Prename.getFull(tmp.get("preName")) + " " + tmp.get("firstName") + " ";
	 		str = str +
	 			tmp.get("lastName") + ":" +
	 			tmp.get("planCode") + ":" +
	 			tmp.get("policyStatus1") + ":";
  	 		str = str +
	 			tmp.get("unit") + ":" +
	 			tmp.get("insuredAge") + ":" +
	 			tmp.get("effectiveDate") + ":";
	 		str = str +
	 			tmp.get("policyStatusDate1") + ":" +
	 			tmp.get("sum") + ":" +
	 			tmp.get("lifePremium") + ":";
			str = str +
				tmp.get("detail").trim() + ":";
	 		str = str + tmp.get("region");
					 	
			// M.utos turns the line into bytes, and 13 and 10 end it with CR LF.
			fout.write(M.utos(str));
			fout.write(13);
			fout.write(10);

			f = tmp.next();
		}
		System.out.println("exit 0");
	}

	// walks up the sales structure and collects every B/D/G level unit with its head's name
	String findWhichRegion(String id) throws Exception {
		// Index 1 looks up the agent by salesID to get its strid. Index 0 then follows strid and
		// parentStrid upward until a lookup fails. If the salesID is not found, the result is an
		// empty string.
		Mrecord m = CFile.opens("struct@sales");
		m.start(1);
		String str = "00000";
		String enm  = "";
		if (m.equal(id) ) {
			String strid =  m.get("strid");
			m.start(0);
			for( boolean f = m.equal(strid) ; f ; f = m.equal(m.get("parentStrid")) ) {
				if ((m.get("strid").charAt(0) == 'B') || (m.get("strid").charAt(0) == 'D') ||
					(m.get("strid").charAt(0) == 'G')) {
							String mReg = m.get("strid");
							Mrecord m2 = CFile.opens("name@sales");
							m2.start(1);
							if (m2.equal(m.get("salesID")) ) {
								enm.trim();
								// Each B, D or G unit adds "strid:" followed by the full title,
								// first name, a space, the last name and ":". The title and first
								// name have no space between them, and the result ends with ":".
								enm = enm + mReg + ":" + Prename.getFull(m2.get("preName")) + m2.get("firstName") + " " + m2.get("lastName") + ":";
							}
			 	}
			}
		}
		return  enm;
	}

   public boolean chkOk(boolean ok) {
	   return true;
   }

	/**
	 * pro is "ord" or "ind" and forms part of the void file name. ivfType "o" or "i" chooses which
	 * master supplies nameID.
	 */
	public void search(String pro,String ivfType,String policyNo){
		if (ivfType.compareTo("o") == 0) insertName(ord.get("nameID"),policyNo);
		else if (ivfType.compareTo("i") == 0) insertName(ind.get("nameID"),policyNo);
		insertTmp(pro);
		String str = "5306";
		// Starts at 5306 and steps back with DateInfo.previousYYMM while the value still compares
		// at or above 5106. Each month opens a file such as "voiordo5306@cclaim".
		while ( M.cmps(str,"5106") >= 0 ) {
				ivf = Masic.opens("voi"+pro+ivfType+str+"@cclaim");
				// Two scans are made, one for keys prefixed A and one for keys prefixed D. Each
				// starts with great and continues while policyNo still equals this policy.
				String strk[] = {"A"+policyNo,"D"+policyNo};
				for (int j = 0;j < strk.length;j++) {
				   boolean p = ivf.great(strk[j]);
				   while ( p && ivf.get("policyNo").equals(policyNo) ) {
					  // chk holds whether the name record was found for this policy.
					  // Only voids dated 25510601 to 25530630 inclusive are considered.
					  if ( (M.cmps(ivf.get("voidDate"), "25510601") >= 0) && (M.cmps(ivf.get("voidDate"), "25530630") <= 0)){
					  		   if(ivf.get("policyNo").equals(mst.get("policyNo")) ) {
								if (chk) {
								   // Each matching void sets unit to C and replaces detail, so the
								   // last match found in the scan order decides the final detail.
								   tmp.set("unit","C");
								   tmp.set("detail",ivf.get("detail"));
							   }
					        }
                      }
					  p = ivf.next();
				   }
				}
			ivf.close();
			str = DateInfo.previousYYMM(str);
		}
		tmp.set("region",strTmp);
		// The row is added when the name was found, even when no void matched.
		if ( chk ) tmp.add();
		chk = false;
	}

	/**
	 * Splits YYYYMM into year and month and decrements the month. If M.dec yields "00", the month
	 * wraps to "12" and the year drops by one, so 255301 gives 255212.
	 */
	public  String previousYYYYMM(String yyyymm) {
		String month = yyyymm.substring(4);
		String year = yyyymm.substring(0,4);
		month = M.dec(month);
		if (M.cmps(month,"00") == 0) {
			month = "12";
			year = M.dec(year);
		}
		return year + month;
	}

	/**
	 * When nameid is not found, nothing is set and chk keeps its current value.
	 */
	public void insertName(String nameid,String policyNo){
		if (name.equal(nameid) ){
			tmp.set("policyNo",policyNo);
			tmp.set("preName",name.get("preName"));
			tmp.set("firstName",name.get("firstName"));
			tmp.set("lastName",name.get("lastName"));
			chk = true;
		}
	}

	/**
	 * Copies the master fields from mst, so mst must already hold the current record. unit, detail
	 * and region are left to the callers.
	 */
	public void insertTmp(String pro) {
		tmp.set("planCode",mst.get("planCode"));
		tmp.set("policyStatus1",mst.get("policyStatus1"));
		tmp.set("insuredAge",mst.get("insuredAge"));
		tmp.set("effectiveDate",mst.get("effectiveDate"));
		tmp.set("policyStatusDate1",mst.get("policyStatusDate1"));
		tmp.set("sum",mst.get("sum"));
		tmp.set("lifePremium",mst.get("lifePremium"));
	}

	public static void main(String args[]) {
		try {
			// args[0] is the suffix for both the input file and the output file names.
			UpdateAgent3 s = new UpdateAgent3(args[0]);
		}catch(Exception e) { System.out.println("error = "+ e.getMessage() ); }
	}
}
