/*
 * Splits the records of the tmtrans file chosen by a suffix into pipe-delimited text. Every record
 * goes to the full tmt output, and by company code to one of three subset outputs. Each output has
 * a log copy under the underwrite log directory. result takes the suffix from a one-element
 * parameter array and passes it to tmtrans. tmtrans opens all eight outputs, writes the same
 * header of field names to each, then streams the source records in file order with CRLF line
 * ends.
 */
package rte.bl.underwrite.reinsurance;

import java.io.FileOutputStream;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.screen.GFX;

public class WriteTMText extends Mrte {

	static final long serialVersionUID = 25550720001L;

	/**
	 * result casts prm[0] without checks, so it relies on CheckParam having confirmed an object
	 * array of exactly one element.
	 */
	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 1);
	}

	public Object result(Object param)
			throws Exception {
		Object[] prm = (Object[]) param;
		String dirname = (String) prm[0];
		tmtrans(dirname);
		return null;
	}

	public void tmtrans(String dirname)
			throws Exception {
		try {
			// The same suffix names the four temp outputs and their log copies, so each prefix
			// keeps a temp file and its log in step.
			String tmt = "tmt" + dirname;
			String stm = "Stm" + dirname;
			String mtm = "Mtm" + dirname;
			String ttm = "Ttm" + dirname;

			MasicOutputStream ftmt = new MasicOutputStream(tmt + "@unwcreinstmpfile");
			MasicOutputStream fstm = new MasicOutputStream(stm + "@unwcreinstmpfile");
			MasicOutputStream fmtm = new MasicOutputStream(mtm + "@unwcreinstmpfile");
			MasicOutputStream fttm = new MasicOutputStream(ttm + "@unwcreinstmpfile");

			FileOutputStream flog_tmt = new FileOutputStream("/logfile/underwrite/" + tmt + ".txt");
			FileOutputStream flog_stm = new FileOutputStream("/logfile/underwrite/" + stm + ".txt");
			FileOutputStream flog_mtm = new FileOutputStream("/logfile/underwrite/" + mtm + ".txt");
			FileOutputStream flog_ttm = new FileOutputStream("/logfile/underwrite/" + ttm + ".txt");

			Mrecord frec = CFile.opens("tmtrans" + dirname + "@cunderwrite");
			String[] colname = frec.layout().fieldName();
			// The do-while below reads the current record before it advances with next(), so the
			// cursor has to be placed on the first record here.
			frec.first();

			String str_colname = "";
			for (int i = 0; i < colname.length; i++) {
				str_colname += (colname[i] + "|");
			}
			str_colname += "\r\n";
			ftmt.write(str_colname.getBytes());
			fstm.write(str_colname.getBytes());
			fmtm.write(str_colname.getBytes());
			fttm.write(str_colname.getBytes());

			flog_tmt.write(str_colname.getBytes());
			flog_stm.write(str_colname.getBytes());
			flog_mtm.write(str_colname.getBytes());
			flog_ttm.write(str_colname.getBytes());

			do {
				String str = "";
				String company = frec.get("companyCode");
				for (int i = 0; i < colname.length; i++) {
					int len = frec.layout().length(colname[i]);
					// Each field is padded with trailing spaces to its layout length so the
					// columns line up, and a value already at full length is used as is. For
					// example, a layout length of 5 with the value "AB" gives "AB   |".
					if (len == frec.get(colname[i]).length()) {
						str += (frec.get(colname[i]) + "|");
					}
					else {
						String buff = GFX.setTrail(frec.get(colname[i]), " ", len);
						str += (buff + "|");
					}
				}
				str += ("\r" + "\n");
				ftmt.write(str.getBytes());
				flog_tmt.write(str.getBytes());
				// SR, MG and UN share the Stm output, MU goes to Mtm and TR to Ttm. Any other code
				// appears only in the tmt output and its log.
				if (M.cmps(company, "SR") == 0 || M.cmps(company, "MG") == 0 || M.cmps(company, "UN") == 0) {
					fstm.write(str.getBytes());
					flog_stm.write(str.getBytes());
				}
				else if (M.cmps(company, "MU") == 0) {
					fmtm.write(str.getBytes());
					flog_mtm.write(str.getBytes());
				}
				else if (M.cmps(company, "TR") == 0) {
					fttm.write(str.getBytes());
					flog_ttm.write(str.getBytes());
				}
			}while (frec.next());

			ftmt.close();
			fstm.close();
			fmtm.close();
			fttm.close();

			flog_tmt.close();
			flog_stm.close();
			flog_mtm.close();
			flog_ttm.close();

			frec.close();
		}
		catch (Exception e) {
			throw e;
		}

	}

}
