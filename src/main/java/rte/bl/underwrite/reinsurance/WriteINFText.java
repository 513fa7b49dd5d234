/*
 * Exports the yearly inforce list as pipe-delimited text, enriched from the reinsure file. It
 * reads inforcelist<yyyy>@cunderwrite and looks up each record's cession in reinsure@cunderwrite.
 * On a match it overwrites startDate, endDate and yearOfPayment on the inforce record, then
 * formats all its fields into one row. Rows go to a combined inft file and, by companyCode, to
 * SRinf, MUinf or TRinf, all as .txt files under /logfile/underwrite/. Records with no matching
 * cession are skipped.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class WriteINFText extends Mrte {
	public WriteINFText() {
		super();
	}

	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 1);
	}

	public Object result(Object param) throws Exception {
		Object[] pa = (Object[]) param;
		String yyyymm = (String) pa[0];
		rntrans(yyyymm);
		return null;
	}

	public void rntrans(String yyyymm) throws Exception {
		try {
			String filename = "inft" + yyyymm;
			String SRname = "SRinf" + yyyymm;
			String MUname = "MUinf" + yyyymm;
			String TRname = "TRinf" + yyyymm;

			String path = "/logfile/underwrite/";

			FileOutputStream fout2 = new FileOutputStream(path + filename + ".txt");
			FileOutputStream fSR2 = new FileOutputStream(path + SRname + ".txt");
			FileOutputStream fMU2 = new FileOutputStream(path + MUname + ".txt");
			FileOutputStream fTR2 = new FileOutputStream(path + TRname + ".txt");

			// Only the first four characters of yyyymm pick the inforce file, so yyyymm needs at
			// least four characters or substring throws.
			String fileinf = "inforcelist" + yyyymm.substring(0, 4) + "@cunderwrite";
			Mrecord inf = CFile.opens(fileinf);
			String rnfile = "reinsure@cunderwrite";
			Mrecord rn = CFile.opens(rnfile);
			String[] fieldname = inf.layout().fieldName();
			inf.first();
			
			String buffer = "";
			for (int i = 0; i < fieldname.length; i++) {
				buffer = buffer + fieldname[i] + "|";
			}
			buffer = buffer + "\r\n";

			fout2.write(buffer.getBytes());
			fSR2.write(buffer.getBytes());
			fMU2.write(buffer.getBytes());
			fTR2.write(buffer.getBytes());

			do {
				String companycode = inf.get("companyCode");
				
				buffer = "";
				
				// The reinsure fields read below come from rn after this lookup by the inforce
				// record's cession.
				if (rn.equal(inf.get("cession"))) {
					System.out.println("*********" + rn.get("cession") + ":" + rn.get("planCode"));
					
					String paymentPeriod = rn.get("payYear");
					String startDate = rn.get("effectiveDate");
					// endDate adds payYear to the first four characters of effectiveDate and keeps
					// the remaining characters unchanged, so effectiveDate needs at least four
					// characters.
					String endDate = M.addnum(startDate.substring(0, 4), paymentPeriod) + startDate.substring(4);
					// The policy year starts as the report year minus the effective year. It is
					// then made two characters wide by M.setlen and passed through M.inc before
					// being stored, again two characters wide, in yearOfPayment.
					String pol = M.subnum(yyyymm.substring(0, 4), startDate.substring(0, 4));
					System.out.println(inf.get("cession") + " polYear = " + yyyymm.substring(0, 4) + "-"
							+ startDate.substring(0, 4) + " =" + pol);
					pol = M.inc(M.setlen(pol, 2));
					System.out.println("inc polYear = " + pol);
					inf.set("startDate", startDate);
					inf.set("endDate", endDate);
					inf.set("yearOfPayment", M.setlen(pol, 2));
					
					for (int i = 0; i < fieldname.length; i++) {
						String rl = String.valueOf(inf.layout().length(fieldname[i]));
						int rlnum = (Integer.valueOf(rl)).intValue();
						int fl = inf.get(fieldname[i]).length();

						if (rlnum == fl) {
							if (M.cmps(fieldname[i], "name") == 0)
								buffer = buffer + inf.get(fieldname[i]) + "|";
							else
								buffer = buffer + M.undot(inf.get(fieldname[i])) + "|";
						} else {
							String add = "";

							// Add Null values (Blank)
							if (M.cmps(fieldname[i], "name") == 0) {
								add = GFX.setTrail(inf.get(fieldname[i]), " ", rlnum);
								
							} else {
								add = GFX.setTrail(M.undot(inf.get(fieldname[i])), " ", rlnum);
								
							}
							buffer = buffer + add + "|";
						}
					}
					buffer = buffer + "\r" + "\n";
					System.out.println("buffer = " + buffer);

					fout2.write(buffer.getBytes());

					if (M.cmps(companycode, "SR") == 0 || M.cmps(companycode, "MG") == 0 || M.cmps(companycode, "UN") == 0) {
						fSR2.write(buffer.getBytes());
					} else if (M.cmps(companycode, "MU") == 0) {
						fMU2.write(buffer.getBytes());
					} else if (M.cmps(companycode, "TR") == 0) {
						fTR2.write(buffer.getBytes());
					}
					// Both branches advance inf themselves because the do-while has no condition
					// of its own. The loop ends only through a break when inf.next() returns
					// false.
					if (inf.next()== true) {
						System.out.println("Next");
					} else {
						break;
					}
				} else if (inf.next() == false) {
					break;
				}

			} while (true);
			System.out.println("END");

			fout2.close();
			fSR2.close();
			fMU2.close();
			fTR2.close();
			inf.close();
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * The command-line entry takes yyyymm from the first argument and prints the exception message
	 * instead of rethrowing it.
	 */
	public static void main(String[] args) {
		try {
			(new WriteINFText()).rntrans(args[0]);
		} catch (Exception exc) {
			System.out.println("Error:" + exc.getMessage());
		}
	}
}
