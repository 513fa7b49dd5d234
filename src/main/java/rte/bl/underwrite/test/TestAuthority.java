/*
 * Runs CheckLastDecision.checkAuthorize over every combination of position, sum insured, accident
 * sum and EM rate, with the other arguments fixed, and records each Y or N answer in
 * author_ord.txt. The nested loops give 12 × 12 × 5 × 12 = 8640 rows after the header.
 */
package rte.bl.underwrite.test;

import java.io.FileOutputStream;

import manit.M;

import rte.bl.underwrite.preunderwrite.CheckLastDecision;

public class TestAuthority {
	public static void main(String args[]) {
		try {
			new TestAuthority();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	char dim = ';';
	String POST[] = {"O5", "P1", "P2", "P3", "P4", "PE", "M1", "M2", "M3", "M4", "E1", "E2"};
	String INS[] = {"1000000", "1500000", "2000000", "2500000", "4000000", "5000000", "6000000", "10000000", "15000000", "20000000", "30000000", "999999999"};
	String ACC[] = {"1000000", "1500000", "2000000", "2500000", "4000000", "5000000", "6000000", "10000000", "15000000", "20000000", "30000000", "999999999"};
	String PA[] = {"1000000", "2000000", "2500000", "3000000", "5000000", "5700000", "6000000", "999999999"};
	String EM[] = {"000", "150", "200", "350", "400"};
	
	CheckLastDecision chk;
	/**
	 * The file is opened as a field initializer, before the constructor body runs, so a failure to
	 * create it surfaces from the constructor.
	 */
	FileOutputStream ord = new FileOutputStream("author_ord.txt");
	private TestAuthority() throws Exception {
		chk = new CheckLastDecision();
		writeHeadOrd();
		
		for (int i=0; i<INS.length; i++) {
			String ins = INS[i];
			for (int j=0; j<ACC.length; j++) {
				String acc = ACC[j];
				for (int k=0; k<EM.length; k++) {
					String em = EM[k];
					for (int l=0; l<POST.length; l++) {
						checkOrdinary(POST[l], ins, acc, em);
					}
				}
			}
			
		}
	}
	/**
	 * Each value is followed by dim, so every row ends in a trailing ';'; write errors are
	 * swallowed, so a failed row is silently lost.
	 */
	private void write(FileOutputStream out, String arg[]) {
		try {
			String s = "";
			for (int i=0; i<arg.length; i++) {
				s += arg[i]+dim;
			}
			out.write(M.utos(s+"\n"));
		} catch (Exception ign) {}
	}
	private void writeHeadOrd() {
		String arg[] = {"position", "sumInsured", "sumAcc", "rateEM", "result"};
		write(ord, arg);
	}
	private void checkOrdinary(String position, String ins, String acc, String em) {
		System.out.println("check : "+position+" "+ins+" "+acc+" "+em);
		boolean xx = chk.checkAuthorize(position, "P", "0", ins, acc, "0", em, null, "", "0", "0", "", "");
		String result = xx ? "Y" : "N";
		write(ord, new String[] {position, ins, acc, em, result});
	}
}
