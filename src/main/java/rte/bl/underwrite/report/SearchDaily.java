/*
 * Builds a histogram of the day gap between payDate and policyDate across the monthly daily files
 * from 255403 back to 255312. Each usable record's gap is counted in a keyed TempFile, with one
 * row per gap. Those rows are then written raw to daily2.txt and folded into 32 buckets, 0 to 30
 * plus 31 for anything over 30, which go to daily.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SearchDaily {
   TempFile tmp;
	Mrecord daily;
	FileOutputStream fout=null;
	FileOutputStream fout2=null;
	String[] field={"day","num"};
	int[] length={5,9};
	String[] key1={"day"};


	 SearchDaily()throws Exception{
		fout=new FileOutputStream("daily.txt");
		fout2=new FileOutputStream("daily2.txt");
		tmp=new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		int count=0;
		// Months run backwards from 255403, and the loop stops once DateInfo.previousMonth yields
		// a month that sorts below 255312.
		for(String month = "255403"; M.cmps(month, "255312") >= 0; month=DateInfo.previousMonth(month)) {
		String str=month;
		     daily=CFile.opens("daily"+str+"@cunderwrite");
			 System.out.println("open daily "+str);
			 for(boolean have = daily.first(); have; have = daily.next()){
				if(M.itis(daily.get("payDate"),'0') || M.itis(daily.get("policyDate"),'0')) continue;
				count++;
				// policyDate is prefixed with the month being scanned before the gap to payDate is
				// taken.
				int x=DateInfo.calDay(daily.get("payDate"),str+daily.get("policyDate"));
				// The key is padded with spaces to the 5-character day field, so a gap of 12 looks
				// up "12   ". A miss starts a zeroed row that add() inserts, and a hit is bumped
				// and written back by update().
				boolean chk=tmp.equal(M.itoc(x)+M.clears(' ',5-M.itoc(x).length()));
				if(!chk){
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("day",M.itoc(x));
				}
				tmp.set("num",M.addnum(tmp.get("num"),"1"));
				if(!chk) tmp.add();
				else tmp.update();
			 }
		}
		System.out.println("temp.size() "+tmp.fileSize());
		String[] num={"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
		for(boolean have = tmp.first(); have; have = tmp.next()){
			if(M.cmps(tmp.get("day"),"0")>=0){
				if(M.cmps(tmp.get("day"),"30")>0) {
					num[31]=M.addnum(num[31],tmp.get("num"));
				}else num[M.ctoi(tmp.get("day"))]=M.addnum(num[M.ctoi(tmp.get("day"))],tmp.get("num"));


				String str=tmp.get("day")+":"+tmp.get("num");
				fout2.write(M.utos(str));
				fout2.write(13);
				fout2.write(10);
			}
		}
		for(int i=0;i<num.length;i++){
			String add=M.itoc(i)+":"+num[i];
			fout.write(M.utos(add));
			fout.write(13);
			fout.write(10);
		}
		System.out.println("count="+count);
	 }
   public static void main(String[] a) {
      try {
		new SearchDaily();
      }catch(Exception e) { System.out.println("Error = "+e.getMessage()); }
   }
}
