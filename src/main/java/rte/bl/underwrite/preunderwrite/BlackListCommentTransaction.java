package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class BlackListCommentTransaction extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param,1);
	}

	public Object result(Object param) throws Exception{

		Object[] os = (Object[]) param;
		return new Boolean(insertComment((Vector)os[0]));
	}


	/*
	  'U' : {U, saleCode, sequence, comment}  update the comment
	  'D' : {D, saleCode, sequence}           delete and renumber the saleCode's comments
	  else: {saleCode, comment}               append a comment with the next sequence
	*/
	public boolean insertComment(Vector param) throws Exception {
		System.out.println(" insert Comment ");	

		boolean st = false;
		Mrecord bc=(Mrecord) CFile.opens("blacklistcomment@cunderwrite");

		// Only the first character of the first element picks the mode, so any value starting with
		// U or D is treated as an update or delete.
		if(  ( (String)param.elementAt(0)).charAt(0) == 'U' ) {

			// The record key is saleCode followed by the two-digit sequence.
			if(bc.equal((String)param.elementAt(1) + (String)param.elementAt(2) ) ) {
				bc.set("comment" , (String)param.elementAt(3) ) ;
				return bc.update();
			}
			return false;
		}	else if(  ( (String)param.elementAt(0)).charAt(0) == 'D' ) {
			System.out.println("DDDDDDDDDDDDD");
			int h = 0;
			try {
				if(bc.equal((String)param.elementAt(1) + (String)param.elementAt(2) ) ){
					bc.delete();
				}

				System.out.println("saleCode"+(String)param.elementAt(1));
				// After a delete, the saleCode's remaining rows are renumbered 01, 02, ... in key
				// order so the sequence has no gaps.
				st=bc.great((String)param.elementAt(1) + "0");		
				System.out.println("st  = "+st);
				while(st && ((String)param.elementAt(1)).equals(bc.get("saleCode"))){

				h++;
					bc.set("sequence" , M.setlen(M.itoc(h),2) ) ;
				bc.update();			
				st=bc.next();
			}
				return true;
			} catch ( Exception e ) {
				return false;
			}		
		}


		try {
			int h = 0;

			// Positions on the last key at or below this saleCode's keys; when none lies there (an
			// empty file or a first saleCode), the insert still happens.
			bc.equalLess( (String)param.elementAt(0) + "9" );
			{

				// That is the saleCode's highest sequence, if it has any, so the new comment
				// gets the next number, e.g. 03 is followed by 04; M.setlen keeps two characters.
				if( ((String)param.elementAt(0)).equals(bc.get("saleCode")) ){ 	// continue this saleCode's sequence
					h = M.ctoi(bc.get("sequence")) ;
				}
				h++;
				bc.set("saleCode",(String)param.elementAt(0)) ;
				bc.set("sequence" , M.setlen(M.itoc(h),2) ) ;
				bc.set("comment" , (String)param.elementAt(1) ) ;

				st= bc.insert();
				System.out.println("after insert");
			}	
		} catch ( Exception e ) { e.printStackTrace(System.out);   }
		System.out.println("before return");
		return st;
	}
}
