/*
 * Summarises bookings for each movie definition returned by
 * SelectDefinemovieCunderwrite.selectAll. For each definition it takes the customer privilege rows
 * for the movie number, follows each row's reference number to booking rows, sums their numChair
 * and keeps the last reserveDate. Each entry in the Vector is seven strings in definition order:
 * theaterID, seqNo, theaterNo, sysDate, reserve date, booked seat total and the definition's own
 * numChair.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectBookmovieCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectCustomerprivilegeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDefinemovieCunderwrite;

import utility.cfile.XTempList;

public class RtePrintSumBook extends MrteUsr {

	public boolean paramOK(Object param) {
		return true;
	}

	@Override
	public Object result(Object arg) throws Exception {
		System.out.println("------------- RteGetDetailMovieForPrint --------------");
		Vector<String[]> v = new Vector<String[]>();
		
		SelectCustomerprivilegeCunderwrite selectCustomerprivilege = new SelectCustomerprivilegeCunderwrite();
		SelectBookmovieCunderwrite selectBookmovie = new SelectBookmovieCunderwrite();
		XTempList tmp;
		XTempList df = new SelectDefinemovieCunderwrite().selectAll();
		
		
		for(boolean b = df.first();b;b = df.next()){
			tmp = selectCustomerprivilege.selectByMovieNo(df.get("movieNo"));
			// With no bookings, a movie reports "0" seats and the date "00000000".
			String num = "0";
			String date = "00000000";
			// The loop also stops at the first row whose movieNo differs from the definition's.
			for(boolean p = tmp.first();p&& M.cmps(tmp.get("movieNo"),df.get("movieNo")) == 0;p = tmp.next()){
				XTempList bf = selectBookmovie.selectByReferenceNo(tmp.get("referenceNo"));
				for(boolean k = bf.first();k;k = bf.next()){
					// M.addnum adds numeric strings, so bookings of 2 and 3 seats give "5".
					num = M.addnum(num, bf.get("numChair"));
					// The date is overwritten on each booking, so the last one read wins.
					date = bf.get("reserveDate");
				}
			}
			
			String[] str ={
					df.get("theaterID") , df.get("seqNo") , df.get("theaterNo")
					, df.get("sysDate"), date, num, df.get("numChair")
			};
			v.addElement(str);
		}
		
		return v;
	}
	
	public static void main (String[] args) throws Exception
	{
		// Runs with a null argument, which result never reads.
		new RtePrintSumBook().result(null);
	}

}
