/*
 * Writes one MRTA reinsurance record and the rows linked to it into a new temporary file, and
 * returns the file name as bytes. result unpacks key, keyNo and op. btReinsfile selects the
 * reinsure record by op (1 exact, 2 previous, 3 next) through writeReinsure, which also returns
 * the policyNo+certNo and nameID keys. The later writers use those keys to append the name (RN),
 * name history (HS), observations (OB), claims (CL) and payments (PY), in that order. Each line is
 * a two-character tag, the record's raw bytes or text, and a newline. The stream is closed in a
 * finally block even when a writer throws.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Ms;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.AppException;
import utility.support.ReinsMsg;

public class MrtaRECreateShwReinsTemp extends Mrte {

	static final long serialVersionUID = 25550720001L;

	public MrtaRECreateShwReinsTemp() {
	}

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3); //number of object - check
	} 

	/**
	 * The parameters must be a String key followed by two Integers; any other type throws
	 * ClassCastException.
	 */
	public Object result(Object param) throws Exception {
		Object o[] = (Object[])param; // unpack parameters
		String key = (String)o[0];
		int keyNo = ((Integer)o[1]).intValue();
		int op = ((Integer)o[2]).intValue();
		String tempName = btReinsfile(key, keyNo, op);
		return tempName.getBytes();
	}
	
	public String btReinsfile(String key, int keyNo, int op) throws Exception{
		// M.systime() makes the name differ between calls, and the same name is returned to the
		// caller so it can read the file.
		String filename = "mrtareinstmp"+M.systime()+"@unwcreinstmpfile";
		MasicOutputStream out = new MasicOutputStream(filename);
		try {
		// anykey[0] is policyNo+certNo, used by the history, observation, claim and payment
		// writers; anykey[1] is nameID, used for the name lookups; anykey[2] (pStatus) is not used
		// here.
		String[] anykey = writeReinsure(out, op, keyNo, key);
		writeReName(out,anykey[1]);
		writeNameHistory(out,anykey[0],anykey[1]);
		writeObservs(out,anykey[0]);
		writeClaim(out,anykey[0]);
		writePayment(out,anykey[0]);
		} finally {
			out.close();
		}
		return filename;
	}
	
	public String[] writeReinsure(MasicOutputStream out, int op, int keyNo, String key) throws Exception{
		Record brec = null;
		// An op outside 1 to 3 leaves brec null, so brec.getBytes below throws
		// NullPointerException.
		switch (op) {
		case 1: brec = getEquRec(keyNo, key); break; 
		case 2: brec = getPrevRec(keyNo, key); break;
		case 3: brec = getNextRec(keyNo, key); break;
		}
		byte[] code = "RE".getBytes();
		byte[] b = brec.getBytes();
		byte[] endLine = "\n".getBytes();
		byte[] bs = new byte[code.length+ b.length+ endLine.length];
		M.strmove(code.length, code, 0, bs, 0);
		M.strmove(b.length, b, 0, bs, code.length); 
		M.strmove(endLine.length, endLine, 0, bs, code.length+ b.length);
		out.write(bs);
		return new String[] {brec.get("policyNo")+brec.get("certNo"),brec.get("nameID"),brec.get("pStatus")};
	}
	
	public void writeNameHistory(MasicOutputStream out, String key, String idxName) throws Exception{
		boolean rnok = false;
		int rnlen = 0 ;
		byte[] rnbyte = null;
		Record rec = null;
		Mrecord hsfile = CFile.opens("mrtareinshistory@cunderwrite");
		Mrecord rnfile = CFile.opens("name@mstperson");
		// A row belongs to the certificate while M.match over 12 characters of policyNo+certNo
		// agrees with key. The loop stops at the first row that does not agree or when next fails.
		boolean ok = hsfile.equalGreat(key) && M.match(12,hsfile.get("policyNo")+hsfile.get("certNo"),0,key,0);
		while (ok) {
			byte[] hcode = "HS".getBytes();
			byte[] hsbyte = hsfile.copy().getBytes();
			byte[] rcode ;
			// rnlen sizes the buffer exactly. Example: a 100-byte history row and an 80-byte name
			// row give 2+100+1+80+1 = 184; with no name row it is 2+100+1+1 = 104.
			rnlen = hcode.length + hsbyte.length;
			// The same idxName is looked up again on every pass, so each HS line carries either
			// "&" and the name row or just "@".
			if( rnfile.equal(idxName) ){
				rcode = "&".getBytes();
				rnbyte = rnfile.copy().getBytes(); 
				rnlen += rcode.length + rnbyte.length; // add rn
				rnok = true;
			}else{
				rcode = "@".getBytes();
				rnlen += rcode.length; // add only @
			}
			byte[] endLine = "\n".getBytes();
			rnlen += endLine.length; // add new line
			
			byte[] dbyte = new byte[rnlen];
			M.strmove(hcode.length, hcode, 0, dbyte, 0);
			M.strmove(hsbyte.length, hsbyte, 0, dbyte, hcode.length); 
			M.strmove(rcode.length, rcode, 0, dbyte, hcode.length+ hsbyte.length);
			if( rnok ) { M.strmove(rnbyte.length, rnbyte, 0, dbyte, hcode.length+ hsbyte.length + rcode.length); }
			// The newline always goes in the last byte, at rnlen-1, whichever marker was written.
			M.strmove(endLine.length, endLine, 0, dbyte, rnlen-endLine.length);
			out.write(dbyte);
			
			ok = hsfile.next() && M.match(12,hsfile.get("policyNo")+hsfile.get("certNo"),0,key,0);
			
		}
		hsfile.close();
		rnfile.close();
	}
	
	public void writeReName(MasicOutputStream out, String idxName) throws Exception{
		boolean done = false;
		boolean ok = false;
		Mrecord rnfile = CFile.opens("name@mstperson");
		// An RN line is text rather than raw record bytes: nameID, personID, preName and firstName
		// run together, then a space and lastName. Ms.utob fills a buffer sized by the character
		// count.
		if(rnfile.equal(idxName)){
			String data = "RN"+rnfile.get("nameID")+rnfile.get("personID")
						  +rnfile.get("preName")+rnfile.get("firstName") +" "+rnfile.get("lastName")+"\n";
			byte[] bs = new byte[data.length()];
			Ms.utob(data, bs, 0, bs.length);
			out.write(bs);
		}
		rnfile.close();
	}
	
	public void writeObservs(MasicOutputStream out, String key) throws Exception{
		Record rec = null;
		Mrecord file = CFile.opens("mrtaobservs@cunderwrite");
	
		// Observation rows are selected by the first 12 characters of keyLine rather than
		// policyNo+certNo.
		boolean ok = file.equalGreat(key) && M.match(12,file.get("keyLine"),0,key,0);
		while (ok) {
			byte[] code = "OB".getBytes();
			byte[] obbyte = file.copy().getBytes();
			byte[] endLine = "\n".getBytes();
			byte[] bs = new byte[code.length+ obbyte.length+ endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(obbyte.length, obbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+ obbyte.length);
			out.write(bs);
			ok = file.next() && M.match(12,file.get("keyLine"),0,key,0);
		}
		file.close();
	}
	
	public void writeClaim(MasicOutputStream out, String key) throws Exception{
		Record rec = null;
		Mrecord file = CFile.opens("mrtaclaim@cunderwrite");
	
		// Claim rows are selected the same way as history rows, with the tag "CL".
		boolean ok = file.equalGreat(key) && M.match(12,file.get("policyNo")+file.get("certNo"),0,key,0);
		while (ok) {
			byte[] code = "CL".getBytes();
			byte[] clbyte = file.copy().getBytes();
			byte[] endLine = "\n".getBytes();
			byte[] bs = new byte[code.length+ clbyte.length+ endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(clbyte.length, clbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+ clbyte.length);
			out.write(bs);
			ok = file.next() && M.match(12,file.get("policyNo")+file.get("certNo"),0,key,0);
			
		}
		file.close();
	}
	
	public void writePayment(MasicOutputStream out, String key) throws Exception{
		Record rec = null;
		Mrecord pfile = CFile.opens("mrtapayment@cunderwrite");
		
		// Payment rows are selected the same way, with the tag "PY".
		boolean ok = pfile.equalGreat(key) && M.match(12,pfile.get("policyNo")+pfile.get("certNo"),0,key,0);
		while (ok) {
			byte[] code = "PY".getBytes();
			byte[] pbyte = pfile.copy().getBytes();
			byte[] endLine = "\n".getBytes();
			byte[] bs = new byte[code.length+ pbyte.length+ endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(pbyte.length, pbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+ pbyte.length);
			out.write(bs);
			ok = pfile.next() && M.match(12,pfile.get("policyNo")+pfile.get("certNo"),0,key,0);
		}
		pfile.close();
	}

	/**
	 * With keyNo 1 the key is "first last", split at the first space; a key with no space makes
	 * substring throw. Index 3 on name is searched by the trimmed last name, and the rows with
	 * that last name are walked until the trimmed firstName equals fname. That nameID is then
	 * looked up on index 1 of mrtareinsure. Any other keyNo is an exact match on index 0. A miss
	 * throws AppException with code "9".
	 */
	public Record getEquRec(int keyNo, String key) throws Exception{
		Record rec = null;
		Mrecord file = CFile.opens("mrtareinsure@cunderwrite");
		if(keyNo==1){ //Search BY NAME 
			String nameID = "";
			Mrecord name = CFile.opens("name@mstperson");
			int t = key.indexOf(" ");
			String fname = key.substring(0,t);
			String lname = key.substring(t);
			name.start(3); // Start Index look in Opening Screen
			boolean ok = name.equal(lname.trim());
			while (ok && name.get("lastName").trim().equals(lname.trim())) {
				String firstName = name.get("firstName");
				if (firstName.trim().equals(fname)) {nameID = name.get("nameID"); break;} // found it
				ok = name.next();
			}
			if(nameID.equals("")){
				throw new AppException(ReinsMsg.GetEquError + "No Data : " + key, "9");
			}
			file.start(1);
			if(file.equal(nameID)){
				rec = file.copy();
			}
			file.close();
			name.close();
			if(rec == null){
				throw new AppException(ReinsMsg.GetEquError + "No Data : " + key, "9");
			}
			return rec;
		}else{
		file.start(0);
		if(file.equal(key)){
			rec = file.copy();
		}
		file.close();
		if(rec == null){
			throw new AppException(ReinsMsg.GetEquError + ":mrtareinsure,Key = " + key, "9");
		}
		return rec;
		}
	}
	
	/**
	 * keyNo 0 uses index 1 and a 13-character nameID key; any other keyNo uses index 0 and a
	 * 12-character policyNo+certNo key. A key shorter than that length makes substring throw. An
	 * empty key, or one with no match, returns the first record. On a match the loop walks forward
	 * to the row equal to the full key, then previous steps back one. Example: rows A, B, C with
	 * key B return A.
	 */
	public Record getPrevRec(int keyNo, String key) throws Exception{
		Mrecord file = CFile.opens("mrtareinsure@cunderwrite");
		int len = 6;
		switch(keyNo){
		case 0 :
			len = 13;
			file.start(1);
			break;
		default :
			len = 12; // policyNo + certNo
			file.start(0);
			break;
		}
		Record rec = null;
		int cmpResult = -1;
		if(key.length()==0){
			if(file.first()){
				rec = file.copy();
			}
		}else{ // key.length()!=0
			if(file.equal(key.substring(0,len))){
				if(len==13){
					key = key.substring(0,len);
					boolean ok = key.compareTo(file.get("nameID")) == 0;    
					// Loops until a row equals the full key, or until next() fails.
					while (!ok)  {
						if (!file.next()) break;
						ok = key.compareTo(file.get("nameID")) == 0;
					}
					file.previous();
					rec = file.copy();  
				}else{
					cmpResult = key.compareTo(file.get("policyNo")+file.get("certNo"));
					boolean ok = cmpResult == 0;
					while (!ok) {
						if (!file.next()) break;
						ok = key.compareTo(file.get("policyNo")+file.get("certNo")) == 0;
					}
					file.previous();
					rec = file.copy();  
				}
			}else{
				if(file.first()){
					rec = file.copy();
				}
			}
		}
		file.close();
		if(rec == null){
			throw new AppException(ReinsMsg.GetPreviousError + 
						":reinsure,key = " + key, "9");
		}
		return rec;
	}
	
	/**
	 * The match uses the whole key; a miss or an empty key returns the first record. On a match,
	 * next moves to the following row, and the loop keeps advancing while key.substring(len)
	 * equals policyNo+certNo. For a 12-character key on index 0 that substring is "", so the loop
	 * stops at once and the row after the match is returned. When next fails, the current record
	 * is copied.
	 */
	public Record getNextRec(int keyNo, String key) throws Exception{
		Mrecord file = CFile.opens("mrtareinsure@cunderwrite");
		int len;
		switch(keyNo){
		case 0 : 
			len = 13;
			file.start(1);
			break;
		default : 
			len = 12; // policyNo + certNo
			file.start(0);
			break;
		}
		Record rec = null;
		int cmpResult = 0;
		if(key.length()==0){
			if(file.first()){
				rec = file.copy();
			}
		}else{
			if(!file.equal(key)){
				if(file.first()){
					rec = file.copy(); 
				}
			}else{
				boolean ok = file.next();
				if(ok){
					cmpResult = key.substring(len,key.length()).compareTo(
						file.get("policyNo")+file.get("certNo"));
					ok = cmpResult == 0;
					while(ok)  {
						ok = file.next() && 
							key.substring(len,key.length()).compareTo(
								file.get("policyNo")+file.get("certNo")) == 0;
					}
					rec = file.copy();
				}else{
					rec = file.copy();
				}
			}
		}
		file.close();
		if(rec == null){
			throw new AppException(ReinsMsg.GetNextError + 
							":mrtareinsure, key = " + key, "9");
		}
		return rec;
	}
}
