/*
 * Writes a comma-separated file of type O policies for one branch over an inclusive date range,
 * then records the report status through RteRpt. The parameters are flag, file name, branch, first
 * date and last date.
 */
package rte.bl.underwrite.channel;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class SaveBAAC implements UnwRpt {

	public void makeReport(String[] reportParameters) throws Exception {
		String reportFlag = reportParameters[0];
		String filename = reportParameters[1];
		String branch = reportParameters[2];
		String effectiveDateFrom = reportParameters[3];
		String effectiveDateTo = reportParameters[4];
		MasicOutputStream _mos = new MasicOutputStream(filename);
		byte[] output = new byte[2];
		output[0] = (byte)13;
		output[1] = (byte)10;
		String dt = effectiveDateFrom;

		// Dates are compared as strings and advanced one day at a time. Each day opens the daily
		// file named by the date's first six characters and reads rows while region, policy type
		// and policy date still match.
		while (M.cmps(dt,effectiveDateTo) <= 0) {
			Mrecord r = CFile.opens("cunderwrite", "daily"+dt.substring(0, 6));
			boolean bb = r.great(branch+"O"+dt.substring(6));
			while (bb && r.get("regionCode").startsWith(branch) && 
					r.get("policyType").compareTo("O") == 0 && M.cmps(r.get("policyDate"), dt.substring(6)) == 0) {
				try {
					Mrecord appln = CFile.opens("cunderwrite", "appln"+r.get("yymm"));
					Mrecord adr = CFile.opens("cunderwrite", "adr"+r.get("yymm"));
					String s = r.get("applicationNo");
					// Only applications that have both an appln row and an insured "I1" address in
					// the yymm files are written. An exception on one row skips only that row's
					// line, which ends with bytes 13 and 10.
					if (appln.equal(s) && adr.equal(s+"I1")) {
						String[] addr = UNW.format2LineAddress(adr.get("address"), adr.get("tumbon"), adr.get("zipCode"));
						s = appln.get("policyNo").trim()+",";
						s = s + r.get("insuredName").trim()+",";
						s = s + addr[0].trim()+",";
						s = s + addr[1].trim();
						_mos.write(M.utos(s));	
						_mos.write(output);
					}
				} catch (Exception ee) {
				}
				bb = r.next();
			}
			dt = M.nextdate(dt, 1);
		}

		_mos.close();
		RteRpt.insertReportStatus(reportFlag,filename,1);
	}

}
