/*
 * Fetches a policy's receipts through the searchreceipt RTE service and turns each into a Tpayment
 * kept in vRp. The receipt code chooses both the record layout that decodes the returned bytes
 * (initRec) and the Tpayment setter that is applied (getTpayment).
 */
package rte.bl.underwrite.postunderwrite.worksheet;

import java.util.Vector;

import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.receipt.Rwrctrl;
import layout.universal.Rulrctrl;

import manit.M;
import manit.Record;
import manit.rte.Result;

import utility.rteutility.PublicRte;
import utility.underwrite.worksheet.Tpayment;

public class ReceiptFile {
	Vector vRp = new Vector();

	public static void main(String[] args) {
		try {
			char receiptCode = args[0].charAt(0);
			String policyNo = args[1];
			new ReceiptFile(receiptCode,policyNo,"00000000");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public ReceiptFile(char receiptCode, String policyNo, String defaultDate) {
		Result rst = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",new String[]{ String.valueOf(receiptCode),policyNo,"PBE",""});		
		// A nonzero status leaves vRp empty.
		if(rst.status() != 0) {
			return;
		}
		Vector vResult = (Vector)rst.value();
		// Receipts start at index 2 of the result; entries 0 and 1 are not receipts.
		for(int i=2; i<vResult.size(); i++) {
			byte[] bt = (byte[])vResult.get(i);
			Record recReceipt = initRec(receiptCode);
			recReceipt.putBytes(bt);
			// An effectiveDate that M.itis reports as all '0' is replaced by defaultDate.
			if(M.itis(recReceipt.get("effectiveDate"),'0')) {
				recReceipt.set("effectiveDate",defaultDate);
			}
			Record trp = getTpayment(receiptCode,recReceipt);
			vRp.add(trp);
		}
	}
	
	private Record getTpayment(char type,Record recReceipt) {
		Tpayment tp = new Tpayment();
		switch(type) {
			case 'O':
				tp.setOL(recReceipt);
				break;
			case 'U':
				tp.setUL(recReceipt);
				break;
			case 'I':
				tp.setIL(recReceipt);
				break;
			case 'W':
				tp.setWL(recReceipt);
				break;
			default:
				break;
		}
		return tp;
	}
	
	private Record initRec(char type) {
		Record rec = null;
		switch(type) {
			case 'O':
				rec = new Rorctrl();
				break;
			case 'U':
				rec = new Rulrctrl();
				break;
			case 'I':
				rec = new Rirctrl();
				break;
			case 'W':
				rec = new Rwrctrl();
				break;
		}
		return rec;
	}	
}
