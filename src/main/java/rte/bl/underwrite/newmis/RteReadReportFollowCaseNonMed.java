/*
 * Builds report rows for one date string from dsubmit rows of each brafile branch whose opened
 * field does not start with 'N'. Each dsubmit row is walked back from the five-day cutoff,
 * filtered by submit branch and pay date, and checked against nbapplication, refuse, nbinsured,
 * casemovement and pendingapp. A policy whose pending rows include B05 or R03 is reported only
 * when a linked book or region forward book passes the sendDate and receiveDate test; any other
 * policy with pending rows is reported at once. Each report adds an eleven-field String array to
 * vr, which result returns. checkProcess and pendingRef each open their own pendingapp record
 * instead of moving pend.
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

public class RteReadReportFollowCaseNonMed extends Mrte {
    /**
     * paramOK
	 */
	public boolean paramOK(Object obj) {
        // result casts its argument to String, so only a String is accepted; null fails
        // instanceof.
        return (obj instanceof String);
	} //paramOK

    /**
     * vr is what searchDsub fills and returns, so vReturn becomes the same object. Rows are only
     * appended, so a second result call on the same instance returns the earlier rows too.
     */
    Vector vr = new Vector();
    Vector vReturn = new Vector();
    
    String sDate ="00000000";
    /**
     * These records are opened in searchDsub, and brafile and book also in searchBook. The nested
     * loops in searchDsub rely on each record staying where the enclosing loop left it.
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
        // The cast succeeds because paramOK admits only Strings. sDate is also copied into every
        // output array and into the file name.
        sDate = (String) obj;
        vReturn = searchDsub(sDate);
        System.out.println("size : "+vReturn.size());
        return vReturn;
    } //result
//end of result

//****************************************************************************
    /*
     * searchDsub
     */
    public Vector searchDsub(String sDate){
        // Any exception in the scan, for example charAt on an empty field or substring on a short
        // applicationNo or yymm, is caught below. The catch prints the message and returns the
        // rows collected so far.
        try{
            brafile = Masic.opens("brafile@commontable");
            dsub = Masic.opens("dsubmit@cbranch");
            // dsub and d are separate records on the same dsubmit table, started with start(3) and
            // start(1). dsub is walked by branch plus date, while d is only looked up by
            // tempPolicyNo, so those lookups leave the dsub walk where it is.
            dsub.start(3);
            d = Masic.opens("dsubmit@cbranch");
            d.start(1);   
            nbapp = Masic.opens("nbapplication@cbranch");
            nbinsured = Masic.opens("nbinsured@cbranch");
            refuse = Masic.opens("refuse@cunderwrite");
            refuse.start(1);
            pend = Masic.opens("pendingapp@cunderwrite");
            cases = Masic.opens("casemovement@cumis"); 
            // The file is created in the JVM's working directory and receives only the header
            // below; matched rows go into vr.
            FileOutputStream fos =  new FileOutputStream("followNM"+sDate+".txt");
            ncd = Masic.opens("newcasebookdetail@cbranch"); 
            ncd.start(1);
            ncb = Masic.opens("newcasebook@cbranch"); 
            ncb.start(1);
            rfa = Masic.opens("region_forwardapp@cunderwrite");
            rfa.start(1);
            rfb = Masic.opens("region_forwardbook@cunderwrite");
            
              
            fos.write(M.utos("branch:tempPolicyNo:payDate")) ;
            fos.write(13); fos.write(10);
               
            // The cutoffs come from DateInfo with offsets -5 days, -12 months and -10 days.
            // sFiveDay sets the start and upper bound of the walk, s12Month stops it, and sTenDay
            // is the book sendDate limit.
            String sFiveDay = DateInfo.nextDay(sDate,-5);
            String s12Month = DateInfo.nextMonth(sDate,-12);
            String sTenDay = DateInfo.nextDay(sDate,-10);
            // strPolicyno holds only the last tempPolicyNo visited and is kept across branches. A
            // dsub row is skipped only when it repeats the row visited just before it.
            String strPolicyno = "";
            boolean bo1 = brafile.first();
            while(bo1)
            {
                System.out.println("BRANCH > > >" + brafile.get ("branch") + " " + s12Month); 
                String opened = brafile.get("opened");
         
                if (opened.charAt(0) != 'N')
                {
                    // equalLess positions dsub on the branch code followed by sFiveDay, and
                    // previous then steps back while forBranch equals the branch. The payDate test
                    // below still rejects rows at or after sFiveDay.
                    boolean bo2 = dsub.equalLess (brafile.get ("branch") + sFiveDay);
                    while(bo2 && brafile.get ("branch").compareTo (dsub.get ("forBranch")) == 0)
                    { 
                      // each temporary policy is handled only once
                      if(strPolicyno.equals(dsub.get("tempPolicyNo")))
                      { 
                          bo2 = dsub.previous ();  continue;
                      }else{
                              strPolicyno = dsub.get("tempPolicyNo");
                      }
                      
                        if (Branch.isADC (dsub.get ("submitBranch")))
                        { bo2 = dsub.previous ();  continue;}
                        // break ends this branch's whole scan at the first payDate ordering before
                        // s12Month under M.cmps, and the next brafile row is taken.
                        if (M.cmps (dsub.get ("payDate"), s12Month) < 0)  
                            break;
                        // Rows whose payDate does not order before sFiveDay fall straight through
                        // to the previous at the bottom and produce nothing.
                        if( M.cmps(dsub.get ("payDate"), sFiveDay) < 0)
                        { 
                            String stempPolicyNo = dsub.get("tempPolicyNo");
			                // These defaults go into the output array when a lookup misses.
			                // bDateNoob and cDate stay "00000000", and preName, firstName and
			                // lastName1 stay as declared when nbinsured has no row.
			                String bDateNoob = "00000000";
                            String forBranch = dsub.get ("forBranch");
                            String lastName = "";
                            String sName = "";
                            String processNo = "";
                            String referenceKey = "";
                            String cDate = "00000000";
                            String preName = "";
                            String firstName = "";
                            String lastName1 = "";
                            // nbapp is looked up by tempPolicyNo; a miss means this dsub row adds
                            // nothing.
                            if (nbapp.equal (stempPolicyNo) )
                            {
                             
                      
                                String sendDate = "00000000";
                               
                                // apDate is the applicationNo field. substring(0,2) below throws
                                // when it has fewer than two characters.
                                String apDate  = nbapp.get ("applicationNo");
                                String yymm = nbapp.get ("yymm");
                                String appType = "";
                                String approveLocation =nbapp.get ("approveLocation");
                                System.out.println("TEST === "+dsub.get ("payDate") +" "+ stempPolicyNo + " "+nbapp.get("policyNo"));
                                // The case continues only when M.itis holds for policyNo with '0',
                                // the applicationNo has no refuse row, and it does not start with
                                // WAP.
                                if (M.itis (nbapp.get ("policyNo"), '0') && !refuse.equal (apDate) && !apDate.startsWith ("WAP"))
                                {
                                    
                                                  
                                    // The prename code, first name and last name are stored
                                    // separately for the output array. sName, built with
                                    // Prename.getFull, only appears in a printout.
                                    if (nbinsured.equal (stempPolicyNo) )
                                    {
                                        sName = Prename.getFull (nbinsured.get("preName")) + " " + nbinsured.get("firstName") + " " + nbinsured.get("lastName");
                                        preName = nbinsured.get("preName");
                                        firstName =    nbinsured.get("firstName");
                                        lastName1 =    nbinsured.get("lastName");
                                    }
                                    if (cases.equal (stempPolicyNo) )
                                        cDate = cases.get ("trDate");
                                    // appType is B when M.itis holds for applicationNo with '0'
                                    // and R otherwise. It becomes the last field of every array
                                    // added for this dsub row.
                                    if (M.itis (nbapp.get ("applicationNo"), '0') )
                                    {
                                        appType = "B";
                                    }
                                    else
                                    {
                                        appType = "R";
                                    }
                                
                                    // bDateNoob is the payDate of whichever dsubmit row d finds
                                    // for the tempPolicyNo, which need not be the current dsub
                                    // row.
                                    if (d.equal (stempPolicyNo) )
                                        bDateNoob = d.get("payDate");
                    
                                      
                                    boolean bo3;
                                    // For a four-character yymm such as "6503", yy is "03". sDF is
                                    // the first two characters of applicationNo.
                                    String yy = yymm.substring(2);
                                    String sDF=apDate.substring(0,2);
                                    String tstrPolicyNo = "";
                                    String sKey = "";
                                    System.out.println("+++++++++"+yy +" "+sDF+" "+approveLocation+" "+apDate );
                                    // Apart from the M.itis test, the case is taken only when none
                                    // of the six pairs holds. Each pair is an approveLocation
                                    // starting with H or P combined with yy equal to sDF, or with
                                    // apDate starting IND or PA. For example, location "H" with
                                    // apDate "PA12" is excluded, while a location starting with
                                    // any other letter always passes.
                                    if( M.itis (apDate, '0') || ! ((approveLocation.charAt (0) == 'H' &&  yy.compareTo (sDF) == 0)  || 
                                            (approveLocation.charAt (0) == 'H' &&  apDate.startsWith ("IND")) 
                                            || (approveLocation.charAt (0) == 'P' &&  apDate.startsWith ("IND")) 
                                            || (approveLocation.charAt (0) == 'P' && yy.compareTo (sDF) == 0)
                                            || (approveLocation.charAt (0) == 'P' &&  apDate.startsWith ("PA")) 
                                            || (approveLocation.charAt (0) == 'H' &&  apDate.startsWith ("PA"))  ))
                                        {
                                        
                              
                                                            // equalGreat positions pend for the policy, and the
                                                            // loop reads on while tempPolicyNo matches. A policy
                                                            // with no pending row therefore adds no array at
                                                            // all.
                                                            bo3 = pend.equalGreat (stempPolicyNo);
                                                            while(bo3 && pend.get("tempPolicyNo").compareTo(stempPolicyNo) == 0)
                                                            {

                                                                System.out.println("--------------"+stempPolicyNo+" "+dsub.get ("forBranch") +" "+dsub.get ("payDate") + " " + dsub.get ("rpNo") + " "+dsub.get ("payPeriod") +" "+pend.get ("processNo"));
                                                                    // Only the first pending row per policy is handled;
                                                                    // the B05 and R03 checks below look at all of the
                                                                    // policy's pending rows.
                                                                    if(!tstrPolicyNo.equals(pend.get ("tempPolicyNo")) )
                                                                    {
                                                                        tstrPolicyNo = pend.get ("tempPolicyNo");
                                                                        referenceKey = pend.get ("referenceKey");
                                                                        
                                                                        // If no pending row is B05 or R03, the else branch
                                                                        // adds a row at once. Otherwise a row is added only
                                                                        // if one of the book or region tests below passes,
                                                                        // so such a policy can add nothing.
                                                                        if(checkProcess (stempPolicyNo) )
                                                                        {

                                                                            System.out.println("+++++++++++ B05 R03 ++++++++++"+stempPolicyNo);
                                                                     
                                                                            // b05Key is the referenceKey of the first B05
                                                                            // pending row, or null. With null, the detail loop
                                                                            // still walks the rows but adds nothing.
                                                                            String b05Key = pendingRef (stempPolicyNo, "B05");
                                                                            boolean bo4 = ncd.equalGreat (stempPolicyNo);
                                                                            while(bo4&& ncd.get("tempPolicyNo").compareTo(stempPolicyNo) == 0)
                                                                            {
                                                                                if( b05Key != null)
                                                                                {
                                                                                    String tempBookNoob = ncd.get ("bookReference");
                                                                                    if(ncb.equal (tempBookNoob) )
                                                                                    {
                                                                                        System.out.println("+++++++++++ NCD ++++++++++"+stempPolicyNo + " "+ referenceKey +" "+ncd.get ("bookReference") + " " +ncb.get ("bookNo"));
                                                     
                                                                                        // A detail row counts when its bookReference finds a
                                                                                        // newcasebook row whose bookNo equals b05Key
                                                                                        // exactly. For example, "123" matches "123" but not
                                                                                        // "123 ".
                                                                                        if (b05Key.compareTo (ncb.get ("bookNo") ) == 0)
                                                                                        {
                                                                                            // The book table is chosen from newcasebook's yyyy
                                                                                            // field, and its lookup key is built from
                                                                                            // newcasebook fields, not from the detail row.
                                                                                            book= Masic.opens("book"+ncb.get("yyyy") + "@cbranch");
                                                                                            String sBookNo = ncb.get ("bookNo");
                                                                                            System.out.println("---+++--- NEWCASE ---++---" +sBookNo);
                                                                          
                                                                    
                                                                                            String strKey = TextUtility.fillString (ncb.get ("fromSection"), 4, false) + ncb.get ("bookType").trim () + " " + ncb.get ("bookNo").trim ();
                                                                                            System.out.println("KEY ::: " + TextUtility.fillString (ncb.get ("fromSection"), 4, false) + ncb.get ("bookType").trim () + " " + ncb.get ("bookNo").trim ());
                                                                                            if (book.equal (strKey) )
                                                                                            {
                                                                                                    System.out.println(" sendDate -- " + book.get ("sendDate") + " receiveDate ++" +book.get ("receiveDate"));
                                                                                                
                                                                                                    // A book qualifies when its sendDate orders before
                                                                                                    // sTenDay under M.cmps and M.itis on receiveDate
                                                                                                    // with '0' holds. Every qualifying detail row adds
                                                                                                    // its own array, so one policy can add several.
                                                                                                    if( M.cmps(book.get ("sendDate"), sTenDay) < 0 && M.itis (book.get ("receiveDate"), '0'))
                                                                                                    {  
                                                                                                            book.get ("receiveDate");
                                                                                                             sendDate = book.get ("sendDate");
                                                                                                            System.out.println("4.2   DATA NEWCASE " + stempPolicyNo +" "+ sendDate);
                                                                                                            // All three add sites use this order: forBranch,
                                                                                                            // tempPolicyNo, prename code, first name, last name,
                                                                                                            // bDateNoob, sDate, sendDate, book number, cDate,
                                                                                                            // appType.
                                                                                                            vr.addElement( new String[]   {forBranch,stempPolicyNo,preName,firstName,lastName1,bDateNoob,sDate,sendDate, sBookNo, cDate,appType});
                                                                                                    }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                bo4 = ncd.next();
                                                                            }
                                                    

                                                                                // The region test runs after the detail loop and can
                                                                                // add one more array for the same policy. It needs a
                                                                                // region_forwardapp row keyed by forBranch followed
                                                                                // by tempPolicyNo and at least one R03 pending row.
                                                                                if (rfa.equal (forBranch + stempPolicyNo) && pendingRef (stempPolicyNo, "R03") != null) 
                                                                                {
                                                                                        System.out.println("----------- REGION ----------");
                                                        
                                                                                        String strKey = rfa.get("regionCode")+rfa.get("yyyy")+rfa.get("bookNo");
                                                                                        String sBookNo = rfa.get ("bookNo");
                                                                                        String receiveDate = "00000000";
                                                        
                                                                                        // If region_forwardbook has no row for regionCode,
                                                                                        // yyyy and bookNo joined, sendDate keeps its earlier
                                                                                        // value: "00000000", or the one the detail loop set.
                                                                                        if (rfb.equal (strKey))
                                                                                        {
                                                                                                sendDate = rfb.get ("sendDate");
                                                                                        }
                                                                                        System.out.println(" sendDate -- " + sendDate + " receiveDate +" +receiveDate);
                                                                                        // This is the same date test as the book path, but
                                                                                        // receiveDate is the local value set just above
                                                                                        // rather than one read from a table.
                                                                                        if( M.cmps(sendDate, sTenDay) < 0 && M.itis (receiveDate, '0'))
                                                                                        {
                                                                                                System.out.println("4.2   DATA REGION " +stempPolicyNo+" "+ sendDate );  
                                                                                       
                                                                                                vr.addElement( new String[]  {forBranch, stempPolicyNo,preName,firstName,lastName1,bDateNoob,sDate,sendDate,sBookNo,cDate,appType});
                                                                                        }
                                                                                }
                                                                        }
                                                                        else
                                                                        {
                                                            
                                                                                System.out.println("-------- NOT B05 R03 --------");   
                                                                                System.out.println("4.1 DATA " + stempPolicyNo + " " + sName + " "+ appType +" "+ pend.get ("processNo") );  
                                                                                // A policy with pending rows but none that are B05
                                                                                // or R03 is reported at once, with fixed values in
                                                                                // the sendDate and book number positions.
                                                                                vr.addElement( new String[] {forBranch, stempPolicyNo,preName,firstName,lastName1,bDateNoob,sDate, "00000000", "000000", cDate,appType });
                                                                        }
                                                                    }
                                                                    bo3 = pend.next();
                                                            }
                                        }
                                }
                            }
                        }
                        // Every pass that stays in this loop ends by stepping dsub back one row,
                        // here or before a continue; only the payDate break leaves early.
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
        // for which M.itis on receiveDate with '0' holds. It returns nothing and only reopens the
        // brafile and book fields.
        brafile = Masic.opens("brafile@commontable");
                 

        // Only the book table for the year in sDate's first four characters is searched. A shorter
        // sDate throws here, and nothing catches it.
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
                // The walk starts at the branch, a space, P and sTenDay, and steps back. It stops
                // at the first book whose fromSection differs from the branch or whose bookType
                // does not start with P.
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
        // It uses its own pendingapp record because searchDsub is stepping pend when it calls
        // this.
        Mrecord pen = Masic.opens ("pendingapp@cunderwrite");
	boolean bo1;
	int i = 0;
	// It returns true if any pending row with this tempPolicyNo has processNo R03 or B05, and
	// false if the policy has no rows or none match. i counts rows for the printout only.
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

    private String pendingRef(String strPolicyNo, String processNo)
    {
        // Returns the referenceKey of the first pending row for the policy whose processNo equals
        // the code, in the order equalGreat and next give, or null if there is none. For example,
        // rows B01, then B05 with key 77, then B05 with key 78 give 77 for B05 and null for R03.
        // It opens its own record so pend is not moved.
        Mrecord pen = Masic.opens ("pendingapp@cunderwrite");
        boolean bo1 = pen.equalGreat (strPolicyNo);
        while (bo1 && strPolicyNo.compareTo (pen.get ("tempPolicyNo")) == 0)
        {
            if (pen.get ("processNo").compareTo (processNo) == 0)
                return pen.get ("referenceKey");
            bo1 = pen.next ();
        }
        return null;
    }
//****************************************************************************

}
