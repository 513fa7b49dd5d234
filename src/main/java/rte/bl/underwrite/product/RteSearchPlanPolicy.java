/*
 * Fills the same plan/channel summary temp as RteSearchPlanNewCase, but from one daily file,
 * newdailycurrent, scanned by transaction date between spdate and epdate. execute builds the temp
 * and passes the request to searchAgent or searchNonAgent. The agent search adds only channel
 * "000" records to the seeded rows. The non-agent search adds records of every channel and creates
 * rows for rider-only plan codes. Case counts grow by each record's amount field, not by one.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.support.TextUtility;

public class RteSearchPlanPolicy implements Task {
	
	/**
	 * Opened with its default index; the seek and the break below rely on that order putting
	 * transDate first.
	 */
	Mrecord dailyCurrent ;
	TempMasicFile tmp ;
	Result result ;
	
	String[] field ;
	int[] len ;
	Vector vrider ;
	
	/**
	 * Takes the same argument array and returns the same result shapes, including -1 on any
	 * exception.
	 */
	public Result execute(Object arg) {
		System.out.println("----------------------- RteSearchPlanPolicy -------------------");	
		result = null ;
		try {
			// open file
			dailyCurrent = Masic.opens("newdailycurrent@cunderwrite");
			
			// create temp
			field = new String[] {"planCode","case","premium","sum","channel"} ;
			len = new int[] {4,7,15,40,3} ;
			tmp = new TempMasicFile("rptcunw",field,len);
			tmp.keyField(false, false, new String[] {"planCode","channel"});
			tmp.keyField(true, true, new String[] {"channel","case","premium"});
			tmp.buildTemp();
			
			System.out.println("--------->> createTemp");
			
			// set params
			Object[] objtmp = (Object[]) arg ;
			if(objtmp[0].equals("searchAgent")) {
				result = searchAgent((Vector)objtmp[1],(String)objtmp[2],(String)objtmp[3]);
			} else if(objtmp[0].equals("searchNonAgent")) {
				result = searchNonAgent((Vector)objtmp[1],(String)objtmp[2],(String)objtmp[3]);
			}
		} catch(Exception e) {
			result = new Result(e.getMessage(),-1);
		}
		
		return result ;
	}

	public Result searchAgent(Vector vplan,String spdate,String epdate)
		throws Exception {
			
		System.out.println("---------->> searchAgent : vplan = " + vplan.size() +
												" " + spdate + " - " + epdate);
		
		// set temp with plan
		for(int i = 0 ; i < vplan.size() ; i++) {
			String[] data = (String[])vplan.get(i) ;
			tmp.set("planCode",data[0].trim());
			tmp.set("case",M.setlen("0",7));
			tmp.set("premium",M.setlen("0",15));
			tmp.set("sum","0");
			tmp.set("channel",data[1]);
			tmp.insert();
		}
		
		// Starts at the first record on or after spdate; the first record outside the range ends
		// the scan.
		boolean _dailyCurrent = dailyCurrent.equalGreat(spdate) ;
		while(_dailyCurrent) {
			if(M.cmps(dailyCurrent.get("transDate"),spdate) < 0 ||
				M.cmps(dailyCurrent.get("transDate"),epdate) > 0) break ;
			
			// Records on other channels are skipped, but the scan continues.
			if(dailyCurrent.get("channelCode").equals("000")) {
				String key = TextUtility.fillString(dailyCurrent.get("planCode"),4,false) + 
								dailyCurrent.get("channelCode") ;
				boolean found = tmp.equal(key) ;
				if(found) {
					// Adds the record's amount to the case count. Example: case 3 plus amount 2
					// gives 5.
					tmp.set("case",M.setlen(M.addnum(tmp.get("case"),
								dailyCurrent.get("amount")),7));
					tmp.set("premium",M.setlen(M.addnum(tmp.get("premium"),
								dailyCurrent.get("premium")),15));
					tmp.set("sum",M.addnum(tmp.get("sum"),
								dailyCurrent.get("sum")));
					tmp.update();
				}
			}			
			
			_dailyCurrent = dailyCurrent.next();
		}
		
		if(tmp.fileSize() <= 0) {
			result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),1);
		} else {
			result = new Result(new Object[] {tmp.name(),field,len},0) ;
		}
		return result ;
	}
	
	/**
	 * Seeds rows for pairs that have a channel and sends blank-channel codes to vrider. It then
	 * adds every in-range record to its plan/channel row, or opens a new row for a code in vrider.
	 */
	public Result searchNonAgent(Vector vplan,String spdate,String epdate)
		throws Exception {

		System.out.println("---------->> searchNonAgent : vplan = " + vplan.size() +
												" " + spdate + " - " + epdate);

		vrider = new Vector() ;
		// set temp with plan
		for(int i = 0 ; i < vplan.size() ; i++) {
			String[] data = (String[])vplan.get(i) ;
				
			if(data[1].trim().length() == 0) {
				vrider.add(data[0].trim());
			} else {
				tmp.set("planCode",data[0].trim());
				tmp.set("case",M.setlen("0",7));
				tmp.set("premium",M.setlen("0",15));
				tmp.set("sum","0");
				tmp.set("channel",data[1]);
				tmp.insert();
			}
		}
		
		boolean _dailyCurrent = dailyCurrent.equalGreat(spdate) ;
		while(_dailyCurrent) {
			if(M.cmps(dailyCurrent.get("transDate"),spdate) < 0 ||
				M.cmps(dailyCurrent.get("transDate"),epdate) > 0) break ;
			
			// Unlike searchAgent, records on any channel are looked up.
			String key = TextUtility.fillString(dailyCurrent.get("planCode"),4,false) + 
							dailyCurrent.get("channelCode") ;
			boolean found = tmp.equal(key) ;
			if(found) {
				tmp.set("case",M.setlen(M.addnum(tmp.get("case"),
							dailyCurrent.get("amount")),7));
				tmp.set("premium",M.setlen(M.addnum(tmp.get("premium"),
							dailyCurrent.get("premium")),15));
				tmp.set("sum",M.addnum(tmp.get("sum"),
							dailyCurrent.get("sum")));
				tmp.update();
			} else if(vrider.contains(dailyCurrent.get("planCode").trim())) {
				tmp.set("planCode",dailyCurrent.get("planCode"));
				tmp.set("case",M.setlen(dailyCurrent.get("amount"),7));
				tmp.set("premium",M.setlen(dailyCurrent.get("premium"),15));
				tmp.set("sum",dailyCurrent.get("sum"));
				tmp.set("channel",dailyCurrent.get("channelCode"));
				tmp.insert();
			}
			_dailyCurrent = dailyCurrent.next() ;
		}
		
		// Code 1 with the encoded message when the temp is empty, otherwise code 0 with the temp
		// name and layout.
		if(tmp.fileSize() <= 0) {
			result = new Result(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"),1);
		} else {
			result = new Result(new Object[] {tmp.name(),field,len},0) ;
		}
		return result ;
	}
}
