/*
 * Looks up one job row in the period's job file, keyed by application number plus sequence, and
 * returns a two-string array holding its receive date and remark. result unpacks the three-string
 * parameter {yymm, appno, seq} and passes it to getDesc.
 */
package rte.bl.underwrite.application;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class GetConfirmNoteDesc extends Mrte {


	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		String[] array = (String[])param;
		String yymm = array[0];
		String appno = array[1];
		String seq = array[2];
		return getDesc(yymm, appno, seq);
	}

	/**
	 * The key is the plain concatenation of appno and seqNo. Both slots stay empty when the remark
	 * is blank; otherwise slot 0 holds psReceiveDate and slot 1 the remark.
	 */
	public String[] getDesc(String yymm,String appno,String seqNo) throws Exception {
		String[] desc = { "","" };
		Mrecord jb = CFile.opens("cunderwrite","job"+yymm);
		if( !jb.equal(appno + seqNo) ) exit("ไม่พบกระบวนการที่ระบุ",9);
		if( jb.get("remark").trim().length() > 0 ){
		  desc[0] = jb.get("psReceiveDate");
		  desc[1] = jb.get("remark");
		}
		jb.close();

		return desc;
	}

	public static void main(String[] args) { }
}
