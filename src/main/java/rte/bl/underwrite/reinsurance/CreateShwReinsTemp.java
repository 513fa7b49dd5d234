/*
 * Writes one temp file of tagged lines for a single reinsurance cession and returns the file's
 * name. result unpacks the key, index and read mode, and btReinsfile calls the writers in a fixed
 * order. writeReinsure must run first, because the cession, idxName and pStatus it returns are the
 * keys that the rename, history, extended, observation, claim and payment writers use. Each line
 * holds a two-letter tag, the record bytes and a newline. The stream is closed in a finally block,
 * so it is released even when a writer throws.
 */
package rte.bl.underwrite.reinsurance;

import manit.M;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.AppException;
import utility.support.ReinsMsg;

public class CreateShwReinsTemp extends Mrte {
	
	static final long serialVersionUID = 25550720001L;
	
	/**
	 * Delegates to CheckParam.checkObjectArray with a count of 3, which matches the three slots
	 * that result reads.
	 */
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}

	/**
	 * Slot 0 must be a String and slots 1 and 2 Integers, or the casts throw ClassCastException.
	 * The file name is returned as bytes.
	 */
	public Object result(Object param) throws Exception {
		String reinsTempFileName = "";
		Object[] paramArray = (Object[])param;
		String reinsurCession = (String) paramArray[0];
		int readIndex = ((Integer) paramArray[1]).intValue();
		int readMode = ((Integer) paramArray[2]).intValue();
	
		System.out.println("btReinsfile");
		reinsTempFileName = btReinsfile(reinsurCession, readIndex, readMode);
		
		System.out.println("after btReinsfile");
		return reinsTempFileName.getBytes();
	}
    
	public String btReinsfile(String reinsurCession, int readIndex, int readMode) throws Exception {
		// The name joins a fixed prefix, the value of M.systime() and the @unwcreinstmpfile
		// suffix, and this same name is returned to the caller.
		String fn = "reinstmp" + M.systime() + "@unwcreinstmpfile";
		MasicOutputStream os = new MasicOutputStream(fn);
		String[] paramString = null;
		
		try {
		// Indices 0, 1 and 2 of the returned array hold cession, idxName and pStatus, and the
		// calls below depend on that order.
		paramString = writeReinsure(os, readMode, readIndex, reinsurCession);		
		writeReName(os, paramString[1]);
		writeNameHistory(os, paramString[0], paramString[1]);
		writeExtended(os, paramString[0], paramString[2]);
		writeObservs(os, paramString[0]);		
		writeClaim(os, paramString[0]);		
		writePayment(os, paramString[0]);
		} finally {
			os.close();
		}
		return fn;
    }
    
    /**
     * readMode 1 fetches the record matching the key, 2 the record before it and 3 the record
     * after it, all through readIndex. Each getter throws AppException instead of returning null.
     */
    public String[] writeReinsure(MasicOutputStream MOS, int readMode, int readIndex, String reinsurCession) throws Exception {
		Record reinsRec = null;

    	switch(readMode) {
	    	case 1:
	    		reinsRec = getEquRec(readIndex, reinsurCession);
	    		break;
	    	case 2:
	    		reinsRec = getPrevRec(readIndex, reinsurCession);
	    		break;
	    	case 3:
	    		reinsRec = getNextRec(readIndex, reinsurCession);
	    		break;
    	}
    	
    	byte[] head = "RE".getBytes();
    	
    	byte[] bA =  reinsRec.getBytes();
    	
    	byte[] e = "\n".getBytes();
    	
    	// The tag, record and newline are placed at offsets 0, head.length and head.length +
    	// bA.length, so a 300-byte record gives a 303-byte line.
    	byte[] refMsg = new byte[head.length + bA.length + e.length];
    	
    	M.strmove(head.length, head, 0, refMsg, 0);
		M.strmove(bA.length, bA,  0, refMsg, head.length);
		M.strmove(e.length, e, 0, refMsg, head.length + bA.length);    	
				
    	System.out.println("Reinsurance New String====>" + new String(refMsg));
		
    	MOS.write(refMsg);
    	return (new String[] { reinsRec.get("cession"), reinsRec.get("idxName"), reinsRec.get("pStatus") });
    }
    
    /**
     * Writes an HS line for each reinshistory record, starting at equalGreat(reinsurCession) and
     * stepping on with next() while M.match(0x6, ...) holds on the cession field. When rename has
     * idxName, the line carries "&" and the rename record; otherwise it carries only "@". A
     * 100-byte history record and an 80-byte rename record give 2+100+1+80+1 = 184 bytes, or 104
     * bytes without the rename record.
     */
    public void writeNameHistory(MasicOutputStream MOS, String reinsurCession, String idxName) throws Exception {
    	boolean morePlt = false;
    	int pltcount = 0;
    	byte[] e = null;
    	byte[] ext = null;
    	
		Mrecord histFl = CFile.opens("reinshistory@cunderwrite");
		Mrecord rnFl = CFile.opens("rename@cunderwrite");
		morePlt = histFl.equalGreat(reinsurCession) && 
					M.match(0x6, histFl.get("cession"), 0, reinsurCession, 0);
		while(morePlt) {
			var bs1 = "HS".getBytes();
			var bs2 = histFl.copy().getBytes();
			var extLen = 0;
			// "&" is followed by the rename record, "@" marks that there is none
			if(rnFl.equal(idxName)) {
				e = "&".getBytes();
				ext = rnFl.copy().getBytes();
				extLen = extLen + ext.length + e.length;
				pltcount = 1;
			} else {
				e = "@".getBytes();
				extLen = extLen + e.length;
			}
			var eLen = 0;				
			byte[] nl = "\n".getBytes();
			eLen = eLen + nl.length;
			
			var body = new byte[bs1.length + bs2.length + extLen + eLen];
			M.strmove(bs1.length, bs1, 0, body, 0);
			M.strmove(bs2.length, bs2, 0, body, bs1.length);
			M.strmove(e.length, e, 0, body, bs1.length + bs2.length);
			if(pltcount != 0) {
				M.strmove(ext.length, ext, 0, body, bs1.length + bs2.length + e.length);
			}
			// The newline goes into the last byte, which fits both the longer and the shorter
			// layout.
			M.strmove(nl.length, nl, 0, body, body.length - nl.length);
		
			MOS.write(body);	
			if(histFl.next()) {
				morePlt = M.match(0x6, histFl.get("cession"), 0, reinsurCession, 0);
			} else {
				morePlt = false;
			}
		}
    	    	
		histFl.close();
		rnFl.close();
    }
    
    /**
     * Writes at most one RN line, and only when the rename file has a record for idxName.
     */
    public void writeReName(MasicOutputStream MOS, String idxName) throws Exception {
    	byte[] body = null;
    	byte[] e = null;
    	
    	Mrecord rnFl = CFile.opens("rename@cunderwrite");
    	if(rnFl.equal(idxName)) {
    		body = "RN".getBytes();
    		var rNameRec = rnFl.copy().getBytes();
    		e = "\n".getBytes();
    		
    		byte[] str = new byte[body.length + rNameRec.length + e.length];
    		
    		M.strmove(body.length, body, 0, str, 0);
    		M.strmove(rNameRec.length, rNameRec, 0, str, body.length);
    		M.strmove(e.length, e, 0, str, body.length + rNameRec.length);
    		
    		MOS.write(str);	
    	}
    	rnFl.close();
    }
    
    /**
     * The first character of reinsstatus decides the EX lookup. 'U' looks up the cession plus
     * "PU", so cession "123456" gives "123456PU". 'E', 'O', 'Y' and 'A' look up the cession plus
     * "ET", and any other character writes no EX line. An empty status throws at charAt(0).
     */
    public void writeExtended(MasicOutputStream MOS, String reinsurCession, String reinsstatus) throws Exception {
    	byte[] e = null;
		var morePlt = false;
		
		Mrecord extdFl = CFile.opens("rextended@cunderwrite");

		if(reinsstatus.charAt(0) == 'I') {
			morePlt = false;
		} else if(reinsstatus.charAt(0) == 'U') {
			var extdPU = reinsurCession + "PU";
			morePlt = extdFl.equal(extdPU);
		} else if(reinsstatus.charAt(0) == 'E' || reinsstatus.charAt(0) == 'O' || reinsstatus.charAt(0) == 'Y' || reinsstatus.charAt(0) == 'A') {
			var extdET = reinsurCession + "ET";
			morePlt = extdFl.equal(extdET);
		}

		if(morePlt) {
			var bs1 = "EX".getBytes();
			var bs2 = extdFl.copy().getBytes();
			e = "\n".getBytes();
			
			byte[] remainder = new byte[bs1.length + bs2.length + e.length];
			M.strmove(bs1.length, bs1, 0, remainder, 0);
    		M.strmove(bs2.length, bs2, 0, remainder, bs1.length);
    		M.strmove(e.length, e, 0, remainder, bs1.length + bs2.length);
    		
			MOS.write(remainder);
		}
		
		// The SP lookup runs whatever the status, so a cession can yield an EX line, an SP line,
		// both or neither.
		var stmORttm = reinsurCession + "SP";
		if(extdFl.equal(stmORttm)) {
			var bs1 = "SP".getBytes();
			var bs2 = extdFl.copy().getBytes();
			e = "\n".getBytes();
			
			byte[] remainder = new byte[bs1.length + bs2.length + e.length];
			
			M.strmove(bs1.length, bs1, 0, remainder, 0);
    		M.strmove(bs2.length, bs2, 0, remainder, bs1.length);
    		M.strmove(e.length, e, 0, remainder, bs1.length + bs2.length);
    		
    		MOS.write(remainder);
		}
		extdFl.close();
    }    

    /**
     * Uses the same scan as the history writer, but matches on the keyLine field and writes OB
     * lines.
     */
    public void writeObservs(MasicOutputStream MOS, String reinsurCession)throws Exception {
    	byte[] body = null;
    	byte[] e = null;
    	boolean morePlt = false;
    	
		Mrecord obsFl = CFile.opens("observs@cunderwrite");
        morePlt = obsFl.equalGreat(reinsurCession) && 
        			M.match(0x6, obsFl.get("keyLine"), 0, reinsurCession, 0);		

		while(morePlt) {	
			body = "OB".getBytes();
			var keeper = obsFl.copy().getBytes();
			e = "\n".getBytes();
			
			byte[] obRec = new byte[body.length + keeper.length + e.length];
			
			M.strmove(body.length, body, 0, obRec, 0);
    		M.strmove(keeper.length, keeper, 0, obRec, body.length);
    		M.strmove(e.length, e, 0, obRec, body.length + keeper.length);
			
			MOS.write(obRec);
			if(obsFl.next()) {
				morePlt = M.match(0x6, obsFl.get("keyLine"), 0, reinsurCession, 0);
			} else {
				morePlt = false;
			}
		}
		obsFl.close();
    }
    
    /**
     * Writes a CL line for each claim record reached from equalGreat(reinsurCession) while the
     * cession field matches.
     */
    public void writeClaim(MasicOutputStream MOS, String reinsurCession) throws Exception {
    	byte[] body = null;
    	byte[] e = null;
    	boolean morePlt = false;
    	
    	Mrecord ClmFl = CFile.opens("claim@cunderwrite");
        morePlt = ClmFl.equalGreat(reinsurCession) && 
        			M.match(0x6, ClmFl.get("cession"), 0x0, reinsurCession, 0x0);
        
		while(morePlt) {
			body = "CL".getBytes();
			var keeper = ClmFl.copy().getBytes();
			e = "\n".getBytes();
			
			byte[] clmRec = new byte[body.length + keeper.length + e.length];
			
			M.strmove(body.length, body, 0, clmRec, 0);
    		M.strmove(keeper.length, keeper, 0, clmRec, body.length);
    		M.strmove(e.length, e, 0, clmRec, body.length + keeper.length);
			
			MOS.write(clmRec);
			if(ClmFl.next()) {
				morePlt = M.match(0x6, ClmFl.get("cession"), 0, reinsurCession, 0x0);
			} else {
				morePlt = false;
			}
		}
		ClmFl.close();
    }
    
    /**
     * Writes a PY line for each payment record whose cession field matches, scanning from
     * equalGreat(reinsurCession).
     */
    public void writePayment(MasicOutputStream MOS, String reinsurCession) throws Exception {
    	byte[] body = null;
    	byte[] e = null;
    	boolean morePlt = false;
    	
		System.out.println("in writePayment" + " cession:" + reinsurCession);
    	Mrecord pyFl = CFile.opens("payment@cunderwrite");
        morePlt = pyFl.equalGreat(reinsurCession) && M.match(0x6, pyFl.get("cession"), 0x0, reinsurCession, 0x0);
		
		while(morePlt) {
			body = "PY".getBytes();
			var keeper = pyFl.copy().getBytes();
			e = "\n".getBytes();
			
			byte[] pyRec = new byte[body.length + keeper.length + e.length];
			
			M.strmove(body.length, body, 0, pyRec, 0);
    		M.strmove(keeper.length, keeper, 0, pyRec, body.length);
    		M.strmove(e.length, e, 0, pyRec, body.length + keeper.length);
			
			MOS.write(pyRec);
			if(pyFl.next()) {
				morePlt = M.match(0x6, pyFl.get("cession"), 0, reinsurCession, 0x0);
			} else {
				morePlt = false;
			}
		}
		pyFl.close();
    }
    
    /**
     * start(readIndex) selects the index before equal searches it. The file is closed before the
     * miss check, and a miss raises AppException with code "9".
     */
    public Record getEquRec(int readIndex, String reinsurCession) throws Exception {
    	Record Rec = null;
    	Mrecord reinsfile = CFile.opens("reinsure@cunderwrite");
    	reinsfile.start(readIndex);
		if(reinsfile.equal(reinsurCession)) {
    		Rec = reinsfile.copy();
    	}
		reinsfile.close();
		if(Rec == null) throw new AppException(ReinsMsg.GetEquError + ":reinsure,Key = " + reinsurCession, "9");
    	return Rec;
    }

    
	/**
	 * Index 0 splits the key after 6 characters and other indexes after 8. The prefix is searched
	 * with equal, records are stepped through until the cession field equals the suffix, and
	 * previous() then returns the record before it. With index 1, key "ABCDEFGH0001" searches
	 * "ABCDEFGH" and compares "0001". An empty key or a missed prefix returns the first record.
	 */
	public Record getPrevRec(int readIndex, String reinsurCession) throws Exception {
		int compLen, lastIndex=6;
		Mrecord reinsfile = CFile.opens("reinsure@cunderwrite");
		
		switch(readIndex) {
			case 0:
				compLen = 6;
				break;
			default:
				compLen = 8;
		}
		
		reinsfile.start(readIndex);
		Record Rec = null;
		
		if(reinsurCession.length()==0) {
			if(reinsfile.first()) Rec = reinsfile.copy();
		} else {
			if(reinsfile.equal(reinsurCession.substring(0,compLen))) {
				boolean matchCess = reinsurCession.substring(compLen, reinsurCession.length()).compareTo(reinsfile.get("cession")) == 0 ? true : false;
				while(!matchCess) {
					
					if(reinsfile.next()) {
						matchCess = reinsurCession.substring(compLen, reinsurCession.length()).compareTo(reinsfile.get("cession")) == 0 ? true : false;
					} else {
						break;
					}
				}
				reinsfile.previous();
				Rec = reinsfile.copy();
			} else {
				if(reinsfile.first()) Rec = reinsfile.copy();
			}
		}
		reinsfile.close();
    	if(Rec == null) throw new AppException(ReinsMsg.GetPreviousError +":reinsure,key = " + reinsurCession, "9");
    	return Rec;
	}
    
	/**
	 * Here equal takes the whole key. The suffix is used only to skip the following records whose
	 * cession equals it, and the first record that differs is returned. If nothing follows the
	 * match, the matched record is returned. An empty key or a missed key returns the first
	 * record.
	 */
	public Record getNextRec(int readIndex, String reinsurCession) throws Exception {
		int compLen;
		Mrecord reinsfile = CFile.opens("reinsure@cunderwrite");
		Record Rec = null;
		
		switch(readIndex) {
			case 0:
				compLen = 6;

				break;
			default:
				compLen = 8;
		}
		reinsfile.start(readIndex);
		
		if(reinsurCession.length()==0) {
			if(reinsfile.first()) Rec = reinsfile.copy();
		} else {
			if(reinsfile.equal(reinsurCession)) {
				if(reinsfile.next()) {
					boolean matchCess = reinsurCession.substring(compLen, reinsurCession.length()).compareTo(reinsfile.get("cession")) == 0 ? true : false;
					while(matchCess) {
						if(reinsfile.next()) {
							matchCess = reinsurCession.substring(compLen, reinsurCession.length()).compareTo(reinsfile.get("cession")) == 0 ? true : false;
						} else {
							break;
						}
					}
					Rec = reinsfile.copy();
				} else {
					Rec = reinsfile.copy();
				}
			} else {
				if(reinsfile.first()) Rec = reinsfile.copy();
			}
		}
		reinsfile.close();
    	if(Rec == null) throw new AppException(ReinsMsg.GetNextError +":reinsure, key = " + reinsurCession, "9");
    	return Rec;
	}
}
