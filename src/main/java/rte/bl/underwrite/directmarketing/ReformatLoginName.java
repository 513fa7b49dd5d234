/*
 * Replaces login names with employee numbers in three files: saleservice, alterationdetail and
 * canceldetail, with one full pass per file in that order. For each record, ln.equal looks up the
 * record's loginName in loginname. On a match the field is overwritten with that entry's trimmed
 * employeeNo and the record is updated in place. Records without a match are left unchanged.
 */
package rte.bl.underwrite.directmarketing;

import manit.Masic;
import manit.Mrecord;

public class ReformatLoginName {

	public static void main(String[] args) {
		new ReformatLoginName() ;

	}

	ReformatLoginName() {

		Mrecord ln = Masic.opens("loginname@cunderwrite") ;
		Mrecord ss = Masic.opens("saleservice@cunderwrite") ;
		Mrecord al = Masic.opens("alterationdetail@cunderwrite") ;
		Mrecord ca = Masic.opens("canceldetail@cunderwrite") ;

		// The counter restarts at 1 before each pass, so the printed progress numbers count
		// records within one file.
		int count = 1 ;
		for ( boolean x = ss.first() ; x ; x = ss.next() ) {
			System.out.println("sale service record : "+count) ;
			count++ ;
			if ( ln.equal( ss.get("loginName") ) ) { 
				System.out.println("update login");
				// trim strips leading and trailing spaces from employeeNo before it is stored as
				// the new loginName.
				ss.set( "loginName" , ln.get("employeeNo").trim()) ;
				ss.update() ;
			}
			
		}
		System.out.println("") ;
		count = 1 ;
		
		for ( boolean y = al.first() ; y ; y = al.next() ) {
			System.out.println("alteration detail record : "+count) ;
			count++ ;
			if ( ln.equal( al.get("loginName") ) ) { 
				System.out.println("update login");
				al.set( "loginName" , ln.get("employeeNo").trim()) ;
				al.update() ;
			}
		}
		System.out.println("") ;
		count = 1 ;
		

		for ( boolean cz = ca.first() ; cz ; cz = ca.next() ) {
			System.out.println("cancel detail record : "+count) ;
			count++ ;
			if ( ln.equal( ca.get("loginName") ) ) { 
				System.out.println("update login");
				ca.set( "loginName" , ln.get("employeeNo").trim()) ;
				ca.update() ;
			}
		}

	}

}
