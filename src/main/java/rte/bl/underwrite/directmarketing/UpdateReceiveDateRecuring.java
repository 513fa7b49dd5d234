/*
 * updateFile stamps a fixed modify user, today's modify and receive dates, and rpNo on cun's
 * current record, but only when start(1) and next() both return false; the constructor and main do
 * nothing.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.support.DateInfo;

public class UpdateReceiveDateRecuring {
	
	UpdateReceiveDateRecuring(String path){
	}
	
	void updateFile(Mrecord cun, String rpNo) throws Exception{
		if (!cun.start(1)){
			cun.get("policyNo").trim();
			if (!cun.next()){
				cun.set("modifyUser", "9009999");
				cun.set("modifyDate", DateInfo.sysDate());
				cun.set("recvDate", DateInfo.sysDate());
				cun.set("rpNo", rpNo);
				cun.update();
			}
		}
		
	}

	public static void main(String args[]) {
	}
}
