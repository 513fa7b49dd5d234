/*
 * Returns up to ten doctor rows (code, sequence, first and last name) read in key-1 order from the
 * first record at or after the search text. Reading continues while M.match still pairs the search
 * text with firstName over the search length, and the status is always 0, even when the list is
 * empty.
 */
package rte.bl.underwrite.nut;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

public class TestReadDoctor implements Task 
{

	
	public Result execute(Object argv)
	{
	 
		String strSearch[] = (String[])argv ;
		String search = strSearch[0];
		Vector vResult = new Vector();
		Mrecord docRec = Masic.opens("doctor@cunderwrite") ;
		
		int count = 0 ;
		docRec.start(1);
		
		boolean more = docRec.equalGreat(search) ;
		
		while (more && M.match(search.length(),search,0,docRec.get("firstName"),0)) {
			String docRecord[] = new String[4] ;
			docRecord[0] = docRec.get("doctorCode") ;			
			docRecord[1] = docRec.get("sequence");
			docRecord[2] = docRec.get("firstName") ;			
			docRecord[3] = docRec.get("lastName") ;			      
			  
			vResult.add(docRecord);
		    more = docRec.next() ;
		    if (vResult.size()== 10)  break ;
		}//while
			
		return new Result(vResult, 0 );
		
	}//execute

}
