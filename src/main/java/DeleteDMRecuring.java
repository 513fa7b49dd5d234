/*
 * Exports and then deletes the dmrecuring records for one pay date and bank code whose policy
 * number starts with "90". Each record becomes a colon-separated line in a CSV log named after the
 * date. main passes the pay date and bank code as its two arguments, and any error is printed and
 * ends the run.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class DeleteDMRecuring {
	DeleteDMRecuring(String date, String bankCode) {
		try {
			String[] slotName = {
				"policyNo",
				"payPeriod",
				"payDate",
				"bankCode",
				"creditNo",
				"rpNo",
				"sendDate",
				"dueDate",
				"receiveDate",
				"amount",
				"feeAmount",
				"vatAmount",
				"status",
				"accFlag"};
			int[] slotSize = {8,4,8,3,20,12,8,8,8,9,12,12,1,1};
			TempFile ftemp = new TempFile(slotName,slotSize);
			ftemp.setNoOfKey(1);
			String[] key1 = {"policyNo","payPeriod"};
			ftemp.setKey(0,key1);
			
			Mrecord recu = CFile.opens("dmrecuring" + "@cunderwrite");
			recu.start(1);
			
			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/filedmrecuring_" + date + ".csv");
			
			// Index 1 is searched with the pay date and bank code joined, so "25520501" and "002"
			// give "25520501002". The loop stops at the first record whose payDate or bankCode
			// differs.
			boolean result = recu.equal(date + bankCode);
			while(result && recu.get("payDate").equals(date) && recu.get("bankCode").equals(bankCode)){
				String policyNo = recu.get("policyNo");
				if(policyNo.startsWith("90")){
					String result1 = "";
					result1 += policyNo.trim() + ":";
					result1 += recu.get("payPeriod").trim() + ":";
					result1 += recu.get("payDate").trim() + ":";
					result1 += recu.get("bankCode").trim() + ":";
					result1 += recu.get("creditNo").trim() + ":";
					result1 += recu.get("rpNo").trim() + ":";
					result1 += recu.get("sendDate").trim() + ":";
					result1 += recu.get("dueDate").trim() + ":";
					result1 += recu.get("receiveDate").trim() + ":";
					result1 += recu.get("amount").trim() + ":";
					result1 += recu.get("feeAmount").trim() + ":";
					result1 += recu.get("vatAmount").trim() + ":";
					result1 += recu.get("status").trim() + ":";
					result1 += recu.get("accFlag").trim() + "\n";
					fout.write(M.utos(result1));
					// The line is written before the delete, so a failed write throws out of the
					// loop before the record is removed.
					recu.delete();
				}
				result = recu.next();
			}
			
		}catch(Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}

	public static void main(String args[]) {
		new DeleteDMRecuring(args[0],args[1]);
	}
}
