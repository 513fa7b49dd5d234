/*
 * Writes the rows of the mrtainforcelist2011 table into semicolon-separated text files, one file
 * for each run of consecutive rows that share a policy number, named Mrtainforce<policyNo>.txt.
 * The constructor walks the table with first/next and compares each row's policy number with the
 * one kept from the row before. When the number changes it calls export, which closes the current
 * stream, opens the next file and writes the quoted header line. The two methods share the fout
 * stream and the policyNo field, so export must run before any row is written. Any exception ends
 * the whole run and is only printed.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class LoadMrtainforce {

	static final long serialVersionUID = 25550720001L;
	/**
	 * Policy number of the previous row. It starts empty, so the first row takes the export branch
	 * and reopens, with append off, the same file export opened before the loop; the header
	 * therefore appears once.
	 */
	String policyNo = "";
	String date = "";
	/**
	 * Stream of the file being filled; export replaces it at each policy change, and it is null
	 * until the first export.
	 */
	FileOutputStream fout;
	
	public LoadMrtainforce() {
		try {
			Mrecord mrta = Masic.opens("mrtainforcelist2011@cunderwrite");
			boolean ok = mrta.first();
			// Opens the first file before the loop, using the first row's policy number; ok
			// records whether a first row exists, so an empty table writes no data rows.
			export(mrta.get("policyNo"));
			for (; ok; ok = mrta.next()) {
				// Only adjacent rows are grouped: if a policy number shows up again after another
				// one, export reopens its file with append false and the earlier rows are
				// replaced.
				if (policyNo.equals(mrta.get("policyNo"))) {
					// Data fields are written unquoted, each followed by ';', so every line ends
					// with ';' before the newline, in the same column order as the header.
					fout.write(mrta.get("companyCode").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("policyNo").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("certNo").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("reType").getBytes());
					fout.write(";".getBytes());
					fout.write(M.utos(mrta.get("name")));								
					fout.write(";".getBytes());
					// Rearranges an 8-character yyyyMMdd value into dd/MM/yyyy, e.g. 20110315
					// becomes 15/03/2011; a shorter value throws StringIndexOutOfBoundsException,
					// which ends the run in the catch below.
					date = mrta.get("startDate").substring(6, 8)+"/"+mrta.get("startDate").substring(4, 6)+"/"+mrta.get("startDate").substring(0, 4);
					fout.write(date.getBytes());
					fout.write(";".getBytes());
					date = mrta.get("endDate").substring(6, 8)+"/"+mrta.get("endDate").substring(4, 6)+"/"+mrta.get("endDate").substring(0, 4);
					fout.write(date.getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("insuredAge").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("days").getBytes());
					fout.write(";".getBytes());
					// The six amount and six premium columns pass through M.edits; the other
					// fields keep their stored text.
					fout.write(M.edits(mrta.get("amtRiskLife")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("amtRiskAcc")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("amtRiskTPD")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("premiumLife")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("premiumAcc")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("premiumTPD")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("extraPmLife")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("extraPmAcc")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("extraPmTPD")).getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("yearOfPayment").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("reserve").getBytes());
					fout.write(";".getBytes());
					fout.write("\n".getBytes());
				} else {
					// A new policy number starts a new file; export closes the previous stream.
					export(mrta.get("policyNo"));					
					// Same column layout as the branch above, written as the first row of the new
					// file.
					fout.write(mrta.get("companyCode").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("policyNo").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("certNo").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("reType").getBytes());
					fout.write(";".getBytes());
					fout.write(M.utos(mrta.get("name")));								
					fout.write(";".getBytes());
					date = mrta.get("startDate").substring(6, 8)+"/"+mrta.get("startDate").substring(4, 6)+"/"+mrta.get("startDate").substring(0, 4);
					fout.write(date.getBytes());
					fout.write(";".getBytes());
					date = mrta.get("endDate").substring(6, 8)+"/"+mrta.get("endDate").substring(4, 6)+"/"+mrta.get("endDate").substring(0, 4);
					fout.write(date.getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("insuredAge").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("days").getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("amtRiskLife")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("amtRiskAcc")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("amtRiskTPD")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("premiumLife")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("premiumAcc")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("premiumTPD")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("extraPmLife")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("extraPmAcc")).getBytes());
					fout.write(";".getBytes());
					fout.write(M.edits(mrta.get("extraPmTPD")).getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("yearOfPayment").getBytes());
					fout.write(";".getBytes());
					fout.write(mrta.get("reserve").getBytes());
					fout.write(";".getBytes());
					fout.write("\n".getBytes());
				}
				// Stored after the row is written so the next iteration can detect a policy
				// change.
				policyNo = mrta.get("policyNo");
			}
			mrta.close();
		} catch (Exception e) {
			// Only the message is printed; files already written keep the rows reached before the
			// failure.
			System.out.println("error view:" + e.getMessage());
		}

	}
	
	/**
	 * Closes the previous stream so only one file is open at a time, then creates or truncates
	 * Mrtainforce<policyNo>.txt and writes the header: each column name in double quotes followed
	 * by ';', then a newline.
	 */
	private void export(String policyNo)throws Exception {
		if (fout != null) fout.close();
		fout = new FileOutputStream("Mrtainforce"+policyNo+".txt",false);
		fout.write("\"".getBytes());
		// Header names are encoded as TIS-620, while the quotes, separators and most data fields
		// use the platform default charset.
		fout.write("companyCode".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("policyNo".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("certNo".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("reType".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("name".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("startDate".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("endDate".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("insuredAge".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("Days".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("amtRiskLife".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("amtRiskAcc".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("amtRiskTPD".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("premiumLife".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("premiumAcc".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("premiumTPD".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("extraPmLife".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("extraPmAcc".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("extraPmTPD".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("yearOfPayment".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\"".getBytes());
		fout.write("reserve".getBytes("TIS-620"));
		fout.write("\"".getBytes());
		fout.write(";".getBytes());
		fout.write("\n".getBytes());
	}
	
	/**
	 * Any command-line argument only prints the class name and exits; with none the constructor
	 * runs the whole export.
	 */
	public static void main(String[] args) {
		if(args.length!=0){
			System.out.println("LoadMrtainforce");
			System.exit(0);
		}
		new LoadMrtainforce();
	}
}
