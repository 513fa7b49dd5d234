/*
 * Totals the premiums a branch collected over a year and pairs that total with the book year and
 * book number stored for that branch and year. execute unpacks branch and year and returns the
 * three-element array with code 0. On failure it returns the exception message, with -2 for a bad
 * cast and -3 for anything else.
 */
package rte.bl.underwrite.arthorn;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.underwrite.Arthorn;

public class  BranchSubmit implements Task
{
  	public Result execute(Object param)
  	{
  		Result rte = null;
    				
		try
		{
	  		String inParam[] = (String[]) param;
		  	String reInfo[] = branchSubmit(inParam[0], inParam[1]);
		  	rte = new Result(reInfo, 0);
		} 
		catch (ClassCastException e) 
		{ rte = new Result(e.getMessage(), -2); } 

		catch (Exception e) 
		{ rte = new Result(e.getMessage(), -3); }

		return rte;
	}
  
    String[] branchSubmit(String branch, String year) throws Exception
    {
		String CPEA = "00000"; 
		
    	String beginDate = Arthorn.startDate(year);
    	String endDate = Arthorn.lastDate(year);

	    String premiumTotal = "0";    
      	Mrecord pFile = CFile.opens("cunderwrite" , "carepolicy");
      	pFile.start(3);
      	
      	// Index 3 is searched with branch plus the date from Arthorn.startDate. The loop ends when
      	// the branch changes or when payDate gives a positive M.cmps against endDate.
      	boolean flag = pFile.equalGreat(branch+beginDate);
      	
      	while ( flag 
			&&  pFile.get("branch").compareTo(branch)==0
			&&  M.cmps( pFile.get("payDate"), endDate )<=0 )
      	{
      		// Receipts in status C are left out of the sum.
      		if ( pFile.get("status").compareTo("C")!=0 )
      			premiumTotal = M.addnum( premiumTotal, pFile.get("premium") );
      	
			flag = pFile.next();
		}
      
		// "0000" and CPEA stay in slots 1 and 2 when carebook has no entry for branch plus year.
		String[] retVal = { premiumTotal, "0000", CPEA }; 
			
		Mrecord bFile = CFile.opens("cunderwrite", "carebook");
		if ( bFile.equal(branch+year) )
		{ 
		   retVal[1] = bFile.get("yyyy");
		   retVal[2] = bFile.get("bookNo");
		}
		
			
       	return retVal;
 	}
 }
