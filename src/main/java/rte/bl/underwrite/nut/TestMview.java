/*
 * Scans the person file from a branch code and returns up to ten five-string rows for records in
 * that branch whose highStrid starts with 'D'. First and last names are joined from the name file.
 * Status 0 carries the rows, 1 means none matched, and -1 carries the message of any exception.
 */
package rte.bl.underwrite.nut;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class TestMview implements Task {

	public Result execute(Object argv) {
		
		try {
		
		Vector vResult = new Vector();
		String branchcode = (String)argv ; 
		Mrecord panRec = Masic.opens("person@sales") ;
		Mrecord nameRec = Masic.opens("name@sales");
		int count = 0 ;
		
		panRec.start(2);
		// Records of other branches are skipped rather than ending the loop, so the scan runs to
		// the end of the file unless ten rows fill first.
		boolean more = panRec.equalGreat(branchcode) ;
		
		while (more) {		
			
			if (!branchcode.equals(panRec.get("branchCode"))) {
				more = panRec.next() ;
				continue ;
			}
			
			System.out.println("******" + panRec.get("highStrid"));
			
			// An empty highStrid throws here, which lands in the catch and yields status -1.
			if (panRec.get("highStrid").charAt(0) == 'D')
			{		
				System.out.println("++++++");			
				String personRecord[] = new String [5] ;	
				
			 	personRecord[ 0 ] = panRec.get("highStrid");
				System.out.println("INFO 0 : " + personRecord[ 0 ]);		            
			 	// When no name record matches nameID, slots 1 and 2 stay null while the other
			 	// slots are still filled.
			 	if(nameRec.equal(panRec.get("nameID")))
			 	{			 		
					personRecord[ 1 ] = nameRec.get("firstName"); 
					System.out.println(personRecord[ 2 ]);
					personRecord[ 2 ] = nameRec.get("lastName"); 
			 	}
			 	
		      	personRecord[ 3 ] = panRec.get("depositNo"); 
		      			 			            	
		    	personRecord[ 4 ] = panRec.get("citizenID"); 

		    	
				vResult.add(personRecord) ; 
						
			}	// if	
		    
		    if (vResult.size()== 10)  break ;			
			more = panRec.next() ;		

		
	  } // while
			
		if(vResult.size() > 0 )//มีข้อมูล 
				return new Result(vResult, 0);
			else//ไม่มีข้อมูล 
				return new Result(null , 1);
	
		
		} catch (Exception e) {        	
			return new Result(e.getMessage() , -1 );
        }
	
			   	
		
	}//execute

}
