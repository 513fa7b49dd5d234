/*
 * Takes each cancelled new policy whose temporary number is found in nbapplication and rewrites
 * its linked dsubmit51 and trpctrl records. Each change is logged to cancelpolicy.txt with CRLF
 * line ends. Submissions get the temporary number, receipts get the resolved policy number, and
 * every policy with at least one rewrite is printed and counted.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class FindCancelPolicy {

	public static void main(String[] args) throws Exception {
		Mrecord fCancel = Masic.opens("cancelnewpolicy@cunderwrite");
		Mrecord fApp = Masic.opens("nbapplication@cbranch");
		Mrecord fReg = Masic.opens("dsubmit51@cbranch");
		Mrecord fTranRp = Masic.opens("trpctrl@receipt");

		int count = 0;

		fReg.start(1);
		fTranRp.start(3);

		FileOutputStream fi = new FileOutputStream("cancelpolicy.txt");

		boolean result = fCancel.first();
		while (result) {
			String policyNo = fCancel.get("policyNo");
			String tmpNo = fCancel.get("tempPolicyNo").trim();

			if (tmpNo.trim().length() != 0 && fApp.equal(tmpNo)) {
				// realNo takes the application's policyNo unless the M.itis check on it with '0'
				// is true, in which case it falls back to tmpNo.
				String realNo = M.itis(fApp.get("policyNo"), '0') ? tmpNo : fApp.get("policyNo");

				boolean isReg = false;
				boolean isTran = false;

				fi.write((policyNo + ":" + tmpNo + ":" + realNo).getBytes()); 
				fi.write(13); fi.write(10); 

				// equal is repeated on the same policyNo after each update, so the loop ends only
				// when no record under index 1 still matches.
				while (fReg.equal(policyNo)) {
					fi.write(("D" + fReg.get("submitNo")).getBytes()); 
					fi.write(13); fi.write(10);
					fReg.set("tempPolicyNo", tmpNo);
					fReg.update();
					isReg = true;
				} 

				while (fTranRp.equal(policyNo)) {
					fi.write(("R" + fTranRp.get("rpNo")).getBytes()); 
					fi.write(13); fi.write(10);
					fTranRp.set("policyNo", realNo);
					fTranRp.update();
					isTran = true;
				} 

				if (isReg || isTran) {
					System.out.println(
						fApp.get("caseOwnerBranch") + ":" +
						fApp.get("payDate") + ":" +
						policyNo + ":" + 
						tmpNo + ":" +
						realNo + ":" +
						fApp.get("policyDate") + ":" +
						isReg + ":" + isTran);
					count++;
				}
			}

			result = fCancel.next();
		}

		System.out.println("not update = " + count);
	}
}
