/*
 * Builds a per-bank, per-month summary of credit-card applications for one year prefix. Each of
 * the twelve monthly dmapplication files is scanned. Records whose policy or credit number tests
 * as '0' under M.itis are skipped, and records whose bank code tests that way are only printed.
 * For every other record, the count and first-year premium are added into a temp file keyed by
 * bank code plus month. The temp file is then read back in key order as rows of bcode, month, num
 * and premium.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class RteSearchNewCaseCreditCard extends Mrte {
	TempFile tmp;


	public boolean paramOK(Object o) {
		return o instanceof String;
	}
	public Object result(Object o) throws Exception {
		String prefix=(String)o;
		Vector vector = new Vector();
		// Field widths are 3, 2, 5 and 9 characters, and the single key is bcode followed by
		// month.
		tmp=new TempFile(new String[]{"bcode","month","num","premium"},new int[]{3,2,5,9});
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{"bcode","month"});
		for(int i=1;i<=12;i++){
			// yymm is the prefix plus a two-character month, so substring(2,4) below is the month
			// only when the prefix has two characters.
			String yymm=prefix;
			yymm=yymm+M.setlen(M.itoc(i),2);
			System.out.println("YYMM="+yymm);
			Mrecord dmapplication=CFile.opens("dmapplication"+yymm+"@cunderwrite");
			for(boolean b=dmapplication.first();b;b=dmapplication.next()){
				if(M.itis(dmapplication.get("policyNo"),'0')) continue;
				if(M.itis(dmapplication.get("creditNo"),'0')) continue;
				if(M.itis(dmapplication.get("bankCode"),'0')){
					System.out.println("appNo="+dmapplication.get("applicationNo")+"   "+yymm);
				}else{
					String fypPremium[]=getFYPPremium(dmapplication);
					boolean found=tmp.equal(dmapplication.get("bankCode")+yymm.substring(2,4));
					if(!found){
						// A new row is filled with '0' so num and premium can be incremented and
						// summed from zero.
						tmp.newRecord();
						tmp.initRecord('0');
						tmp.set("bcode",dmapplication.get("bankCode"));
						tmp.set("month",yymm.substring(2,4));
					}
					tmp.set("num",M.inc(tmp.get("num")));
					tmp.set("premium",M.addnum(tmp.get("premium"),fypPremium[0]));
					// Adding new rows and updating found ones keeps a single row per bank and
					// month.
					if(!found){
						tmp.add();
					}else{
						tmp.update();
					}
				}
			}
		}
		System.out.println("tmp.fileSize()="+tmp.fileSize());
		for(boolean b=tmp.first();b;b=tmp.next()){
			System.out.println(tmp.get("bcode")+"  "+tmp.get("month")+
					"  "+tmp.get("num")+"  "+tmp.get("premium"));
			vector.addElement(new String[]{tmp.get("bcode"),tmp.get("month"),
					tmp.get("num"),tmp.get("premium")});
		}
		System.out.println("Size="+tmp.fileSize());
		return vector;
	}
	/**
	 * Returns the first premium and the true premium. The regular premium is life plus rider
	 * premium, set to 9 characters. With mode '0' the multiplier is the months part of the policy
	 * age, plus one if the rest is non-zero; otherwise it is 1. Mode '0' or plan DB/DC multiplies
	 * the first premium by 12. Mode '1' with plan DN uses DMUtility, with category 2 from a life
	 * premium of "000007980" up. Any other mode except '9' multiplies by the mode, so a regular
	 * premium of 1000 with mode "3" gives 1000 and 3000.
	 */
	String[] getFYPPremium(Record rec){
		String regularPremium=M.setlen(M.addnum(rec.get("lifePremium"),rec.get("riderPremium")),9);
		String truePremium=regularPremium;
		String firstPremium=regularPremium;
		String age=Insure.calPolicyAge(rec.get("effectiveDate"),rec.get("dueDate"));
		String partyear="00";
		String partial="00";
		if(!M.itis(age.substring(4),'0')) partyear="01";
		if(rec.get("mode").charAt(0)=='0'){
			partial=M.addnum(age.substring(2,4),partyear);
		}else{
			partial="01";
		}
		firstPremium=M.multiply(regularPremium,partial,0);
		if(rec.get("mode").charAt(0)=='0'
				|| M.cmps(rec.get("planCode").trim(),"DB")==0
				|| M.cmps(rec.get("planCode").trim(),"DC")==0){
			truePremium=M.multiply(firstPremium,"12",0);
		}
		else if(rec.get("mode").charAt(0)=='1' && M.cmps(rec.get("planCode").trim(),"DN")==0){
			String category="1";
			if(rec.get("mode").charAt(0)=='0'){
				if(M.cmps(rec.get("lifePremium"),"000000700")>=0) category="2";
			}else{
				if(M.cmps(rec.get("lifePremium"),"000007980")>=0) category="2";
			}
			truePremium=DMUtility.getPremium(rec.get("planCode"),rec.get("planType"),category,rec.get("mode"),false);
		}else if(rec.get("mode").charAt(0)!='9'){
			truePremium=M.multiply(firstPremium,rec.get("mode"),0);
		}
		return new String[]{firstPremium,truePremium};
	}
}
