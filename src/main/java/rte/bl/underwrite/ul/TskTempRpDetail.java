/*
 * For a temporary receipt number, takes the first control row with status "N" and a non-zero
 * request date. It then searches the monthly request files to find the requesting seller. The
 * result holds branch, requesting sales ID, deposit number and "first last" name, and later
 * entries stay null when a lookup fails. Without a matching or qualifying row, it exits with a
 * message.
 */
package rte.bl.underwrite.ul;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class TskTempRpDetail extends Mrte {
	public static void main(String args[]){
		String trpno = args[0];
		Result ret = new TskTempRpDetail().execute(trpno);
		System.out.println("Result status = "+ret.status());
		if(ret.status() == 0){
			String[] val = (String[])ret.value();
			System.out.println("Branch = "+val[0]);
		}else
			System.out.println("Message Value = "+ret.value().toString());
	}		
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	public Object result(Object param) throws Exception {
	  String trpno = param.toString();
	  Mrecord ctrl = CFile.opens("receipt","trpctrl");
	  boolean found = ctrl.equal(trpno);
	  if(!found) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 "+trpno));
	  // One receipt number can have several control rows, so the scan stays on that rpNo.
	  while(found && ctrl.get("rpNo").compareTo(trpno) == 0){
	  	  if(ctrl.get("currentStatus").compareTo("N") == 0
	  		&& !M.itis(ctrl.get("requestDate"),'0')){
	  		  String[] ret = {ctrl.get("branch"),null,null,null};
	  		String[] ym = getAskYYYYMM(ctrl.get("requestDate"));
	  		// Request records are keyed on key 2 by branch followed by the receipt number.
	  		String ask = ctrl.get("branch")+trpno;
	  		for(int i=0;i < ym.length;i++){
	  			// Each month has its own file, named "ask" plus the six-character year-month.
	  			Mrecord cask = CFile.opens("cbranch","ask"+ym[i]);
	  			cask.start(2);
	  			if(cask.equal(ask)){
	  				ret[1] = cask.get("askSaleID");
	  				Mrecord cps = CFile.opens("sales","person");
	  				if(cps.equal(cask.get("askSaleID"))){
	  					ret[2] = cps.get("depositNo");
	  					Mrecord cna = CFile.opens("sales","name");
	  					if(cna.equal(cps.get("nameID")))
	  						ret[3] = cna.get("firstName").trim()+" "+cna.get("lastName").trim();
	  				}
	  				// The first month that holds the request wins, so the next month is read only
	  				// when the request month has no match.
	  				break;
	  			}
	  		}
	  		// Returns after the first qualifying control row even when no request was found,
	  		// leaving entries 1 to 3 null.
	  		return ret;
	  	  }
	  	found = ctrl.next();
	  }
	  exit(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e3\u00aa\u00e9\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e4\u00b4\u00e9"));
	  return null;
	}
	// requests after the 16th may also be filed in the next month's file
	private String[] getAskYYYYMM(String reqDate){
		// The day part is compared as text with "16", so day 16 itself checks one file and day 17
		// checks two.
		if(M.cmps(reqDate.substring(6),"16") > 0)
			return new String[]{reqDate.substring(0,6),DateInfo.nextMonth(reqDate,1).substring(0,6)};
		else
			return new String[]{reqDate.substring(0,6)};
	}
}
