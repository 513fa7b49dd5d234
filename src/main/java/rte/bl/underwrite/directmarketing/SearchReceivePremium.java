/*
 * Returns premium rows for a String[] request. When param[4] is "1", the request goes straight to
 * SearchNewPremium.getPremiumByPlanTypeAllMonth. Otherwise searchByMonthEffective builds a
 * 14-column table: a tax header, tax plan rows and a subtotal, then a P.A. header, P.A. plan rows
 * and a subtotal, then a grand total. Each plan row comes from its own SearchNewPremium.execute
 * call, and the fields vecPlan and sumTotalAll carry rows and totals across these steps.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.Task;

import utility.underwrite.DMUtility;

public class SearchReceivePremium implements Task{

		
		 /**
		  * A non-String[] argument gives status -1. Any Exception from the search, including a
		  * param with fewer than five entries, gives status -2 with its message.
		  */
		 public Result execute( Object obj ){							
					System.out.println(" *****SearchReceivePremium*********");
					if (!(obj instanceof String [] ) )						
						return new Result( M.stou("Parameter must be String [] ") , -1 );
					else {
											
						String [] param = (String [] ) obj ;													
						display (param);
						Vector info = new Vector ();
						Vector vResult ;
						try{
							System.out.println(" ----------------------> stup 1");													
							vResult = startSearch ( param ) ;
							System.out.println(" ----------------------> Endof startSearch stup 2");
							display (vResult);
							System.out.println("info.fileSize() = "+vResult.size());
							System.out.println(" =========== EndofSearchReceivePremium=============== ");
						}catch(Exception e){							
							return new Result(e.getMessage() , -2);
						}						
						return new Result (vResult, 0);
					}								
		}
		 
	   private void display (String [] param){
			for (int i = 0; i < param.length ; i ++){
				System.out.print("param [ "+i+" ] = "+param [i]);
			}			
		}
		
		private void display (Vector vec ) throws Exception{
			for (int i = 0; i < vec.size ();i ++){
				String [] str = (String []) vec.elementAt(i) ;
				for (int z=0; z<str.length; z++){
					System.out.print	("parameter ["+i+"] = "+str [z]);
				}
				System.out.println("\n--------------------------------------------------------------------------------------------->>");
			}
			
		}
	

	private Vector startSearch (String [] param) throws Exception{
		Vector vResult = new Vector () ;
		System.out.println("------------->startSearchCallSearchNewPremium1");				
		// Only the exact string "1" selects the direct path; any other value, such as "0", builds
		// the plan table.
		if ((param [4]).compareTo("1") == 0  ){			
			System.out.println("======== display input ==============");
		    display (param);
		    System.out.println("======== display input ==============");
			SearchNewPremium snp = new SearchNewPremium ();			
			System.out.println("------------->startSearchCallSearchNewPremium2");					
			vResult = snp.getPremiumByPlanTypeAllMonth (param);
			System.out.println("------------->startSearchCallSearchNewPremium3");					
		}else 	
			vResult = searchByMonthEffective (param);
		return vResult ;		
	}	
	
	  /**
	   * Rows are appended and never removed, so calling searchByMonthEffective twice on one
	   * instance returns the first table followed by the second.
	   */
	  Vector vecPlan = new Vector () ;
	  
	 private Vector searchByMonthEffective (String [] param) throws Exception{
	 	// Grand totals restart at "0" in all 14 columns for each table.
	 	clearStringArray (sumTotalAll,"0");
	 	//------------------Tax plan------------------------
	 	String headerTax = M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c3\u00d2\u00c2\u00a7\u00c7\u00b4");
	 	// Header rows hold the label in column 0 and empty strings in the other 13, matching the
	 	// 14 columns of plan rows.
	 	String [] txPlanHeader = {headerTax,"", "", "","","","","","","","","","",""};	 	
	 	vecPlan.addElement (txPlanHeader);
	 	new DMUtility ();
	 	String [] taxPlan = DMUtility.taxPlan ;
	 	// Labels pair with DMUtility.taxPlan by index. The last label is kept for the row added
	 	// when there are fewer plan codes than labels.
	 	String [] taxTFF   = {
 							M.stou("Tax Minus (DA)"), 
 							M.stou("Tax Minus (DD)"), 
 							M.stou("\u00a4\u00d8\u00e9\u00c1\u00b7\u00c3\u00d1\u00be\u00c2\u00ec:\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00e2\u00c3\u00a4\u00c3\u00e9\u00d2\u00c2\u00e1\u00c3\u00a7(DG)"),//DG
 							M.stou("\u00b8\u00b9\u00b7\u00c7\u00d5(\u00c1\u00d5\u00e0\u00a7\u00d4\u00b9\u00bb\u00d1\u00b9\u00bc\u00c5 DH)"), 
 							M.stou("Smart Gain 10/5 (DJ)"),
 							M.stou("Smart Gain 14/7 (DK)"),
 							M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00cd\u00d7\u00e8\u00b9") 
 							}; 
		System.out.println("######## stup 0 TAXPLAN ##########");
		// Only param[0], param[2] and param[3] are forwarded; searchByPlan fills slot 1 with each
		// plan code.
		searchByPlan (param [0], param[2], param [3], taxTFF, taxPlan);
		
		System.out.println(" #------------------------ stup 1 ");
		//---------------------P.A. plan--------------------------------- 	
		String [] paTFF ={M.stou("Personal Shield 1 (DB)"),
											M.stou("Personal Shield 2 (DC)"),
											M.stou("Broken bone (DE)"),
											M.stou("Credit Care (DF)"),
											M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00cd\u00d7\u00e8\u00b9")
											} ;
		System.out.println(" #------------------------ stup 2 ");
		String headerPA = M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 P.A.");
		String [] paHeader = {headerPA,"", "", "","","","","","","","","","",""};		
		vecPlan.addElement (paHeader);		
		String [] paPlan = DMUtility.paPlan ;
		System.out.println(" ################# stup 0 PAPLAN  #############");				
		searchByPlan (param [0], param[2], param [3], paTFF, paPlan);
		System.out.println(" #------------------------ stup 3 ");		
		//-----------------Total ---------------------------------------------------
		sumTotalAll [0] = M.stou("\u00c3\u00c7\u00c1\u00b7\u00d1\u00e9\u00a7\u00ca\u00d4\u00e9\u00b9");
		vecPlan.addElement (sumTotalAll);
		System.out.println(" -------------------### Finish ###------------------ ");
		return vecPlan	;
	 }
	 
	 String [] sumTotalAll = new String [14];
	 /**
	  * For each plan code, sends {policy, code, query, insuredDate} to a new SearchNewPremium.
	  * Element 1 of its Vector, a String[] that must hold at most 13 values, is copied into
	  * columns 1 onward after the label; unfilled columns stay "0". Each row is also folded into
	  * the subtotal with addArray. More plan codes than labels makes txTFF[i] throw.
	  */
	 private void searchByPlan (String policy, String query, String insuredDate, String [] txTFF, String [] taxPlan) throws Exception{
	 	System.out.println(" ============> searchByPlan ");
	 	String [] param = new String [4];
	 	param [0] = policy;
	 	param [2] = query;
	 	param [3] = insuredDate;
	 	String [] sumPlanType = new String [14];
	 	clearStringArray (sumPlanType,"0");
	 	SearchNewPremium srcNP ;
	 	for (int i =0; i <taxPlan.length ; i++){
	 		System.out.println("================> PlanCode = "+taxPlan[i].trim());
	 		param [1] = taxPlan [i].trim();
	 		srcNP = new SearchNewPremium ();
	 		Result res = srcNP.execute (manit.rte.UserInfo.getInstance(), param);
	 		Vector vPF = (Vector) res.value ();	 		
	 		String [] arrTemp = new String [14]; 	 		
	 		clearStringArray (arrTemp, "0");
	 		String [] sumPlan = (String []) vPF.elementAt (1);
	 		System.out.println("-----------------------------------------------------------------------> sumPlanType "+sumPlan.length);
	 		arrTemp [0] = txTFF [i];
	 		System.out.print(" arrTemp [0] = "+arrTemp[0]);
	 		for (int j=0; j <sumPlan.length; j++){
	 			arrTemp [j+1] = sumPlan [j];
	 			System.out.print(" arrTemp [ "+j+1 +"]  = "+arrTemp[j+1]);	 				  		
	 		}
	 		sumPlanType = addArray (sumPlanType,arrTemp);
	 		vecPlan.addElement (arrTemp);
	 	}	 	
	 	// labels beyond the plan codes get an empty row for the last label
	 	if (taxPlan.length < txTFF.length ){
	 		System.out.println(" XXXXXXXXX over planCode = "+taxPlan.length+"  ||| "+" planCode = "+txTFF.length);
				String [] otherTax = new String [14];
	 			clearStringArray (otherTax,"0");	
	 			otherTax [0] = txTFF [txTFF.length - 1 ];
	 			vecPlan.addElement (otherTax);
	 	}	 	
	 	// The subtotal's label replaces column 0 only after summing. The subtotal is then folded
	 	// into sumTotalAll, which is reassigned to the new array addArray returns.
	 	sumPlanType [0] = M.stou("\u00c3\u00c7\u00c1");
	 	System.out.println(" =======> stup 1 ");	 	
	 	sumTotalAll = addArray (sumTotalAll,sumPlanType);	 	
	 	System.out.println(" =======> stup 2");
	  	vecPlan.addElement (sumPlanType);
	  	System.out.println(" =======> stup 3");
	 }
	 
	 /**
	  * Returns a new array of str1's length with M.addnum applied column by column; str2 must be
	  * at least as long, and neither input is changed.
	  */
	 private String [] addArray (String [] str1,String [] str2) throws Exception{
	 	String [] result = new String [str1.length];
	 		clearStringArray( result,"0");
	 	for (int i=0; i<str1.length; i++){
	 		result [i] = M.addnum (str1[i],str2[i]);	 			
	 	}
	 	return result ;
	 }
	 
	 /**
	  * Fills every slot of str in place with chr.
	  */
	 public void clearStringArray (String [] str, String chr){
	 	int size  = str.length;
	 	for (int i=0; i< size; i++)
	 		str[i] = chr;
	 }

}
