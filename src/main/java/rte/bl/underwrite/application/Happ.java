/*
 * Builds a TmpHpol temporary record for one application from the underwriting files. The index
 * string is parsed by infoType into type, sequence, yymm, appno and key, and the application row
 * is loaded. The life cover and each rider whose status is not C, each paired with its
 * extra-premium row when one exists, are wrapped in TmpRider objects. These are passed with the
 * hkbn row to tmp.fromApp, and rider sums are totalled into four categories. When the application
 * is missing or excluded, the constructor leaves tmp null, which callers must check.
 */
package rte.bl.underwrite.application;

import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectMatchappCunderwrite;

import utility.cfile.XTempList;
import utility.underwrite.ClientApp;
import utility.underwrite.tempfile.TmpHpol;
import utility.underwrite.tempfile.TmpRider;

public class Happ {
  /**
   * A null value after construction means no usable application was found.
   */
  TmpHpol tmp;
  /**
   * keyRef is set only for infoType B: it is the tempPolicyNo when that is non-blank, and
   * otherwise appno.
   */
  String yymm, appno, keyRef;
  /**
   * This is true only when the yymm 7777 lookup missed and ClientApp.getYYMM supplied another
   * period.
   */
  boolean changeYYMM;
  private CunderwriteCenter cunderwriteCenter;
  private UserInfo user;

  public static void main(String[] args) throws Exception {
  	Happ h = new Happ(UserInfo.getInstance(),'I',"7777100794757");
  }

	public Happ(char infoType,String index) throws Exception
	{
		this(UserInfo.getInstance(),infoType,index);
	}
	  
	public Happ(UserInfo user,char infoType,String index) throws Exception {
		cunderwriteCenter = new CunderwriteCenter();
		this.user = user;
		changeYYMM = false;
		tmp = new TmpHpol();
		tmp.init();
		tmp.set("infoType",String.valueOf(infoType));
		// select is "N" only when the index ends in N; any other ending gives "Y".
		tmp.set("select",index.endsWith("N") ? "N" : "Y");
		// The index layout here is 1 type char, 2 sequence chars, 4 yymm chars and 9 appno chars.
		// For example, "R016010100794757" gives type R, sequence 01, yymm 6010 and appno
		// 100794757.
		if (infoType == 'R' || infoType == 'T') {
			tmp.set("type",index.substring(0,1));
			tmp.set("sequence",index.substring(1,3));
			yymm = index.substring(3,7);
			appno = index.substring(7,16);
			tmp.set("key",index.substring(0,16));
		} else if (infoType == 'B') {
			tmp.set("type","P");
			tmp.set("sequence","00");
			yymm = index.substring(0,4);
			appno = index.substring(4,13);
			tmp.set("key",index.substring(0,13));
		} else if (infoType == 'X') {
			tmp.set("type","M");
			tmp.set("sequence","00");
			yymm = index.substring(0,4);
			appno = index.substring(4,13);
			tmp.set("key",index.substring(0,13));
		} else {
			tmp.set("type","I");
			tmp.set("sequence","00");
			yymm = index.substring(0,4);
			appno = index.substring(4,13);
			tmp.set("key",index.substring(0,13));
		}

		System.out.println("Happ >>>> "+appno);

		Vector riders = new Vector();
		Record hp = null;
		// For yymm 7777 the given period is tried first; on a miss ClientApp.getYYMM picks the
		// period, and a null answer leaves tmp null.
		if( yymm.compareTo("7777") == 0 ){
		  hp = (Record) cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
		  if(hp == null){
    	  yymm = ClientApp.getYYMM(appno);
    	  if(yymm == null){
    		  tmp = null;
    		  return;
    	  }
    	  hp = (Record) cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
    	  System.out.println("2 >>>>>>>>>>>>>>>>>>>>>>>>>>>> "+(hp != null));
    	  changeYYMM = true;
    	  System.out.println("CHANGE YYMM: "+yymm+" "+changeYYMM);
		  }
		}else{
		  hp = (Record)cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
		}
		System.out.println(">>>>> HAPP HP : "+(hp == null));
		if (hp != null) {
			if (infoType == 'B') {
			    // For B, an application with status O is dropped unless its class is S and it has
			    // no unpaid matchapp entry.
			    if( hp.get("status").compareTo("O") == 0 ){
				  if( hp.get("class").compareTo("S") != 0 ){
				    tmp = null;
				    return;
				  }
				  XTempList mt = new SelectMatchappCunderwrite().selectByUnpaidApplicationNo(appno);
				  if( mt.equal(appno) ){
					tmp = null;
					return;
				  }
			    }
			    keyRef = hp.get("tempPolicyNo").trim().length() > 0 ? hp.get("tempPolicyNo") : appno;
			}
			TmpRider trid = new TmpRider();

			// The life extra row is keyed by RiderType.LIFE plus one space, while rider keys are
			// padded to three characters further down.
			Record xt = (Record)cunderwriteCenter.getExtraYYMMRecordByRiderType(user, yymm, appno, String.valueOf(RiderType.LIFE)+" ");
			if( xt != null ){
				trid.setLife(hp.copy(),xt.copy());
			}else{
				trid.setLife(hp.copy(),null);
			}
			riders.addElement(trid);
			
			String sumTD = "0", sumTPD = "0", sumAME = "0", sumADD = "0";
			XTempList hr = (XTempList)new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
			boolean ok = hr.first();
			while (ok) {
				// A rider with status C is skipped entirely, adding nothing to the sums or the
				// rider list.
				if (hr.get("status").compareTo("C") != 0) { 
					// The two literal types are tested before the RiderType predicates and always
					// count toward TPD and ADD. M.addnum accumulates each sum as a string starting
					// from "0".
					if (hr.get("riderType").equals(M.stou("ททท"))) {
						sumTPD = M.addnum(hr.get("sum"),sumTPD);
					} else if (hr.get("riderType").equals(M.stou("อออ"))) {
						sumADD = M.addnum(hr.get("sum"),sumADD);
					} else if (RiderType.isTD(hr.get("riderType"))) {
						sumTD = M.addnum(hr.get("sum"),sumTD);
					} else if (RiderType.isTPD(hr.get("riderType"))) {
						sumTPD = M.addnum(hr.get("sum"),sumTPD);
					} else if (RiderType.isAME(hr.get("riderType"))) {
						sumAME = M.addnum(hr.get("sum"),sumAME);
					} else if (RiderType.isADD(hr.get("riderType"))) {
						sumADD = M.addnum(hr.get("sum"),sumADD);
					}
					Record xrec = null;
				  String rdType = hr.get("riderType");
				  // The rider type is padded with spaces to three characters before the extra
				  // lookup, so "AB" becomes "AB ".
				  while( rdType.length() < 3 ){
				    rdType += " ";
				  }				  
					xt = (Record)cunderwriteCenter.getExtraYYMMRecordByRiderType(user, yymm, appno, rdType);
					if( xt != null ){
					  xrec = xt.copy();
					}

					TmpRider td = new TmpRider();
					// Each default field of the current list row is copied into a fresh HridYYMM
					// record, so TmpRider receives its own Record rather than the list row.
					ArrayList<String> arl = hr.getDefaultFields();
					Record hrRec = (Record)HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
					for(String field : arl) {
						hrRec.set(field, hr.get(field));
					}
					td.setRider(hrRec.copy(),xrec);
					riders.addElement(td);
				}
				ok = hr.next();
			}

			tmp.set("sumTD",sumTD);
			tmp.set("sumTPD",sumTPD);
			tmp.set("sumAME",sumAME);
			tmp.set("sumADD",sumADD);
			Record hk = (Record)cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
			if( hk != null ){
				tmp.fromApp(hp.copy(),hk.copy(),riders);
			}else{
				tmp.fromApp(hp.copy(),null,riders);
			}
			
			// A status of M after fromApp is rewritten to P.
			if (tmp.get("status").compareTo("M") == 0) {
				tmp.set("status","P");
			}
		} else {
			tmp = null;
		}
	}
}
