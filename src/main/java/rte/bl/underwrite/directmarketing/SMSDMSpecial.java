/*
 * Reads phone numbers from fixed text files and queues one short message for each. The no-argument
 * constructor, run by main, opens the shortmsg, forsend and seqno records. It reads sms4.txt and
 * checks each line, collecting phone and message pairs in a Vector. It then passes each pair to
 * addToForSend, which takes the next sequence number and writes a linked shortmsg row and forsend
 * row. The boolean constructor instead loads four files into a keyed TempFile and reports phone
 * numbers that repeat.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

class SMSDMSpecial{
	/**
	 * These handles are opened only by the no-argument constructor, so addToForSend needs that
	 * constructor to have run first.
	 */
	Mrecord fseq;
    Mrecord fsend;
    Mrecord fsms;
    
    /**
     * Never reassigned in this class, so every shortmsg row gets this same sendDate.
     */
    String sendDate = "00000000";

	public static void main(String[] arg) {
		new SMSDMSpecial();
	}
	
	SMSDMSpecial(boolean ok) { //temp File
		try{
			// Keyed on phoneNo so that equal() finds a number already added; the first file that
			// holds a number keeps it.
			TempFile temp = new TempFile(new String[] { "phoneNo","file" }, new int[] { 10,1 });
			temp.setNoOfKey(1);
			temp.setKey(0, new String[] { "phoneNo" });

			//เบอร์จะไป 
			String fdNameTxt   ="/c/rte/bl/underwrite/directmarketing/sms1.txt" ;
			RandomAccessFile   rd = new RandomAccessFile(fdNameTxt,"r")  ;
			int line = 0;
			String recSt = rd.readLine();
			int count = 0;
			while(recSt!=null){
				// The phone is the first 10 characters; a shorter line throws, and the catch below
				// ends all remaining reading.
				String sendPhone = recSt.substring(0,10);
				// On a hit the stored row is printed, so a number in sms1 and sms3 prints "file:1
				// search File3".
				if (temp.equal(sendPhone))
					System.out.println("-----Dup:"+temp.get("phoneNo")+
							  	" file:"+temp.get("file") +
					" search File1");
		    	else{
		    	    temp.set("phoneNo",sendPhone);
		    	    temp.set("file","1");
		    	 	temp.add();
		    	    }

				recSt = rd.readLine();
			}
			
			// The same pass repeats for files 2, 3 and 4, each tagging new numbers with its own
			// file number.
			fdNameTxt   ="/c/rte/bl/underwrite/directmarketing/sms2.txt" ;
			rd = new RandomAccessFile(fdNameTxt,"r")  ;
			recSt = rd.readLine();
			while(recSt!=null){
				String sendPhone = recSt.substring(0,10);
				if (temp.equal(sendPhone))
					System.out.println("-----Dup:"+temp.get("phoneNo")+
							  	" file:"+temp.get("file") +
					" search File2");
		    	else{
		    	    temp.set("phoneNo",sendPhone);
		    	    temp.set("file","2");
		    	 	temp.add();
		    	    }

				recSt = rd.readLine();
			}
			
			fdNameTxt   ="/c/rte/bl/underwrite/directmarketing/sms3.txt" ;
			rd = new RandomAccessFile(fdNameTxt,"r")  ;
			line = 0;
			recSt = rd.readLine();
			count = 0;
			while(recSt!=null){
				String sendPhone = recSt.substring(0,10);
				if (temp.equal(sendPhone))
					System.out.println("-----Dup:"+temp.get("phoneNo")+
							  	" file:"+temp.get("file") +
					" search File3");
		    	else{
		    	    temp.set("phoneNo",sendPhone);
		    	    temp.set("file","3");
		    	 	temp.add();
		    	    }

				recSt = rd.readLine();
			}
			
			fdNameTxt   ="/c/rte/bl/underwrite/directmarketing/sms4.txt" ;
			rd = new RandomAccessFile(fdNameTxt,"r")  ;
			line = 0;
			recSt = rd.readLine();
			count = 0;
			while(recSt!=null){
				String sendPhone = recSt.substring(0,10);
				if (temp.equal(sendPhone))
					System.out.println("-----Dup:"+temp.get("phoneNo")+
							  	" file:"+temp.get("file") +
					" search File4");
		    	else{
		    	    temp.set("phoneNo",sendPhone);
		    	    temp.set("file","4");
		    	 	temp.add();
		    	    }

				recSt = rd.readLine();
			}
		}catch(Exception ex){System.out.println(ex.getMessage());}
	
	}
	
	
	SMSDMSpecial() { 
		try {
		    fsms  = Masic.opens("shortmsg@cusms");
		    fsend = Masic.opens("forsend@cusms");
		    fseq  = Masic.opens("seqno@cusms");
		    
			Vector data = new Vector();
		    String lastSeq = "00001";
		    String msg=M.stou("27 มิย.นี้เรามีนัดชมToyStory SFลาดพร้าวรับบัตร15.00น.แล้วพบกันค่ะ");
		    
		    
			String fdNameTxt   ="/c/rte/bl/underwrite/directmarketing/sms4.txt" ;
			RandomAccessFile rd = new RandomAccessFile(fdNameTxt,"r")  ;
			
			int line = 0;
			String recSt = rd.readLine();
			int count = 0;
			while(recSt!=null){
			  String sendPhone = recSt.substring(0,10);
			  System.out.print("sendPhone="+sendPhone);
			  System.out.println("msg="+msg);
			  // A false result ends the whole read at this line.
			  if (!M.match(2,sendPhone.substring(0,3),0,"08",0)){
				  line++;
				  // line is incremented before printing, so a failing third line prints 3; lines
				  // already collected are still sent below.
				  System.out.println(M.stou("ข้อมูลไม่ถูกต้อง บรรทัดที่")+line);
				  break;
			  } else if (msg.trim().length()>70){
				  line++;
				  System.out.println(M.stou("ข้อความยาวเกินบรรทัดที่")+line);
				  break;
			  } else {
				System.out.println("Send Phone No:" + sendPhone + " msg:" + msg);
				String[] stDat = {sendPhone,msg};
			    data.addElement(stDat);
			    recSt = rd.readLine();
			    line++;
			  }//else check data  
			}//loop
			line = 0;
			int fail = 0;
			String[] stDat;
			
			System.out.println("-----dataSize=" + data.size());
			//record insert
			 for(int i=0; i<data.size(); i++) {
				stDat = (String[]) data.elementAt(i); 
	        
				// The phone number is passed as both receiver and name, so salesName holds the
				// phone number.
				addToForSend(stDat[0], stDat[0], stDat[1]);
				    
				count++;
				    
			 } //loop
			System.out.println("-----count=" + count);
		} catch (Exception ex) {
			System.out.println("Error=" + ex.getMessage());
		}
	}
	
	void addToForSend(String phoneNo, String name, String message) {
			String lastSeq = "00001";
			
			System.out.print("name:"+name);
			System.out.print(" phone:"+phoneNo);
			System.out.println(" message:"+message+" length:"+message.length());
			
			// The lock is held from reading the last seqNo until after the update; if last() is
			// false, the default "00001" is used and nothing is written back.
			fseq.lock();
			if (fseq.last()) {
				lastSeq = M.inc(fseq.get("seqNo"));
				fseq.set("seqNo", lastSeq);
				fseq.update();
			}
			fseq.release();

			fsms.set('0');
			fsms.set("sendDate", sendDate);
			fsms.set("transDate", DateInfo.sysDate());
			fsms.set("seqNo", lastSeq);
			fsms.set("receiver", phoneNo);
			fsms.set("smsType", "DM06"); 
			fsms.set("message", message);
			fsms.set("salesName", name);
			if (!fsms.insert())
				System.out.println("fail to insert shortmsg:" + fsms.lastError());
			
			// The forsend row copies transDate and seqNo from the shortmsg row to link the two,
			// and it is inserted whether or not that insert succeeded.
			fsend.set(' ');
			fsend.set("transDate", fsms.get("transDate"));
			fsend.set("seqNo", fsms.get("seqNo"));
			if (!fsend.insert())
				System.out.println("fail to insert forsend:" + fsend.lastError());
		}
}
