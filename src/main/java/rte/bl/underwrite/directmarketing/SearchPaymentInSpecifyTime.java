/*
 * Gathers a policy's receipt records, with rider and discount records, into three Vectors. The
 * receipt master is opened in the constructor. searchAllRp checks that the given drive path exists
 * and then fills the Vectors through addToVector, addRprider and addRpDiscount. It returns code 0
 * with {receipts, riders, discounts}, 1 when the master could not be opened, and -1 when the path
 * is missing. execute only stores sysdate.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class SearchPaymentInSpecifyTime implements Task {
	Mrecord rp;
	Mrecord rpdiscount;
	Mrecord rprider;
	Mrecord master;
	String sysdate;
	Vector vAll;
	Vector vcRp;
	Vector vRprider;
	Vector vDiscount;

	public SearchPaymentInSpecifyTime(){
		vAll = new Vector();
		vcRp = new Vector();
		vRprider = new Vector();
		vDiscount = new Vector();

		master = null;
		// An open failure is swallowed and leaves master null, which makes searchAllRp return code
		// 1.
		try{master = Mrecord.optionalOpen("receiptmaster@mstreceipt");}catch(Exception e){}
	}

	/**
	 * get date now sysdate  must to be format yyyy-m-d
	 */
	public Result execute(Object obj) {
		sysdate = (String) obj;
		return null;
	}

	//search remote file "receiptmaster"
	public Result searchAllRp(String driveMstReceipt,String policyNo,String sdate,String edate) throws Exception{
		System.out.println("+++ searchAllRp() driveMstReceipt : "+driveMstReceipt+" +++");

		Result result = new Result(new String[]{"",""},1);
		// openFile only tests whether driveMstReceipt exists on disk; the file name passed here is
		// not checked.
		if(openFile(driveMstReceipt,"mstreceipt.exe")){
				if(master!=null) {
					rp = master;
					
					try{
						// sdate is passed both as payDate and as the start of the range.
						if(rp!=null) addToVector(policyNo,sdate,sdate,edate);
					}catch(Exception e){
						result = new Result(e.getMessage(),-1);
					}

					try{
							rprider = rp.open("recprider@mstreceipt");
							addRprider(policyNo);
					}catch(Exception e) {
						e.printStackTrace();
					}

					try{
							rpdiscount = rp.open("receiptdis@mstreceipt");
							// Discount rows are kept only when their paidDate equals sdate
							// exactly.
							addRpDiscount(policyNo,sdate);
					}catch(Exception ee){
						ee.printStackTrace();
					}

					
					// The Vectors are fields, so repeated searches on one instance accumulate
					// records.
					result = new Result(new Vector[]{vcRp,vRprider,vDiscount},0);

				}else{
					result = new Result(new String[]{"Can't find driveMstReceipt>>"+driveMstReceipt,""},1);
				}
		}else{
			result = new Result(new String[]{"Can't find file MstReceipt.exe",""},-1);
		}
		return result;
	}


	private void addToVector(String policyNo, String payDate, String sdate, String edate) {
		//datepay "between yyyy-m-d and yyyy-m-d"
		try {
			// Key 1 is selected before the exact-match lookup, and the scan stops at the first row
			// with another policyNo.
			rp.start(1);
			boolean ok = rp.equal(policyNo);
			while(ok && rp.get("policyNo").equals(policyNo)) {
				// Both dates are inclusive. Status is compared as a string, so "0", "1" and "2"
				// pass and "3" does not.
				if(M.cmps(rp.get("paidDate"),sdate)>=0 && M.cmps(rp.get("paidDate"),edate)<=0 && M.cmps(rp.get("status"),"2")<=0) {
					//using vget() of record class to get data	
					vcRp.add(rp.vget());
					
				}
				ok = rp.next();
			}
		}catch(Exception e) {}
	}

	private void addRprider(String policyNo) {
		try {
			rprider.start(2);
			boolean ok = rprider.equal(policyNo);
			// Only the first matching rider row, found under key 2, is added.
			if(ok && rprider.get("policyNo").equals(policyNo)) vRprider.add(rprider.vget());
		}catch(Exception e) {}
	}

	private void addRpDiscount(String policyNo, String payDate ) {
		try {
			boolean ok = rpdiscount.equal(policyNo);
			while(ok && rpdiscount.get("policyNo").equals(policyNo)) {
				if(payDate.equals(rpdiscount.get("paidDate")))
					vDiscount.addElement(rpdiscount.vget());
				ok = rpdiscount.next();
			}
		}catch(Exception e) {}
	}

	public void openMaster(String path) throws Exception{
	}

	public boolean openFile(String dir, String fileName) throws Exception{
		if(fileName.toUpperCase().equals("RECEIPTMASTER@MSTRECEIPT") && dir.equals("")) openMaster(dir);
		// Returns true when the path names any existing file or directory.
		java.io.File f = new java.io.File(dir);
		if(f.exists()) return true;
		else return false;
	}

}
