/*
 * For one reference number, returns customer contacts and beneficiaries for a movie whose
 * theaterDate is still ahead, or an empty Vector when none qualify. result walks customerprivilege
 * from the reference and keeps rows whose movie passes chkMovie and whose reserveDate is not all
 * zeros. It then reads movie_benefit for the last kept movie. chkMovie and result share the
 * definemovie record df, so each check repositions it.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

	public class RteGetDetailCustomer extends Mrte
	{
		Mrecord df;

		public boolean paramOK(Object param)
		{
			return (param instanceof String);
		}

		public Object result(Object o) throws Exception
		{
			String referenceNo = (String) o;
			Vector v = new Vector();
			df = CFile.opens("definemovie" + "@cunderwrite");
			Mrecord cf = CFile.opens("customerprivilege" + "@cunderwrite");
			Mrecord bf = CFile.opens("movie_benefit" + "@cunderwrite");
			String movieNo = "";
			System.out.println("referenceNo=" + referenceNo);
			for(boolean ok = cf.equal(referenceNo); ok && cf.get("referenceNo").equals(referenceNo); ok = cf.next())
			{
				if(chkMovie(cf.get("movieNo")) && !M.itis(cf.get("reserveDate"), '0'))
				{
					if(df.equal(cf.get("movieNo")))
					{
						v.addElement(new String[]
							{
							cf.get("customerName"), cf.get("customerPhone")
						});
						movieNo = cf.get("movieNo");
					}
				}
			}
			Vector vb = new Vector();
			Vector vreturn = new Vector();
			System.out.println("movieNo=" + movieNo);
            if (movieNo.trim().length() == 0)
				return vreturn;
			// great positions after the concatenated reference-plus-movie key, and reading stops
			// once either field differs, so only that pair's beneficiaries are collected.
			for(boolean bok = bf.great(referenceNo + movieNo); bok && M.cmps(bf.get("referenceNo"), referenceNo) == 0
				&& M.cmps(bf.get("movieNo"), movieNo) == 0; bok = bf.next())
			{
				vb.addElement(new String[]
					{
					bf.get("beneficiaryName"), bf.get("relationship"), bf.get("beneficiaryPhone")
				});
			}
			// The output is {customers, beneficiaries}, and each element is a String array.
			vreturn.addElement(v);
			vreturn.addElement(vb);
			return vreturn;
		}

		boolean chkMovie(String movieNo)
		{
			boolean chk = false;
			if(df.equal(movieNo) && M.cmps(df.get("theaterDate"), DateInfo.sysDate()) > 0)
			{
				chk = true;
			}
			return chk;
		}
	}
