/*
 * Checks for a String[] argument, logs it, and hands it unchanged to
 * SearchNewPremium.getPremiumByPlanTypeAllMonth, returning that Vector with status 0. A wrong
 * argument type gives status -1 with a message. Any Exception from the search, or from logging its
 * rows, also gives -1 with the exception's message.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

public class SearchReceive implements Task{

		public Result execute( Object obj ){							
					System.out.println(" =========== SearchReceive ================== ");
					if (!(obj instanceof String [] ) )						
						return new Result( M.stou("Parameter must be String [] ") , -1 );
					else {
											
						String [] param = (String [] ) obj ;													
						System.out.println("##############");
						display (param);
						Vector info = new Vector ();
						Vector vResult ;
						try{													
							vResult = startSearch ( param ) ;
							display (vResult);
							System.out.println("info.fileSize() = "+vResult.size());
							System.out.println(" =========== SearchReceive Finished !!!!!!!!!==================== ");
						}catch(Exception e){							
							return new Result(e.getMessage() , -1);
						}
						
						return new Result (vResult, 0);
					}								
		}
		
		private void display (String [] param){
			for (int i = 0; i < param.length ; i ++){
				System.out.println("param [ "+i+" ] = "+param [i]);
			}			
		}
		
		/**
		 * Each element must be a String[]; anything else throws ClassCastException, which execute
		 * turns into status -1.
		 */
		private void display (Vector vec ) throws Exception{
			for (int i = 0; i < vec.size ();i ++){
				String [] str = (String []) vec.elementAt(i) ;
				for (int z=0; z<str.length; z++){
					System.out.print	("parameter ["+i+"] = "+str [z]);
				}
				System.out.println("\n--------------------------------------------------------------------------------------------->>");
			}
			
		}
	

	/**
	 * Returns the delegate's Vector as is; the empty Vector made first is replaced.
	 */
	private Vector startSearch (String [] param) throws Exception{
			Vector vResult = new Vector () ;
			System.out.println("======== display input ==============");
			display (param);
			System.out.println("======== display input ==============");	
				vResult = new SearchNewPremium().getPremiumByPlanTypeAllMonth (param);
			return vResult ;		
	}	
}
