/*
 * Builds a TmpHpol record and a single life TmpRider from the dmapplication record found by
 * year-month and application number through CunderwriteCenter. Only infoType 'K' parses the
 * reference: the first 4 characters are yymm and the next 6 the application number, so
 * "6010T00687" gives "6010" and "T00687". When no record is found, tmp is set to null.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.underwrite.tempfile.TmpHpol;
import utility.underwrite.tempfile.TmpRider;

public class Hdmapp {
	TmpHpol tmp;
	String yymm;
	String appno;
	String keyRef;
	boolean changeYYMM;
	private CunderwriteCenter cunderwriteCenter;
	private UserInfo user;

	public static void main(String[] args)throws Exception{
		new Hdmapp(UserInfo.getInstance(),'K',"6010T00687");
	}
	public Hdmapp(char infoType,String refString)throws Exception{
		this(UserInfo.getInstance(),infoType,refString);
	}
	public Hdmapp(UserInfo user,char infoType, String refString) throws Exception{

		cunderwriteCenter = new CunderwriteCenter();
		this.user = user;
		changeYYMM = false;
		tmp = new TmpHpol();
		tmp.init();
		tmp.set("infoType",String.valueOf(infoType));
		// A reference ending in "N" marks the entry unselected; any other ending gives "Y".
		tmp.set("select",refString.endsWith("N")?"N":"Y");
		if (infoType=='K') {
			tmp.set("type","I");
			tmp.set("sequence","00");
			yymm = refString.substring(0,4);
			appno = refString.substring(4,4+6);
			tmp.set("key",refString.substring(0,10));
		}
		Vector<TmpRider> rider = new Vector<TmpRider>();
		Record dmapplication = cunderwriteCenter.getDmapplicationYYMMRecordByApplicationNo(user,yymm,appno);
		if(dmapplication!= null){
			// fromDMApp receives a copy of the record and an empty Vector, and the life rider is
			// filled from a separate copy.
			tmp.fromDMApp(dmapplication.copy(),new Vector<Record>());
			TmpRider riderLife = new TmpRider();
			riderLife.setLife(dmapplication.copy(),null);
			rider.addElement(riderLife);
		}else{
			tmp = null;
		}
	}
}
