/*
 * Builds a temporary file describing one reinsurance record and the rows linked to it, and returns
 * the file's name. result unpacks the key, key number and direction, and btReinsfile opens the
 * output stream and writes the chosen reinsure row. It then passes that row's cession, idxName and
 * pStatus to the writers for name, history, extended terms, observations, claims and payments, in
 * that fixed order. Every output line is a two-letter tag, then the raw bytes of one record, then
 * a newline. Related rows are found by positioning at the cession and reading forward while the
 * first six characters of the key field still match.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.AppException;
import utility.support.ReinsMsg;

public class MrtaCreateShwReinsTemp extends Mrte {

	static final long serialVersionUID = 25550720001L;

	/**
	 * result reads the three elements as a String key, an Integer key number and an Integer op, so
	 * the check is for an array of 3.
	 */
	public boolean paramOK(Object param) {		
		return CheckParam.checkObjectArray(param, 3);
	}

	public Object result(Object param) throws Exception {
		Object[] o = (Object[])param;
		String key = (String)o[0];
		int keyNo = ((Integer)o[1]).intValue();
		int op = ((Integer)o[2]).intValue();
		System.out.println("btReinsfile  key : "+key+"  keyNo : "+keyNo+"  op : "+op);
		String tempName= btReinsfile(key,keyNo,op);
		System.out.println("after btReinsfile");
		// The caller receives the temp file's name as bytes, not its contents.
		return tempName.getBytes();
	}
	
	public String btReinsfile(String key, int keyNo, int op)
		throws Exception {
		System.out.println("btReinsfile : "+key+"  "+keyNo+"  "+op);
		// Tags the name with M.systime() so calls made at different times write to different
		// files.
		String filename = "reinstmp" + M.systime() + "@unwcreinstmpfile";
		MasicOutputStream out = new MasicOutputStream(filename);
		try {
		// writeReinsure must run first: the cession, idxName and pStatus it returns, at indexes 0,
		// 1 and 2, are the keys for every later writer.
		String[] anykey = writeReinsure(out, op, keyNo, key);
		writeReName(out, anykey[1]);				
		writeNameHistory(out, anykey[0], anykey[1]);
		writeExtended(out, anykey[0], anykey[2]);
		writeObservs(out, anykey[0]);
		writeClaim(out, anykey[0]);
		writePayment(out, anykey[0]);
		} finally {
			out.close();
		}
		return filename;
	}
	
	public String[] writeReinsure(MasicOutputStream out, int op, int keyNo, String key)
		throws Exception {
		System.out.println("op ; " + op);
		Record brec = null;
		// 1 = equal, 2 = previous, 3 = next
		switch (op) {
			case 1 :
				brec = getEquRec(keyNo, key);
				break;
			case 2 :
				brec = getPrevRec(keyNo, key);
				break;
			case 3 :
				brec = getNextRec(keyNo, key);
				break;		
		}

		byte [] code = "RE".getBytes();
		// Any op other than 1, 2 or 3 leaves brec null, and this getBytes call throws
		// NullPointerException.
		byte [] b = brec.getBytes();
		byte [] endLine = "\n".getBytes();
		// Line layout: "RE" at offset 0, the record bytes from 2, the newline after them; e.g. a
		// 100-byte record gives a 103-byte line.
		byte [] bs = new byte[code.length+b.length+endLine.length];
		M.strmove(code.length, code, 0, bs, 0);
		M.strmove(b.length, b, 0, bs, code.length);
		M.strmove(endLine.length, endLine, 0, bs, code.length+b.length);
		out.write(bs);			
	
		return new String[]{brec.get("cession"), brec.get("idxName"), brec.get("pStatus")};
	}
	public void writeNameHistory(MasicOutputStream out, String cession, String idxName)
 		throws Exception {
		byte [] rnbyte = null; 
		boolean rnok = false;
		int rnlen = 0;
		Record rec = null;
			Mrecord hsfile = CFile.opens("reinshistory@cunderwrite");
			Mrecord rnfile = CFile.opens("rename@cunderwrite");
			// Starts at the first key at or after cession and stops at end of file or at the first
			// row whose cession field differs from the parameter in its first 6 characters.
			for (boolean ok = hsfile.equalGreat(cession) && M.match(6,hsfile.get("cession"),0, cession,0) ; ok ; ok = hsfile.next() && M.match(6,hsfile.get("cession"),0, cession,0)) {
				byte [] hcode = "HS".getBytes();
				byte [] hsbyte = hsfile.copy().getBytes();
				byte [] rcode = null;				
				// The line length is summed piece by piece: 2 for "HS", the history bytes, 1 for
				// the marker, the name bytes only when found, and 1 for the newline; e.g.
				// 2+80+1+60+1 = 144.
				rnlen = hcode.length+hsbyte.length;				
				// "&" followed by the name record when found, otherwise "@" alone
				if (rnfile.equal(idxName)) {
					rcode = "&".getBytes();	
					rnbyte = rnfile.copy().getBytes();
					rnlen += rcode.length+rnbyte.length;
					rnok=true;					
				} else {
					rcode = "@".getBytes();
					rnlen += rcode.length;
				}
				byte [] endLine = "\n".getBytes();
				rnlen += endLine.length;
				byte [] dbyte = new byte[rnlen];
				M.strmove(hcode.length, hcode, 0, dbyte, 0);
				M.strmove(hsbyte.length, hsbyte, 0, dbyte, hcode.length);
				M.strmove(rcode.length, rcode, 0, dbyte, hcode.length+hsbyte.length);
				// The same idxName is looked up on every row, so every HS line of one call gets
				// the same marker form.
				if(rnok)
					M.strmove(rnbyte.length, rnbyte, 0, dbyte,hcode.length+hsbyte.length+rcode.length);
				// The newline goes in the last byte, placed from rnlen so it follows whichever
				// marker form was used.
				M.strmove(endLine.length, endLine, 0, dbyte, rnlen-endLine.length);
				out.write(dbyte);					
			}
			hsfile.close();
			rnfile.close();
	}

	public void writeReName(MasicOutputStream out, String idxName)
		throws Exception {
		boolean ok = false;  		
		Mrecord rnfile = CFile.opens("rename@cunderwrite");
		// Writes at most one RN line, and none when idxName has no rename row.
		if (rnfile.equal(idxName)) {			
			byte [] code = "RN".getBytes();
			byte [] rnbyte = rnfile.copy().getBytes();
			byte [] endLine = "\n".getBytes();
			byte [] bs = new byte[code.length+rnbyte.length+endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(rnbyte.length, rnbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+rnbyte.length);
			out.write(bs);			
		}
		rnfile.close();
	}

	public void writeExtended(MasicOutputStream out, String cession, String pStatus)
		throws Exception {
		boolean ok = false;
		Mrecord exfile = CFile.opens("rextended@cunderwrite");
		// by pStatus
		if (pStatus.charAt(0) != 'I') {
			if (pStatus.charAt(0) == 'U') {
				if (exfile.equal(cession+"PU"))
					ok = true;
			} else if(pStatus.charAt(0) == 'E' 	
						|| pStatus.charAt(0) == 'O' 
						|| pStatus.charAt(0) == 'Y' 			
						|| pStatus.charAt(0) == 'A' ) {
				if (exfile.equal(cession+"ET"))
					ok = true;
			}
		}
		if (ok){
			byte [] code = "EX".getBytes();
			byte [] exbyte = exfile.copy().getBytes();
			byte [] endLine = "\n".getBytes();
			byte [] bs = new byte[code.length+exbyte.length+endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(exbyte.length, exbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+exbyte.length);
			out.write(bs);
		}			
		// The SP lookup runs for every pStatus, so a record can produce an EX line, an SP line,
		// both or neither.
		if (exfile.equal(cession+"SP")){
			byte [] code = "SP".getBytes();
			byte [] exbyte = exfile.copy().getBytes();
			byte [] endLine = "\n".getBytes();
			byte [] bs = new byte[code.length+exbyte.length+endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(exbyte.length, exbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+exbyte.length);
			out.write(bs);
		}
		exfile.close();			
	}

	public void writeObservs(MasicOutputStream out, String cession)
		throws Exception {
		Record rec = null;		
		Mrecord file = CFile.opens("observs@cunderwrite");		
		// Same six-character prefix scan as the history writer, but observs rows are matched on
		// keyLine instead of cession.
		for (boolean ok = file.equalGreat(cession) && M.match(6,file.get("keyLine"),0, cession,0) ; ok ; ok = file.next() && M.match(6,file.get("keyLine"),0, cession,0)) {
			byte [] code = "OB".getBytes();
			byte [] obbyte = file.copy().getBytes();
			byte [] endLine = "\n".getBytes();
			byte [] bs = new byte[code.length+obbyte.length+endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(obbyte.length, obbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+obbyte.length);
			out.write(bs);
		}
		file.close();
	}

	public void writeClaim(MasicOutputStream out, String cession)
		throws Exception {
		Record rec = null;		
		Mrecord file = CFile.opens("claim@cunderwrite");		
		for (boolean ok = file.equalGreat(cession) && M.match(6,file.get("cession"),0, cession,0) ; ok ; ok = file.next() && M.match(6,file.get("cession"),0, cession,0)) {	
			byte [] code = "CL".getBytes();
			byte [] clbyte = file.copy().getBytes();
			byte [] endLine = "\n".getBytes();
			byte [] bs = new byte[code.length+clbyte.length+endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(clbyte.length, clbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+clbyte.length);
			out.write(bs);
		}
		file.close();
	}

	public void writePayment(MasicOutputStream out, String cession)
		throws Exception {
			System.out.println("in writePayment cession:"+cession);
		Record rec = null;		
		Mrecord pfile = CFile.opens("payment@cunderwrite");	
			System.out.println("in writePayment cession:"+cession);
		// One PY line for each payment row whose cession shares the first six characters; the
		// console lines only trace the scan.
		for (boolean ok = pfile.equalGreat(cession) && M.match(6,pfile.get("cession"),0, cession,0) ; ok ; ok = pfile.next() && M.match(6,pfile.get("cession"),0, cession,0)) {	
				System.out.println("in Payment cession:"+cession+" submitDate:"+pfile.get("submitDate"));
			byte [] code = "PY".getBytes();
			byte [] pbyte = pfile.copy().getBytes();
			byte [] endLine = "\n".getBytes();
			byte [] bs = new byte[code.length+pbyte.length+endLine.length];
			M.strmove(code.length, code, 0, bs, 0);
			M.strmove(pbyte.length, pbyte, 0, bs, code.length);
			M.strmove(endLine.length, endLine, 0, bs, code.length+pbyte.length);
			out.write(bs);		
		}
		pfile.close();
	}	

	public Record getEquRec(int keyNo, String key) throws Exception {		
		Record rec = null;
		System.out.println("keyNo : "+keyNo+"  key : "+key);
		Mrecord file = CFile.opens("reinsure@cunderwrite");
		// Key number 0 means key holds a first and last name separated by a space; any other value
		// looks the whole key up on reinsure index 1.
		if (keyNo == 0) {
			String nameID = "";
			Mrecord name = CFile.opens("rename@cunderwrite");
			name.start(1);	
			// key must contain a space, or indexOf gives -1 and substring throws; only the part
			// before the first space is searched, e.g. "AAA BBB" gives fname "AAA".
			int t = key.indexOf(" ");
			String fname = key.substring(0,t);
			String lname = key.substring(t);				
			System.out.println("fname :  "+fname+"   lname : "+lname);
			// Scans rename index 1 while firstName equals fname; nameID ends as the idxName of the
			// last such row, or stays empty when none matches.
			for (boolean ok = name.equal(fname) ; ok && M.cmps(name.get("firstName"), fname) == 0; ok=name.next()) 				
				nameID = name.get("idxName");
			// The chosen idxName is looked up on reinsure index 3; no match throws AppException
			// with code 9.
			file.start(3);
			if (file.equal(nameID))
				rec = file.copy();
			file.close();
			name.close();	
			if (rec == null) {
				throw new AppException(ReinsMsg.GetEquError+":reinsure,Key = "+key,"9");
			}
			return rec;
		} else {
			file.start(1);
			if (file.equal(key))
				rec = file.copy();
			file.close();
			if (rec == null) {
				throw new AppException(ReinsMsg.GetEquError+":reinsure,Key = "+key,"9");
			}
			return rec;
		}		
	}
											 
	public Record getPrevRec(int keyNo, String key) throws Exception {
		Mrecord file = CFile.opens("reinsure@cunderwrite");
		// With keyNo 0 the first 6 characters are the index key and the rest is compared with
		// cession; otherwise the split is at 8, e.g. "ABCDEFGH123456" gives "ABCDEFGH" and
		// "123456". A key shorter than the split length throws.
		int len = 6;
		switch (keyNo) {
			case 0 :  len = 6;
				break;		
			default : len = 8;
				break;
		}
		// keyNo also serves as the index number, so the prefix is searched on index keyNo.
		file.start(keyNo);
		Record rec = null;
		// An empty key, or a prefix with no match, falls back to the first row of that index; an
		// empty table leaves rec null and raises the AppException.
		if (key.length() == 0) {
			if (file.first())
				rec = file.copy();
		} else if (file.equal(key.substring(0,len))) {
			// Steps forward until the row's cession equals the key suffix, then backs up one row;
			// if the suffix is never reached the loop stops when next fails.
			for (boolean more = true, ok = key.substring(len,key.length()).compareTo(file.get("cession")) == 0; !ok && more ; ok = (more = file.next()) && key.substring(len,key.length()).compareTo(file.get("cession")) == 0);	
			// Backs up one row from where the scan stopped, so a found suffix yields the row just
			// before it.
			file.previous();
			rec = file.copy();
		} else {
			if (file.first())
				rec = file.copy();
		}
		file.close();
		if (rec == null) {
			throw new AppException(ReinsMsg.GetPreviousError + ":reinsure,key = " + key, "9");
		}
		return rec;
	}

	public Record getNextRec(int keyNo, String key) throws Exception {
		Mrecord file = CFile.opens("reinsure@cunderwrite");
		int len;
		switch (keyNo) {
			// Same 6/8 split as getPrevRec, but here the whole key is searched and only the part
			// after len is compared with cession.
			case 0 :  len = 6;
				break;		
			default : len = 8;
				break;
		}
		file.start(keyNo);
		Record rec = null;		
		if (key.length() == 0) {
			if (file.first())
				rec = file.copy();
		} else if (file.equal(key)) {
			// After the exact match, steps past following rows while their cession equals the
			// suffix and returns the first that differs; e.g. with suffix 123456, rows 123456,
			// 123456, 123457 return the 123457 row.
			if (file.next()) {
				for (boolean ok = key.substring(len,key.length()).compareTo(file.get("cession")) == 0; ok; ok = file.next() && key.substring(len,key.length()).compareTo(file.get("cession")) == 0);
				rec = file.copy();
			} else{
				rec = file.copy();
			}	
		} else {//Not Found
			if(file.first())
				rec = file.copy();
		}
		file.close();
			if (rec == null) {
			throw new AppException(ReinsMsg.GetNextError + ":reinsure, key = "+key, "9");
		}
		return rec;
	}
}
