/*
 * Exports new-case payment rows for channel 919 received on a given date as fixed-width text
 * lines. Each row is joined with its counter-service payment when one matches. main takes a
 * channel name and the receive date. The channel argument only names the output file, while the
 * filter uses the literal 919.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.TextUtility;

class SaveFileNBPremium {
	SaveFileNBPremium(String channel,String date) {
		try {
			FileOutputStream fout = new FileOutputStream("/home/master/Desktop/DM/"+channel+"_testncpay.txt");
			Mrecord ncp = CFile.opens("dmnewcasepayment@cunderwrite");
			Mrecord csv = CFile.opens("dmcounterservice@cunderwrite");
			boolean st = ncp.first();
			String payDate = "00000000";
			String payStatus = "C";
			String payCode = "                 ";
			String remark = M.clears(' ',200);
        	while (st) {
				if (ncp.get("channelCode").compareTo("919")==0)
					if (ncp.get("receiveDate").compareTo(date)==0)
					{
					// Defaults are reset for each row, so a counter-service match from a previous
					// row is never carried over.
					payDate = "00000000";
					payStatus = "C";
					payCode = "                 ";
					remark = M.clears(' ',200);
					// equalGreat positions at the first key at or after the channel plus both
					// references, so all three fields are compared before the payment data is
					// used.
					if (csv.equalGreat(ncp.get("channelCode")+ncp.get("referenceNo1")+ncp.get("referenceNo2")))
						if (csv.get("channelCode").compareTo(ncp.get("channelCode"))==0)
							if (csv.get("referenceNo1").compareTo(ncp.get("referenceNo1"))==0)
								if (csv.get("referenceNo2").compareTo(ncp.get("referenceNo2"))==0) {
									payDate = csv.get("payDate");
									payStatus = csv.get("payStatus");
									payCode = csv.get("payCodeSend");
								}
						// Each line is the two references padded to 8, amountOS set to 9, status,
						// payDate, payStatus, a 17-character payCode, 200 blanks, first and last
						// names padded to 30, then appRefNo.
						String buffer = TextUtility.fillString(ncp.get("referenceNo1"),8,false)+
										TextUtility.fillString(ncp.get("referenceNo2"),8,false)+
										M.setlen(ncp.get("amountOS"),9)+
										ncp.get("status")+
										payDate+
										payStatus+
										payCode+
										remark+
										TextUtility.fillString(ncp.get("firstName"),30)+
										TextUtility.fillString(ncp.get("lastName"),30)+
										ncp.get("appRefNo")+
										"\n";						
						
						System.out.println(buffer);
						fout.write(M.utos(buffer));
				}
				st = ncp.next();
        	}
		}catch(Exception e) {
			// Any failure ends the export with only the message printed; lines written before it
			// stay in the file.
			System.out.println(e.getMessage());
		}
	}
	public static void main(String args[]) {
		new SaveFileNBPremium(args[0],args[1]);
	}
}
