/*
 * Builds a report of laundertrans@amlo records whose transaction date lies between two given
 * dates, each kept record flattened into an 18-element string array. result reads the start date,
 * end date and a type code from a three-string parameter, opens the laundertrans and depart tables
 * into fields, then hands control to one search method chosen by the type code. Every search
 * method walks laun from a start key, keeps only rows passing its own filter, looks fromDept up in
 * depart for a department name, and appends rows to the shared field v, which result returns.
 * result must open the tables before any search method runs, since the methods read the laun and
 * depart fields.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;
import utility.support.StatusInfo;

public class RteLaundertrans_1 extends Mrte{
	/**
	 * Accepts the call only if CheckParam.checkStringArray passes p with the count 3, matching the
	 * three strings that result reads.
	 */
	public boolean paramOK(Object p){
		return CheckParam.checkStringArray(p,3);
	}
	
	String fDate = "";
	String lDate = "";
	String type = "";
	Mrecord laun;
	Mrecord depart;
	/**
	 * Shared result list: each search method appends to this same Vector and returns it, so result
	 * hands back whatever it holds after the chosen search.
	 */
	Vector v = new Vector();
	/**
	 * Reused from row to row; each kept row sets it again, to depart's departName on a match or to
	 * blank otherwise.
	 */
	String departName = "";
	
	public Object result(Object p) throws Exception {
		System.out.println("========= RteLaundertrans_1 =========");
		String[] o = (String[])p;
		fDate = o[0];
		lDate = o[1];
		type = o[2];
		laun = Masic.opens("laundertrans@amlo");
		depart = Masic.opens("depart@cunderwrite");
        // Type codes 1 to 4 pick a filtered search; any other value falls through to
        // searchAllLaundertrans.
        if (type.compareTo("1")==0){
        	v = searchCodition1Laundertrans(fDate,lDate);
        }else if (type.compareTo("2")==0){
			v = searchCodition2Laundertrans(fDate,lDate);
		}else if (type.compareTo("3")==0){
			v = searchCodition3Laundertrans(fDate,lDate);
		}else if (type.compareTo("4")==0){
			v = searchCodition4Laundertrans(fDate,lDate);
		}else {
			v = searchAllLaundertrans(fDate,lDate);
		}
		
		return v;	
	}
	
	// all
	public Vector searchAllLaundertrans(String fDate,String lDate){
		System.out.println("---------- searchAllLaundertrans ----------");
		// No start call here, so the seek uses the table's current key, landing on the first key
		// at or after fDate; reading goes on until transactionDate compares greater than lDate
		// under M.cmps or the table runs out.
		boolean b = laun.equalGreat(fDate);
		while (b && M.cmps(laun.get("transactionDate"),lDate) <= 0) {
			String[] a = new String[18];
			a[0] = laun.get("transactionDate");
			a[1] = laun.get("transactionTime");
			a[2] = laun.get("idNo");
			a[3] = laun.get("cardType");
			a[4] = Prename.getAbb(laun.get("preName"));
			a[5] = laun.get("firstName");
			a[6] = laun.get("lastName");
			a[7] = laun.get("birthDate");
			a[8] = laun.get("referenceNo");
			a[9] = laun.get("transactionType");
			// Only LD transactions are kept; for other types the array filled above is dropped.
			if (laun.get("transactionType").compareTo("LD")==0){
				String tra = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				a[10] = laun.get("fromDept");
				// depart.equal positions depart on the fromDept code, and a miss leaves the
				// department name column blank.
				if (depart.equal(laun.get("fromDept"))){
					departName = depart.get("departName");
				}else{
					departName = "";
				}
				a[11] = laun.get("checkDate");
				a[12] = laun.get("result");
				a[13] = laun.get("resultDate");
				a[14] = laun.get("contactType");
				a[15] = laun.get("employeeID");
				a[16] = departName;
				a[17] = tra;	
				v.add(a);
			}
			b = laun.next();
		}
		return v;
	}
	
	// type 1: results 1 and 8
	public Vector searchCodition1Laundertrans(String fDate,String lDate){
		System.out.println("---------- searchCondition1LaunderTrans ----------");
		// Key 1 is searched with the result code put before the date, e.g. result 8 and fDate D
		// seek 8D, so each pass of the for loop covers one result code from fDate onward.
		laun.start(1);
		String[] result = {"1","8"};
		for (int i=0; i<result.length; i++) {
		boolean b = laun.equalGreat(result[i]+fDate);
		// A pass ends at the first record whose result differs from the current code or whose
		// transactionDate is past lDate, or when the table runs out.
		while (b && laun.get("result").compareTo(result[i])==0 && M.cmps(laun.get("transactionDate"),lDate) <= 0) {
			String[] a = new String[18];
			a[0] = laun.get("transactionDate");
			a[1] = laun.get("transactionTime");
			a[2] = laun.get("idNo");
			a[3] = laun.get("cardType");
			a[4] = Prename.getAbb(laun.get("preName"));
			a[5] = laun.get("firstName");
			a[6] = laun.get("lastName");
			a[7] = laun.get("birthDate");
			// Kept only when referenceNo splits into exactly two parts at a colon: X:Y qualifies,
			// while X, X:Y:Z or X: do not, since split drops the trailing empty part.
			String[] side = laun.get("referenceNo").split(":");
			if(side.length == 2){ 
				a[8] = laun.get("referenceNo");
				a[9] = laun.get("transactionType");
				String tra = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				a[10] = laun.get("fromDept");
				if (depart.equal(laun.get("fromDept"))){
					departName = depart.get("departName");
				}else{
					departName = "";
				}
				a[11] = laun.get("checkDate");
				if (laun.get("result").compareTo("1")==0 || laun.get("result").compareTo("8")==0){
					a[12] = laun.get("result");
					a[13] = laun.get("resultDate");
					a[14] = laun.get("contactType");
					a[15] = laun.get("employeeID");
					a[16] = departName;
					a[17] = tra;	
					v.add(a);
				}
			}
			b = laun.next();
		}
		}
		return v;
	}
	
	// type 2: results 2 and 7
	public Vector searchCodition2Laundertrans(String fDate,String lDate){
		System.out.println("---------- searchCondition2LaunderTrans ----------");
		laun.start(1);
		// Same as type 1 but scanning and keeping results 2 and 7.
		String[] result = {"2","7"};
		for (int i=0; i<result.length; i++) {
		// Seeks result code plus fDate as in type 1, so all of code 2 is read before code 7.
		boolean b = laun.equalGreat(result[i]+fDate);
		while (b && laun.get("result").compareTo(result[i])==0 && M.cmps(laun.get("transactionDate"),lDate) <= 0) {
			String[] a = new String[18];
			a[0] = laun.get("transactionDate");
			a[1] = laun.get("transactionTime");
			a[2] = laun.get("idNo");
			a[3] = laun.get("cardType");
			a[4] = Prename.getAbb(laun.get("preName"));
			a[5] = laun.get("firstName");
			a[6] = laun.get("lastName");
			a[7] = laun.get("birthDate");
			String[] side = laun.get("referenceNo").split(":");
			// Same two-part referenceNo rule as type 1.
			if(side.length == 2){ 
				a[8] = laun.get("referenceNo");
				a[9] = laun.get("transactionType");
				String tra = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				a[10] = laun.get("fromDept");
				if (depart.equal(laun.get("fromDept"))){
					departName = depart.get("departName");
				}else{
					departName = "";
				}
				a[11] = laun.get("checkDate");
				if (laun.get("result").compareTo("2")==0 || laun.get("result").compareTo("7")==0){
					a[12] = laun.get("result");
					a[13] = laun.get("resultDate");
					a[14] = laun.get("contactType");
					a[15] = laun.get("employeeID");
					a[16] = departName;
					a[17] = tra;	
					v.add(a);
				}
			}
			b = laun.next();
		}
		}
		return v;
	}
	
	// type 3: NB transactions
	public Vector searchCodition3Laundertrans(String fDate,String lDate){
		System.out.println("---------- searchCondition3LaunderTrans ----------");
		laun.start(1);
		// Key 1 is scanned once per result prefix, each pass stopping at the end of its prefix.
		String[] result = {"1","2","8"};
		for (int i=0; i<result.length; i++) {
			boolean b = laun.equalGreat(result[i]+fDate);
		 	while (b && laun.get("result").compareTo(result[i])==0 && M.cmps(laun.get("transactionDate"),lDate) <= 0) {
			 	String[] a = new String[18];
			 	a[0] = laun.get("transactionDate");
				a[1] = laun.get("transactionTime");
				a[2] = laun.get("idNo");
				a[3] = laun.get("cardType");
				a[4] = Prename.getAbb(laun.get("preName"));
				a[5] = laun.get("firstName");
				a[6] = laun.get("lastName");
				a[7] = laun.get("birthDate");
				a[8] = laun.get("referenceNo");
				// Unlike types 1 and 2, referenceNo is not filtered here; only NB transactions are
				// kept, across results 1, 2 and 8.
				if(laun.get("transactionType").compareTo("NB")==0){
					a[9] = laun.get("transactionType");
					String tra = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
					a[10] = laun.get("fromDept");
					if (depart.equal(laun.get("fromDept"))){
						departName = depart.get("departName");
					}else{
						departName = "";
					}
					a[11] = laun.get("checkDate");
					a[12] = laun.get("result");
					a[13] = laun.get("resultDate");
					a[14] = laun.get("contactType");
					a[15] = laun.get("employeeID");
					a[16] = departName;
					a[17] = tra;	
					v.add(a);
				}
			 	b = laun.next();
			}
		}
		return v;
	}
	
	
	
	// type 4: RF and other service transactions
	public Vector searchCodition4Laundertrans(String fDate,String lDate){
		System.out.println("---------- searchCondition4LaunderTrans ----------");
		laun.start(1);
		// Seeks key 1 with fDate alone, with no result prefix, and reads until a transactionDate
		// beyond lDate.
		boolean b = laun.equalGreat(fDate);
		while (b && M.cmps(laun.get("transactionDate"),lDate) <= 0) {
			String[] a = new String[18];
			a[0] = laun.get("transactionDate");
			a[1] = laun.get("transactionTime");
			a[2] = laun.get("idNo");
			a[3] = laun.get("cardType");
			a[4] = Prename.getAbb(laun.get("preName"));
			a[5] = laun.get("firstName");
			a[6] = laun.get("lastName");
			a[7] = laun.get("birthDate");
			a[8] = laun.get("referenceNo");
			// Keeps the fifteen listed transaction types; any other type, such as LD or NB, is
			// skipped.
			if (laun.get("transactionType").compareTo("RF")==0 || laun.get("transactionType").compareTo("DV")==0
				|| laun.get("transactionType").compareTo("PC")==0 || laun.get("transactionType").compareTo("MT")==0
				|| laun.get("transactionType").compareTo("LQ")==0 || laun.get("transactionType").compareTo("SR")==0
			 	|| laun.get("transactionType").compareTo("CR")==0 || laun.get("transactionType").compareTo("PS")==0
			 	|| laun.get("transactionType").compareTo("DP")==0 || laun.get("transactionType").compareTo("AV")==0
			 	|| laun.get("transactionType").compareTo("PA")==0 || laun.get("transactionType").compareTo("CF")==0
			 	|| laun.get("transactionType").compareTo("PW")==0 || laun.get("transactionType").compareTo("CV")==0
			 	|| laun.get("transactionType").compareTo("BT")==0){
				a[9] = laun.get("transactionType");
				String tra = StatusInfo.getTransactionLaunder(laun.get("transactionType"));
				a[10] = laun.get("fromDept");
				if (depart.equal(laun.get("fromDept"))){
					departName = depart.get("departName");
				}else{
					departName = "";
				}
				a[11] = laun.get("checkDate");
				a[12] = laun.get("result");
				a[13] = laun.get("resultDate");
				a[14] = laun.get("contactType");
				a[15] = laun.get("employeeID");
				a[16] = departName;
				a[17] = tra;	
				v.add(a);
			 }
			b = laun.next();
			
		}
		return v;
	}
}
