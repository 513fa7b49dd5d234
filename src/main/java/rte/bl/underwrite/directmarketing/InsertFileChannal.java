/*
 * Copies every sales-channel record from dmsalechannel_old into dmsalechannel and creates
 * operation records for it in dmoperation. Channels 905, 907, 918 and 919 get status Y and all
 * others N, and each channel's operations share its status.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

public class InsertFileChannal {

	public static void main(String[] args) {
		new InsertFileChannal();
	}

	InsertFileChannal(){
		Mrecord so = Masic.opens("dmsalechannel_old@cunderwrite");
		Mrecord sn = Masic.opens("dmsalechannel@cunderwrite");
		Mrecord op = Masic.opens("dmoperation@cunderwrite");
	
		for(boolean i = so.first(); i; i = so.next()){

			// x is the number of operation rows: channel 919 gets two (opCode 01 and 02), and
			// every other channel gets one (01).
			int x = 1;
			String status = "N";
			if("905".equals(so.get("channelCode").trim())){
				status = "Y";
			}else if("907".equals(so.get("channelCode").trim())){
				status = "Y";
			}else if("918".equals(so.get("channelCode").trim())){
				status = "Y";
			}else if("919".equals(so.get("channelCode").trim())){
				x = 2;
				status = "Y";
			}

			sn.set("channelCode",so.get("channelCode"));
			sn.set("channelName",so.get("channelName"));
			sn.set("remark1",so.get("remark1"));
			sn.set("remark2",so.get("remark2"));
			sn.set("status",status);

			for(int j=1; j<=x; j++){
				op.set("channelCode",so.get("channelCode"));
				op.set("opCode","0"+j);
				op.set("opName","");
				op.set("remark","");
				op.set("status",status);
				op.insert();
			}

			// The channel row is inserted after its operations; codes are trimmed only for
			// comparison and are copied exactly as read.
			sn.insert();
		}
	}
}
