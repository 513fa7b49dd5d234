/*
 * Runs from main. It positions acclist2010 at the first key not below "0307" and walks to the end.
 * Records whose month compares equal to "07" are deleted, and it prints each deletion and a
 * running count.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class DelAcc {
	public DelAcc() {			
		try {
			Mrecord acc = Masic.opens("acclist2010@cunderwrite");		
			boolean more = acc.equalGreat("0307");
			
			int idx = 0;
			while(more) {				
				if ( M.cmps(acc.get("month"),"07") == 0 ) {
					if ( acc.delete() ) {
						System.out.println("delete Month:"+acc.get("month")+" "+acc.get("quarter")+" "+acc.get("companyCode")+acc.get("sequence")+acc.get("cession"));
					}
				}
				more = acc.next();
				idx++;
				System.out.println("idx:"+idx);
			}		
		}catch(Exception e){}
	}
	public static void main(String[] args) {
		new DelAcc();
	}
}
