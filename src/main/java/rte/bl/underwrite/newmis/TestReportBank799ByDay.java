/*
 * Writes one colon-separated line per branch 799 application recorded on a given date with plan
 * BI01, BE01 or BW01 to a file named after that date. readNbapp scans nbapplication from key 799,
 * totals qualifying rider premiums from nbrider, looks up the insured and the distributor, and
 * calls checkForBranch, which asks a remote rule service for checker results. checkForBranch hands
 * each message group to message, which appends text to vreturn; readNbapp creates a fresh vreturn
 * before each check and joins its entries into the last column, so the check must run after that
 * reset and before the row is written.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.CText;

public class TestReportBank799ByDay
{
	Mrecord listNbapp;
	Mrecord listNbins;
	Mrecord listDis;
	Mrecord listNbrider;
	
	public static void main(String[] x)
    {
        // x[0] must match the form of nbapplication's recordDate, since it is compared to that
        // field exactly, and it also names the output file.
        new TestReportBank799ByDay(x[0]);
    }

    TestReportBank799ByDay(String inputSt)
    {
        readNbapp(inputSt);
    }

    String yyyymmdd = "25570508";
    int count = 0;
    Vector vreturn;

    public void readNbapp(String search)
    {
        try
        {
        	String yyyymm = search.substring(0, 6);
            String insuredName = "";
            String planName = "";
            String branchName ="" ;

            // Declare
            listNbapp = Masic.opens("nbapplication@cbranch");
            listNbapp.start(4);
            listNbins = Masic.opens("nbinsured@cbranch");
            listDis = Masic.opens("distributor@cunderwrite");
            listNbrider = Masic.opens("nbrider@cbranch");
            
            FileOutputStream fos = new FileOutputStream(search + ".csv");
            int counts = 1;
            boolean enough =false;
            String text = "";
            
            // Seeks index 4 from key "799" and stops at the first application of another branch;
            // the date and plan filter inside decides what gets written.
            for (boolean more = listNbapp.equalGreat("799"); more && listNbapp.get("caseOwnerBranch").compareTo("799") == 0; more = listNbapp.next()){
            	
                // Both values restart empty for each application; memberPremium is a numeric
                // string summed with M.addnum, so riders with premiums 1000 and 500 give 1500,
                // while suminsured keeps the sum of the last qualifying rider.
                String suminsured = "";
                String memberPremium = "";
                if (listNbapp.get("recordDate").compareTo(search) == 0 && (listNbapp.get("planCode").compareTo("BI01") == 0 || listNbapp.get("planCode").compareTo("BE01") == 0 || listNbapp.get("planCode").compareTo("BW01") == 0))
        		{
	            	String approne = listNbapp.get("tempPolicyNo");
	                String approm = listNbapp.get("salesID");
	                branchName = "";
	            	// Walks every nbrider record with this tempPolicyNo, starting at the first key
	            	// not less than it and stopping at the first other number; only riders whose
	            	// contract equals the fixed code are counted.
	            	for (boolean checkNbRider = listNbrider.equalGreat(approne); checkNbRider && listNbrider.get("tempPolicyNo").compareTo(approne) == 0; checkNbRider = listNbrider.next())
	                {
	                    if (listNbrider.get("contract").equals(M.stou("\u00aa\u00c7")))
	                    {
	                        suminsured = listNbrider.get("sum");
	                        memberPremium = M.addnum(memberPremium, listNbrider.get("premium"));
	                    }
	                }
	
	                // A new vector per row keeps one application's messages out of the next; when
	                // no insured record is found it stays empty and the last column is blank.
	                vreturn = new Vector();
	                if (listNbins.equal(approne))
	                {
	                    insuredName = Prename.getAbb(listNbins.get("preName")) + " " + listNbins.get("firstName").trim() + " " + listNbins.get("lastName").trim();
	                    if (listDis.equal(approm))
	                    {
	                        String parentStrId = listDis.get("parentStrID");
	                        String agentNameTh1 = listDis.get("preName") + " " + listDis.get("firstName").trim() + " " + listDis.get("lastName").trim();
	                        branchName = getBranchName(parentStrId);
	                        String branchCode = parentStrId.substring(6, 9);
	                        String employeeCode1 = listDis.get("employeeID");
	                    }
	                        // The checker runs only when the insured record is found; otherwise
	                        // the row carries no checker messages.
	                        enough = checkForBranch(listNbapp.get("tempPolicyNo"));
	                    }
	                
	                if(listNbapp.get("planCode").compareTo("BI01") == 0) {planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");}
                    else if(listNbapp.get("planCode").compareTo("BE01") == 0) {planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");}
                    else if(listNbapp.get("planCode").compareTo("BW01") == 0) {planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");}
	                
                	System.out.println("TEST : : : "+listNbapp.get("tempPolicyNo")+" : "+insuredName+" : "+planName+" : "+suminsured+" : "+memberPremium+" : "+enough);
                	System.out.println("write text" + vreturn.size());
                    text = "";
                    for(int i=0;i<vreturn.size();i++){
                    	String temp = (String)vreturn.elementAt(i);
                    	// text is reset for each row, and each message is joined with '#'.
                    	text += temp+"#";
                    }
					// Columns: branch name, insured ID, insured name, plan name, sum insured,
					// summed premium, payDate from the application, then the joined checker
					// messages.
					fos.write(M.utos(
									branchName				      + ":" +
									listNbins.get("idNo")		  + ":" +
									insuredName		 			  + ":" +
									planName					  + ":" +
									suminsured             		  + ":" +
									memberPremium 				  + ":" +
									listNbapp.get("payDate")      + ":" +
									text							            + "\n"));
        		}
                // counts rises for every branch 799 application scanned, written or not, so it
                // shows scan progress rather than rows written.
                System.out.println("COUNT > > > "+counts  + " : " + search + " : " + listNbapp.get("planCode"));
                counts++;
            }
        }
        catch (Exception e)
        {
            // An exception ends the scan; rows already written remain in the file.
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    public String getBranchName(String strId)
    {
        Mrecord listDistributor = Masic.opens("distributor@cunderwrite");
        listDistributor.start(3);
        String name = "";
        if (listDistributor.equal(strId))
        {
            name = listDistributor.get("firstName");
        }
        return name;
    }
    /**
     * Returns false with no messages when the service status is non-zero. Otherwise the value must
     * be an array of at least four Vectors, read as error, health, final and warning at indexes 0
     * to 3, with info at 4 when present. A non-empty error list sends only error messages;
     * otherwise health, final and warning messages are added in that order.
     */
    boolean checkForBranch(String tempPolicyNo )throws Exception
	{
		Result pResult = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.checker.CheckForBranch",tempPolicyNo);
		System.out.println("status : "+pResult.status());
		System.out.println("result : "+pResult.value().toString());
		if(pResult.status() != 0)
			return false;
		//vchecker[0] = message error
		//vchecker[1] = message health
		//vchecker[2] = message warning
		//vChecker[3] = message info
		
		Vector vChecker[] = new Vector[5];
			
			Vector vx[] 	= (Vector[])pResult.value();
			System.out.println("1. vx : "+vx.length);
			vChecker[0] = vx[0]; 	//vError		//error
			vChecker[1] = vx[1]; 	//vHealth 		//health
			vChecker[2] = vx[3]; 	//vWarning		//warning
			vChecker[3] = vx.length>4 ?vx[4]:new Vector(); 	//vInfo		//Info
			vChecker[4] = vx[2];	//vFinal		//Final
			
			for( int i=0;i< vChecker.length;i++ ){
				System.out.println("vChecker["+i+"] : "+vChecker[i]);
			}	
		
			if( vChecker[0].isEmpty() ){
				if(!vChecker[1].isEmpty())message("H",vChecker[1]);
				if(!vChecker[4].isEmpty())message("F",vChecker[4]);
				if(!vChecker[2].isEmpty())message("W",vChecker[2]);
			}else{
				message("E",vChecker[0]);
			}

		return true;
	}
	
    /**
     * Appends String entries to vreturn. Record entries are turned into text plus an optional
     * [value] suffix and appended to vreturn as well.
     */
    void message(String cField,Vector v)
	{
		
		String message = "";
		
		CText ct = new CText("utility.underwrite.MessageID","utility.underwrite.MessageText");
		for(int i=0;i<v.size();i++){
			String strText,value;
			if( v.get(i) instanceof String ){
				vreturn.addElement(v.get(i).toString());
			}else{
				Record e = (Record)v.get(i);
				// Entries that are not Strings are cast to Record, so any other type throws
				// ClassCastException; the message code becomes text through the MessageID and
				// MessageText classes, and for example code text X with value 30 becomes X [30].
				strText = ct.getDescByID(e.get("messageCode"));
				value=e.get("value");
				if(value.trim().length()!=0){
					strText +=" ["+value+"]";
				}
				message+=strText+"\n";
				vreturn.addElement(strText);
			}			
		}
	}

}
