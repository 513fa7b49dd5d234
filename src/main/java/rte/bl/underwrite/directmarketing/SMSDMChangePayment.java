/*
 * Sends a DM08 SMS to holders of the policies listed one per line in a text file, handling a
 * window of 100 lines per run. The window is chosen from the day count between a fixed start date
 * and runDate, so successive runs move through the file. sendSMS opens the cusms and dmmaster
 * files into the fields that addToForSend uses, so addToForSend works only after sendSMS has
 * opened them. main takes the file name plus an optional runDate and sendDate, each defaulting to
 * the system date.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SMSDMChangePayment{
	Mrecord dm;
	Mrecord fsms;
	Mrecord fsend;
	Mrecord fseq;
	
	public void sendSMS(String fileName,String runDate,String sendDate) throws Exception{

		int calDay  = DateInfo.calDay("25590829",runDate);	
		int startSeq = calDay*100+1;
		int endSeq = calDay*100+100;
		// count holds the 1-based line number checked against the window.
		int count = 1;
		fsms = CFile.opens("shortmsg@cusms");
		fsend = CFile.opens("forsend@cusms");
		fseq = CFile.opens("seqno@cusms");
		dm = CFile.opens("dmmaster@cunderwrite");

		System.out.println(">>>>>>>> day \t: "+calDay);
		System.out.println(">>>>>>>> start \t: "+(calDay*100+1));
		System.out.println(">>>>>>>> end \t: "+(calDay*100+100));

		RandomAccessFile file = new RandomAccessFile(fileName,"r");
		String line = file.readLine();
		while(line!=null){
			if(count>=startSeq && count<=endSeq){
				System.out.println(">>>>>> count : "+count);
				// The trimmed line is the dmmaster key; lines with no record are only counted.
				if(dm.equal(line.trim())){
					String phoneNo = dm.get("mobilePhone");
					String customerName = dm.get("firstName").trim()+" "+dm.get("lastName").trim();
					// The reference is the policy number, "W" and characters 2 to 5 of runDate,
					// e.g. "5908" from "25590829".
					String referenceNo =  dm.get("policyNo")+"W"+runDate.substring(2,6);
					if(!M.itis(phoneNo,'0')&&phoneNo.trim().length()==10){
						// The message embeds the customer name and the raw file line between fixed
						// text.
						String message = M.stou(
							"\u00b7\u00d2\u00a7 \u00ba\u00c1\u00a8.\u00e4\u00b7\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 \u00c1\u00d5\u00a4\u00c7\u00d2\u00c1\u00c2\u00d4\u00b9\u00b4\u00d5\u00e0\u00c3\u00d5\u00c2\u00b9\u00e0\u00aa\u00d4\u00ad\u00b7\u00e8\u00d2\u00b9"+
							customerName+
							" \u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec "+line+
							" \u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9\u00c7\u00d4\u00b8\u00d5\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00a8\u00d2\u00a1\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4 \u00e0\u00bb\u00e7\u00b9\u00c7\u00d4\u00b8\u00d5\u00aa\u00d3\u00c3\u00d0\u00ba\u00d1\u00b5\u00c3\u00e0\u00a4\u00c3\u00b4\u00d4\u00b5\u00e0\u00be\u00d5\u00c2\u00a7\u00b7\u00e8\u00d2\u00b9\u00ca\u00e8\u00a7\u00e1\u00bf\u00a1\u00aa\u00ec\u00cb\u00b9\u00e9\u00d2\u00ba\u00d1\u00b5\u00c3\u00e0\u00a4\u00c3\u00b4\u00d4\u00b5\u00a1\u00c5\u00d1\u00ba\u00c1\u00d2\u00c2\u00d1\u00a7"+
							"\u00e0\u00ba\u00cd\u00c3\u00ec 02-246-9511 \u00b7\u00e8\u00d2\u00b9\u00a8\u00d0\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00ba\u00d1\u00b5\u00c3\u00a1\u00d3\u00b9\u00d1\u00c5\u00e2\u00c5\u00b5\u00d1\u00ca\u00b7\u00d1\u00b9\u00b7\u00d5 \u00a8\u00d3\u00b9\u00c7\u00b9 200 \u00ba\u00d2\u00b7 \u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00e2\u00b7\u00c3 02-246-9713 \u00b4\u00e8\u00c7\u00b9\u00c1\u00d5\u00a8\u00d3\u00b9\u00c7\u00b9\u00a8\u00d3\u00a1\u00d1\u00b4");
						
						// The display name is the customer name with a fixed prefix, and the type
						// is fixed as "DM08".
						addToForSend(phoneNo,M.stou("\u00a4\u00d8\u00b3")+customerName,message,referenceNo,sendDate,"DM08");
					}else{
						// an invalid phone number advances the counter one extra step
						count++;
					}
		    	}
			}
		    count++;
			line = file.readLine();
		}
	}

	/**
	 * Works like the birthday sender's helper, but the caller supplies smsType. The lock on fseq
	 * covers the counter read and update. "00001" is used without being stored when fseq has no
	 * last record.
	 */
	public void addToForSend(String phoneNo,String name,String message,String referenceNo,String sendDate,String smsType){
		String lastSeq = "00001";
		fseq.lock();
		if(fseq.last()){
			lastSeq = M.inc(fseq.get("seqNo"));
			fseq.set("seqNo",lastSeq);
			fseq.update();
		}
		fseq.release();
			
		fsms.set('0');
		fsms.set("sendDate",sendDate);
		fsms.set("transDate",DateInfo.sysDate());
		fsms.set("seqNo",lastSeq);
		fsms.set("receiver",phoneNo);
		fsms.set("smsType",smsType);
		fsms.set("message",message);
		fsms.set("salesName",name);
		fsms.set("referenceNo",referenceNo);
		if(!fsms.insert()) System.out.println("fail to insert shortmsg:"+fsms.lastError());

		fsend.set(' ');
		fsend.set("transDate",fsms.get("transDate"));
		fsend.set("seqNo",fsms.get("seqNo"));
		// Insert failures are printed but not thrown, so sendSMS keeps going through the file.
		if(!fsend.insert()) System.out.println("fail to insert forsend:"+fsend.lastError());


	}

	public static void main(String[]args){
		try{
			SMSDMChangePayment payment = new SMSDMChangePayment();
			String runDate = DateInfo.sysDate();
			String sendDate = DateInfo.sysDate();
			// args[0] is the file name; args[1] and args[2] override runDate and sendDate in that
			// order.
			if(args.length>=2) runDate = args[1];
			if(args.length>=3) sendDate = args[2];
			payment.sendSMS(args[0],runDate,sendDate);
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}
	}
}
