import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadRefuse {

	TempFile temp;
	Mrecord refuse,hrid,nbapp,appln;

	public static void main(String[] argv){
		// argv[0] is compared with the first six characters of cancelDate, so it must be six
		// characters long.
		new ReadRefuse(argv[0]);
	}

	ReadRefuse(String date){
		try{
			readRefuse(date);
		}catch(Exception e){System.out.println("ERROR "+e.getMessage());}
	}

	public void readRefuse(String date){
		temp = new TempFile(new String []{"applicationNo","medical","planCode","approve",
										  "tp","jp3","rp","D01","D02","D03","D04","D05",
										  "sr1","tsr","flag"
										 },new int []{9,1,4,50,1,1,1,1,1,1,1,1,1,1,1});
		temp.setNoOfKey(1);
		temp.setKey(0,new String []{"applicationNo"});
		temp.newRecord();temp.initRecord('0');
		// Key 2 is expected to be ordered by cancelDate, so the scan stops at the first record
		// outside the requested period.
		refuse = Masic.opens("refuse@cunderwrite");refuse.start(2);
		nbapp = Masic.opens("nbapplication@cbranch");
		for(boolean next = refuse.equalGreat(date); next ; next = refuse.next()){
			if(refuse.get("cancelDate").substring(0,6).compareTo(date) != 0) break;
			// Only refusals with status A, B or Z are exported.
			if((refuse.get("status").compareTo("A") == 0 ||
				refuse.get("status").compareTo("B") == 0 ||
				refuse.get("status").compareTo("Z") == 0)){
				System.out.println("refuse === "+refuse.get("referenceNo")+":"+refuse.get("tempPolicyNo")+":"+refuse.get("cancelDate"));
				if(nbapp.equal(refuse.get("tempPolicyNo"))){
					// Application and rider data are split into files per yymm, named from the
					// new-business record.
					appln = Masic.opens("appln"+nbapp.get("yymm")+"@cunderwrite");
					hrid = Masic.opens("hrid"+nbapp.get("yymm")+"@cunderwrite");

					if(appln.equal(nbapp.get("applicationNo"))){
						// Spaces clear the rider flags from the previous application, so each row
						// marks only its own riders.
						temp.newRecord();temp.initRecord(' ');
						temp.set("applicationNo",nbapp.get("applicationNo"));
						temp.set("medical",appln.get("medical"));
						temp.set("planCode",nbapp.get("planCode"));
						temp.set("approve",refuse.get("status"));
						// All rider rows with this application number are checked; a matching
						// rider type sets its column to Y, and unmatched types are ignored.
						for(boolean next1 = hrid.equalGreat(nbapp.get("applicationNo")) ; next1 ; next1 = hrid.next()){
							if(hrid.get("applicationNo").compareTo(nbapp.get("applicationNo")) != 0) break;
							if(hrid.get("riderType").trim().compareTo(M.stou("\u00b7\u00be")) == 0){
								temp.set("tp","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("\u00a9\u00be")) == 0){
								temp.set("jp3","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("\u00c3\u00be")) == 0){
								temp.set("rp","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("D01")) == 0){
								temp.set("D01","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("D02")) == 0){
								temp.set("D02","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("D03")) == 0){
								temp.set("D03","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("D04")) == 0){
								temp.set("D04","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("D05")) == 0){
								temp.set("D05","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("\u00ca\u00c31")) == 0){
								temp.set("sr1","Y");
							}else if(hrid.get("riderType").trim().compareTo(M.stou("\u00b5\u00ca\u00c3")) == 0){
								temp.set("tsr","Y");
							}

						}
						// The key is applicationNo, so two refusals for the same application both
						// go through add() against the same key.
						temp.add();
					}
				}
			}
		}
		writeTextFile(temp,date);
	}

	public void writeTextFile(TempFile temp,String date){
		try{
			// The output file name includes the period, for example a date argument of 255701
			// writes refuse255701.csv.
			System.out.println("===== writeTextFile ====="+temp.fileSize());
			FileOutputStream text = new FileOutputStream("refuse"+date+".csv");
			text.write(M.utos("\u00e0\u00c5\u00a2\u00a4\u00d3\u00a2\u00cd:\u00ca\u00b6\u00d2\u00b9\u00d0\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be:\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9:\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9:\u00b7\u00be.:\u00a9\u00be3.:\u00c3\u00be.:\u00b7\u00c3.:\u00b7\u00c3.44:\u00b7\u00c3.\u00b5\u00c5\u00cd\u00b4\u00aa\u00d5\u00be:\u00b5\u00b7\u00c3.:\u00b5\u00b7\u00c3.44:\u00ca\u00c3.1:\u00b5\u00ca\u00c3."));
			text.write(13);text.write(10);
			for(boolean next = temp.first(); next ; next = temp.next()){
			String approve = "";
				// The status letter is turned into a label for the approve column; any other
				// status leaves the label empty.
				if(temp.get("approve").charAt(0) == 'A'){
					approve = "\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00b7\u00d1\u00e8\u00c7\u00e4\u00bb";
				}else if(temp.get("approve").charAt(0) == 'B'){
					approve = "\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be";
				}else if(temp.get("approve").charAt(0) == 'Z'){
					approve = "\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9";
				}
				// The column order matches the header line written above.
				text.write(M.utos(temp.get("applicationNo").trim()+":"
								  +temp.get("medical").trim()+":"
								  +temp.get("planCode").trim()+":"
								  +M.stou(approve).trim()+":"
								  +temp.get("tp").trim()+":"
								  +temp.get("jp3").trim()+":"
								  +temp.get("rp").trim()+":"
								  +temp.get("D01").trim()+":"
								  +temp.get("D02").trim()+":"
								  +temp.get("D03").trim()+":"
								  +temp.get("D04").trim()+":"
								  +temp.get("D05").trim()+":"
								  +temp.get("sr1").trim()+":"
								  +temp.get("tsr").trim()
								 )
								 );
				text.write(13);text.write(10);
			}
		}catch(Exception e){
			System.out.println("ERROR "+e.getMessage());
		}
	}
}
