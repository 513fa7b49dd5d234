/*
 * Counts the records of a colon-separated text file by code, market line and part, then writes the
 * counts to claim_<name chars 9-12>.txt. Each input line adds one to numApp, and also to numPolicy
 * or numInv when its fourth or fifth field starts with Y. The constructor prints, rather than
 * rethrows, any failure from search. showFileoutput finishes with totals of applications and
 * policies.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.underwrite.MarketLine;

class SearchStatisticClaim {
	String yymm;
	Mrecord appln;
	Mrecord inv;
	Mrecord claim;
	Mrecord cref;
	TempFile tmp;
	FileOutputStream fout = null;
	boolean chkMM = false;
		
	String[]	field1 = 	{ "code", "line",    "part", "numApp", "numPolicy","numDC","numUn" ,"numInv"};
	int[] 		length1 = 	{  	3, 		2, 		5, 		8, 		8,	 	8, 		8,	8};
	String[]	key1 = 	{"code","line","part"};
		

	SearchStatisticClaim(String file)  throws Exception {
		tmp = new TempFile(field1,length1);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key1);
		try{
			search(file);
		} catch(Exception e){ System.out.println("err --> "+e.getMessage());}
	}
		
	void search(String file) throws Exception {

		// The file name must be at least 13 characters long, since characters 9..12 form the
		// output name.
		fout = new FileOutputStream("claim_"+file.substring(9,13)+".txt");
		System.out.println("text --->> "+file);
		RandomAccessFile raf = new RandomAccessFile("/c/routine/underwrite/report/text/"+file,"r");
		String line = raf.readLine();
		while(line!=null){
			// Each line needs at least five fields, and the fourth and fifth must be non-empty
			// because their first character is read.
			String[] list = line.split(":");
			String code = list[0];
			String cont = list[1];
			String cl = list[2];
			String indTP = list[3];
			String inv = list[4];
			// The market line is looked up with cont before normalisation. A blank cont, or one of
			// five or more characters, then becomes 99999, and a null or blank line becomes 99
			// padded to two characters.
			String line2 = MarketLine.getMarketLine(code,cont);
			if(cont.trim().length()==0 ||cont.trim().length()>=5 ) cont="99999";
			if(line2==null) line2 = "99";
			else if(line2.trim().length()==0) line2="99";		
			line2 = M.setlen(line2,2);
			// The lookup string follows key1 order: code, then line, then part. New records start
			// zero-filled.
			boolean have= tmp.equal(code+line2+cont);
			if(!have){
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("code",code);
					tmp.set("line",line2);
					tmp.set("part",cont);
			}
			tmp.set("numApp",M.inc(tmp.get("numApp")));
			if(indTP.charAt(0)=='Y')
				tmp.set("numPolicy",M.inc(tmp.get("numPolicy")));
			if(inv.charAt(0)=='Y')
				tmp.set("numInv",M.inc(tmp.get("numInv")));
			if(!have)
				tmp.add();
			else
				tmp.update();
			line = raf.readLine();
		}
		showFileoutput();
	}

	public void showFileoutput() throws Exception {

		System.out.println("size() tmp = "+tmp.fileSize());

		String tPolicy="0",tAppl="0";
		boolean have = tmp.first();
		while(have){
			fout.write((tmp.get("code")+":"+
										   tmp.get("line")+":"+
										   tmp.get("part")+":"+
										   tmp.get("numApp")+":"+
										   tmp.get("numPolicy")+":"+
										   tmp.get("numInv")).getBytes());
			fout.write('\r'); fout.write('\n');
			// Only numPolicy and numApp are totalled, and the final totals line has no line break
			// after it.
			tPolicy = M.addnum(tmp.get("numPolicy"),tPolicy);
			tAppl = M.addnum(tmp.get("numApp"),tAppl);
			have = tmp.next();
		}
		fout.write(("application = "+tAppl+"   policy = "+tPolicy).getBytes());
	}
	
	public static void main(String[] args) {
		try {
			new SearchStatisticClaim(args[0]);
		} catch(Exception e) {
			System.out.println("error = "+e.getMessage());
		}
	}
}
