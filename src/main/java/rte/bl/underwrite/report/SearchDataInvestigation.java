/*
 * Tallies, per code, how many lines of a colon-separated text report carry a Y flag in the
 * application and investigation columns, keeping one keyed TempFile row per code. search reads the
 * whole report and then calls showFileoutput, which writes each code's two counts and a closing
 * totals line to a data file.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.TempFile;

class SearchDataInvestigation {
	String yymm;

	Mrecord appln,inv,claim,cref;
	TempFile tmp;
	FileOutputStream fout=null;
	boolean chkMM=false;
	String[] field1={"code","numApp","numInv"};
	int[] length1={3,8,8};
	String[] key1={"code"};


	SearchDataInvestigation(String mm)throws Exception{
		tmp=new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		try {
			search(mm);
		}catch(Exception e) { System.out.println("err --> "+e.getMessage()); }
	}

	void search(String month)throws Exception{
		// The output name takes characters 9 to 12 of the argument, so the report name must be at
		// least 13 characters long.
		fout=new FileOutputStream("data_"+month.substring(9,13)+".txt");
		System.out.println("text --->> "+month);
		RandomAccessFile raf = new RandomAccessFile("/c/routine/underwrite/report/text/"+month,"r");
		String size1=raf.readLine();
		for(;size1!=null;size1=raf.readLine()){
			String[] strarr=size1.split(":");
			String code=strarr[0];
			String count=strarr[1];
			String app=strarr[2];
			// Only columns 0, 2 and 4 are used. A line with fewer than five fields throws, which
			// ends the run in the constructor's catch before showFileoutput runs.
			String inv=strarr[4];
			boolean chk=tmp.equal(code);
			if(!chk){
				tmp.newRecord();
				tmp.initRecord('0');
				tmp.set("code",code);
			}
			if(app.charAt(0)=='Y') tmp.set("numApp",M.inc(tmp.get("numApp")));
			if(inv.charAt(0)=='Y') tmp.set("numInv",M.inc(tmp.get("numInv")));
			if(!chk) tmp.add();
			else tmp.update();
		}
		showFileoutput();
	}

  public void showFileoutput()throws Exception {
		System.out.println("size() tmp = "+tmp.fileSize());
		String a="0";
		String b="0";
		for(boolean has=tmp.first();has;has=tmp.next()){
			String out=tmp.get("code")+":"+tmp.get("numApp")+":"+tmp.get("numInv");
			fout.write(out.getBytes());
			fout.write(13);
			fout.write(10);
			b=M.addnum(tmp.get("numApp"),b);
			a=M.addnum(tmp.get("numInv"),a);
		}
		String tot="application = "+b+"   Invest = "+a;
		// The totals line is written without a trailing CRLF, unlike the rows above it.
		fout.write(tot.getBytes());
	}
	public static void main(String[] x) {
		try { SearchDataInvestigation ctm = new SearchDataInvestigation(x[0]); }
		catch(Exception e) { System.out.println("error = "+e.getMessage()); }
	}
}
