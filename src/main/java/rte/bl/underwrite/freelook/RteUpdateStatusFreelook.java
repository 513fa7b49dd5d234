/*
 * Marks a free-look record as X when its current status is N, and returns whether the update
 * succeeded as a Boolean. A record in any other status, or a policy with no record, makes result
 * throw with a fixed message. The not-found message is the same string RteSearchFreelook uses.
 */
package rte.bl.underwrite.freelook;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RteUpdateStatusFreelook extends Mrte {

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	// ส่งเลข policy มา ได้ boolean สถานะ "X" กลับไป
	// ---สถานะ N ถึงเปลี่ยนได้---
	public Object result(Object o) throws Exception {

		String policyNo = (String) o;
		String msg = "";
		int status = 0;
	                               
		Mrecord freelook = Masic.opens("freelook@cunderwrite");
		System.out.println("policyNo : " + policyNo);

		if (freelook.equal(policyNo)) { // ถ้าเจอ record > เลข policy
			if(freelook.get("status").compareTo("N")==0){ // เช็ค สถานะ N record > fid ชื่อ status

				freelook.set("status", "X");
				// The value of update is returned as it is, so false reports a write that did not
				// take, while lookup failures surface as exceptions.
				boolean bool = freelook.update();
				System.out.println("boolean : " + bool);
				return new Boolean(bool);
				
			}else{
				throw new Exception(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00a1\u00d2\u00c3\u00e3\u00aa\u00e9\u00ca\u00d4\u00b7\u00b8\u00d4\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}
			

		} else{
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}
			
	}

}
