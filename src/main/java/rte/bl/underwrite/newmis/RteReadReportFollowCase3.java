/*
 * Collects report rows for one date string by walking dsubmit rows for each branch in brafile
 * whose opened field does not start with 'N'. Each dsubmit row passes filters on submit branch,
 * pay date, pay period and status codes, then checks against nbapplication, refuse and pendingapp.
 * When the policy's pending rows include process B05 or R03, a sendDate is found through the
 * new-case book tables or the region forward tables, and at most one four-field String array per
 * dsubmit row is added to vr. result is the entry point and returns vr, after paramOK admits a
 * String; checkProcess opens its own pendingapp record because searchDsub is stepping pend when it
 * calls it.
 */
package rte.bl.underwrite.newmis;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteReadReportFollowCase3 extends Mrte {
    /**
     * paramOK
	 */
	public boolean paramOK(Object obj) {
        // result casts its argument to String, so this check is what lets that cast succeed; null
        // also fails instanceof and is rejected.
        return (obj instanceof String);
	} //paramOK

	public static void main(String args[]){
	}//main
    /**
     * vr is the Vector searchDsub fills and returns, so vReturn ends up as the same object. Rows
     * are only ever appended to it, so calling result twice on the same object returns the earlier
     * rows as well.
     */
    Vector vr = new Vector();
    Vector vReturn = new Vector();
    
    String sDate ="00000000";
    /**
     * These records are opened in searchDsub, and brafile and book also in searchBook. The nested
     * loops in searchDsub depend on each record staying where the enclosing loop left it.
     */
    Mrecord nbapp,
            nbinsured,
            cases,
            nbins,
            dsub,
            d,
            brafile,
            book,
            job,
            refuse,
            ncd,
            ncb,
            appln,
            rfa,
            rfb,
            pend;
          
    //****************************************************************************
    /**
     * result
     */
    public Object result(Object obj)
        throws Exception
    {
        // The cast succeeds because paramOK admits only Strings. The value is appended directly to
        // branch codes as a dsubmit key and is also used in the output file name.
        sDate = (String) obj;
        vReturn = searchDsub(sDate);
        System.out.println("size : "+vr.size());
        return vReturn;
    } //result
//end of result

//****************************************************************************
    /*
     * searchDsub
     */
    public Vector searchDsub(String sDate){
        // Any exception inside the scan lands in the catch below, which prints the message and
        // returns whatever vr already holds. Examples are charAt on an empty status field or
        // substring on a short applicationNo or yymm. The caller then gets a partial list with no
        // error.
        try{
            brafile = Masic.opens("brafile@commontable");
            dsub = Masic.opens("dsubmit@cbranch");
            // dsub and d are two separate records on the same dsubmit table, started with start(3)
            // and start(1). dsub is walked by branch plus date, while d is only looked up by
            // tempPolicyNo, so those lookups never move the dsub walk.
            dsub.start(3);
            d = Masic.opens("dsubmit@cbranch");
            d.start(1);   
            nbapp = Masic.opens("nbapplication@cbranch");
            nbinsured = Masic.opens("nbinsured@cbranch");
            refuse = Masic.opens("refuse@cunderwrite");
            refuse.start(1);
            pend = Masic.opens("pendingapp@cunderwrite");
            cases = Masic.opens("casemovement@cumis"); 
            // The file is created in the JVM's working directory with the date in its name. Only
            // the header below is written to it; the matched rows go into vr.
            FileOutputStream fos =  new FileOutputStream("follow3_"+sDate+".txt");
            ncd = Masic.opens("newcasebookdetail@cbranch"); 
            ncd.start(1);
            ncb = Masic.opens("newcasebook@cbranch"); 
            ncb.start(1);
            rfa = Masic.opens("region_forwardapp@cunderwrite");
            rfa.start(1);
            rfb = Masic.opens("region_forwardbook@cunderwrite");
            
            fos.write(M.utos("branch:tempPolicyNo:sendDate:processNo:payDate:applicationNo")) ;
            fos.write(13); fos.write(10);

            // The cutoffs come from DateInfo with offsets -5 days and -12 months. s3Month, despite
            // its name, holds the -12 month value.
            String sFiveDay = DateInfo.nextDay(sDate,-5);
            String s3Month = DateInfo.nextMonth(sDate,-12);
            String sTenDay = DateInfo.nextDay(sDate,-10);
            // strPolicyno keeps only the last tempPolicyNo visited and is not reset between
            // branches. A dsub row is therefore skipped only when it repeats the tempPolicyNo of
            // the row visited just before it.
            String strPolicyno = "";
            boolean bo1 = brafile.first();
            while(bo1)
            {
                System.out.println("BRANCH > > >" + brafile.get ("branch") + " " + s3Month); 
                String branchName =  brafile.get("branchName");
               
                String opened = brafile.get("opened");
         
                // An empty opened string would throw on charAt and end the whole scan through the
                // catch.
                if (opened.charAt(0) != 'N')
                {
                    // equalLess positions dsub on the branch code followed by sDate. The loop then
                    // steps back with previous for as long as forBranch still equals this brafile
                    // branch.
                    boolean bo2 = dsub.equalLess (brafile.get ("branch") + sDate);
                    while(bo2 && brafile.get ("branch").compareTo (dsub.get ("forBranch")) == 0)
                    { 
                        System.out.println("dsub -------->>>>>"+dsub.get("tempPolicyNo")+" "+dsub.get("benefitType") +" "+dsub.get("currentStatus") +" "+dsub.get("originalStatus"));
                        // each temporary policy is handled only once
                        if(strPolicyno.equals(dsub.get("tempPolicyNo")))
                        { 
                            bo2 = dsub.previous ();  continue;
                        }else{
                                strPolicyno = dsub.get("tempPolicyNo");
                        }
                        
                        String tempSubmitBranch = dsub.get("submitBranch");
                        if (Branch.isADC (tempSubmitBranch) || tempSubmitBranch.compareTo("795") == 0 || tempSubmitBranch.compareTo("798") == 0 )
                        { bo2 = dsub.previous ();  continue;}
                        // break, not continue: the first row whose payDate orders before s3Month
                        // under M.cmps ends this branch's scan entirely, and the next brafile row
                        // is taken.
                        if (M.cmps (dsub.get ("payDate"), s3Month) < 0)  
                            break;
                        
                        String payPeriod = dsub.get ("payPeriod").trim();
            
                        // A row survives only when payPeriod is at most "0101" in string order and
                        // payDate orders before sFiveDay. For example, "0201" is skipped by the
                        // first test, and "0101" with a payDate on or after sFiveDay is skipped by
                        // the second. A trimmed "12" also compares greater than "0101", so it is
                        // skipped too.
                        if( payPeriod.compareTo ("0101") > 0 || (payPeriod.compareTo ("0101") <=0 && M.cmps(dsub.get ("payDate"), sFiveDay) >= 0))
                        {
                            bo2 = dsub.previous ();  continue;
                        }
                
                        
                        String stempPolicyNo = dsub.get("tempPolicyNo");
                        
			            String bDateNoob = "";
                        String forBranch = dsub.get ("forBranch");
                        String status = "";
                        String processNo = "";
                        String referenceKey = "";
                        String deadlineDate = "";
                        String deadlineTime = "";
                        
                        // The case is taken when benefitType starts with C and originalStatus with
                        // N, and currentStatus starts with B, or with P provided M.itis on
                        // submitBranch with '0' is false.
                        if((dsub.get("benefitType").charAt (0) == 'C' && dsub.get("currentStatus").charAt (0) == 'B' && dsub.get("originalStatus").charAt (0) == 'N')||
                            (dsub.get("benefitType").charAt (0) == 'C' && dsub.get("currentStatus").charAt (0) == 'P' && dsub.get("originalStatus").charAt (0) == 'N' && !M.itis (dsub.get("submitBranch"), '0')) )
                        {
                                if (nbapp.equal (stempPolicyNo) )
                                {
                                    String cDate = "00000000";
                                    String sendDate = "00000000";
                               
                                    // apDate holds the applicationNo field. Its first two
                                    // characters are compared with yy below, and substring(0,2)
                                    // throws for a value shorter than two characters.
                                    String apDate  = nbapp.get ("applicationNo");
                                    String yymm = nbapp.get ("yymm");
                                    String appType = "";
                                    String approveLocation =nbapp.get ("approveLocation");
                                    System.out.println("TEST === "+dsub.get ("payDate") +" "+ stempPolicyNo + " "+nbapp.get("policyNo")); 
                                    // The case continues only when M.itis holds for policyNo with
                                    // '0', the applicationNo has no refuse row, and it does not
                                    // start with WAP.
                                    if (M.itis (nbapp.get ("policyNo"), '0') && !refuse.equal (apDate) && !apDate.startsWith ("WAP"))
                                    {
                                      
                              
                                        String sName = "";
                                        if (nbinsured.equal (stempPolicyNo) )
                                            sName = Prename.getFull (nbinsured.get("preName")) + " " + nbinsured.get("firstName") + " " + nbinsured.get("lastName");
                                        if (cases.equal (stempPolicyNo) )
                                            cDate = cases.get ("trDate");
                                      
                                        if (M.itis (nbapp.get ("applicationNo"), '0') )
                                        {
                                                appType = "B";
                                        }
                                        else
                                        {
							                            	appType = "R";
			                  		        }
                                        // bDateNoob takes the payDate of whichever dsubmit row d
                                        // finds for this tempPolicyNo, not necessarily the current
                                        // dsub row. It stays empty when d has no match.
                                        if (d.equal (stempPolicyNo) )
                                                bDateNoob = d.get("payDate");

                                            boolean bo3;
                                            // For a four-character yymm such as "6503", yy is
                                            // "03", and an applicationNo beginning "03" gives an
                                            // equal sDF.
                                            String yy = yymm.substring(2);
                                            String sDF=apDate.substring(0,2);
                                            String tstrPolicyNo = "";
                                            String sKey = "";
                                            System.out.println("+++++++++"+yy +" "+approveLocation+" "+apDate );
                                            
                                            
                                        // Setting the M.itis term aside, the grouped location test
                                        // reduces to yy equal to sDF, because approveLocation's
                                        // first character cannot be both H and P. For example,
                                        // location "H" with yy "03" and sDF "04" gives (true ||
                                        // false) && (false || false), which is false.
                                        if( !M.itis (nbapp.get ("applicationNo"), '0') && (M.itis (apDate, '0') || ((approveLocation.charAt (0) == 'H' ||  yy.compareTo (sDF) == 0) && (approveLocation.charAt (0) == 'P' ||  yy.compareTo (sDF) == 0)    )))
                                        {
                                            System.out.println("before pending = "+stempPolicyNo+" " + (pend.get("tempPolicyNo").compareTo(stempPolicyNo) == 0));
                                            // equalGreat positions pend for this tempPolicyNo, and
                                            // the loop reads following rows while tempPolicyNo
                                            // still matches, so every pending row of the policy is
                                            // visited.
                                            bo3 = pend.equalGreat (stempPolicyNo);
                                            while(bo3 && pend.get("tempPolicyNo").compareTo(stempPolicyNo) == 0)
                                            {
                                                
                                                System.out.println("--------------"+stempPolicyNo+" "+dsub.get ("forBranch") +" "+dsub.get ("payDate") + " " + dsub.get ("rpNo") + " "+dsub.get ("payPeriod") +" "+pend.get ("processNo"));
                                                                    
                                                referenceKey = pend.get ("referenceKey");
                                                // checkProcess looks at all pending rows of the
                                                // policy, so it returns the same answer on every
                                                // pass. The B05 and R03 tests below instead look
                                                // only at the current pend row.
                                                if(checkProcess (stempPolicyNo) )
                                                {

                                                    System.out.println("+++++++++++ B05 R03 ++++++++++"+stempPolicyNo + " "+pend.get ("processNo"));
                                                     
                                                    // Every newcasebookdetail row of the policy is read.
                                                    // Output is possible only on a pass where the
                                                    // current pend row is B05, and only when the detail
                                                    // row's bookReference finds a newcasebook row whose
                                                    // bookNo equals that pend row's referenceKey.
                                                    boolean bo4 = ncd.equalGreat (stempPolicyNo);
                                                    while(bo4&& ncd.get("tempPolicyNo").compareTo(stempPolicyNo) == 0)
                                                    {
                                                        if( pend.get ("processNo").compareTo ("B05") == 0)
                                                        {
                                                            String tempBookNoob = ncd.get ("bookReference");
                                                            if(ncb.equal (tempBookNoob) )
                                                            {
                                                                System.out.println("+++++++++++ NCD ++++++++++"+stempPolicyNo + " "+ referenceKey +" "+ncd.get ("bookReference") + " " +ncb.get ("bookNo"));
                                                     
                                                                if (referenceKey.compareTo (ncb.get ("bookNo") ) == 0)
                                                                {
                                                                    // The book table is picked per match from
                                                                    // newcasebook's yyyy field. The lookup key below is
                                                                    // built from newcasebook fields, not from the detail
                                                                    // row.
                                                                    book= Masic.opens("book"+ncb.get("yyyy") + "@cbranch");
                                                                    String sBookNo = ncb.get ("bookNo");
                                                                    System.out.println("---+++--- NEWCASE ---++---" +sBookNo);
                                                                  
                                                                    
                                                                    String strKey = TextUtility.fillString (ncb.get ("fromSection"), 4, false) + ncb.get ("bookType").trim () + " " + ncb.get ("bookNo").trim ();
                                                                    System.out.println("KEY ::: " + TextUtility.fillString (ncb.get ("fromSection"), 4, false) + ncb.get ("bookType").trim () + " " + ncb.get ("bookNo").trim ());
                                                                    if (book.equal (strKey) )
                                                                    {
                                                                            book.get ("receiveDate");
                                                                            sendDate = book.get ("sendDate");
                                                                            System.out.println(" DATA NEWCASE " + stempPolicyNo +" "+ sendDate + " " + bDateNoob);
                                                                            // tstrPolicyNo starts empty for each dsub row, and
                                                                            // every pend row visited carries that row's
                                                                            // tempPolicyNo. So at most one array of forBranch,
                                                                            // branchName, bDateNoob and sendDate is added per
                                                                            // dsub row, by whichever path matches first.
                                                                            if(!tstrPolicyNo.equals(pend.get ("tempPolicyNo")) )
                                                                            {
                                                                                tstrPolicyNo = pend.get ("tempPolicyNo");
                                                                                vr.addElement( new String[]   {forBranch,branchName,bDateNoob,sendDate});
                                                                            }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        bo4 = ncd.next();
                                                    }
                                                    

                                                    // The region path needs the current pend row to be
                                                    // R03 and a region_forwardapp row keyed by forBranch
                                                    // followed by tempPolicyNo.
                                                    if (rfa.equal (forBranch + stempPolicyNo) && pend.get ("processNo").compareTo ("R03") == 0) 
                                                    {
                                                        System.out.println("----------- REGION ----------");
                                                        
                                                        String strKey= rfa.get("regionCode")+rfa.get("yyyy")+rfa.get("bookNo");
                                                        String sBookNo = rfa.get ("bookNo");
                                                        String receiveDate = "00000000";
                                                        
                                                        // When region_forwardbook has no row for regionCode,
                                                        // yyyy and bookNo joined, sendDate keeps its earlier
                                                        // value for this dsub row.
                                                        if (rfb.equal (strKey))
                                                        {
                                                            sendDate = rfb.get ("sendDate");
                                                        }
                                                        
                                                        System.out.println("DATA REGION " +stempPolicyNo+" "+ sendDate +" " + bDateNoob);  
                                                        if(!tstrPolicyNo.equals(pend.get ("tempPolicyNo")) )
                                                        {
                                                            tstrPolicyNo = pend.get ("tempPolicyNo");
                                                            vr.addElement( new String[]  {forBranch, branchName,bDateNoob,sendDate});
                                                        }
                                                    }
                                                }
                                                bo3 = pend.next();
                                
                                            }
                                        }
                                    }
                                }
                        }
                        // Every pass that stays in this loop ends by stepping dsub back one row,
                        // either here or before a continue; only the payDate break leaves early.
                        bo2 = dsub.previous ();
                    }
                    
                }
                bo1 = brafile.next () ;
                
            }
           
        }catch(Exception e){
            System.out.println("ERROR ::: " + e.getMessage());
        }
         
        return vr;
    }//searchDsub
    //****************************************************************************
    /*
     * searchBook
     */
    public void searchBook (String sDate) 
    {    
         
	    
        // Prints, for each open branch, the type P books whose sendDate orders before sTenDay and
        // for which M.itis on receiveDate with '0' holds. Nothing is returned; it only reopens the
        // brafile and book fields.
        brafile = Masic.opens("brafile@commontable");
                 

        // Only the book table for the year in the first four characters of sDate is searched, and
        // a shorter sDate throws here, since nothing catches it.
        String sYear = sDate.substring (0, 4);
        String sTenDay = DateInfo.nextDay (sDate, -10);
	    String sOneMonth = DateInfo.nextMonth (sDate, -1);


        
        book = Masic.opens ("book" + sYear + "@cbranch");
                              
        boolean bo1 = brafile.first ();
        while (bo1) 
	    {
            String opened = brafile.get ("opened");
                 
	        if(opened.charAt (0) != 'N') 
            {
                System.out.println("BRANCH > > >" + brafile.get ("branch") + " " + sTenDay); 
                // The start key is the branch, a space, P and sTenDay. Stepping back stops at the
                // first book whose fromSection differs from the branch or whose bookType does not
                // start with P.
                boolean bo2 = book.equalLess (brafile.get ("branch") + " " + "P" + sTenDay);
		        while (bo2 && brafile.get ("branch").compareTo (book.get ("fromSection")) == 0 && book.get ("bookType").charAt (0) == 'P') 
		        {
			        if ( M.cmps (book.get ("sendDate"), sTenDay) < 0 && M.itis (book.get ("receiveDate"), '0'))
            	    {
				        System.out.println ("Book -------- " + book.get ("bookNo") + " " + book.get ("bookType") + " "+ book.get ("sendDate")+" "+book.get ("receiveDate"));
				    }
					
			bo2 = book.previous ();
		}
            }
            bo1 = brafile.next ();
        }
    } //searchBook
    //****************************************************************************
    /**
     * checkProcess
     */
    public boolean checkProcess(String strPolicyNo)
    {
        
        System.out.println (" ----- checkProcess -----" + strPolicyNo);
        int iCount = 0;
        boolean isFound = false;
        // It opens its own pendingapp record rather than using pend, which searchDsub is in the
        // middle of stepping through when it calls this.
        Mrecord pen = Masic.opens ("pendingapp@cunderwrite");
	boolean bo1;
	int i = 0;
	// It returns true when any pending row with this tempPolicyNo has processNo R03 or B05. It
	// returns false when none match or the policy has no rows, since the do-while starts only
	// after the first row is confirmed to belong to the policy. i counts the rows seen, for the
	// printout only.
	if((bo1 = pen.equalGreat (strPolicyNo)) && strPolicyNo.compareTo (pen.get ("tempPolicyNo")) == 0)
	    do
	    {
	        System.out.println("----- "+ strPolicyNo+" >>>" + pen.get ("processNo"));
		if(pen.get ("processNo").compareTo ("R03") == 0 || pen.get ("processNo").compareTo ("B05") == 0)
		    isFound = true;
		i++;
	    }
	    while((bo1 = pen.next ()) && strPolicyNo.compareTo (pen.get ("tempPolicyNo")) == 0);
	System.out.println("..............." + isFound + " : " +i);
	return isFound;
    } //checkProcess
//****************************************************************************

}
