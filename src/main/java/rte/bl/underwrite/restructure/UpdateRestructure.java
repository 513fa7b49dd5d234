/*
 * For restructure records of the month given as argument, reassigns applications to their
 * preunderwrt underwriter. It selects "J" and "P" jobs whose newUnderwriter is blank or passes the
 * M.itis '0' check. It sets newUnderwriter and moves matching ubook2556, ubook2557,
 * medicalhistory, document and investigation records (plus bookpool for books) to the new
 * underwriter, but only where the job entry for that sequence has psReceiveDate "00000000". Each
 * reassigned application then gets a new RESTRUCTURE job entry, and its preunderwrt record is
 * reinserted with the restructure queueDate.
 */
package rte.bl.underwrite.restructure;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;

public class UpdateRestructure{

	public static void main(String argv[]){
		try{
			new UpdateRestructure(argv[0]);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	//----------------------------------------------------------------
	public UpdateRestructure(String yymm)throws Exception{
		Mrecord restructure=CFile.opens("restructure@cunderwrite");
		Mrecord pre=CFile.opens("preunderwrt@cunderwrite");
		CFile.opens("employee@cunderwrite");
		Mrecord book2556=CFile.opens("ubook2556@cunderwrite");
		Mrecord book2557=CFile.opens("ubook2557@cunderwrite");
		Mrecord history=CFile.opens("medicalhistory@cunderwrite");
		Mrecord investigate=CFile.opens("investigation@cunderwrite");
		Mrecord document=CFile.opens("document@cunderwrite");
		Mrecord bookpool=CFile.opens("bookpool@cunderwrite");
		// The job file name comes from the argument; "5703" opens "job5703@cunderwrite".
		Mrecord job=CFile.opens("job"+yymm+"@cunderwrite");
		// These index choices let equal(appno) below find records by application number, which the
		// loops then check against referenceNo.
		pre.start(1);
		book2556.start(1);
		book2557.start(1);
		history.start(1);
		document.start(4);
		if (restructure.great(yymm)){
			while (restructure.get("yymm").equals(yymm)){
				if (restructure.get("jobType").charAt(0)=='J' ||    //Newly J/P job which originally issued to this Underwriter
					restructure.get("jobType").charAt(0)=='P'){
					if (restructure.get("newUnderwriter").trim().length()==0||
					    M.itis(restructure.get("newUnderwriter"),'0')){
						String appno=restructure.get("applicationNo");
						if (pre.equal(appno)){
							restructure.set("newUnderwriter",pre.get("employeeID"));
							CFile.update(restructure);
							// os and table are parallel: index 0 and 1 are the books, 2 is
							// medicalhistory and 3 is document; the i tests below rely on this
							// order.
							Object[] os={book2556,book2557,history,document};
							Object[] table={"ubook2556","ubook2557","medicalhistory","document"};
							for (int i=0; i< 4; i++){
								Mrecord rec=(Mrecord)os[i];
								if (rec.equal(appno)){
									while (rec.get("referenceNo").equals(appno)){
										if (job.equal(appno+rec.get("seqNo")))
	
										{
											if (job.get("psReceiveDate").equals("00000000")){
												// medicalhistory keeps the underwriter in its
												// "underwriter" field, while the other three files
												// use employeeID.
												if (i==0||i==1||i==3){
													System.out.println(table[i]+"  "+rec.get("employeeID")+"  "+pre.get("employeeID")+"  "+appno);
													rec.set("employeeID",pre.get("employeeID"));
												}else{
													System.out.println(table[i]+"  "+rec.get("underwriter")+"  "+pre.get("employeeID")+"  "+appno);
													rec.set("underwriter",pre.get("employeeID"));
												}
												// The document record is deleted and reinserted,
												// while the others are updated in place.
												if (i>2){
													CFile.delete(rec);
													CFile.insert(rec);
												}else
													CFile.update(rec);
												if (i==0||i==1){
													// Only the two ubook files have a bookpool entry,
													// keyed by a book type built from "2556" and i
													// followed by the book's bookNo.
													String bookType=M.addnum("2556",M.itoc(i));
													if (bookpool.equal(bookType+rec.get("bookNo"))){
														System.out.println("bookpool : "+bookpool.get("employeeID")+"  "+pre.get("employeeID")+"  "+appno);
														bookpool.set("employeeID",pre.get("employeeID"));
														CFile.update(bookpool);
													}
												}   
											}
										}
										if(!rec.next())
											break;
									}
								}
							}
	
							// Investigation records are keyed by jobType plus applicationNo; the
							// scan stops at the first record with another referenceNo or caseType,
							// or at end of file.
							if (investigate.great(restructure.get("jobType")+restructure.get("applicationNo"))){
								do {
									if (investigate.get("referenceNo").equals(restructure.get("applicationNo"))){
										if (investigate.get("caseType").equals(restructure.get("jobType"))){
											if (job.equal(appno+investigate.get("seqNo")))
											{
												if (job.get("psReceiveDate").equals("00000000")){
													System.out.println("invest : "+investigate.get("underwritor")+"  "+pre.get("employeeID")+"  "+appno);
													investigate.set("underwritor",pre.get("employeeID"));
													CFile.update(investigate);
												}
											}
										}else
											break;
									}else
										break;
									if (!investigate.next())
										break;
								} while (true);
							}
							// next free sequence number of the job file for this application
							String sequence="01";
							// With no job entries for appno, sequence stays "01"; otherwise it is
							// M.inc of the last seqNo read for that application.
							if (job.great(appno))
								while (job.get("applicationNo").equals(appno)){
									sequence=M.inc(job.get("seqNo"));
									if (!job.next())
										break;
								}
							// Blanks the buffer because job still holds whichever record the
							// lookups above left in it.
							job.set(' ');
							job.set("applicationNo",restructure.get("applicationNo"));
							job.set("seqNo",sequence);
							job.set("processNo",ProcessID.RESTRUCTURE);
							job.set("sendDate",DateInfo.sysDate());
							job.set("psReceiveDate","00000000");
							job.set("returnDate","00000000");
							job.set("remark","");
							System.out.println("sequence : "+sequence);
							CFile.insert(job);
							pre.set("queueDate",restructure.get("queueDate"));
							CFile.delete(pre);
							CFile.insert(pre);
						}
					}
				}
				// Stops at the first record of another month or at end of file.
				if (!restructure.next())
					break;
			}
		}
	}
	
}
