/*
 * Fetches a policy's receipt records from a remote "blcunderwrite" task and turns them into
 * eight-column String rows, then derives figures from those rows. searchReceipt makes the remote
 * call. getPayByRp, getRealPremiumPolicyNo and getRealPremiumFYPByPolicy each call it, keep rows
 * whose status is P, B or E, and read columns by fixed index. The static remote flag is pushed to
 * PublicRte before each remote call. getPayAmount sends its own request, and calLifePremium and
 * calPa work only from their arguments and DMUtility.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.receipt.Rcirctrlyymm;
import layout.receipt.Rcorctrlyymm;

import manit.M;
import manit.Mrecord;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.DMUtility;

public class SearchReceipt {	
    Mrecord dmapp ;
    Mrecord dmmast ;
    Mrecord ordmast  = CFile.opens("ordmast@mstpolicy");
    Mrecord person ;
    Mrecord name ;	
	
	/**
	 * Opens the dmmaster, person and name files and calls start(5) on dmmaster; being static, none
	 * of the methods below can reach these fields.
	 */
	public  SearchReceipt () throws Exception{
		dmmast = CFile.opens("dmmaster@cunderwrite");
		person = CFile.opens("person@mstperson");
		name = CFile.opens("name@mstperson");
		dmmast.start(5);
	}
	
	/**
	 * Passed to PublicRte.setRemote at the start of searchReceipt and getPayAmount, so a change
	 * here affects the next call of either.
	 */
	public static boolean remote =  false ;
	
    /**
     * Returns one String[8] per record, in the order the remote side gives them: payPeriod,
     * payDate, rpNo, mode, premium, effectiveDate, extraPrem, currentStatus. A non-zero status, or
     * a type other than "O" or "I", yields an empty Vector; exceptions from the remote call itself
     * propagate.
     */
    public static Vector searchReceipt  (String type, String policyNo, String numPeriod ) throws Exception{
    	System.out.println(" searchReceipt : "+policyNo) ;    	    
    	PublicRte.setRemote (remote);
    	// The request carries the key "searchreceipt", the remote class to run and its arguments;
    	// the period argument sent is the fixed "999".
    	Object obj = new Object [] {"searchreceipt","rte.search.receipt.SearchPaymentInSpecifyTime",
    	new String [] {type, policyNo,"999"}};
    	System.out.println(" --------------- >>> 1 ") ; 
    	RemoteTask task = new RemoteTask("blcunderwrite");    	 	
    	System.out.println(" --------------- >>> 2 ") ; 
		Result rs = task.exec("rte.ForwardRequest",obj);
    	System.out.println(" --------------- >>> 3 ") ; 	
    	Vector vResult = new Vector();
    	  
      	 System.out.println(" rs.status () : "+rs.status () ) ;      	      	 
      	 // On status 0 the value is a Vector whose element 0 is itself the Vector of raw record
      	 // bytes.
      	 if (  rs.status() == 0){
      	 	Vector vd = (Vector) rs.value () ;
      	 	Vector v = (Vector) vd.elementAt(0);
			System.out.println("------------------searchReceipt chk----------------"+v.size());
			if (v.size () != 0){
				System.out.println(" type is "+type);
				if (type.compareTo("O") == 0 ){
					for (int i=0; i<v.size ();i++){					
						Rcorctrlyymm rdp = new Rcorctrlyymm ();
						rdp.putBytes ((byte[]) v.elementAt (i));
						String [] ar = new String[8];
						ar[0] = rdp.get ("payPeriod");
						ar[1] = rdp.get ("payDate");
						ar[2] = rdp.get ("rpNo");
						ar[3] = rdp.get ("mode");
						ar[4] = rdp.get ("premium");
						ar[5] = rdp.get ("effectiveDate");
						ar[6] = rdp.get ("extraPrem");
						ar[7] = rdp.get ("currentStatus");	
						vResult.addElement (ar);						
					}
					
				}else if (type.compareTo("I") == 0){
					for (int i=0; i<v.size ();i++){					
						Rcirctrlyymm idp = new Rcirctrlyymm ();
						 idp.putBytes (  (byte[]) v.elementAt (i) );
						
						String [] ar = new String[8];
						ar[0] = idp.get ("payPeriod");
						ar[1] = idp.get ("payDate");
						ar[2] = idp.get ("rpNo");
						ar[3] = "0";
						ar[4] = idp.get ("premium");
						ar[5] = idp.get ("effectiveDate");
						ar[6] = "00000000";
						ar[7] = idp.get ("currentStatus");	
						vResult.addElement (ar);						
					}				
				}
			}
      	 	
      	 }else{
      	 	System.out.println(" ..vrs.value : "+rs.value());
      	 
      	 }
      	 System.out.println(" ..vResult.size() "+vResult.size ());
      	 return vResult;   
    }
    
   
    /**
     * Returns {payPeriod, payAmount, payDate} from the last receipt whose rp number equals rpNo
     * and whose status is P, B or E; with no match it returns {"", "0", "00000000"}. rpNo is trimmed,
     * and an 8-character rpNo is padded before matching.
     */
    public static String [] getPayByRp (String typeOfPolicy, String policyNo,String rpNo, String numPeriod) throws Exception{
    	System.out.println("  #### getpayByRp ### ");
    	System.out.println(" typeOfPolicy : "+typeOfPolicy);    	
    	System.out.println(" rpNo : "+rpNo);
    	String payAmount = "0";
    	String payDate   = "00000000";
    	String payPeriod = "";
    	rpNo = rpNo.trim();
    	Vector vRp = searchReceipt (typeOfPolicy, policyNo,numPeriod);
    	System.out.println("  #### getpayByRp ### vRp.size() "+vRp.size());
    	for (int i= 0; i< vRp.size ();i++){
    		String [] ar = (String []) vRp.elementAt (i);
    		System.out.println( " rpNo : "+rpNo+" ar[2] = "+ ar[2]);    		
    		for (int j=0; j< ar.length; j++){
    			System.out.println (" Pim ar["+j+"] = "+ar[j]);
    		}
    		// Once padded, rpNo is 12 characters long, so this fires at most once; for example
    		// "12345678" becomes "123456780101".
    		if (rpNo.length() == 8)
    			rpNo = rpNo+"0101" ;
    		// The rpNo column is trimmed, but the status column is compared exactly as stored.
    		if (ar[2].trim().compareTo(rpNo) == 0 && (ar[7].compareTo("P") == 0 
    		|| ar[7].compareTo("B") == 0
    		|| ar[7].compareTo("E") == 0 )){
    			payPeriod = ar[0];
    			payAmount = ar[4];
    			payDate = ar[1];    			
    		}
    	}
    	System.out.println("  #### Exit getpayByRp payAmount =  "+payAmount);
    	System.out.println("  #### Exit getpayByRp payDate   =  "+payDate) ;
    	System.out.println("  #### Exit getpayByRp payPeriod =  "+payPeriod);    	
    	return new String [] {payPeriod, payAmount, payDate} ;    	
    }
    
    /**
     * Passes premium and then extraPrem of every row whose trimmed status is P, B or E to
     * M.addnum, starting from "000000000". Any typeOfPolicy other than "O" is searched as "I".
     */
    public static String getRealPremiumPolicyNo (String typeOfPolicy ,String policyNo, String numPeriod) throws Exception{
    	String realPremium = "000000000";    	
    	Vector vInfo = new Vector();
    	if (typeOfPolicy.compareTo("O") == 0)
    		vInfo = searchReceipt ("O",policyNo, numPeriod);
    	else
    		vInfo = searchReceipt ("I",policyNo, numPeriod);    	
    	System.out.println(" ------------------------------->>> Pimchan getRealPremiumPolicyNo vInfo.size() = "+vInfo.size());
    	for (int i=0; i<vInfo.size ();i++){
    		String [] ar = (String []) vInfo.elementAt(i);
    		if (ar.length > 6){
    			if (ar[7].trim().compareTo("P") == 0
    			|| ar[7].trim().compareTo("B") == 0
    			|| ar[7].trim().compareTo("E") == 0  ){ 
    				realPremium = M.addnum (realPremium, ar[4].trim());    			
    				realPremium = M.addnum (realPremium, ar[6].trim());
    			}
    		}
    	}
    	return realPremium;    	
    }
    
    /**
     * Takes policyNo before typeOfPolicy, unlike the other methods. Only premium, not extraPrem,
     * is taken from P, B or E rows whose payPeriod starts with the four characters in fypYear. The
     * running value is returned through M.setlen with length 9.
     */
    public static String getRealPremiumFYPByPolicy  (String policyNo, String typeOfPolicy, String fypYear) throws Exception
    {
    	String fyPremium = "000000000";    	
    	Vector vInfo = new Vector();
    	if (typeOfPolicy.compareTo("O") == 0)
    		vInfo =  searchReceipt ("O",policyNo,"999");
    	else 
    		vInfo = searchReceipt ("I",policyNo,"999");
    	System.out.println(" -------------- >> getRealPremiumFYPByPolicyNo : "+policyNo+" vInfo.size() = "+vInfo.size());
    	for (int i=0; i < vInfo.size (); i++){
    		String [] ar = (String []) vInfo.elementAt (i);
    		// A payPeriod shorter than four characters makes substring throw, which ends the whole
    		// call.
    		String year = ar[0].substring(0,4) ;
    		 if (fypYear.compareTo(year) == 0){ 
    		 	if (ar[7].trim().compareTo("P") == 0
    			|| ar[7].trim().compareTo("B") == 0
    			|| ar[7].trim().compareTo("E") == 0 )
    				fyPremium = M.addnum (fyPremium, ar[4]);    		 	
    		 }	
    	}    	
    	return M.setlen (fyPremium, 9); 

    }
    
    /**
     * Sends its own request with the key "searchcunderwrite" and the type fixed to "O". The
     * six-column rows it decodes are only counted in the log. Whenever the call does not throw,
     * the method returns "0.00".
     */
    public static String  getPayAmount (String policyNo, String year , String startDate ,String endDate) throws Exception {    	
    	PublicRte.setRemote (remote);
    	Object obj = new Object [] {"searchcunderwrite","rte.search.receipt.SearchPaymentInSpecifyTime",
    	new String [] {"O", policyNo,"999"}};
    	RemoteTask task = new RemoteTask("blcunderwrite");
    	Result rs = task.exec("rte.ForwardRequest",obj);
    	Vector vResult = new Vector();
    	if (  rs.status() == 0){
      	 	Vector vd = (Vector) rs.value () ;
      	 	Vector v = (Vector) vd.elementAt(0);
			System.out.println("------------------searchReceipt chk----------------"+v.size());
			for (int i=0; i<v.size ();i++){					
					String [] ar = new String[6];					
					Rcorctrlyymm rdp = new Rcorctrlyymm ();
					rdp.putBytes ((byte[]) v.elementAt (i));
					ar[0] = rdp.get ("payPeriod");
					ar[1] = rdp.get ("payDate");
					ar[2] = rdp.get ("rpNo");
					ar[3] = rdp.get ("mode");
					ar[4] = rdp.get ("premium");
					ar[5] = rdp.get ("effectiveDate");					
					vResult.addElement (ar);					
			}
      	 	
      	 }
      	 System.out.println(" ..vResult.size() "+vResult.size ());  
      	 String prem = "0.00";
      	return  prem; 	  
    }  

    public void getca (String policyNo) throws Exception{
    	
    	
    }
    
    /**
     * Mode "0" uses factor "12", "4" uses "4" and "2" uses "2", each through M.multiply with a
     * third argument of 0. Any other mode, such as "1", returns premium as given, and a null mode
     * throws.
     */
    public  static String calLifePremium (String premium, String mode){
    	if (mode.equals("0"))
    		return M.multiply (premium, "12", 0);
    	else if (mode.equals ("4"))
    		return M.multiply (premium, "4", 0);
    	else if (mode.equals ("2"))
    		return M.multiply (premium,"2",0);
    	else 
    		return premium;
    }
    
    /**
     * Returns what DMUtility.getMasterPremium gives for this policy and pay period; the starting
     * "0" never reaches the caller.
     */
    public static String calPa (String policyNo, String payPeriod)throws Exception{    	
    	String premium = "0";
    	premium = DMUtility.getMasterPremium(policyNo,payPeriod);
    	premium = DMUtility.getMasterPremium(policyNo,payPeriod);
    	return premium ;
    }

}
