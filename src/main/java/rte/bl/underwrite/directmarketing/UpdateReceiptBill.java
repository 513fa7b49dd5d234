/*
 * Marks direct-marketing receipt payments as paid. execute expects a Vector of String arrays, each
 * holding a key and a pay date. updateText opens dmrppayment on key 2 and, for each entry the key
 * finds, sets modifiedDate to today, payDate to the given date and status to "C". execute maps
 * true to 1, false to 0 and any exception to -1.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateReceiptBill implements Task {
	Mrecord dmrpp;
	Mrecord dmrpn;

	public Result execute(Object obj) {
		System.out.println("Hello rte");
		Result result = null;
		boolean chkBoolean = false;

		Object[] param = (Object[])obj;

		Vector info = new Vector();

		try {
			if ( !(param[0] instanceof Vector) ){
				throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง"));
			}

			info = (Vector) param[0];
			
			chkBoolean = this.updateText(info);

		}catch (Exception e) {
			result = new Result(e.getMessage(), -1); 	
			return result;
		}
		
		if ( chkBoolean ){
			result = new Result(new Boolean(true), 1); 	
		}else{
			result = new Result( M.stou("ไม่สามารถบันทึกข้อมูลได้") , 0); 			
		}
		
        return result;
    } 
	
	boolean updateText(Vector info) throws Exception {
		// chk holds only the result of the last update performed, so if no key matches, execute
		// returns 0.
		boolean chk = false;
		dmrpp = CFile.opens("dmrppayment@cunderwrite");
			// A failed open or a non-zero lastError aborts with an exception, which execute
			// reports as -1.
			if ( dmrpp==null || dmrpp.lastError()!=0 ){
				throw new Exception(M.stou("เกิดปัญหาเกี่ยวกับไฟล์dmrppayment"));
			}
			
			if ( !dmrpp.start(2) ){
			 	throw new Exception(M.stou("เกิดปัญหาไม่สามารถเปิดคีย์ได้"));
			 }
		
		dmrpp.start(2);
		for (int i=0;i<info.size();i++){
			// Each element must be a String[] with at least two items: the key value for equal on
			// key 2, then the pay date.
			String[] arrInfo = (String[])info.elementAt(i);
			if (dmrpp.equal( arrInfo[0] )){
				dmrpp.set("modifiedDate", DateInfo.sysDate());
				dmrpp.set("payDate",arrInfo[1]);
				dmrpp.set("status", "C");
				chk = dmrpp.update();
			}
		}
		
		return chk;

	}
	
	
}
