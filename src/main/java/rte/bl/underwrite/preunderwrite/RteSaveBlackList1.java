/*
 * Saves blacklist entries of four kinds, chosen by an integer type, using an action code that
 * selects insert ("N"), update ("U") or delete (any other code). execute unpacks an Object array
 * holding the action, the type, the field strings and an optional Vector of comment rows. It
 * passes them to one save method and maps that method's boolean to a Result of 1 or 0, or to -1
 * carrying the exception message. Each save method opens its record file or files, inserts a
 * filled record for "N", and otherwise looks up the key before updating or deleting. The sale path
 * keeps a header record plus numbered comment rows that share the sale code.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class RteSaveBlackList1 implements Task{
	public Result execute(Object obj){
		int ok = 0;
		try{
			Object[] list = (Object[])obj;
			String[] fields;
			String action;
			int type;
			Vector comment = new Vector();
			// Any array shorter than three elements throws ArrayIndexOutOfBoundsException, which
			// is caught below and returned as -1. list[2] is only checked to be an Object[] before
			// the String[] cast, so an array of another element type fails with
			// ClassCastException, also reported as -1.
			if(list[0] instanceof String && list[1] instanceof Integer && list[2] instanceof Object[]){
				action = (String)list[0];
				type = ((Integer) list[1]).intValue();
				fields = (String[])list[2];
				// The comment Vector is optional; without a fourth element it stays empty, and
				// saveSale then writes no comment rows.
				if(list.length>3) 
					comment = (Vector)(list[3]); 
			}else{
				throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
			}
			// A type outside 0..3 matches no case, so ok stays 0 and the caller gets status 0.
			switch(type){
				case 0: ok = saveProvince(action,fields) ? 1: 0; break;
				case 1: ok = saveBranch(action,fields) ? 1: 0; break;
				case 2: ok = saveSale(action,fields,comment) ? 1: 0; break;
				case 3: ok = saveHospital(action,fields)? 1: 0; break;
			}
		}catch(Exception e){
			// Exceptions thrown inside the save methods end up here as well, so status -1 always
			// carries a message rather than a partial result.
			return new Result(e.getMessage(),-1);
		}
		if (ok==1)
			return new Result("",1);
		else
			return new Result("",0);
	}
	/**
	 * fields layout: province name, recordDate, blackListCode, employeeID, comment, reserve. The
	 * method returns false when the insert, update or delete fails, or when the key is not found
	 * for a non-"N" action.
	 */
	boolean saveProvince(String action, String[] fields)throws Exception{
		boolean found = false;
		boolean ok = false;
		Mrecord blackList = Masic.opens("provinceblacklist@cunderwrite");
		if(action.compareTo("N")==0){
			// Only the text before the first colon is stored, trimmed; for "Name : extra",
			// provinceName becomes "Name".
			blackList.set("provinceName",fields[0].split(":")[0].trim());
			blackList.set("recordDate",fields[1]);
			blackList.set("blackListCode",fields[2]);
			blackList.set("employeeID",fields[3]);
			blackList.set("comment",fields[4]);
			blackList.set("reserve",fields[5]);
			if (blackList.insert()){
				ok = true;
			}
		}else {
			// The lookup uses the same text before the colon, but it is not trimmed, so "Name :
			// extra" searches for "Name " with its trailing space.
			found = blackList.equal(fields[0].split(":")[0]);
			if(found){
				if(action.compareTo("U")==0){
					blackList.set("recordDate",fields[1]);
					blackList.set("blackListCode",fields[2]);
					blackList.set("employeeID",fields[3]);
					blackList.set("comment",fields[4]);
					blackList.set("reserve",fields[5]);
					if(blackList.update())
						ok = true;
				}else{
	  				// Any action other than "N" or "U" deletes the found record.
	  				if(blackList.delete())
	  					ok = true;
	  			}
  			}
  		}
  		return ok;
	}
	
	/**
	 * fields layout: branchCode, province, recordDate, blackListCode, comment, employeeID. comment
	 * and employeeID sit in the opposite order to the province layout.
	 */
	boolean saveBranch(String action, String[] fields)throws Exception{
		boolean found = false;
		boolean ok = false;
		Mrecord blackList = Masic.opens("branchblacklist@cunderwrite");
		if(action.compareTo("N")==0){
			blackList.set("branchCode",fields[0]);
			blackList.set("province",fields[1]);
			blackList.set("recordDate",fields[2]);
			blackList.set("blackListCode",fields[3]);
			blackList.set("comment",fields[4]);
			blackList.set("employeeID",fields[5]);
			if (blackList.insert())
				ok = true;
				
			
		}else {
		// The key is the whole of fields[0], with no colon splitting.
		found = blackList.equal(fields[0]);
			if(found){
	  			if(action.compareTo("U")==0){
	  				blackList.set("branchCode",fields[0]);
					blackList.set("province",fields[1]);
					blackList.set("recordDate",fields[2]);
					blackList.set("blackListCode",fields[3]);
					blackList.set("comment",fields[4]);
					blackList.set("employeeID",fields[5]);
					if(blackList.update())
						ok = true;
	  			}else{
	  				if(blackList.delete())
	  					ok = true;
	  			}
  			}
  		}
  		return ok;
	}

	/**
	 * commentRecord holds the salesblacklist header and blackList holds the blacklistcomment rows.
	 * Header fields: saleCode, first name, last name, branchName, province, recordDate,
	 * blackListCode, employeeID; on delete, fields[8] and fields[9] give applicationNo and yymm.
	 * Each comment row is a String[] of at least eight entries, where indexes 0 and 3 are not
	 * read.
	 */
	boolean saveSale(String action, String[] fields, Vector comment)throws Exception{
		boolean found = false;
		boolean ok = false;
		Mrecord commentRecord = CFile.opens("salesblacklist@cunderwrite");
		Mrecord blackList = CFile.opens("blacklistcomment@cunderwrite");
		if(action.compareTo("N")==0){
			
			// On "N" for a sale code that already has a header, the header is reactivated rather
			// than inserted again: only recordDate and status "Y" change, and a failed update
			// throws.
			if(commentRecord.equal(fields[0])){
				commentRecord.set("recordDate",fields[5]);
				commentRecord.set("status","Y");
				ok = commentRecord.update();
				if (!ok) 
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 update \u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d6\u00a1\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 "));
				// If the key search lands on a row with this sale code, the existing rows for that
				// code are removed before the Vector is written; otherwise the rows are only
				// inserted.
				if (blackList.great(fields[0])&&(blackList.get("saleCode").equals(fields[0]))){
					found = blackList.equalGreat(fields[0]);
					// Rows are walked in key order, and the walk stops at the first row with
					// another sale code, so other sales' comments are not touched.
					while(found && blackList.get("saleCode").equals(fields[0])){
						blackList.delete();
						found = blackList.next();
					}
					for(int i=0;i<comment.size();i++){
						String[] text = (String[])comment.elementAt(i);
						blackList.set("saleCode",fields[0]);
						blackList.set("applicationNo",text[1]);
						blackList.set("yymm",text[2]);
						// sequence is renumbered from 1 by position in the Vector rather than
						// taken from the row; three rows get "1", "2" and "3".
						blackList.set("sequence",""+(i+1));
						blackList.set("comment",text[4]);
						blackList.set("recordDate",text[5]);
						blackList.set("recordName",text[6]);
						blackList.set("releaseDate",text[7]);
						ok = blackList.insert();
						System.out.println("update comment ="+ok);
						// Throwing here leaves in place any rows already deleted or inserted
						// earlier in this call.
						if (!ok)
							throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 comment \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 U"));	
					}
				}else{
					int j = 0;
					for(int i=0;i<comment.size();i++){
						String[] text = (String[])comment.elementAt(i);
						blackList.set("saleCode",fields[0]);
						blackList.set("applicationNo",text[1]);
						blackList.set("yymm",text[2]);
						blackList.set("sequence",""+(i+1));
						blackList.set("comment",text[4]);
						blackList.set("recordDate",text[5]);
						blackList.set("recordName",text[6]);
						blackList.set("releaseDate",text[7]);
						ok = blackList.insert();
						System.out.println("inseart comment ="+ok);
						if (!ok)
							throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 comment \u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8 I"));		
					}
				}
			}else{
				// For a new sale, the header is inserted with status "Y" before any comment row.
				// Since ok is set true at the end, an empty Vector still counts as success.
				commentRecord.set("saleCode",fields[0]);
				commentRecord.set("saleFirstName",fields[1]);
				commentRecord.set("saleLastName",fields[2]);
				commentRecord.set("branchName",fields[3]);
				commentRecord.set("province",fields[4]);
				commentRecord.set("recordDate",fields[5]);
				commentRecord.set("blackListCode",fields[6]);
				commentRecord.set("employeeID",fields[7]);
				commentRecord.set("status","Y");
				if (!commentRecord.insert())
					throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 salesblack "));
				int j = 0;
				for(int i=0;i<comment.size();i++){
					String[] text = (String[])comment.elementAt(i);
					blackList.set("saleCode",fields[0]);
					blackList.set("applicationNo",text[1]);
					blackList.set("yymm",text[2]);
					blackList.set("sequence",""+(i+1));
					blackList.set("comment",text[4]);
					blackList.set("recordDate",text[5]);
					blackList.set("recordName",text[6]);
					blackList.set("releaseDate",text[7]);
					if (blackList.insert()){
						ok = true;		
					}else{
						throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 blacklistcomment "));
					}
				}
				ok = true;
			}
		}else {
			// For non-"N" actions the header must exist; an unknown sale code returns false and
			// changes nothing.
			found = commentRecord.equal(fields[0]);
			if(found){
	  			if(action.compareTo("U")==0){
	  				commentRecord.set("saleFirstName",fields[1]);
					commentRecord.set("saleLastName",fields[2]);
					commentRecord.set("branchName",fields[3]);
					commentRecord.set("province",fields[4]);
					commentRecord.set("recordDate",fields[5]);
					commentRecord.set("blackListCode",fields[6]);
					commentRecord.set("employeeID",fields[7]);
					if (commentRecord.update()){
						// ok is true only when the header update succeeded; otherwise the comment
						// lines are left untouched and ok stays false.
						ok = true;
						// On "U", the whole set of comment rows for the sale is replaced, in the
						// same way as the reactivation path under "N".
						found = blackList.equalGreat(fields[0]);
						while(found && blackList.get("saleCode").equals(fields[0])){
							blackList.delete();
							found = blackList.next();
						}
						for(int i=0;i<comment.size();i++){
						String[] text = (String[])comment.elementAt(i);
						blackList.set("saleCode",fields[0]);
						blackList.set("applicationNo",text[1]);
						blackList.set("yymm",text[2]);
						blackList.set("sequence",""+(i+1));
						blackList.set("comment",text[4]);
						blackList.set("recordDate",text[5]);
						blackList.set("recordName",text[6]);
						blackList.set("releaseDate",text[7]);
						if (!blackList.insert()){
							throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00c5\u00a7\u00e1\u00bf\u00e9\u00c1 blacklistcomment "));
							}
						}
					}
	  			}else{
		  			// Any other action removes only the comment rows matching sale code,
		  			// applicationNo and yymm, searched by their concatenated key.
		  			found = blackList.equalGreat(fields[0]+fields[8]+fields[9]);
					while(found &&  blackList.get("saleCode").equals(fields[0])&& blackList.get("applicationNo").equals(fields[8])&&blackList.get("yymm").equals(fields[9])){
						// ok reflects only the last delete in the loop, and stays false if no row
						// matched.
						ok = blackList.delete();
						found = blackList.next();
					}
		  			// When no comment row remains for the sale code, the header is deleted too,
		  			// and ok takes the result of that delete.
		  			if ((!blackList.great(commentRecord.get("saleCode")))|| (!(blackList.get("saleCode")).equals(commentRecord.get("saleCode")))){
		  				int j = 0;
		  				ok = commentRecord.delete();
		  			}
	  			}
  			}
  		}
  		return ok;
	}
	
	/**
	 * fields layout: doctorName, hospitalName, recordDate, blackListCode, employeeID, comment.
	 * Lookup for "U" and other actions uses doctorName alone.
	 */
	boolean saveHospital(String action, String[] fields)throws Exception{
		boolean found = false;
		boolean ok = false;
		Mrecord blackList = Masic.opens("hospitalblacklist@cunderwrite");
		if(action.compareTo("N")==0){
			blackList.set("doctorName",fields[0]);
			blackList.set("hospitalName",fields[1]);
			blackList.set("recordDate",fields[2]);
			blackList.set("blackListCode",fields[3]);
			blackList.set("employeeID",fields[4]);
			blackList.set("comment",fields[5]);
			if (blackList.insert()){	
				ok = true;
			}			
		}else {
		found = blackList.equal(fields[0]);
			if(found){
	  			if(action.compareTo("U")==0){
	  				blackList.set("doctorName",fields[0]);
					blackList.set("hospitalName",fields[1]);
					blackList.set("recordDate",fields[2]);
					blackList.set("blackListCode",fields[3]);
					blackList.set("employeeID",fields[4]);
					blackList.set("comment",fields[5]);
					if(blackList.update())
						ok = true;
	  			}else{
	  				if(blackList.delete())
	  					ok = true;
	  			}
  			}
  		}
  		return ok;
	}
}
