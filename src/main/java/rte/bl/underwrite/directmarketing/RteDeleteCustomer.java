/*
 * Deletes a customer's privilege rows for one reference number, skipping movies whose theater date
 * is not after today. For each deleted row it also removes the matching benefit rows and adds the
 * freed count back to the movie's numChair. chkMovie positions the shared definemovie record df on
 * the movie, and the loop then updates that same record.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteDeleteCustomer extends Mrte
{
	Mrecord df;	
	public boolean paramOK(Object o)	{return (o instanceof String );}
	public Object result(Object o) throws Exception
	{
		String str = (String)o;
		df  = CFile.opens("definemovie@cunderwrite");
		Mrecord cf     = CFile.opens("customerprivilege@cunderwrite");
		Mrecord ben    = CFile.opens("movie_benefit@cunderwrite");
		int num = 0;
		String movieNo = "";
		boolean chkBook = false;
		boolean cok = cf.equal(str);
		// The loop runs while cf stays on rows with this referenceNo. A movie that fails chkMovie
		// is stepped past, not deleted.
		while (cok && M.cmps(cf.get("referenceNo"),str) == 0)
		{
			movieNo  = cf.get("movieNo");
			if(! chkMovie(movieNo)) 
			{
				cok = cf.next();
				continue;
			}				
			System.out.println("------->> "+str+"  "+movieNo);
			if(! cf.delete()) throw new Exception(M.stou("เกิดข้อผิดพลาด  delete customerprivilege@cunderwrite"));
			int cnt = num;
			num++;
			// Benefit rows are scanned from the first key past reference plus movie, for as long
			// as both fields still match.
			boolean ok = ben.great(str+movieNo);
			while (ok && M.cmps(ben.get("referenceNo"),str) == 0 &&
			M.cmps(ben.get("movieNo"),movieNo)  == 0)
			{
				if(! ben.delete()) throw new Exception(M.stou("เกิดข้อผิดพลาด  delete movie_benefit@cunderwrite"));
				num++;
				ok = ben.next();
			}
			// Example: one privilege row with two benefit rows moves num from cnt to cnt+3, so
			// numChair grows by 3.
			df.set("numChair", M.addnum(df.get("numChair"),M.itoc(num - cnt)));
			if(! df.update()) throw new Exception(M.stou("เกิดข้อผิดพลาด  definemovie@cunderwrite"));
			cok = cf.next();
		}
		// Each deleted movie is credited with its own count, which includes benefit rows as well as
		// privilege rows.
		if(df.equal(movieNo))
		{
			return new Boolean(true);
		}	
		throw new Exception(M.stou("ลบข้อมูลไม่สำเร็จค่ะ !!!"));			
	}
	// true only when the movie exists and its theater date is still after today
	boolean chkMovie(String movieNo)
	{		
		boolean chk = false;
		if(df.equal(movieNo))
		{
			if(M.cmps(df.get("theaterDate"),DateInfo.sysDate()) > 0) chk = true;
		}
		return chk;
	}	
}
