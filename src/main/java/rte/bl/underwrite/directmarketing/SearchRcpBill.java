/*
 * Looks up one payment record by receipt number through CunderwriteCenter and returns it as raw
 * record bytes. searchData checks that the dmrppayment file exists, fetches the record, and adds
 * one row to a TempFile with the insured's name joined from the master name parts. insertVector
 * copies each temp row's bytes into the vData field, and execute returns that Vector with status
 * 1. It returns a message with status 0 when nothing matched, and the exception message with
 * status -1 on any failure.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class SearchRcpBill implements TaskUsr {
	private Record dmrpp;
	private UserInfo user;
	Vector vData = new Vector();
	CunderwriteCenter unw;
	/**
	 * Runs execute with a fixed sample receipt number and the current user.
	 */
	public static void main(String[] args) throws Exception {
		new SearchRcpBill().execute(UserInfo.getInstance(),"000006499980");
	}
	/**
	 * Constructor for SearchRcpBill.
	 */
	public SearchRcpBill() {
	}
	public Result execute(UserInfo user, Object obj) {
		Result result = null;
		try {
			unw = new CunderwriteCenter();
			String param = (String) obj;
            if (!(param instanceof String)){
                throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
            }
        	this.user = user;
			// searchData fills and returns the same vData field, so the size check below sees rows
			// added by insertVector.
			vData = searchData(param);
		} catch (Exception e) {
			return new Result(e.getMessage(), -1);
		}
		if (vData.size() != 0)
			result = new Result((Object) vData, 1);
		else
			result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
		return result;
	}
	Vector searchData(String rpNo) throws Exception {
		Vector vResult = new Vector();
		
        //check dmrppayment  file
        if( !DBFactory.isExist("dmrppayment", "cunderwrite") )
             throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์ dmrppayment"));
        String[] tfield = { "policy", "rpNo", "insName", "payPeriod", "dueDate", "premium"};
        // Widths match tfield by index, so rpNo takes 12 characters and premium 9.
        int[] tlen = { 8, 12, 60, 4, 8, 9};
        TempFile temp = new TempFile(tfield, tlen);
        
        String insName = "";
        dmrpp = unw.getDmrppaymentRecordByRpNo(user,rpNo);
		// A null record means no match: the temp file stays empty, nothing is added and execute
		// reports status 0.
		if (dmrpp != null){
			Vector vname = DMUtility.getMasterNameVector(dmrpp.get("policyNo"));
			// An empty name vector leaves the name blank.
			if (vname.size() != 0) insName = (String) vname.elementAt(0) + (String) vname.elementAt(1) +" "+ (String) vname.elementAt(2);
			temp.set("policy",dmrpp.get("policyNo"));
			temp.set("rpNo",dmrpp.get("rpNo"));
			temp.set("insName",insName);
			temp.set("payPeriod",dmrpp.get("payPeriod"));
			temp.set("dueDate",dmrpp.get("dueDate"));
			temp.set("premium",dmrpp.get("premium"));
			temp.add();
		}
		insertVector(temp);
		return vData;
	}
	private void insertVector(TempFile temp) {
		Record rec = null;
		byte[] buffer;
		int size = 0;
		if (vData.size() < 0) size = 0;
		else
			size = vData.size();
		// Each temp row is appended as its raw byte buffer, in temp file order.
		for (boolean ss = temp.first(); ss; ss = temp.next()) {
			rec = temp.tempRecord();
			buffer = ((Record) rec).getBytes();
			vData.addElement(buffer);
		}
	}
}
