package rte.search.underwrite.mrtareinsurance;

import manit.M;
import manit.Mrecord;
import rte.Mrte;
import rte.search.MasicSearch;

/**
 * The MRTA auto-business read of a work month. Parameter: Object[] {yyyymm, userID}. Result:
 * String of five ';'-separated values (counts six digits, sums as numbers), which MrtaReadAutoBusiness writes line by line
 * to its process message: certificates of the month (cert@mortgage, certyyyymm = yyyymm),
 * those not yet in mrtareinsure@cunderwrite (new to reinsurance), those already there, and the
 * life sum and accident sum of the new ones. The caller tells no more than that: the treaty
 * retention and rates of MRTA are not in the program (see MrtaReinsFunction), so this task only
 * reads and writes no reinsurance record.
 */
public class AutoNB extends Mrte
{
	public boolean paramOK(Object param)
	{
		// The month must be exactly six characters after trimming; the userID is not read.
		return param instanceof Object[] && ((Object[]) param).length >= 1
				&& ((Object[]) param)[0] instanceof String && ((String) ((Object[]) param)[0]).trim().length() == 6;
	}

	public Object result(Object param) throws Exception
	{
		String yyyymm = ((String) ((Object[]) param)[0]).trim();
		Mrecord cert = MasicSearch.open("cert@mortgage", 0);
		Mrecord reins = MasicSearch.open("mrtareinsure@cunderwrite", 0);
		if (cert == null || reins == null)
			exit("AutoNB: cannot open cert@mortgage / mrtareinsure@cunderwrite");
		int read = 0, fresh = 0, known = 0;
		long life = 0, acc = 0;
		// Reads the whole certificate file and keeps only rows whose trimmed certyyyymm equals the
		// month.
		for (boolean ok = cert.first(); ok; ok = cert.next()) {
			if (!cert.get("certyyyymm").trim().equals(yyyymm))
				continue;
			read++;
			// The reinsurance key is policyNo and certNo joined untrimmed, so field padding is
			// part of the key.
			String key = cert.get("policyNo") + cert.get("certNo");
			// Counts as known only when the record found carries the same joined key.
			if (reins.equal(key) && (reins.get("policyNo") + reins.get("certNo")).equals(key)) {
				known++;
				continue;
			}
			fresh++;
			// Only certificates new to reinsurance add to the life and accident sums.
			life += M.ctol(cert.get("lifeSum"));
			acc += M.ctol(cert.get("accidentSum"));
		}
		// Example: 12 read, 9 new, 3 known gives counts of six digits each, then the two sums as
		// plain numbers.
		return count(read) + ";" + count(fresh) + ";" + count(known) + ";" + life + ";" + acc;
	}

	static String count(int n)
	{
		return M.setlen(String.valueOf(n), 6);
	}
}
