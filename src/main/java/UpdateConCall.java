/*
 * Exports or copies confirmation-call remarks, depending on the first character of the first
 * argument. "1" writes each remark line to a semicolon-separated CSV. "2" inserts the lines as
 * detail rows in confirmationcallremark. Any other first character does nothing. Both paths skip
 * blank remarks, split the remark on newlines and number the lines per source record with M.inc,
 * starting from "000".
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class UpdateConCall {
	
	/**
	 * Set only by createFileRemark; copyRemark does not use it.
	 */
	String fileName;

	UpdateConCall(String type) {
		try {
			// An empty argument throws here, and the catch below prints the error.
			if (type.charAt(0) == '1') {
				createFileRemark();
			} else if (type.charAt(0) == '2') {
				copyRemark();
			}
		} catch (Exception e) {
			System.out.println("- err : " + e.getMessage());
		}
	}

	void createFileRemark() throws Exception {
		System.out.println("------- createFileRemark");
		Mrecord cc = CFile.opens("confirmationcall@cunderwrite");
		fileName = "/logfile/underwrite/remarkcall.csv";
		FileOutputStream fon = new FileOutputStream(fileName);
		boolean bt = cc.first();
		while (bt) {
			if (cc.get("remark").trim().length() == 0) {
			} else {
				System.out.println("----------------------------");
				System.out.println(cc.get("remark"));
				// lineNo restarts for each confirmationcall record, so numbering is per policyNo
				// and seq.
				String lineNo = "000";
				String[] remark = cc.get("remark").split("\n");
				for (int i = 0; i < remark.length; i++) {
					lineNo = M.inc(lineNo);
					// Row layout: policyNo;seq;lineNo;text, ended by a bare newline.
					fon.write(M.utos(cc.get("policyNo") + ";" + cc.get("seq") + ";" + lineNo + ";" + remark[i] + "\n"));
					// ll is only reported; a line where it exceeds 100 is flagged on the console
					// but still written whole.
					int ll = M.ntype3(remark[i]);
					System.out.println(cc.get("policyNo") + " " + cc.get("seq") + " " + lineNo + " (" + ll + ") "
							+ remark[i]);
					if (ll > 100) {
						System.out.println("---- over 100");
					}
				}
			}
			bt = cc.next();
		}
		System.out.println("---- create file END : "+fileName);
	}

	void copyRemark() throws Exception {
		System.out.println("------- copyRemark");
		Mrecord cc = CFile.opens("confirmationcall@cunderwrite");
		// openbuild is used for the target file, while the source is opened with opens.
		Mrecord ccr = CFile.openbuild("confirmationcallremark@cunderwrite");
		boolean bt = cc.first();
		while (bt) {
			if (cc.get("remark").trim().length() == 0) {
			} else {
				System.out.println("----------------------------");
				System.out.println(cc.get("remark"));
				String lineNo = "000";
				String[] remark = cc.get("remark").split("\n");
				for (int i = 0; i < remark.length; i++) {
					int leg = remark[i].length();
					// lines longer than 100 characters are stored as two detail rows
					String[] RR = { remark[i] };
					// A 250-character line gives rows of 100 and 150 characters; the second part
					// is never split again.
					if (leg > 100) {
						RR = new String[] { remark[i].substring(0, 100), remark[i].substring(100) };
					}
					for (int j = 0; j < RR.length; j++) {
						// Each stored row takes its own lineNo, so numbers count rows, not source
						// lines.
						lineNo = M.inc(lineNo);
						ccr.set("policyNo", cc.get("policyNo"));
						ccr.set("seq", cc.get("seq"));
						ccr.set("lineNo", lineNo);
						ccr.set("detail", RR[j]);
						// The insert result is only printed; a failed insert does not stop the
						// copy.
						boolean bi = ccr.insert();
						System.out.println("--- insert : " + bi + " : " + cc.get("policyNo") + " " + cc.get("seq") + " "
								+ lineNo + " " + RR[j]);
					}
				}
			}
			bt = cc.next();
		}
    }
    
    public static void main(String arg[]){
        new UpdateConCall(arg[0]);
    }
}
