/*
 * Prints a maximum cash value for a plan, sum and age. With three arguments it reads the stored
 * maxcv record keyed by the plan filled to four characters, plus sum and age. With four arguments
 * MaxCV computes the value for the given payment mode.
 */
import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.service.MaxCV;
import utility.support.TextUtility;

public class SearchMaxCV{
	
	SearchMaxCV(String plan,String insSum,String insAge)throws Exception{
		Mrecord maxCV = CFile.opens("maxcv@newservice");
		if( maxCV.equal(TextUtility.fillString(plan,4,false)+insSum+insAge)){
			System.out.println("year : "+maxCV.get("year")+"   cash value : "+maxCV.get("cashValue"));
		}
	}
	
	SearchMaxCV(String plan,String insSum,String insAge,String pmode)throws Exception{
		String maxCV = MaxCV.maxCV(plan,insSum,insAge,pmode);
		System.out.println("======================");
		System.out.println("MAX CV : "+M.edits(maxCV));
		System.out.println("======================");
	}
	
	public static void main(String args[]){
		try{
			// Any other argument count prints nothing.
			if(args.length==3)
				new SearchMaxCV(args[0],args[1],args[2]);
			else
			if(args.length==4)
				new SearchMaxCV(args[0],args[1],args[2],args[3]);
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}	
	}	
}
