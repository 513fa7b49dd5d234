/*
 * Deletes records from the queue file named by the lowercased first parameter. A region of "*"
 * empties the file; any other region removes only the records whose regionCode equals the
 * uppercased second parameter. main runs it on command-line arguments and prints the exception
 * message on failure.
 */
package rte.bl.underwrite.policy;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class ClearDotQueue	extends Mrte{
	public ClearDotQueue(){}
	public static void	main(String[] argv){
		try{
			new ClearDotQueue().result(argv) ;
		}catch(Exception e){
			System.out.println("Exception = "+e.getMessage()) ;
		}
	}	
	public boolean	paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2) ;
	}
	public Object	result(Object obj)
	throws Exception{
		String[] param 		=	(String[])obj ;
		String	queueName	=	param[0].toLowerCase() ;
		String	regionCode	=	param[1].toUpperCase();
		Mrecord	queue	=	CFile.opens("cunderwrite","polqueue"+queueName) ;
		if(regionCode.compareTo("*") == 0){
			// first() is called again after each delete, so the loop ends only when the file is
			// empty.
			for(boolean res=queue.first();res;res=queue.first())	queue.delete() ;
		}else{
			// The file is repositioned with great after each delete, and the first record of
			// another region stops the loop.
			for(boolean res=queue.great(regionCode);res;res=queue.great(regionCode)){
				if(queue.get("regionCode").compareTo(regionCode) != 0) break ;
				queue.delete() ;
			}
		}
		return null ;
	}
}
