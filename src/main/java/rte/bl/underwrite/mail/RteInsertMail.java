/*
 * Records an outgoing mail and its attachments in the testmail store. result reads nine positional
 * values from a Vector and takes a new ID from the emailid counter. It then inserts one emailmain
 * row, plus one emailattach row and one copied content file for each attachment, and returns the
 * ID.
 */
package rte.bl.underwrite.mail;

import java.util.Vector;

import manit.M;
import manit.MasicInputStream;
import manit.MasicOutputStream;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertMail extends Mrte {

	public boolean paramOK(Object param) { return param instanceof Vector; }	
	public Object result(Object param)throws Exception{		
		// Positions 0 to 7 are turned into strings with toString, so a null element there throws;
		// position 8 must be a Vector of String arrays.
		Vector data = (Vector)param;
		String userID = data.get(0).toString();
		String section = data.get(1).toString();
		String sender = data.get(2).toString();
		String emailType = data.get(3).toString();
		String receiverName = data.get(4).toString();
		String receiver = data.get(5).toString();
		String subject = data.get(6).toString();
		String referenceNo = data.get(7).toString();
		Vector attaches = (Vector)data.get(8);
		
		String emailID = getMailID();
		
		Mrecord mrc = CFile.opens("testmail","emailmain");
		
		mrc.set(' ');
		mrc.set("emailID",emailID);
		mrc.set("emailType",emailType);
		// Send date, send time and send result start zero-filled or blank in the new row.
		mrc.set("sendDate","00000000");
		mrc.set("sendTime","000000");
		mrc.set("userID",userID);
		mrc.set("section",section);
		mrc.set("sender",sender);
		mrc.set("receiver",receiver);
		mrc.set("receiverName",receiverName);
		mrc.set("sendResult","");
		mrc.set("subject",subject);
		mrc.set("referenceNo",referenceNo);
		CFile.insert(mrc);
		
		insertAttach(emailID,attaches);
		
		return emailID;
	}
	private void insertAttach(String mailID,Vector attaches)throws Exception{
		Mrecord mrc = CFile.opens("testmail","emailattach");
		for( int i = 0 ; i < attaches.size() ; i++){
			// Each attachment is a String array with the description at index 0 and the source
			// file name at index 1.
			String info[] = (String[])attaches.get(i);
			// Sequence is the 1-based position of the attachment, passed through M.setlen to two
			// characters, and it also goes into the copied file's name.
			String sequence = M.setlen(M.itoc(i+1),2);
			mrc.set(' ');
			mrc.set("emailID",mailID);
			mrc.set("sequence",M.setlen(M.itoc(i+1),2));
			mrc.set("fileDescription",info[0]);
			CFile.insert(mrc);
			
			String fileName = "emailfile"+mailID+sequence+"@"+"testmail";
			MasicInputStream in = new MasicInputStream(info[1]);
			MasicOutputStream out = new MasicOutputStream(fileName);
			// The whole source is read with one read call into a buffer sized by available().
			byte buffer[] = new byte[in.available()];			
			in.read(buffer);
			out.write(buffer);
			out.close();
			in.close();
		}
	}
	public String getMailID()throws Exception{
		String fileName = "emailid@testmail";
		// The counter file is created on first use.
		if(! CFile.isFileExist(fileName))CFile.build(fileName);
		Mrecord mrc = CFile.opens(fileName);
		// The lock spans the read and the increment, so two callers cannot read the same nextID;
		// release runs in finally even if update throws.
		mrc.lock();
		// This start value is used when the counter file has no record yet; nextID is then stored
		// as M.inc of it.
		String emailID = M.setlen("1",6);
		try{
			if(mrc.first()){
				emailID = mrc.get("nextID");
			}
			mrc.set("nextID",M.inc(emailID));
			CFile.update(mrc);
		}catch(Exception e){
			throw e;
		}finally{
			mrc.release();
		}
		return emailID;
	}

}
